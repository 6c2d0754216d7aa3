/*
 * Shows a blurred cover over the content while the drawer slides. setBlurViews supplies the image
 * and the content, and it must run first, because until then every callback does nothing. On the
 * first slide of an opening, a small snapshot of the content is drawn, dimmed and stretched into
 * the image. The image's alpha then follows the slide offset. Reaching offset 0 or closing the
 * drawer clears the image, so the next opening takes a fresh snapshot.
 */
package com.veldania.zmall.ui.view.drawerlayout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * While the drawer slides, the blur image covers the content with a dimmed, coarse snapshot of it
 * that grows opaque as the drawer opens.
 */
public class FoldingDrawerListener implements DrawerLayout.DrawerListener {
    // the snapshot is taken at this fraction of the content's size; stretched back it looks blurred
    private static final float SNAPSHOT_SCALE = 0.125f;

    private ImageView blurImage;
    private FrameLayout content;

    public void setBlurViews(ImageView blurImage, FrameLayout content) {
        this.blurImage = blurImage;
        this.content = content;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (blurImage == null || content == null) {
            return;
        }
        // An offset of 0 means the drawer is fully closed, so the snapshot is dropped.
        if (slideOffset <= 0) {
            clearBlur();
            return;
        }
        // The snapshot is taken once per opening, and later slides reuse it until clearBlur
        // empties the image.
        if (blurImage.getDrawable() == null) {
            Bitmap snapshot = snapshot();
            if (snapshot == null) {
                // Before layout the content has no size, so this frame has no blur and the next
                // slide tries again.
                return;
            }
            blurImage.setScaleType(ImageView.ScaleType.FIT_XY);
            blurImage.setImageBitmap(snapshot);
            // An alpha of 80 out of 255 darkens the snapshot.
            blurImage.setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
        blurImage.setVisibility(View.VISIBLE);
        // The cover fades in with the drawer: at offset 0.5 it is half opaque, and at 1 it is
        // fully opaque.
        blurImage.setAlpha(slideOffset);
    }

    private Bitmap snapshot() {
        // For example, 1080x1920 content gives a 135x240 bitmap.
        int width = (int) (content.getWidth() * SNAPSHOT_SCALE);
        int height = (int) (content.getHeight() * SNAPSHOT_SCALE);
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is scaled down so the full-size content fits the small bitmap.
        canvas.scale(SNAPSHOT_SCALE, SNAPSHOT_SCALE);
        content.draw(canvas);
        return bitmap;
    }

    private void clearBlur() {
        blurImage.setImageDrawable(null);
        blurImage.setVisibility(View.GONE);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Only the image needs to be set here, because clearing never reads the content.
        if (blurImage != null) {
            clearBlur();
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
