/*
 * Drives the start-up path under Robolectric: the welcome screen opened through the package's
 * launch intent, its tapped or timed move to the main screen, and the main screen's tab host,
 * where the cart tab is held behind login. Each test builds its activity directly and inspects the
 * intents it starts through the activity shadow, without running the started screens.
 */
package com.veldania.zmall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.login.LoginActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class StartTest extends ServerTest {

    @Test
    public void J01_welcomeShowsTheServersStartImageThenTheMainScreen() {
        // Taking the launch intent from the package manager starts the welcome screen with the
        // same intent the launcher would use.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // The landing image starts as the bundled drawable; the test waits until a different image
        // has been set, and then checks that the mall info request was made.
        waitFor(() -> shadowOf(welcome.mIvLandingpage.getDrawable()).getCreatedFromResId() != R.drawable.landingpage);
        assertTrue(server.received("GET mall.example/api/mall/info"));

        welcome.findViewById(R.id.iv_landingpage).performClick();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void J01_landingAnimationEndOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advancing the main looper's clock by three seconds lets the landing animation run out
        // with no tap, so the main screen must be started on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void J03_mainScreenOpensAtTheGivenTabAndGatesTheCart() {
        Intent intent = new Intent().putExtra(MainActivity.TAB_INDEX_EXTRA, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(main.getString(R.string.tab_shelf), main.mTabHost.getCurrentTabTag());

        // Index 3 is the cart tab; while logged out, tapping it starts login for result with
        // request code 1000 and leaves the shelf tab current.
        main.mTabHost.getTabWidget().getChildTabViewAt(3).performClick();

        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1000, login.requestCode);
        assertEquals(main.getString(R.string.tab_shelf), main.mTabHost.getCurrentTabTag());

        loginAs("alice");
        // After logging in, result code 2000 is delivered for the login request, which must switch
        // the host to the cart tab and select its tab view.
        shadowOf(main).receiveResult(login.intent, 2000, null);
        assertEquals(main.getString(R.string.tab_scart), main.mTabHost.getCurrentTabTag());
        assertTrue(main.mTabHost.getTabWidget().getChildTabViewAt(3).isSelected());

        // Once logged in, tab 4 switches straight to the My tab.
        main.mTabHost.getTabWidget().getChildTabViewAt(4).performClick();
        assertEquals(main.getString(R.string.tab_my), main.mTabHost.getCurrentTabTag());
    }
}
