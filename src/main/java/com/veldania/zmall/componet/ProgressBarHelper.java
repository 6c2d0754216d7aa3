/*
 * Shows either a spinner or a tip text with an optional icon above it, centred over the content,
 * and uses an error flag to decide whether a tap is a retry. Every show variant goes through
 * show(), which sets the flag, swaps spinner and tip and makes the overlay visible; every hide
 * variant goes through hide(). A ProgressBarRetryListener on the overlay reads the flag and the
 * listener, and it calls clickRefresh only in the error state.
 */
package com.veldania.zmall.componet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Overlay over a screen's content (id pb_helper in layouts): a spinner while loading, a tip when
 * the load failed or gave nothing.
 */
public class ProgressBarHelper extends FrameLayout {

    public interface ProgressBarClickListener {
        void clickRefresh();

        void refreshLoginStatus();
    }

    public interface RefreshListener extends ProgressBarClickListener {
    }

    private final ProgressBar progressBar;
    private final TextView tipView;
    private ProgressBarClickListener listener;
    /**
     * Package-visible so ProgressBarRetryListener can read it; true only after showError and until
     * the next show or hide.
     */
    boolean error;

    public ProgressBarHelper(Context context) {
        this(context, null);
    }

    public ProgressBarHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Activities never register themselves, so an activity that hosts the helper gets the taps.
        if (context instanceof ProgressBarClickListener) {
            listener = (ProgressBarClickListener) context;
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextColor(Color.GRAY);
        // Gap in pixels between the tip text and the icon drawn above it.
        tipView.setCompoundDrawablePadding(20);
        box.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(tipView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Making the overlay clickable also keeps taps from reaching the content beneath it while
        // it is visible.
        setOnClickListener(new ProgressBarRetryListener(this));
    }

    /**
     * Replaces the listener taken from the context, if any.
     */
    public void setProgressBarClickListener(ProgressBarClickListener listener) {
        this.listener = listener;
    }

    ProgressBarClickListener getProgressBarClickListener() {
        return listener;
    }

    public void showLoading() {
        show(true, null, 0, false);
    }

    public void showError() {
        show(false, "加载失败，点击重试", 0, true);
    }

    public void showEmpty() {
        show(false, "暂无数据", 0, false);
    }

    /**
     * @param tip {string resource, drawable resource}
     */
    public void showNoData(int[] tip) {
        // The array needs at least two entries, or this throws ArrayIndexOutOfBoundsException; the
        // drawable appears above the text.
        show(false, getContext().getString(tip[0]), tip[1], false);
    }

    private void show(boolean loading, CharSequence text, int drawableRes, boolean error) {
        this.error = error;
        // Spinner and tip are never shown together.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        tipView.setVisibility(loading ? GONE : VISIBLE);
        tipView.setText(text);
        // A drawable id of 0 clears any icon left from an earlier tip, as the loading, error and
        // empty states pass.
        tipView.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Retries depend only on this flag, so clearing it here means no refresh can follow a
        // hide.
        error = false;
        setVisibility(GONE);
    }

    /**
     * showContent, hideLoading, finishLoading and hideProgress all do exactly what hide() does.
     */
    public void showContent() {
        hide();
    }

    public void hideLoading() {
        hide();
    }

    public void finishLoading() {
        hide();
    }

    public void hideProgress() {
        hide();
    }
}
