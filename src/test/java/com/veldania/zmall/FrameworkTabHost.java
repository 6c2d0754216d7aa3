package com.veldania.zmall;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setup, not app code: takes the place of Robolectric's ShadowTabHost and overrides nothing, so
 * the framework's own TabHost runs (indicators in the TabWidget, tab clicks, the current tab).
 * Named in robolectric.properties.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {

    /** Likewise for TabHost.TabSpec: the framework's indicator and content strategies run. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
