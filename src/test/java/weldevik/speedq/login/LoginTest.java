/*
 * Robolectric tests for the launcher screen: what it shows, and how a stored account and the
 * server's app-version answer decide whether it goes on to MainActivity. storedOffice creates an
 * office on the test backend and records it through SwitchAccount as the current profile; the
 * auto-login tests call it before launch.
 */
package weldevik.speedq.login;

import android.app.Dialog;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.whatever.SwitchAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /** An office account stored as the current one, as an earlier sign-in leaves it. */
    private static void storedOffice(String email) throws Exception {
        // The office is created on the backend first, so the stored profile refers to an account
        // that exists; its id goes into the profile as a string.
        int id = office(email, "pw");
        new SwitchAccount(RuntimeEnvironment.getApplication()).addProfile(email, "pw", "OFFICE", "Office", String.valueOf(id));
    }

    @Test
    public void launcherOpensLoginWithItsTwoButtons() throws Exception {
        Login login = launch();
        Button signIn = login.findViewById(R.id.btnsignIn);
        Button create = login.findViewById(R.id.btnCreateAcc);
        assertTrue(signIn.isShown() && create.isShown());

        // Create account starts SignUp; the test checks the started intent's class name and does
        // not follow it.
        create.performClick();
        assertEquals(SignUp.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void currentVersionGoesOnToAutoLogin() throws Exception {
        storedOffice("auto@x.example");
        launch();
        MainActivity main = follow(MainActivity.class);
        // An office account reaches MainActivity with the login extra set to site.
        assertEquals("site", main.getIntent().getStringExtra("login"));
    }

    @Test
    public void optionalUpdateIsOfferedThenAutoLoginGoesOn() throws Exception {
        // With versions 1.2.0 and 1.0.0 the update is optional: the dialog can be cancelled, and
        // its cancel button lets auto-login go on.
        server.setAppVersion("1.2.0", "1.0.0");
        storedOffice("later@x.example");
        launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(update).isCancelable());
        update.findViewById(R.id.btn_cancel).performClick();
        follow(MainActivity.class);
    }

    @Test
    public void requiredUpdateBlocksAutoLogin() throws Exception {
        // With both versions at 1.2.0 the update is required: the dialog has an update button,
        // cannot be cancelled, and no activity starts even after settling.
        server.setAppVersion("1.2.0", "1.2.0");
        storedOffice("blocked@x.example");
        launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_update) != null);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
