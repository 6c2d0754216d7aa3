package pl.droidsonroids.gif;

/**
 * Runnable that passes the render thread's view and its GIF handle to GifTextureView.updateTextureViewSize.
 */
class TextureViewSizeUpdater implements Runnable {
    final GifTextureView.RenderThread renderThread;

    TextureViewSizeUpdater(GifTextureView.RenderThread renderThread) {
        this.renderThread = renderThread;
    }

    @Override
    public void run() {
        GifTextureView.updateTextureViewSize(this.renderThread.gifTextureView, this.renderThread.gifInfoHandle);
    }
}
