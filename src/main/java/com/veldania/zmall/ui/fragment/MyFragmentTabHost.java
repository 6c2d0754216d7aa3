package com.veldania.zmall.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tab host: once all tabs are in, every switch of tab first asks the listener
 * whether it may happen (the cart needs a login).
 */
public class MyFragmentTabHost extends FragmentTabHost {

    public interface TabSwitchListener {
        boolean shouldSwitchTab(String tag);

        void selectTabByTag(String tag);

        void onTabIndexChanged(int index, int type);

        void selectTabByIndex(int index);
    }

    private TabSwitchListener tabSwitchListener;
    private final List<String> tags = new ArrayList<String>();
    private boolean allTabsAdded;

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabClickListener(TabSwitchListener listener) {
        this.tabSwitchListener = listener;
    }

    /**
     * The tab shown before the switch that is being asked for.
     */
    public String getLastTabTag() {
        return getCurrentTabTag();
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tags.add(tabSpec.getTag());
        super.addTab(tabSpec, clss, args);
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args, boolean last) {
        addTab(tabSpec, clss, args);
        allTabsAdded = last;
    }

    @Override
    public void setCurrentTab(int index) {
        if (!allTabsAdded || tabSwitchListener.shouldSwitchTab(tags.get(index))) {
            super.setCurrentTab(index);
            if (allTabsAdded) {
                tabSwitchListener.onTabIndexChanged(index, 0);
            }
        }
    }
}
