/*
 * Starts the WeChat payment result screen with the extras it reads, then checks the alert it shows
 * and where that alert leads. WxPayManager.init runs before each test. For ERR_OK, the screen must
 * open MainActivity on tab 4 once the dialog goes away. A communication error must show the
 * pay-again message and close without starting anything, and -2 must close with no dialog. Every
 * manifest activity ending in .wxapi.WXPayEntryActivity must answer ERR_OK the same way.
 */
package com.veldania.zmall.mygj.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXApiImpl;
import com.veldania.zmall.ui.activity.MainActivity;
import com.veldania.zmall.wxapi.WxPayManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J38: WeChat's answer to a payment, on the result screen of this build and on every flavour's copy. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** A payment was started (J37), so the shared WeChat API exists when WeChat answers. */
    @Before
    public void payWasStarted() {
        WxPayManager.init(RuntimeEnvironment.getApplication());
    }

    /** Starts the screen as WeChat does, with its answer in the stand-in's extras. */
    private static Activity answer(Class<? extends Activity> screen, int errCode) {
        // The command type and error code go in under WXApiImpl's extra keys; errCode is the
        // outcome each test picks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(WXApiImpl.EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra(WXApiImpl.EXTRA_ERR_CODE, errCode);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static AlertDialog shown() {
        // ShadowAlertDialog holds the last dialog shown until reset is called, so every check
        // reads the newest dialog from any activity.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void J38_paidAnswerShowsSuccessAndLeadsToTheOrders() {
        Activity result = answer(WXPayEntryActivity.class, BaseResp.ErrCode.ERR_OK);
        assertEquals("微信支付成功，请查看订单!", shadowOf(shown()).getMessage().toString());
        assertEquals("提示", shadowOf(shown()).getTitle().toString());

        // Idling the main looper runs the work posted by the click before the started activity and
        // the finishing state are read.
        shown().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra(MainActivity.TAB_INDEX_EXTRA, -1));
        assertTrue(result.isFinishing());
    }

    @Test
    public void failedAnswerAsksToPayAgainAndCancelledOneJustCloses() {
        // -2: WeChat's "user cancelled"
        Activity failed = answer(WXPayEntryActivity.class, BaseResp.ErrCode.ERR_COMM);
        assertEquals("微信支付失败，请重新支付!", shadowOf(shown()).getMessage().toString());
        // Here the dialog is cancelled instead of clicked; the screen must still finish, and it
        // must start nothing.
        shown().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed.isFinishing());
        assertNull(shadowOf(failed).getNextStartedActivity());

        // Clearing the failed case's dialog lets assertNull below see only what the cancelled
        // answer showed.
        ShadowAlertDialog.reset();
        Activity cancelled = answer(WXPayEntryActivity.class, -2);
        assertTrue(cancelled.isFinishing());
        assertNull(shown());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyFlavoursResultScreenIsRegisteredAndAnswersAlike() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> screens = new ArrayList<>();
        // GET_ACTIVITIES lists the manifest's activities, and matching on the name suffix picks up
        // copies in any package.
        for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith(".wxapi.WXPayEntryActivity")) {
                screens.add(info.name);
            }
        }
        // Pinning the exact count fails the test when a copy is added to or dropped from the
        // manifest.
        assertEquals(76, screens.size());

        for (String name : screens) {
            ShadowAlertDialog.reset();
            // Each class is loaded by its manifest name; the unchecked cast is what the method's
            // SuppressWarnings covers.
            Activity result = answer((Class<? extends Activity>) Class.forName(name), BaseResp.ErrCode.ERR_OK);
            assertEquals(name, "微信支付成功，请查看订单!", shadowOf(shown()).getMessage().toString());
            // Cancelling, like the negative button in the J38 test, must still lead to
            // MainActivity; the name is the assertion message, so a failure names the copy.
            shown().cancel();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(name, MainActivity.class.getName(),
                    shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
