package weldevik.speedq.firebase;

import android.app.Application;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.whatever.SwitchAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** A new push token, as the push host hands it to FBMService, reaching the signed-in accounts. */
public class FBMServiceTest extends AppTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A counter the office added, stored as its sign-in leaves it (the current account); returns its id. */
    private static int storedCounter(int site, String username) throws Exception {
        int id = counter(site, username, "pw");
        new SwitchAccount(app()).addProfile(username, "pw", SwitchAccount.TYPE_COUNTER, "Desk", String.valueOf(id));
        return id;
    }

    /** Starts the app from its launcher; the current account signs in on its own. */
    private static void start() throws Exception {
        launch();
        follow(MainActivity.class);
    }

    private static void newToken(String token) {
        Robolectric.buildService(FBMService.class).create().get().onNewToken(token);
    }

    @Test
    public void newTokenIsStoredAndSentForTheCounterAndTheSignedInOffice() throws Exception {
        int site = office("o@x.example", "pw");
        int spot = storedCounter(site, "desk1");
        new SwitchAccount(app()).addProfile("o@x.example", "pw", SwitchAccount.TYPE_OFFICE, "Office", String.valueOf(site));
        start();

        newToken("tok");
        assertEquals("tok", SwitchAccount.getToken(app()));
        waitFor(() -> server.rows("spotTokens").size() == 1 && "tok".equals(server.rows("sites").get(0).get("token")));
        assertEquals(String.valueOf(spot), server.rows("spotTokens").get(0).get("id_spot"));
        assertEquals("tok", server.rows("spotTokens").get(0).get("token"));
    }

    @Test
    public void withOnlyACounterSignedInNoOfficeTokenIsSaved() throws Exception {
        storedCounter(office("o@x.example", "pw"), "desk1");
        start();

        newToken("tok");
        waitFor(() -> server.rows("spotTokens").size() == 1);
        settle();
        // The counter's sign-in stored its office's siteId, but only an office sign-in sends save_token.
        assertNotEquals("tok", server.rows("sites").get(0).get("token"));
    }
}
