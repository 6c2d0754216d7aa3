package com.veldania.zmall.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tab host: a tap on a tab first asks the listener whether the switch may
 * happen (the cart needs a login), then lets it select the tab.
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

    /**
     * Adds the tab; once the last one is in, every tab's tap goes through the listener.
     */
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args, boolean last) {
        addTab(tabSpec, clss, args);
        if (last) {
            for (int i = 0; i < getTabWidget().getTabCount(); i++) {
                getTabWidget().getChildTabViewAt(i).setOnClickListener(new TabClickListener(this, i));
            }
        }
    }

    void onTabClicked(int index) {
        if (tabSwitchListener.shouldSwitchTab(tags.get(index))) {
            tabSwitchListener.onTabIndexChanged(index, 0);
            tabSwitchListener.selectTabByIndex(index);
        }
    }
}
