package pl.droidsonroids.gif;

/**
 * Runnable that passes the holder's outer view and its d field to GifTextureView.access$4000.
 */
class m implements Runnable {
    final GifTextureView.a_2 a;

    m(GifTextureView.a_2 holder) {
        this.a = holder;
    }

    @Override
    public void run() {
        GifTextureView.access$4000(this.a.this$0, this.a.d);
    }
}
