/*
 * Animates a TextView's text from 0 to a stored target. setNumber records the target and returns
 * the view so calls can be chained. start reads the target once and runs a one-second integer
 * ValueAnimator, whose RiseNumberUpdateListener writes each frame's value as text, so the target
 * must be set before start is called.
 */
package com.veldania.zmall.ui.view.risenumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Counts its text up from 0 to the number given.
 */
public class RiseNumberTextView extends TextView {
    private static final long DURATION = 1000;
    /**
     * Stays 0 until setNumber is called, so start without it just shows 0; a negative target
     * counts down from 0.
     */
    private int number;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RiseNumberTextView setNumber(int number) {
        this.number = number;
        return this;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new RiseNumberUpdateListener(this));
        animator.start();
    }
}
