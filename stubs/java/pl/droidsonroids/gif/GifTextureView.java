/*
 * Stand-in for android-gif-drawable's GifTextureView, only as far as the stray
 * TextureViewSizeUpdater.java (its render thread's Runnable) names it: the render thread RenderThread
 * with its view gifTextureView and its GIF handle gifInfoHandle, and updateTextureViewSize. Nothing in
 * the app shows a GIF, so updateTextureViewSize has no effect.
 */
package pl.droidsonroids.gif;

public class GifTextureView {

    static void updateTextureViewSize(GifTextureView view, Object gifHandle) {
    }

    static class RenderThread {
        GifTextureView gifTextureView;
        Object gifInfoHandle;
    }
}
