package com.veldania.zmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinner shown while a login or update request runs (id progress_wheel).
 */
public class MProgressWheel extends ProgressBar {

    public MProgressWheel(Context context) {
        super(context);
    }

    public MProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
