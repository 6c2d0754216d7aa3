/*
 * Checks both routes into help articles. A WebViewActivity page's JavaScript bridge opens the help
 * list in a CommonActivity, and a tapped row there opens its article; the same bridge can also
 * open an article by id. The bridge is taken from the shadow web view under JS_BRIDGE_NAME.
 */
package com.veldania.zmall.ui.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.HelpList;
import com.veldania.zmall.componet.CustomWebView;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.view.webview.JavascriptInterfaceImpl;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpCenterFragmentTest extends ServerTest {

    @Test
    public void J50_helpCentreListsTitlesAndARowOrThePageOpensAnArticle() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.URL_KEY, ApiUrls.HOST + "/ptmall/demoshop/m/user")).setup().get();
        JavascriptInterfaceImpl bridge = (JavascriptInterfaceImpl) shadowOf((CustomWebView) page.findViewById(R.id.webview))
                .getJavascriptInterface(CustomWebView.JS_BRIDGE_NAME);

        // redirectHelpList starts an activity from page, and that intent is used to build the
        // CommonActivity hosting HelpCenterFragment.
        bridge.redirectHelpList();
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        HelpCenterFragment help = (HelpCenterFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // Two articles are expected; row 1 carries the return-request title and id 2.
        waitFor(() -> help.getAdapter().getCount() == 2);
        assertEquals("如何申请退货", ((HelpList) help.getAdapter().getItem(1)).getTitle());

        ((ListView) help.getView().findViewById(R.id.loadmore_lv)).performItemClick(null, 1, 1);
        // Here the URL is formatted with the long 2L, while the bridge below receives the id as
        // the string "2" and must produce the same URL.
        assertEquals(String.format(ApiUrls.HELP_DETAIL_URL, 2L),
                shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.URL_KEY));

        // The bridge launches from page, not from the help list activity, so the intent is read
        // from page's queue.
        bridge.redirectHelpDetail("2");
        assertEquals(String.format(ApiUrls.HELP_DETAIL_URL, 2L),
                shadowOf(page).getNextStartedActivity().getStringExtra(WebViewActivity.URL_KEY));
    }
}
