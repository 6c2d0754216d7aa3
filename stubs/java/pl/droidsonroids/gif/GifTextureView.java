/*
 * Stand-in for android-gif-drawable's GifTextureView, only as far as the stray m.java (its render
 * thread's Runnable, decompiled) names it: the render thread a_2 with its outer view this$0 and its
 * GIF handle d, and the synthetic accessor access$4000 (updateTextureViewSize). Nothing in the app
 * shows a GIF, so the accessor has no effect.
 */
package pl.droidsonroids.gif;

public class GifTextureView {

    static void access$4000(GifTextureView view, Object gifHandle) {
    }

    static class a_2 {
        GifTextureView this$0;
        Object d;
    }
}
