/*
 * Pages a ViewPager forward on a timer, using a Handler tied to the creating thread's looper.
 * startAutoScroll schedules the Runnable, which then reposts itself every interval, and detaching
 * from the window removes it.
 */
package com.veldania.juli.autoscroll;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;

/**
 * A ViewPager that moves on to the next page every interval.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler();
    private long interval;

    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            // With one page or none there is nothing to move to, but the timer keeps rescheduling
            // itself.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // The modulo wraps the last page back to the first: with count 3, page 2 goes to
                // page 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Drops any pending post first, so repeated calls leave only one timer running.
        handler.removeCallbacks(scroll);
        handler.postDelayed(scroll, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scroll);
        super.onDetachedFromWindow();
    }
}
