/*
 * Robolectric tests for the two sign-in screens, SignInSite for offices and SignInSpot for
 * counters, filled in and submitted as a user would. Successful cases check the MainActivity login
 * extra, the visible navigation bar and home fragment, the push token the backend stored, and
 * values left in shared preferences. Failure cases check the toast and that no activity starts.
 */
package weldevik.speedq.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.counter.HomeCounterFragment;
import weldevik.speedq.office.HomeOfficeFragment;
import weldevik.speedq.whatever.SwitchAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SignInTest extends AppTest {

    private static void type(android.app.Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Reads from the app's private preferences file; a missing key reads as an empty string.
     */
    private static String prefs(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    @Test
    public void officeSignsInSavesTokenAndOpensTheAdminHome() throws Exception {
        int id = office("admin@x.example", "secret");
        // The push token is saved locally before sign-in, so the test can check that it reaches
        // the office row.
        SwitchAccount.saveLocalToken(RuntimeEnvironment.getApplication(), "push-1");
        SignInSite screen = openSignIn(R.id.tv_sign_in_site, SignInSite.class);
        type(screen, R.id.edtEmail, "admin@x.example");
        type(screen, R.id.edtPass, "secret");
        screen.findViewById(R.id.btnSignIn).performClick();

        MainActivity main = follow(MainActivity.class);
        assertEquals("site", main.getIntent().getStringExtra("login"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigationAdmin).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_homeSite") instanceof HomeOfficeFragment);
        assertEquals("push-1", server.rows("sites").get(0).get("token"));
        // The display name is cached in SpeedAntreChace; spAccount lists this email and marks it
        // as the current online user.
        assertEquals("Office admin@x.example", prefs("SpeedAntreChace", "nama"));
        assertTrue(prefs("spAccount", "list_accountonline").contains("admin@x.example"));
        assertEquals("admin@x.example", prefs("spAccount", "cur_usernameonline"));
        assertEquals(id, server.rows("sites").get(0).get("id"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        office("admin@x.example", "secret");
        SignInSite screen = openSignIn(R.id.tv_sign_in_site, SignInSite.class);
        type(screen, R.id.edtEmail, "admin@x.example");
        type(screen, R.id.edtPass, "wrong");
        screen.findViewById(R.id.btnSignIn).performClick();
        // Waits for the server's message as a toast, then settles so that any late activity start
        // would be caught by the check below.
        waitFor(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyCall() throws Exception {
        SignInSpot screen = openSignIn(R.id.tv_sign_in_spot, SignInSpot.class);
        type(screen, R.id.edtUsername, "desk1");
        // Only the username is typed; the empty password is refused with please_fill, and no
        // server setup is needed.
        screen.findViewById(R.id.btnSignIn).performClick();
        assertEquals(screen.getString(R.string.please_fill), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void counterTheOfficeAddedSignsInAndOpensTheCounterHome() throws Exception {
        int site = office("admin@x.example", "secret");
        counter(site, "desk1", "pass12");
        SwitchAccount.saveLocalToken(RuntimeEnvironment.getApplication(), "push-2");
        SignInSpot screen = openSignIn(R.id.tv_sign_in_spot, SignInSpot.class);
        type(screen, R.id.edtUsername, "desk1");
        type(screen, R.id.edtPass, "pass12");
        screen.findViewById(R.id.btnSignIn).performClick();

        MainActivity main = follow(MainActivity.class);
        assertEquals("spot", main.getIntent().getStringExtra("login"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigationCounter).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_homeSpot") instanceof HomeCounterFragment);
        // The counter's token lands in a separate spotTokens table and may arrive after
        // MainActivity opens, so the test waits for one row.
        waitFor(() -> server.rows("spotTokens").size() == 1);
        assertEquals("push-2", server.rows("spotTokens").get(0).get("token"));
        assertEquals("Counter desk1", prefs("SpeedAntreChace", "spotName"));
    }
}
