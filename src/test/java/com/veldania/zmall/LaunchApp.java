package com.veldania.zmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a user does (its MAIN/LAUNCHER activity), against stubs/server, and prints
 * what the screen shows; a screen with tabs is shown tab by tab.
 * Not matched by surefire's default includes, so run it on purpose:  mvn -q test -Dtest=LaunchApp
 * (waits for the server's answers and lets the clock run -Dapp.seconds=N seconds so splash screens move on;
 *  taps each tab of the tab bar; follows started activities; -Dapp.user=NAME starts logged in as the data
 *  file's user; -Dapp.png=screen.png also saves each screen as screen-0.png, ...).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends ServerTest {
    private final long seconds = Long.getLong("app.seconds", 3);
    private int shown;

    @Test
    public void launch() throws Exception {
        if (System.getProperty("app.user") != null) {
            loginAs(System.getProperty("app.user"));
        }
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        for (int hop = 0; intent != null && intent.getComponent() != null && hop < 5; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            show(activity, cls.getName() + "  title: " + activity.getTitle());
            TabHost tabs = activity.findViewById(android.R.id.tabhost);
            for (int tab = 1; tabs != null && tab < tabs.getTabWidget().getTabCount(); tab++) {
                tabs.getTabWidget().getChildTabViewAt(tab).performClick();
                show(activity, cls.getName() + "  tab " + tabs.getCurrentTabTag());
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private void show(Activity activity, String title) throws Exception {
        waitForQuietServer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        waitForQuietServer();
        System.out.println("=== " + title);
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        String png = System.getProperty("app.png");
        if (png != null) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png.replace(".png", "-" + shown++ + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Drives the main looper until the server has had no new request for half a second. */
    private void waitForQuietServer() {
        long[] last = {-1, 0};
        waitFor(() -> {
            if (server.log.size() != last[0]) {
                last[0] = server.log.size();
                last[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - last[1] > 500;
        });
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
