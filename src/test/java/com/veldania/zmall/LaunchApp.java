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
import com.veldania.zmall.stub.MallServer;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a user does (its MAIN/LAUNCHER activity), against stubs/server, and prints
 * what the screen shows; a screen with tabs is shown tab by tab.
 * Not matched by surefire's default includes, so run it on purpose:  mvn -q test -Dtest=LaunchApp
 * (-Dapp.seconds=N lets the clock run N seconds so splash screens move on; follows started activities;
 *  -Dapp.png=screen.png also saves each screen as screen-0.png, ...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private static final int TAB_COUNT = 5;
    @Test
    public void launch() throws Exception {
        MallServer.start();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        long seconds = Long.getLong("app.seconds", 3);
        for (int hop = 0; intent != null && intent.getComponent() != null && hop < 5; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            System.out.println("=== " + cls.getName() + "  title: " + activity.getTitle());
            View root = activity.getWindow().getDecorView();
            dump(root, "");
            TabHost tabs = activity.findViewById(android.R.id.tabhost);
            for (int tab = 1; tabs != null && tab < TAB_COUNT; tab++) {
                tabs.setCurrentTab(tab);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
                System.out.println("=== " + cls.getName() + "  tab " + tabs.getCurrentTabTag());
                dump(root, "");
            }
            String png = System.getProperty("app.png");
            if (png != null) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png.replace(".png", "-" + hop + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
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
