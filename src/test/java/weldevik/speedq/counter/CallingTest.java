package weldevik.speedq.counter;

import android.app.AlertDialog;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.utils.tts.TTS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calling the next visitor: push_notif, and the call spoken through CallingManager's TTS engines. */
public class CallingTest extends CounterTest {

    /** The app's Indonesian ("ttsInd") or English ("ttsEng") engine. */
    private static TextToSpeech engine(String name) {
        TTS tts = ReflectionHelpers.getField(GlobalClass.getInstance().getCalingManager(), name);
        return tts.getTTS();
    }

    /** The device's speech engines report ready, as they do some time after the app starts. */
    private static void enginesReady() {
        for (String e : Arrays.asList("ttsInd", "ttsEng"))
            shadowOf(engine(e)).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    private static List<String> spoken(String name) {
        return shadowOf(engine(name)).getSpokenTextList();
    }

    /** The profile page's speaker or call-language setting, set to the entry at that index. */
    private static void choose(MainActivity main, int button, int entry) throws Exception {
        tab(main, R.id.navigation_profile_user);
        waitFor(() -> main.findViewById(button) != null);
        main.findViewById(button).performClick();
        AlertDialog setting = ShadowAlertDialog.getLatestAlertDialog();
        setting.findViewById(R.id.tv_list).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        setting.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        home(main);
    }

    /** Taps the row's call button and waits for the backend's answer (a toast). */
    private static void callAndWait(MainActivity main, String name) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        callOut(main, name);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void callingSpeaksTheCallInTheChosenLanguageOrLeavesItToTheKiosk() throws Exception {
        MainActivity main = signedInCounter();
        addWalkIn(main, "Budi");
        addWalkIn(main, "Sari");
        enginesReady();

        // No language chosen yet: English, and it stays English on the next visit of the page.
        callAndWait(main, "Budi");
        assertEquals(main.getString(R.string.user_use_speedid), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Queue Number A 1, Please come to  Counter desk1. "), spoken("ttsEng"));
        home(main);
        callAndWait(main, "Sari");
        assertEquals("Queue Number A 2, Please come to  Counter desk1. ", spoken("ttsEng").get(1));
        assertEquals(Collections.emptyList(), spoken("ttsInd"));

        // Indonesian chosen on the profile page.
        choose(main, R.id.btn_speaker_language, 1);
        callAndWait(main, "Budi");
        assertEquals("Nomor Antrian A 1, Silahkan Menuju, Counter Counter desk1. ", spoken("ttsInd").get(0));

        // The kiosk's speaker: the counter speaks nothing and the call goes out for the kiosk.
        choose(main, R.id.btn_speaker, 1);
        callAndWait(main, "Sari");
        assertEquals(1, spoken("ttsInd").size());
        assertEquals("kiosk", server.rows("calls").get(3).get("speaker"));
        assertEquals("counter", server.rows("calls").get(0).get("speaker"));
        assertEquals(2L, (long) (int) stored(2, "called"));
    }

    @Test
    public void aClosedOrDelayedCounterRefusesToCallAndAClosedOneToProcess() throws Exception {
        MainActivity main = signedInCounter();
        addWalkIn(main, "Budi");
        enginesReady();
        open(main, "Budi").findViewById(R.id.btn_check_in).performClick();
        waitFor(() -> "1".equals(stored(1, "status")));

        call("update_on_off_spot", "{\"spot\":\"" + spot + "\",\"status\":\"0\"}");
        home(main);
        callOut(main, "Budi");
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.go_to_setting), shadowOf(refusal).getMessage().toString());
        open(main, "Budi").findViewById(R.id.btn_process).performClick();
        assertEquals("Counter closed!", ShadowToast.getTextOfLatestToast());

        call("update_on_off_spot", "{\"spot\":\"" + spot + "\",\"status\":\"1\"}");
        call("update_idle_time/", "{\"status_idle\":\"1\",\"waktu_idle\":\"15\",\"keterangan_idle\":\"Break\",\"spot\":\"" + spot + "\"}");
        home(main);
        callOut(main, "Budi");
        assertEquals(main.getString(R.string.curently_delay_mode),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        settle();
        assertTrue(server.rows("calls").isEmpty());
        assertTrue(spoken("ttsEng").isEmpty());
        assertEquals("1", stored(1, "status"));

        // The refusal offers the counter's quick settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("true", String.valueOf(follow(CounterQuickSetting.class).getIntent().getBooleanExtra("idleStatus", false)));
    }
}
