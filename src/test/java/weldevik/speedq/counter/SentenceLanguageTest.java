/*
 * Tests SentenceLanguage, where a counter edits the Indonesian and English call sentences built
 * from #TICKET, #VISITOR and #COUNTER. The sentences are previewed through two TextToSpeech
 * engines, ttsInd and ttsEng, and saved to call_text and call_text_eng. The shared open helper
 * makes both engines report SUCCESS so the play buttons can speak. The office side is covered too:
 * only the office can pick the ring sound, and its choice is what the counter's screen then shows.
 */
package weldevik.speedq.counter;

import android.speech.tts.TextToSpeech;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.office.OfficeOtherSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SentenceLanguageTest extends CounterTest {

    /** Opens the sentence screen from the counter profile, once ReadTextCall has filled it. */
    private static SentenceLanguage open(MainActivity home) throws Exception {
        profile(home).getView().findViewById(R.id.btn_sentence).performClick();
        SentenceLanguage screen = follow(SentenceLanguage.class);
        // The wait guards the getTTS calls below against a null ttsInd before the screen has
        // filled itself.
        waitFor(() -> screen.ttsInd != null);
        // The speech engines report ready, as the device's would.
        shadowOf(screen.ttsInd.getTTS()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(screen.ttsEng.getTTS()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return screen;
    }

    @Test
    public void counterEditsPreviewsAndSavesBothSentences() throws Exception {
        MainActivity home = signedInCounter();
        SentenceLanguage screen = open(home);
        // A fresh counter has no Indonesian sentence; reset_en fills the English one with the
        // default checked next.
        assertEquals("", text(screen, R.id.ed_ind_formated));
        screen.findViewById(R.id.reset_id).performClick();
        screen.findViewById(R.id.reset_en).performClick();
        assertEquals("Queue number #TICKET. Please go to #COUNTER.", text(screen, R.id.ed_eng_formatted));
        type(screen, R.id.ed_ind_formated, "Nomor #TICKET atas nama #VISITOR silakan ke #COUNTER");

        screen.findViewById(R.id.play_id).performClick();
        String spoken = shadowOf(screen.ttsInd.getTTS()).getLastSpokenText();
        // Placeholders are replaced before speaking. #TICKET becomes the letter A, a space and its
        // number; #VISITOR becomes one of the seeded names; #COUNTER becomes the counter's display
        // name.
        assertTrue(spoken, spoken.matches("Nomor A \\d+ atas nama (Agus|Iwan|Budi|Wati) silakan ke Counter desk1"));
        // The English play is pressed only after isPlaying is false again.
        waitFor(() -> !screen.isPlaying);
        screen.findViewById(R.id.play_en).performClick();
        assertTrue(shadowOf(screen.ttsEng.getTTS()).getLastSpokenText().matches("Queue number A \\d+\\. Please go to Counter desk1\\."));

        screen.findViewById(R.id.btn_save).performClick();
        waitFor(screen::isFinishing);
        assertEquals("Nomor #TICKET atas nama #VISITOR silakan ke #COUNTER", stored("call_text"));
        assertEquals("Queue number #TICKET. Please go to #COUNTER.", stored("call_text_eng"));
        // Reopening the screen shows the Indonesian sentence as saved, not as typed before.
        assertEquals("Nomor #TICKET atas nama #VISITOR silakan ke #COUNTER", text(open(home), R.id.ed_ind_formated));
    }

    @Test
    public void emptySentenceIsNeitherSpokenNorSavedAndTheCounterCannotChangeTheRing() throws Exception {
        SentenceLanguage screen = open(signedInCounter());
        // Only the English sentence is reset, so the Indonesian one is still empty and play_id is
        // refused without speaking.
        screen.findViewById(R.id.reset_en).performClick();
        screen.findViewById(R.id.play_id).performClick();
        assertEquals(screen.getString(R.string.please_fill), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen.ttsInd.getTTS()).getLastSpokenText());
        // Saving with one sentence empty gives invalid_text_format, and call_text_eng stays empty
        // in storage even though reset_en filled its field.
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(screen.getString(R.string.invalid_text_format), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_sound).performClick();
        assertEquals("Counter cannot setting \"Ring Sound\"", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals("", stored("call_text_eng"));
    }

    @Test
    public void officeChoosesTheRingThatItsCounterThenUses() throws Exception {
        // This test builds its own office and counter and assigns them to the shared site and
        // spot, so the office admin can sign in.
        site = office("admin@x.example", "secret");
        spot = counter(site, "desk1", "pass12");
        MainActivity admin = signInOffice("admin@x.example", "secret");
        ((BottomNavigationView) admin.findViewById(R.id.navigationAdmin)).setSelectedItemId(R.id.navigation_profile_admin);
        waitFor(() -> admin.findViewById(R.id.btn_other_setting) != null);
        admin.findViewById(R.id.btn_other_setting).performClick();
        follow(OfficeOtherSetting.class).findViewById(R.id.btn_sentence).performClick();
        SentenceLanguage ring = follow(SentenceLanguage.class);
        ring.findViewById(R.id.tv_sound).performClick();
        choose(2);
        // Ring list item 2 is stored as sound 3 on the site row and shown as chime.
        waitFor(() -> "3".equals(String.valueOf(server.rows("sites").get(0).get("sound"))));
        loaded();
        assertEquals("chime", text(ring, R.id.tv_sound));

        signOut(admin);
        SentenceLanguage screen = open(signInCounter("desk1", "pass12"));
        // The counter's screen shows the office's ring, which may arrive after open returns, hence
        // the wait.
        waitFor(() -> "chime".equals(text(screen, R.id.tv_sound)));
    }
}
