/*
 * Lets the user edit the spoken queue-call sentences in Indonesian and English, preview them with
 * two text-to-speech engines, and choose the ring sound played before a call. onCreate builds
 * default sentences, then either asks the server for one counter's settings and builds the views
 * in the reply, or builds them at once with counterId 0. The tool buttons insert placeholder
 * tokens from the format_dynamic_tts array, and calculateSample swaps them for sample values
 * before speaking. Saving posts both sentences, stores them and finishes with a result flag.
 * Picking a ring posts it and applies it to the shared CallingManager.
 */
package weldevik.speedq.counter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.dialog.SimpleMenu;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.math.StaticMath;
import weldevik.speedq.utils.tts.CallingManager;
import weldevik.speedq.utils.tts.TTS;

import com.android.volley.VolleyError;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * counterId sets the mode: a nonzero id edits one counter's sentences, with the save button shown
 * and the ring choice locked; zero hides save and lets the ring be changed.
 */
public class SentenceLanguage extends AppCompatActivity{

    /**
     * Placeholder tokens taken from entries 0, 1 and 2 of format_dynamic_tts in onCreate; being
     * static, they hold whatever the latest onCreate loaded.
     */
    private static String TICKET_NUMBER;
    private static String COUNTER_NAME;
    private static String VISITOR_NAME;

    MultiAutoCompleteTextView edFormatInd;
    MultiAutoCompleteTextView edFormatEng;

    //    ---------- Tools Format Bahasa Indonesia ---------------
    ImageView resetBtnInd;
    TextView btnTicketDynamic;
    TextView btnCounterNameDynamic;
    TextView btnVisitorNameDynamic;

    //    ---------- Tools Format English ---------------
    ImageView resetBtnEng;

    //    ---------- Notif Sound ---------------
    TextView tvSoundNotif;

    TextView btnSave;
    String currSoundNotif;

    /**
     * Sentence templates that still contain placeholder tokens; sample values are only substituted
     * into a copy in calculateSample.
     */
    String callFormattedIndo;
    String callFormattedEng;
    /**
     * Spoken wherever COUNTER_NAME appears in a sample; filled from the extras, the server reply
     * or a random demo name.
     */
    private String counterCallName = "";

    /**
     * Set when playback starts and cleared by the TTS callbacks on done or error; the play buttons
     * ignore taps while it is true.
     */
    boolean isPlaying = false;
    /**
     * Set only by the engine's init callback, so a play tap before initialisation speaks nothing.
     */
    boolean isTTSIndo = false;
    boolean isTTSEng = false;

    /**
     * Zero when no extras arrive; otherwise the spot id sent to the server as id_spot.
     */
    int counterId = 0;

    String[] EnglishNames;
    String[] indoNames;

    TTS ttsInd;
    TTS ttsEng;

    String[] listFormatTTS;

    SharePrefMan spSentence;
    ArrayAdapter<String> adapterText;
    /**
     * Prefixes for sample tickets: one spaced-out counter initial when extras are present, else
     * four demo prefixes.
     */
    String[] ticketName;
    String[] listSoundNotif;
    CallingManager callingManager;

    /**
     * Picks one element at a random index between 0 and length - 1; an empty array would give an
     * invalid range.
     */
    private String getRandomName(String[] datas) {
        return datas[StaticMath.randomRange(0, datas.length - 1)];
    }

    /**
     * Joins a random ticketName entry, a space and a random number, e.g. "AB" and 42 give "AB 42".
     */
    public String getRandomTicket() {
        return ticketName[StaticMath.randomRange(0, ticketName.length - 1)]+" "+StaticMath.randomRange(1, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sentence_language);

        spSentence = new SharePrefMan(this);
        listSoundNotif = getResources().getStringArray(R.array.notif_sound);

        callingManager = GlobalClass.getInstance().getCalingManager();

        EnglishNames = new String[]{"George", "Abraham", "Michael", "Alex"};
        indoNames = new String[]{"Agus", "Iwan", "Budi", "Wati"};

        // Each stored phrase falls back to a built-in phrase when preferences hold an empty
        // string.
        String textIndo1    = spSentence.getString2("indo1");
        textIndo1 = textIndo1.equals("")?"Nomor antrian":textIndo1;

        String textIndo2    = spSentence.getString2("indo2");
        textIndo2 = textIndo2.equals("")?"Silahkan menuju":textIndo2;

        String textEnglish1 = spSentence.getString2("english1");
        textEnglish1 = textEnglish1.equals("")?"Queue number":textEnglish1;

        String textEnglish2 = spSentence.getString2("english2");
        textEnglish2 = textEnglish2.equals("")?"Please go to":textEnglish2;

        // The array must have at least three entries, since indexes 0 to 2 are read below.
        listFormatTTS = getResources().getStringArray(R.array.format_dynamic_tts);

        TICKET_NUMBER = listFormatTTS[0];
        COUNTER_NAME=listFormatTTS[1];
        VISITOR_NAME=listFormatTTS[2];

        callFormattedIndo = spSentence.getString2(SharePrefMan.CALL_SENTENCE_IND);
        // With no stored sentence the template is built from the phrases, e.g. "Nomor antrian " +
        // TICKET_NUMBER + ". Silahkan menuju " + COUNTER_NAME + ".".
        callFormattedIndo = callFormattedIndo.equals("")? textIndo1+" "+TICKET_NUMBER+". "+textIndo2+" "+COUNTER_NAME+".":callFormattedIndo;
        callFormattedEng = spSentence.getString2(SharePrefMan.CALL_SENTENCE_ENG);
        callFormattedEng = callFormattedEng.equals("")? textEnglish1+" "+TICKET_NUMBER+". "+textEnglish2+" "+COUNTER_NAME+".":callFormattedEng;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            counterId = extras.getInt("counterId", 0);
            // An empty counterInitial extra is replaced by "CT".
            String counterInitial       = extras.getString("counterInitial").equals("") ? "CT":extras.getString("counterInitial");
            // Splitting on the empty pattern breaks the initial into single characters, and each
            // is appended after a space, so the letters come out spaced apart.
            String[] abrviaturCounterName = counterInitial.split("");
            StringBuilder sb = new StringBuilder();
            for (String str : abrviaturCounterName) {
                sb.append(" "+str);
            }

            ticketName = new String[]{sb.toString()};
            String counterNamex = extras.getString("counterName");
            // A nonempty counterCallName extra wins over counterName.
            counterNamex = extras.getString("counterCallName").equals("") ? counterNamex : extras.getString("counterCallName");
            counterCallName = counterNamex;
            Log.e("counterCallName", counterNamex);
            // In this branch the views are built only inside readData's success reply.
            readData();
        } else {
            // Without extras the screen runs with demo ticket prefixes, a random counter name and
            // the stored sentences and ring index.
            counterId = 0;
            ticketName = new String[]{"A","AB", "CT", "AS"};
            counterCallName     = getString(R.string.counter) + " " + StaticMath.randomRange(1, 10);

            callFormattedIndo = spSentence.getString2(SharePrefMan.CALL_SENTENCE_IND);
            callFormattedEng = spSentence.getString2(SharePrefMan.CALL_SENTENCE_ENG);
            soundNotifId = spSentence.getInt(SharePrefMan.CALL_SENTENCE_RING);
            // soundNotifId must be a valid index into listSoundNotif.
            currSoundNotif      = listSoundNotif[soundNotifId];
            callingManager.setNotifSound(soundNotifId);
            initLayout();
        }
    }

    private void readData() {

        LoaderView loaderView = new LoaderView(this);
        // Asks the server for this counter's call settings; the body carries counterId as a quoted
        // string.
        StringRequestMethod req2 = new StringRequestMethod(this, "https://queue-api.example/ReadTextCall", "POST", "{\"id_spot\":\""+counterId+"\"}");
        req2.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                loaderView.dismiss();
                try {
                    JSONObject objRes2 = new JSONObject(result);
                    if (objRes2.getBoolean("success")) {
                        // Only the first element of the data array is read; its sentences
                        // overwrite both fields and the stored preferences.
                        JSONObject obj = objRes2.getJSONArray("data").getJSONObject(0);
                        callFormattedIndo = obj.getString("call_text");
                        spSentence.saveString(SharePrefMan.CALL_SENTENCE_IND, callFormattedIndo);

                        callFormattedEng = obj.getString("call_text_eng");
                        spSentence.saveString(SharePrefMan.CALL_SENTENCE_ENG, callFormattedEng);
                        // An empty call_name falls back to namaSpot.
                        counterCallName = obj.getString("call_name").equals("")?obj.getString("namaSpot"): obj.getString("call_name");
                        // The server numbers sounds from 1 while listSoundNotif is indexed from 0,
                        // so sound 3 maps to index 2.
                        soundNotifId = obj.getInt("sound")-1;
                        currSoundNotif = listSoundNotif[soundNotifId];
                        callingManager.setNotifSound(soundNotifId);

                        // The views are built only after a reply reporting success; a failed or
                        // unparsable reply shows at most a toast.
                        initLayout();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SentenceLanguage.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                loaderView.dismiss();
                Toast.makeText(SentenceLanguage.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        req2.call();

    }

    private void initLayout() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just set, so it is non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btnSave = findViewById(R.id.btn_save);
        // Saving is offered only for a real counter, because saveData posts counterId as id_spot.
        if(counterId!=0) {
            btnSave.setVisibility(View.VISIBLE);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // calculateSample returns an empty string for empty input, so this check
                    // rejects a blank sentence in either language before anything is sent.
                    String tampungFormatSample1 = calculateSample(edFormatInd.getText().toString().trim(), false);
                    String tampungFormatSample2 = calculateSample(edFormatEng.getText().toString().trim(), true);
                    if(tampungFormatSample1.equals("") || tampungFormatSample2.equals("")){
                        Toast.makeText(SentenceLanguage.this, getString(R.string.invalid_text_format), Toast.LENGTH_SHORT).show();
                    }else{
                        saveData(edFormatInd.getText().toString().trim(), edFormatEng.getText().toString().trim());
                    }

                }
            });
        }else btnSave.setVisibility(View.GONE);

        //        ---------- Bahasa Indonesia ---------------
        edFormatInd = (MultiAutoCompleteTextView) findViewById(R.id.ed_ind_formated);

        // Set the adapter
        adapterText = new  ArrayAdapter<String>(this,
                android.R.layout.simple_expandable_list_item_1, listFormatTTS);

        // One adapter over the placeholder list serves both fields, so typing the start of a token
        // suggests the full token.
        edFormatInd.setAdapter(adapterText);

        // Set the tokenizer
        edFormatInd.setTokenizer(new MultiAutoCompleteTextView.Tokenizer() {

            @Override
            public int findTokenStart(CharSequence text, int cursor) {
                // A token runs from just after the previous space to the cursor, e.g. text "go to
                // CO" with cursor 8 gives start 6.
                int i = cursor;

                while (i > 0 && text.charAt(i - 1) != ' ') {
                    i--;
                }
                while (i < cursor && text.charAt(i) == ' ') {
                    i++;
                }
                return i;
            }

            @Override
            public int findTokenEnd(CharSequence text, int cursor) {
                int i = cursor;
                int len = text.length();

                // The token ends at the first space at or after the cursor, or at the end of the
                // text.
                while (i < len) {
                    if (text.charAt(i) == ' ') {
                        return i;
                    } else {
                        i++;
                    }
                }
                return len;
            }

            @Override
            public CharSequence terminateToken(CharSequence text) {
                // Trailing spaces are counted off first, so the returned token ends in exactly one
                // added space.
                int i = text.length();

                while (i > 0 && text.charAt(i - 1) == ' ') {
                    i--;
                }
                if (i > 0 && text.charAt(i - 1) == ' ') {
                    return text;
                } else {
                    // Spans are copied onto the padded copy so styling on the chosen suggestion is
                    // kept.
                    if (text instanceof Spanned) {
                        SpannableString sp = new SpannableString(text + " ");
                        TextUtils.copySpansFrom((Spanned) text, 0, text.length(),
                                Object.class, sp, 0);
                        return sp;
                    } else {
                        return text + " ";
                    }
                }
            }
        });

        // This watcher only logs each change.
        edFormatInd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("char", ""+s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The text is set after the adapter and tokenizer so the field starts with the current
        // template.
        edFormatInd.setText(callFormattedIndo);

//        ---------- English ---------------
        edFormatEng = (MultiAutoCompleteTextView) findViewById(R.id.ed_eng_formatted);
        edFormatEng.setAdapter(adapterText);
        edFormatEng.setTokenizer(new SpaceTokenizer());
        edFormatEng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edFormatEng.setText(callFormattedEng);

//        ---------- Play button ---------------
        TextView btnPlayInd = findViewById(R.id.play_id);
        btnPlayInd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while either engine is speaking is ignored, since isPlaying is shared by
                // both.
                if (!isPlaying) {
                    playSampleInd();
                }

            }
        });

        TextView btnPlayEng = findViewById(R.id.play_en);
        btnPlayEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPlaying) {
                    playSampleEng();
                }

            }
        });

//        ---------- Tools Format ---------------
        btnTicketDynamic = findViewById(R.id.btn_dynamic_ticket);
        btnTicketDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token goes into whichever field has focus; if neither has focus the tap does
                // nothing.
                if(edFormatEng.isFocused()){
                    addText(edFormatEng,  TICKET_NUMBER+" ");
                }
                if(edFormatInd.isFocused()){
                    addText(edFormatInd,  TICKET_NUMBER+" ");
                }
            }
        });

        btnCounterNameDynamic = findViewById(R.id.btn_dynamic_countername);
        btnCounterNameDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(edFormatEng.isFocused()){
                    addText(edFormatEng,  COUNTER_NAME+" ");
                }
                if(edFormatInd.isFocused()){
                    addText(edFormatInd,  COUNTER_NAME+" ");
                }
            }
        });

        btnVisitorNameDynamic = findViewById(R.id.btn_dynamic_visitor_name);
        btnVisitorNameDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(edFormatEng.isFocused()){
                    addText(edFormatEng,  VISITOR_NAME+" ");
                }
                if(edFormatInd.isFocused()){
                    addText(edFormatInd,  VISITOR_NAME+" ");
                }
            }
        });

        resetBtnEng = findViewById(R.id.reset_en);
        resetBtnEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFormatEng();
            }
        });

        resetBtnInd = findViewById(R.id.reset_id);
        resetBtnInd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFormatInd();
            }
        });

//        ----------------Sound Notif test---------------------
        tvSoundNotif = (TextView) findViewById(R.id.tv_sound);
        tvSoundNotif.setText(currSoundNotif);
        tvSoundNotif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A chosen ring is sent with the office id, so it is offered only when no counter
                // is being edited.
                if(counterId!=0)
                    Toast.makeText(SentenceLanguage.this, "Counter cannot setting \"Ring Sound\"", Toast.LENGTH_SHORT).show();
                else
                    SimpleMenu.singleChoice(SentenceLanguage.this, tvSoundNotif, "Choose Ring Sound:", listSoundNotif, soundNotifId, new SimpleMenu.ChooserBuilderListener() {
                        @Override
                        public void onOK(int itemSelected) {

                            // The new ring is applied only after the server accepts it, inside
                            // sendSoundRing.
                            sendSoundRing(itemSelected);

                        }

                        @Override
                        public void onCancel() {

                        }
                    });

            }
        });

        TextView btnPlayNotif = findViewById(R.id.play_notif);
        btnPlayNotif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the sound last passed to the CallingManager.
                callingManager.playCurrentNotifSound();
            }
        });

        btnTicketDynamic.setText(TICKET_NUMBER);
        btnCounterNameDynamic.setText(COUNTER_NAME);
        btnVisitorNameDynamic.setText(VISITOR_NAME);

        // The engines are created at the end of initLayout, so play taps before their init
        // callbacks find the isTTS flags false.
        ttsInd = new TTS(this, new Locale("in", "ID"), new TTS.OnTTSListener() {
            @Override
            public void onDone() {
                isPlaying = false;
            }

            @Override
            public void onError() {
                isPlaying = false;
                Toast.makeText(SentenceLanguage.this, "TTS failed!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                // Also set by the play methods before calling the engine, so a second tap is
                // blocked even before onStart arrives.
                isPlaying = true;
            }

            @Override
            public void onInitSuccess() {
                isTTSIndo = true;
            }
        });

        ttsEng = new TTS(this, Locale.US, new TTS.OnTTSListener() {
            @Override
            public void onDone() {
                isPlaying = false;
            }

            @Override
            public void onError() {
                isPlaying = false;
                Toast.makeText(SentenceLanguage.this, "TTS failed!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                isPlaying = true;
            }

            @Override
            public void onInitSuccess() {
                isTTSEng = true;
            }
        });

    }

    /**
     * Index into listSoundNotif of the current ring; starts at 0 until onCreate or a reply sets
     * it.
     */
    int soundNotifId = 0;
    private void sendSoundRing(int itemSelected) {
        LoaderView loaderView = new LoaderView(this);
        // The body sends the office id and the ring number counted from 1, e.g. index 0 becomes
        // "1".
        String jsonInput = "{\"id_site\":\""+spSentence.getInt(SharePrefMan.OFFICE_ID)+"\", \"sound\":\""+(itemSelected+1)+"\"}";
        StringRequestMethod req1 = new StringRequestMethod(this, "https://queue-api.example/UpdateSound", "POST", jsonInput);
        req1.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                loaderView.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getBoolean("success")){
                        // On success the index is stored, handed to the CallingManager and played
                        // once so the user hears the choice.
                        soundNotifId = itemSelected;
                        currSoundNotif      = listSoundNotif[soundNotifId];
                        spSentence.saveInt(SharePrefMan.CALL_SENTENCE_RING, soundNotifId);
                        callingManager.setNotifSound(soundNotifId);
                        callingManager.playCurrentNotifSound();
                    }else{
                        Toast.makeText(SentenceLanguage.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // An unparsable reply is only printed; no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(SentenceLanguage.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                loaderView.dismiss();
            }
        });
        req1.call();
    }

    private void resetFormatEng(){
        Toast.makeText(this, "Reset", Toast.LENGTH_SHORT).show();
        // Restores the built-in English template with the current placeholder tokens.
        callFormattedEng = "Queue number "+TICKET_NUMBER+". Please go to "+COUNTER_NAME+".";
        edFormatEng.setText(callFormattedEng);
    }

    private void resetFormatInd(){
        Toast.makeText(this, "Reset", Toast.LENGTH_SHORT).show();
        callFormattedIndo = "Nomor antrian "+TICKET_NUMBER+". Silahkan menuju "+COUNTER_NAME+".";
        edFormatInd.setText(callFormattedIndo);
    }

    private void saveData(String formattedInd, String formattedEng) {
        // Sentences are user text, so they are quoted and escaped as JSON strings
        String jsonInput = "{\"id_spot\":\""+counterId+"\", \"call_text\":"+JSONObject.quote(formattedInd)+", \"call_text_eng\":"+JSONObject.quote(formattedEng)+"}";

        LoaderView loaderView = new LoaderView(this);
        StringRequestMethod req1 = new StringRequestMethod(this, "https://queue-api.example/UpdateTextCall", "POST", jsonInput);
        req1.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                loaderView.dismiss();

                // successSave runs only when the reply reports success; otherwise the server
                // message is shown.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getBoolean("success")){
                        successSave();
                    }else{
                        Toast.makeText(SentenceLanguage.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SentenceLanguage.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(SentenceLanguage.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                loaderView.dismiss();
            }
        });
        req1.call();

    }

    private void successSave(){

        // Values are read from the fields again, so the stored text matches what is on screen.
        callFormattedIndo   = edFormatInd.getText().toString();
        callFormattedEng    = edFormatEng.getText().toString();
        spSentence.saveString(SharePrefMan.CALL_SENTENCE_IND, callFormattedIndo);
        spSentence.saveString(SharePrefMan.CALL_SENTENCE_ENG, callFormattedEng);

        Intent i = new Intent();
        Bundle b = new Bundle();
        // The caller receives RESULT_OK with updateCallingManager set to true.
        b.putBoolean("updateCallingManager", true);
        i.putExtras(b);
        setResult(RESULT_OK, i);
        finish();

    }

    /**
     * Treats space-separated words as tokens for autocompletion; the Indonesian field uses an
     * inline tokenizer with the same rules.
     */
    public static class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;

            while (i > 0 && text.charAt(i - 1) != ' ') {
                i--;
            }
            while (i < cursor && text.charAt(i) == ' ') {
                i++;
            }

            return i;
        }

        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            int len = text.length();

            while (i < len) {
                if (text.charAt(i) == ' ') {
                    return i;
                } else {
                    i++;
                }
            }

            return len;
        }

        public CharSequence terminateToken(CharSequence text) {
            int i = text.length();

            while (i > 0 && text.charAt(i - 1) == ' ') {
                i--;
            }

            if (i > 0 && text.charAt(i - 1) == ' ') {
                return text;
            } else {
                if (text instanceof Spanned) {
                    SpannableString sp = new SpannableString(text + " ");
                    TextUtils.copySpansFrom((Spanned) text, 0, text.length(),
                            Object.class, sp, 0);
                    return sp;
                } else {
                    return text + " ";
                }
            }
        }
    }

    private void addText(MultiAutoCompleteTextView edTx, String text) {

        // With no selection the positions are negative, so they are clamped to 0 and the token
        // goes to the start.
        int start = Math.max(edTx.getSelectionStart(), 0);
        int end = Math.max(edTx.getSelectionEnd(), 0);
        // Ordering the two positions handles a backwards selection; a selection is replaced, while
        // an empty one becomes a plain insert at the cursor.
        edTx.getText().replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());
    }

    private String calculateSample(String text, boolean eng) {
        // Empty input returns empty, which the save and play paths treat as missing text.
        if(text.equals("")) return "";

        String name = getRandomName(eng ? EnglishNames:indoNames);
        String noAntrian    = getRandomTicket();

        // replaceAll treats each placeholder as a regular expression and each value as a
        // replacement template; the counter name goes in first, then a random visitor name, then a
        // random ticket.
        text = text.replaceAll(COUNTER_NAME, counterCallName);
        text = text.replaceAll(VISITOR_NAME, name);
        text = text.replaceAll(TICKET_NUMBER, noAntrian);
        // Pairs of spaces are merged once and not repeatedly, e.g. three spaces become two.
        text = text.replaceAll(" {2}", " ");

        return text;

    }
    private boolean notValidTTS(String _str) {
        return _str.contains("#");
    }

    /**
     * Builds a sample from the Indonesian field and speaks it with the current ring sound.
     */
    private void playSampleInd(){

        String fstInd = edFormatInd.getText().toString().trim();
        String strIndo = calculateSample(fstInd, false);
        Log.e("_sentence", strIndo);
        if(strIndo.length()>0){
            // If the engine is not yet initialised, nothing is spoken and no message is shown.
            if(isTTSIndo){
                isPlaying = true;
                Toast.makeText(SentenceLanguage.this, strIndo, Toast.LENGTH_SHORT).show();
                // The sample is also shown as a toast so it can be read while it is spoken.
                ttsInd.callText(strIndo, currSoundNotif);
            }
        }else{
            Toast.makeText(this, getString(R.string.please_fill), Toast.LENGTH_SHORT).show();

        }


    }

    private void playSampleEng(){

        // Same flow as playSampleInd with English names and the US English engine.
        String fstEng = edFormatEng.getText().toString().trim();
        String strEng = calculateSample(fstEng, true);
        Log.e("_sentence", strEng);
        if(strEng.length()>0) {
            if(isTTSEng){
                isPlaying = true;
                Toast.makeText(SentenceLanguage.this, strEng, Toast.LENGTH_SHORT).show();
                ttsEng.callText(strEng, currSoundNotif);
            }
        }else{
            Toast.makeText(this, getString(R.string.please_fill), Toast.LENGTH_SHORT).show();

        }

    }

}
