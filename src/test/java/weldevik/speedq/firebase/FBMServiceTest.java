package weldevik.speedq.firebase;

import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;

import java.util.Collections;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import weldevik.speedq.AppTest;
import weldevik.speedq.GlobalClass;
import weldevik.speedq.utils.tts.CallingManager;
import weldevik.speedq.utils.tts.TTS;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.kiosk.KioskTest;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.whatever.SwitchAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /**
     * The push host hands FBMService data messages whose "data" entry is the JSON text; then the
     * main looper runs (the speech engines report there that they are done).
     */
    private static void push(String... json) {
        FBMService service = Robolectric.buildService(FBMService.class).create().get();
        for (String j : json) {
            Bundle bundle = new Bundle();
            bundle.putString("data", j);
            service.onMessageReceived(new RemoteMessage(bundle));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's two speech engines (Indonesian, English), once their TextToSpeech service is up. */
    private static TextToSpeech[] engines() {
        CallingManager calling = GlobalClass.getInstance().getCalingManager();
        TextToSpeech[] tts = {((TTS) ReflectionHelpers.getField(calling, "ttsInd")).getTTS(),
                ((TTS) ReflectionHelpers.getField(calling, "ttsEng")).getTTS()};
        for (TextToSpeech t : tts) shadowOf(t).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    private static String calling(String id, String callText, String callTextEng) {
        return "{\"title\":\"Panggilan antrean\",\"antreId\":\"" + id + "\",\"initial\":\"A\",\"noAntre\":\"3\","
                + "\"user\":\"Budi\",\"counter\":\"Desk 1\",\"indo1\":\"DEFAULT\",\"indo2\":\"Silakan ke\","
                + "\"english1\":\"DEFAULT\",\"english2\":\"Please go to\",\"sound\":\"2\",\"call_text\":\"" + callText
                + "\",\"call_text_eng\":\"" + callTextEng + "\"}";
    }

    @Test
    public void aCheckInMessageNotifiesOnlyASignedInCounter() throws Exception {
        counter(office("o@x.example", "pw"), "desk1", "pw");
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        push("{\"title\":\"CheckIn\",\"text\":\"Budi checked in\"}");
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        signInCounter("desk1", "pw");
        push("{\"title\":\"CheckIn\",\"text\":\"Budi checked in\"}");
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("cnotifid", n.getChannelId());
        assertEquals("Budi checked in", shadowOf(n).getContentText().toString());
        assertEquals("android.resource://" + app().getPackageName() + "/" + R.raw.card_checkin_msg,
                nm.getNotificationChannel("cnotifid").getSound().toString());

        // One without its text, handed over on the messaging host's worker thread, is reported.
        FBMService service = Robolectric.buildService(FBMService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("data", "{\"title\":\"CheckIn\"}");
        Throwable[] thrown = {null};
        Thread worker = new Thread(() -> service.onMessageReceived(new RemoteMessage(bundle)));
        worker.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        worker.start();
        worker.join();
        assertNull(thrown[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app().getString(R.string.error_pharsing_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallingMessageOnAKioskIsSpokenWithItsTextsAndSound() throws Exception {
        // A kiosk that speaks the calls of counters in speaker mode (theirs come by push).
        office("o@x.example", "pw");
        newToken("tok");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // English ticked beside Indonesian on the kiosk setup page; the call-name box is not.
        KioskTest.startKiosk(R.id.rbEnglish);
        TextToSpeech[] tts = engines();
        // The counter's own wording ("DEFAULT" picks the stock words), in both languages.
        // The same call twice while it is spoken: the second is dropped.
        push(calling("7", "", ""), calling("7", "", ""));
        assertEquals("chime", GlobalClass.getInstance().getCalingManager().getNotifSound());
        String indo = "Nomor Antrian A 3, Silakan ke Desk 1. ";
        assertEquals(Collections.singletonList(indo), shadowOf(tts[0]).getSpokenTextList());
        assertEquals(Collections.singletonList("Queue Number A 3, Please go to Desk 1. "), shadowOf(tts[1]).getSpokenTextList());
        // Once spoken, the next call takes the office's sentences with the ticket and counter.
        push(calling("8", "Nomor #TICKET ke #COUNTER", "Number #TICKET to #COUNTER"));
        assertEquals("Nomor A3 ke Desk 1", shadowOf(tts[0]).getLastSpokenText());
        assertEquals("Number A3 to Desk 1", shadowOf(tts[1]).getLastSpokenText());
        // The kiosk setup's call-name box, ticked, adds the visitor's name.
        new SharePrefMan(app()).saveBool("isUserCallName", true);
        push(calling("9", "", ""));
        assertEquals("Nomor Antrian A 3, Atas nama Budi, Silakan ke Desk 1. ", shadowOf(tts[0]).getLastSpokenText());
    }

    @Test
    public void greetingsAreSpoken() throws Exception {
        TextToSpeech[] tts = engines();
        push("{\"title\":\"Greeting\",\"antreId\":\"7\",\"user\":\"Budi\"}");
        assertTrue(shadowOf(tts[0]).getLastSpokenText().matches("Selamat \\w+ Budi\\. "));
        assertTrue(shadowOf(tts[1]).getLastSpokenText().matches("Good \\w+ "));
        push("{\"title\":\"Greeting-Out\",\"antreId\":\"8\"}");
        assertEquals("Terima Kasih", shadowOf(tts[0]).getLastSpokenText());
        assertEquals("Thank You", shadowOf(tts[1]).getLastSpokenText());
    }
}
