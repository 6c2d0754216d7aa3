package com.veldania.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import com.veldania.zmall.componet.CustomWebView;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.view.webview.JavascriptInterfaceImpl;
import org.robolectric.Robolectric;

/**
 * Base of the tests whose jobs start from a mall page's script (the JS bridge) or from a screen,
 * following the activities each step starts.
 */
public abstract class BridgeTest extends ServerTest {

    /** The screen the next step starts from. */
    protected Activity current;

    /** Opens a mall page in a WebViewActivity and answers its JS bridge, as the page's scripts reach it. */
    protected JavascriptInterfaceImpl openPage(String url) {
        current = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.URL_KEY, url)).setup().get();
        return (JavascriptInterfaceImpl) shadowOf((WebView) current.findViewById(R.id.webview))
                .getJavascriptInterface(CustomWebView.JS_BRIDGE_NAME);
    }

    /** The activity the current screen started, which must be of the given class; it becomes current. */
    protected <A extends Activity> A next(Class<A> cls) {
        Intent intent = shadowOf(current).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        current = activity;
        return activity;
    }

    /** The fragment the CommonActivity started by the current screen shows, once it is shown. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F nextFragment(Class<F> cls) {
        CommonActivity common = next(CommonActivity.class);
        waitFor(() -> common.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Fragment fragment = common.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(cls, fragment.getClass());
        return (F) fragment;
    }

    /** The URL the web view of the current screen (or of the given fragment's view) loaded last. */
    protected static String loadedUrl(android.view.View root) {
        return shadowOf((WebView) root.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
