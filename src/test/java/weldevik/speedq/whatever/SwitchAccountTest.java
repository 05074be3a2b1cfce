/*
 * Tests the account popup on the profile pages and the stored-account list in Login's sign-in
 * dialog, against a fake server. Accounts are stored through SwitchAccount.addProfile as a sign-in
 * would, and the last one stored becomes the current account that start() signs in. The popup
 * helper picks the admin or counter bottom bar from the activity's "login" extra, then opens the
 * popup with the profile page's logout button. Rows are located by their visible name once the
 * RecyclerView has laid them out. For counters, the tests also check the push tokens kept in
 * shared preferences and in the server's spotTokens table across logout and deletion.
 */
package weldevik.speedq.whatever;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.firebase.FBMService;
import weldevik.speedq.login.Login;
import weldevik.speedq.session.SharePrefMan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weldevik.speedq.whatever.SwitchAccount.TYPE_COUNTER;
import static weldevik.speedq.whatever.SwitchAccount.TYPE_OFFICE;

/** The account popup of the profile pages and the stored-account list of Login's sign-in dialog. */
public class SwitchAccountTest extends AppTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores an account as a sign-in does; the last one stored is the current one. */
    private static void store(String username, String type, String name, int id) {
        new SwitchAccount(app()).addProfile(username, "pw", type, name, String.valueOf(id));
    }

    /** Starts the app from its launcher; the current account signs in on its own. */
    private static MainActivity start() throws Exception {
        launch();
        return follow(MainActivity.class);
    }

    /** The push host hands the app a new token; waits until the counter accounts keep it. */
    private static void newToken(String token) throws Exception {
        // Feeds the token the way the push service delivers it.
        Robolectric.buildService(FBMService.class).create().get().onNewToken(token);
        // The token is checked as a JSON fragment inside the stored online-account list.
        waitFor(() -> app().getSharedPreferences(SharePrefMan.SP_ACCOUNT, Context.MODE_PRIVATE)
                .getString(SharePrefMan.LIST_ACCOUNT + "online", "").contains("\"token\":\"" + token + "\""));
    }

    /** Opens the profile page of the bar shown and taps its account button. */
    private static AlertDialog popup(MainActivity main) throws Exception {
        // "site" marks an office session; any other value uses the counter's bottom bar and
        // profile item.
        boolean site = "site".equals(main.getIntent().getStringExtra("login"));
        BottomNavigationView nav = main.findViewById(site ? R.id.navigationAdmin : R.id.navigationCounter);
        nav.setSelectedItemId(site ? R.id.navigation_profile_admin : R.id.navigation_profile_user);
        waitFor(() -> main.findViewById(R.id.btn_logout) != null);
        main.findViewById(R.id.btn_logout).performClick();
        // Whatever dialog was shown last is taken as the popup.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The dialog's account row with that name, or null. */
    private static View find(Dialog dialog, String name) {
        RecyclerView list = dialog.findViewById(R.id.rv_switch);
        // Only rows currently laid out are searched, so a row not yet bound yields null and row()
        // waits.
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) return row;
        }
        return null;
    }

    private static View row(Dialog dialog, String name) throws Exception {
        // The lambda cannot hand the view back, so find runs once more after the wait.
        waitFor(() -> find(dialog, name) != null);
        return find(dialog, name);
    }

    /** Answers OK to the confirm popup shown last. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
    }

    @Test
    public void profilePopupSwitchesToAnotherStoredAccount() throws Exception {
        int site = office("o@x.example", "pw");
        store("desk1", TYPE_COUNTER, "Counter desk1", counter(site, "desk1", "pw"));
        // The office is stored last, so it is current and the popup lists the counter as the other
        // account.
        store("o@x.example", TYPE_OFFICE, "Office", site);

        row(popup(start()), "Counter desk1").performClick();
        confirm();

        // "spot" is the login extra of a counter session.
        assertEquals("spot", follow(MainActivity.class).getIntent().getStringExtra("login"));
        assertEquals("desk1", new SwitchAccount(app()).getCurrentUserName());
    }

    @Test
    public void officeLogoutReturnsToLoginWhoseDialogSignsTheAccountBackIn() throws Exception {
        int site = office("o@x.example", "pw");
        store("o@x.example", TYPE_OFFICE, "Office", site);

        // The popup's own logout button shares the profile button's id.
        popup(start()).findViewById(R.id.btn_logout).performClick();
        confirm();
        // An office has no counter token to drop, so Login opens with no request first.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        // Logging out clears the stored site id to 0 and leaves no current account.
        assertEquals(0, new SharePrefMan(app()).getInt("siteId"));
        assertEquals("", new SwitchAccount(app()).getCurrentUserName());

        Login login = Robolectric.buildActivity(Login.class, next).setup().get();
        login.findViewById(R.id.btnsignIn).performClick();
        // The sign-in dialog labels the row with both name and username, unlike the popup.
        row(ShadowDialog.getLatestDialog(), "Office o@x.example").performClick();
        assertEquals("site", follow(MainActivity.class).getIntent().getStringExtra("login"));
    }

    @Test
    public void counterLogoutDropsItsTokenFirstAndGetsNoLaterToken() throws Exception {
        // The counter is the only stored account, so start() signs in as it.
        store("desk1", TYPE_COUNTER, "Counter desk1", counter(office("o@x.example", "pw"), "desk1", "pw"));
        MainActivity main = start();
        // The token must reach the stored accounts first, so logout has a token to drop.
        newToken("tok");

        popup(main).findViewById(R.id.btn_logout).performClick();
        confirm();
        follow(Login.class);
        // Logout removes the counter's token from the server before Login opens.
        assertTrue(server.rows("spotTokens").isEmpty());

        Robolectric.buildService(FBMService.class).create().get().onNewToken("tok2");
        // Lets any pending upload run, so the empty check is not passing just because it ran too
        // early.
        settle();
        assertTrue(server.rows("spotTokens").isEmpty());
    }

    @Test
    public void deletingAccountsFromThePopup() throws Exception {
        int site = office("o@x.example", "pw");
        store("desk1", TYPE_COUNTER, "Counter desk1", counter(site, "desk1", "pw"));
        store("p@x.example", TYPE_OFFICE, "Office P", office("p@x.example", "pw"));
        store("o@x.example", TYPE_OFFICE, "Office", site);
        MainActivity main = start();
        newToken("tok");
        AlertDialog popup = popup(main);

        // The non-current office is deleted first and needs no token step.
        row(popup, "Office P").findViewById(R.id.iv_delete).performClick();
        confirm();
        waitFor(() -> find(popup, "Office P") == null);
        // A counter first drops its push token on the server.
        row(popup, "Counter desk1").findViewById(R.id.iv_delete).performClick();
        confirm();
        waitFor(() -> find(popup, "Counter desk1") == null);
        assertTrue(server.rows("spotTokens").isEmpty());
        // Only the current office account remains after both deletions.
        assertEquals(1, new SwitchAccount(app()).getListAccount().size());
    }

    @Test
    public void addAccountIsCheckedByTheServerThenSwitchedTo() throws Exception {
        int site = office("o@x.example", "pw");
        counter(site, "desk1", "pw");
        store("o@x.example", TYPE_OFFICE, "Office", site);

        // The last row of the popup opens the add-account dialog.
        row(popup(start()), "Add account").performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        add.findViewById(R.id.tv_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // COUNTER
        ((EditText) add.findViewById(R.id.edtUsername)).setText("desk1");
        ((EditText) add.findViewById(R.id.edtPass)).setText("pw");
        // The server checks the credentials, then the app stores the account and switches to it.
        add.findViewById(R.id.btn_ok).performClick();

        assertEquals("spot", follow(MainActivity.class).getIntent().getStringExtra("login"));
        assertEquals("desk1", new SwitchAccount(app()).getCurrentUserName());
    }

    @Test
    public void addAccountRefusesABlankFieldThenShowsTheServersMessage() throws Exception {
        int site = office("o@x.example", "pw");
        store("o@x.example", TYPE_OFFICE, "Office", site);

        row(popup(start()), "Add account").performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        // With both fields empty, OK is refused locally with a toast and nothing is sent.
        add.findViewById(R.id.btn_ok).performClick();
        assertEquals(app().getString(R.string.no_blank), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edtUsername)).setText("p@x.example");
        ((EditText) add.findViewById(R.id.edtPass)).setText("wrong");
        add.findViewById(R.id.btn_ok).performClick();
        // A rejected sign-in shows the server's message as a toast.
        waitFor(() -> "Wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
        // A failed add stores nothing, so the list still holds only the current office.
        assertEquals(1, new SwitchAccount(app()).getListAccount().size());
    }
}
