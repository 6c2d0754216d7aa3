package com.veldania.zmall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.stub.MallServer;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app against stubs/server: the stand-in is started (and reset to its
 * data file) before each test, and {@link #waitFor} drives the main looper until an answer arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected MallServer server;

    @Before
    public void startServer() throws Exception {
        server = MallServer.start();
        server.reset();
    }

    /** Logs the data file's user in, as a finished login leaves the app: user kept, session cookie set. */
    protected void loginAs(String userName) {
        for (com.google.gson.JsonElement user : server.data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userName").getAsString().equals(userName)) {
                AppControler.getInstance().saveUserInfo(server.gson.fromJson(user, UserInfo.class));
            }
        }
        CookieManager.getInstance().setCookie("http://" + MallServer.MALL_HOST, server.login(userName));
    }

    /** What the web view would get for the URL (GET, or POST when a body is given), with the app's session. */
    protected static String fetch(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url.replace("[", "%5B").replace("]", "%5D")).openConnection();
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie("http://mall.example"));
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds; Volley delivers its answers there. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the stand-in received a request whose "METHOD host/path?query" contains the text. */
    protected void waitForRequest(String text) {
        try {
            waitFor(() -> server.received(text));
        } catch (AssertionError e) {
            throw new AssertionError("no request " + text + " in " + server.log);
        }
    }
}
