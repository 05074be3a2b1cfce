package weldevik.speedq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import backend.BackendServer;
import weldevik.speedq.kiosk.KiosComplete;
import weldevik.speedq.login.Login;
import weldevik.speedq.login.SignInSite;
import weldevik.speedq.login.SignInSpot;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in (stubs/backend) on loopback: the
 * setting speedq.backend points every request of StringRequestMethod at it. Each test gets a new one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // The system creates the manifest's providers at start; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = BackendServer.start(0);
        System.setProperty("speedq.backend", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Calls the backend as an earlier session of the app would have, to set up its data. */
    protected static JSONObject call(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        }
        return new JSONObject(new String(b.toByteArray(), StandardCharsets.UTF_8));
    }

    /** Signs an office up on the backend and returns its id. */
    protected static int office(String email, String password) throws Exception {
        return call("reg", new JSONObject().put("nama", "Office " + email).put("id_jenis", "1")
                .put("deskripsi", "desc").put("email", email).put("password", password).put("telepon", "0800")
                .put("alamat", "Main street 1").put("id_prov", "1").put("id_kab", "1").put("lat", "1.5")
                .put("longt", "2.5").toString()).getInt("id_site");
    }

    /** A counter that the office added; returns its id. */
    protected static int counter(int site, String username, String password) throws Exception {
        return call("AddCounter", new JSONObject().put("id_site", String.valueOf(site)).put("nama_spot", "Counter " + username)
                .put("username", username).put("password", password).put("logo", "").put("code", "A").put("person", "Ann")
                .put("desc", "d").put("info", "i").put("lama", "5").toString()).getInt("id_spot");
    }

    /** Signs the office in through Login's sign-in dialog and returns the admin home it opens. */
    protected static MainActivity signInOffice(String email, String password) throws Exception {
        SignInSite screen = openSignIn(R.id.tv_sign_in_site, SignInSite.class);
        ((EditText) screen.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.edtPass)).setText(password);
        screen.findViewById(R.id.btnSignIn).performClick();
        return follow(MainActivity.class);
    }

    /** Signs the counter in through Login's sign-in dialog and returns the counter home it opens. */
    protected static MainActivity signInCounter(String username, String password) throws Exception {
        SignInSpot screen = openSignIn(R.id.tv_sign_in_spot, SignInSpot.class);
        ((EditText) screen.findViewById(R.id.edtUsername)).setText(username);
        ((EditText) screen.findViewById(R.id.edtPass)).setText(password);
        screen.findViewById(R.id.btnSignIn).performClick();
        return follow(MainActivity.class);
    }

    /**
     * A walk-in through the counter home's add button and dialog, as the counter staff add one;
     * returns the ticket screen it opens (KiosComplete, with the number the backend gave).
     */
    protected static KiosComplete walkIn(MainActivity counterHome, String name, String description) throws Exception {
        waitFor(() -> counterHome.findViewById(R.id.fab_add) != null);
        settle();
        counterHome.findViewById(R.id.fab_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_desc)).setText(description);
        dialog.findViewById(R.id.bt_next).performClick();
        return follow(KiosComplete.class);
    }

    /** Login's sign-in dialog, then the office ("site") or counter ("spot") button. */
    protected static <T extends Activity> T openSignIn(int button, Class<T> screen) throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.btnsignIn).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return follow(screen);
    }

    /** Opens the manifest's launcher, as the home screen does. */
    protected static Login launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (Login) Robolectric.buildActivity(Login.class, launch).setup().get();
    }

    /** Opens, as the system would, the next activity the app started, which must be of that class. */
    protected static <T extends Activity> T follow(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!next[0].getComponent().getClassName().equals(type.getName()))
            fail("started " + next[0].getComponent().getClassName() + ", expected " + type.getName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Runs the main looper (where Volley delivers answers) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Lets the app talk to the backend for a second, for checks that something did not happen. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
