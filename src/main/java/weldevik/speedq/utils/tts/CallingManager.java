/*
 * Queues announcement requests held as JSON objects and speaks them through two TextToSpeech
 * wrappers, one set up for Indonesian and one for US English, so that a queue ticket, a welcome or
 * a thank-you is read in each enabled language. addSpeak drops requests whose "idAntre" is already
 * queued, appends the rest, and starts the head entry when nothing is speaking. The head entry
 * stays in the list while it is spoken. Each engine's onDone marks its language complete, and the
 * head is removed and the next entry started only when both languages count as complete. Language
 * switches and per-language completion are kept as the strings "true", "false" and "null", which
 * both engines' callbacks share.
 */
package weldevik.speedq.utils.tts;

import android.content.Context;
import android.util.Log;

import weldevik.speedq.R;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.json.ComparatorHelper;
import weldevik.speedq.utils.json.StaticJson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallingManager {
    /**
     * Created in initTTS with the Indonesian locale; startCallingQueue2, startWelcome and
     * startThankYou send Indonesian text here, and ttsEng gets the English text.
     */
    private TTS ttsInd;
    private TTS ttsEng;
    /**
     * Pending announcements in arrival order, sorted again once more than two are held; entry 0 is
     * the one being spoken or the next to speak, and it is removed only after both languages
     * finish.
     */
    private JSONArray listCall;
    /**
     * Set by either engine's onStart and cleared by either engine's onDone, so it follows the last
     * callback from whichever engine reported.
     */
    private boolean isSpeaking = false;
    /**
     * Completion state of the current Indonesian utterance: "false" while pending or speaking,
     * "true" when done or after engine init, and "null" when the language takes no part.
     * isEngComplete follows the same rule for English.
     */
    private String isIndoComplete = "null";
    private String isEngComplete = "null";
    /**
     * Set only from onInitSuccess, which TTS reports on any successful engine start, before it
     * picks a language.
     */
    private boolean isSupportInd = false;
    private boolean isSupportEng = false;
    /**
     * Index into the notif_sound string array; notifSound holds the raw resource name at that
     * index, which is passed to TTS.callText as the intro sound.
     */
    private int soundNotifId = 0;
    private String speakIndoFormat;
    private String speakEngFormat;
    /**
     * "true" means the language is spoken; setEng and setInd write "null" for off, and values read
     * from SharePrefMan are used as stored.
     */
    private String isEng;
    private String isInd;
    private final String[] listSoundNotif;
    private String notifSound;
    private Context context;
    private final SharePrefMan sharePrefMan;
    /**
     * Placeholder tokens from the format_dynamic_tts array, in the order ticket number, counter
     * name, visitor name. The three are static, so each new CallingManager overwrites them for all
     * instances, and startCallingQueue2 uses them as regular-expression patterns in replaceAll.
     */
    String[] listFormatTTS;
    private static String TICKET_NUMBER;
    private static  String COUNTER_NAME;
    private static String VISITOR_NAME;

    public CallingManager(Context context) {
        this.context = context;
        this.listCall = new JSONArray();
        sharePrefMan = new SharePrefMan(context);

        listFormatTTS = context.getResources().getStringArray(R.array.format_dynamic_tts);
        TICKET_NUMBER = listFormatTTS[0];
        COUNTER_NAME = listFormatTTS[1];
        VISITOR_NAME = listFormatTTS[2];

        // Default formats for entries started from onDone through checkNextSpeak(); they carry the
        // ticket and counter placeholders but not the visitor one.
        speakIndoFormat = "Panggilan kepada "+TICKET_NUMBER+". Silahkan menuju "+COUNTER_NAME;
        speakEngFormat = "Queue number "+TICKET_NUMBER+". Please go to "+COUNTER_NAME;

        // Each flag defaults to "true" when its key was never saved.
        isEng = sharePrefMan.isContain("kiosSpeakEng") ? sharePrefMan.getString("kiosSpeakEng") : "true";
        isInd = sharePrefMan.isContain("kiosSpeakInd") ? sharePrefMan.getString("kiosSpeakInd") : "true";

        listSoundNotif = context.getResources().getStringArray(R.array.notif_sound);
        // Starts at sound 0, the first entry of notif_sound.
        notifSound = listSoundNotif[soundNotifId];

        // at least one language must stay enabled
        if(!isEng.equals("true") && !isInd.equals("true")) {
            // With both languages off, English is switched on and Indonesian set to "null", and
            // both are saved so the next start reads the same values.
            isEng = "true";
            isInd = "null";
            sharePrefMan.saveString("kiosSpeakEng",isEng);
            sharePrefMan.saveString("kiosSpeakInd",isInd);
        }

        // The engines are built after the language flags are settled; their init callbacks set
        // isSupportInd and isSupportEng later, and until then the branches that check those flags
        // speak nothing.
        initTTS();
    }

    /**
     * id must be a valid index into notif_sound; otherwise the array access throws after
     * soundNotifId is already changed, and notifSound keeps its old value.
     */
    public void setNotifSound(int id){
        soundNotifId = id;
        notifSound = listSoundNotif[soundNotifId];
    }

    public String getNotifSound(){
        return notifSound;
    }

    /**
     * Plays the current intro sound followed by empty text. initTTS in the constructor sets
     * ttsEng, so the English engine is the one used.
     */
    public void playCurrentNotifSound(){
        if(ttsEng != null) {
            ttsEng.callText("",notifSound);
        } else {
            ttsInd.callText("",notifSound);
        }
    }

    /**
     * Returns true only when both languages are ready; a language counts as ready when its flag is
     * "true" or "null" and its completion state is "true" or "null". Example: both on, Indonesian
     * done ("true") and English still "false" gives false, and once English's onDone sets "true"
     * it gives true. Any other flag value, such as a stored "false", makes it return false.
     */
    private boolean completeTaskSpeaking() {
        boolean isIndo = false;
        boolean isEngl = false;

        if(isInd.equals("true") || isInd.equals("null")) {
            if(isIndoComplete.equals("true") || isIndoComplete.equals("null")) {
                isIndo = true;
            }
        }

        if(isEng.equals("true") || isEng.equals("null")) {
            if(isEngComplete.equals("true") || isEngComplete.equals("null")) {
                isEngl = true;
            }
        }

        if(isIndo && isEngl) {
            return true;
        }

        return false;
    }

    /**
     * Only "true" counts as on; "null" and any other stored string read as off.
     */
    public boolean getIsEng()
    {
        return isEng.equals("true");
    }

    public boolean getIsInd()
    {
        return isInd.equals("true");
    }

    /**
     * Changes only the in-memory flag; nothing here writes it back to SharePrefMan.
     */
    public void setEng(boolean _iseng)
    {
        isEng = _iseng ? "true" : "null";
    }

    public void setInd(boolean _isind)
    {
        isInd = _isind ? "true" : "null";
    }

    /**
     * Replaces the text that checkNextSpeak() uses for the next entry; if both formats are empty
     * strings, startCallingQueue2 builds the text from the entry's own fields instead.
     */
    public void setFormatIndo(String txFormat) {
        speakIndoFormat = txFormat;
    }

    public void setFormatEng(String txFormat) {
        speakEngFormat = txFormat;
    }

    /**
     * Builds both engines; each listener updates only its own language's completion state, while
     * isSpeaking is shared. On done, the head entry is removed only when completeTaskSpeaking sees
     * both languages finished, then checkNextSpeak starts the next entry if nothing is speaking.
     */
    public void initTTS() {
        ttsInd = new TTS(context, new Locale("in","ID"), new TTS.OnTTSListener() {
            @Override
            public void onInitSuccess() {
                // Engine init marks the language complete, so the first queued entry is not
                // blocked by the initial state.
                isSupportInd = true;
                isIndoComplete = "true";
                Log.e("Calling Manager", "Is support IND");
            }

            @Override
            public void onStart() {
                isIndoComplete = "false";
                isSpeaking = true;
            }

            @Override
            public void onDone() {
                isSpeaking = false;
                isIndoComplete = "true";
                // Example: with both languages on, Indonesian finishing first leaves English
                // "false", so nothing is removed here and checkNextSpeak also stops; English's
                // onDone later removes the head and starts the next entry.
                if(completeTaskSpeaking()) {
                    removeCurrentSpeakFromList();
                }
                checkNextSpeak();
            }

            // An error is handled like onDone, so the entry does not stay pending.
            @Override
            public void onError() {
                onDone();
            }
        });

        ttsEng = new TTS(context, Locale.US, new TTS.OnTTSListener() {
            @Override
            public void onStart() {
                isSpeaking = true;
                isEngComplete = "false";
            }

            @Override
            public void onInitSuccess() {
                isSupportEng = true;
                isEngComplete = "true";
                Log.e("Calling Manager", "Is support ENG");
            }

            @Override
            public void onDone() {
                isSpeaking = false;
                isEngComplete = "true";
                if(completeTaskSpeaking()) {
                    removeCurrentSpeakFromList();
                }
                checkNextSpeak();
            }

            @Override
            public void onError() {
                onDone();
            }
        });
    }

    /**
     * data must carry "idAntre", which isNewSpeak reads with getString, and "tag"; a duplicate
     * idAntre is ignored. A new entry is stamped with an "index" field holding the current time as
     * day-month-year hours:minutes:seconds and then appended.
     */
    public void addSpeak(JSONObject data, String textFormat, String textFormatEng) throws JSONException {
        if (isNewSpeak(data)) {
            String dateTimeStamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTimeInMillis());
            Log.e("addSpeak:", data.toString());
            listCall.put(data.put("index", dateTimeStamp));
            // With more than two entries the list is sorted through ComparatorHelper on "tag".
            // While a speech is still in progress the head entry is held at index 0 and only the
            // rest are sorted, so the entry being spoken stays first and is the one removed on
            // completion.
            if (listCall.length() > 2) {
                if (!completeTaskSpeaking()) {
                    JSONObject head = listCall.getJSONObject(0);
                    JSONArray rest = ComparatorHelper.getSortJSONArray(StaticJson.remove(0, listCall), 1, "tag", 1, true);
                    listCall = new JSONArray().put(head);
                    for (int i = 0; i < rest.length(); i++) listCall.put(rest.get(i));
                } else
                    listCall = ComparatorHelper.getSortJSONArray(listCall, 1, "tag", 1, true);
            }

            // The formats reach only an entry started right now. Entries started later from onDone
            // get the formats set through setFormatIndo and setFormatEng.
            checkNextSpeak(textFormat,textFormatEng);
        }
    }

    /**
     * Drops entry 0, the entry just spoken; an empty list is left alone.
     */
    private void removeCurrentSpeakFromList()
    {
        if(listCall.length() == 0) return;

        listCall = StaticJson.remove(0, listCall);
        Log.e("remove list:",listCall.toString());
    }

    /**
     * Uses the formats set through setFormatIndo and setFormatEng.
     */
    private void checkNextSpeak()
    {
        checkNextSpeak(speakIndoFormat,speakEngFormat);
    }

    /**
     * Starts the head entry only when the list is non-empty, no engine is speaking and both
     * languages are complete; the entry stays in listCall until onDone removes it. A head entry
     * without "tag" makes getString throw, which is printed, and the entry stays in place.
     */
    private void checkNextSpeak(String textFormat, String textFormatEng)
    {
        if(listCall.length() > 0 && !isSpeaking) {
            if(completeTaskSpeaking()) {
                try {
                    startSpeaking(((JSONObject) listCall.get(0)).getString("tag"), (JSONObject) listCall.get(0), textFormat,textFormatEng);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A missing "initial", "user", "counter" or "noAntre" ends the method with a logged
     * JSONException before anything is spoken. With both formats empty, the text comes from the
     * entry's indo1/indo2 and english1/english2 fields; otherwise the placeholders in the formats
     * are replaced.
     */
    private void startCallingQueue2(JSONObject _data, String textFormat, String textFormatEng)
    {
        try {
            String initial = _data.getString("initial");
            String user = _data.getString("user");
            String counter = _data.getString("counter");
            String noAntre = _data.getString("noAntre");
            String txCall = "";
            // Example: initial "A", noAntre "12", counter "3", indo1 and indo2 "DEFAULT", visitor
            // names off: the Indonesian text is "Nomor Antrian A 12, Silahkan Menuju, Counter 3.
            // ".
            if(textFormat.equals("") && textFormatEng.equals("")) {

                if (isSupportInd && isInd.equals("true")){
                    String indo1 = _data.optString("indo1");
                    String indo2 = _data.optString("indo2");
                    if(indo1.equals("DEFAULT")) indo1 = "Nomor Antrian";
                    if(indo2.equals("DEFAULT")) indo2 = "Silahkan Menuju, Counter";
                    txCall = indo1+ " " + initial + " " + noAntre + ", ";

                    // The visitor name is added only when the kiosk setup's "isUserCallName" is set.
                    if (sharePrefMan.getBool("isUserCallName")) txCall = txCall + "Atas nama " + user + ", ";
                    txCall = txCall + indo2 + " " + counter + ". ";
                    ttsInd.callText(txCall,notifSound);
                    txCall = "";
                }

                if (isSupportEng && isEng.equals("true")){
                    String english1 = _data.optString("english1");
                    String english2 = _data.optString("english2");
                    if(english1.equals("DEFAULT")) english1 = "Queue Number";
                    if(english2.equals("DEFAULT")) english2 = "Please come to ";
                    // txCall is cleared after the Indonesian engine takes it, so the English
                    // engine receives only the English part.
                    txCall += english1 + " " + initial + " " + noAntre + ", " + english2 + " " + counter + ". ";
                }

                // Reached whether or not English is on; when English is off or unsupported, txCall
                // is empty here, so the English engine plays only the intro sound.
                ttsEng.callText(txCall,notifSound);
            } else {
                // The ticket number joins initial and noAntre with no space, so "A" and "12" give
                // "A12", which replaces the ticket placeholder.
                String number = initial + noAntre;
                if (isSupportInd && isInd.equals("true")){
                    // replaceAll reads its second argument as replacement syntax, so number,
                    // counter and user are quoted to be copied as they are.
                    String txIndoFormat = textFormat.replaceAll(TICKET_NUMBER,Matcher.quoteReplacement(number));
                    txIndoFormat = txIndoFormat.replaceAll(COUNTER_NAME,Matcher.quoteReplacement(counter));
                    txIndoFormat = txIndoFormat.replaceAll(VISITOR_NAME,Matcher.quoteReplacement(user));
                    ttsInd.callText(txIndoFormat,notifSound);
                }

                if (isSupportEng && isEng.equals("true")){
                    String txEngFormat = textFormatEng.replaceAll(TICKET_NUMBER,Matcher.quoteReplacement(number));
                    txEngFormat = txEngFormat.replaceAll(COUNTER_NAME,Matcher.quoteReplacement(counter));
                    txEngFormat = txEngFormat.replaceAll(VISITOR_NAME,Matcher.quoteReplacement(user));
                    ttsEng.callText(txEngFormat,notifSound);
                }
            }
        } catch (final JSONException e) {
            Log.e("startSpeaking", "Json Exception: " + e.getMessage());
        } catch (final Exception e) {
            Log.e("startSpeaking", "Exception: " + e.getMessage());
        }
    }

    /**
     * Speaks in each enabled, supported language with QUEUE_FLUSH and no intro sound.
     */
    private void startThankYou()
    {
        if (isSupportInd && isInd.equals("true")) ttsInd.callText2("Terima Kasih", false);
        if (isSupportEng && isEng.equals("true")) ttsEng.callText2("Thank You",false);
    }

    /**
     * Only the Indonesian greeting includes the visitor's name; the time-of-day word comes from
     * toWord.timeToWord for each language.
     */
    private void startWelcome(JSONObject data)
    {
        try {
            String user = data.getString("user");

            if (isSupportInd && isInd.equals("true")) ttsInd.callText2("Selamat " + toWord.timeToWord(true) + " " + user + ". ",false);
            if (isSupportEng && isEng.equals("true")) ttsEng.callText2("Good " + toWord.timeToWord(false) + " ",false);
        } catch (final JSONException e) {
            Log.e("startSpeaking", "Json Exception: " + e.getMessage());
        } catch (final Exception e) {
            Log.e("startSpeaking", "Exception: " + e.getMessage());
        }
    }

    private void startSpeaking(String tag, JSONObject _data, String textFormat, String textFormatEng) {
        Log.e("startSpeaking",tag);

        // Each enabled language is marked pending before dispatch, so completeTaskSpeaking waits
        // for its onDone. Disabled languages, and Indonesian without a working engine, become
        // "null" and never block.
        if(isInd.equals("true") && isSupportInd) {
            isIndoComplete = "false";
        } else {
            isIndoComplete = "null";
        }

        // English is marked pending whenever it is on, whether or not its engine reported init
        // success.
        if(isEng.equals("true")) {
            isEngComplete = "false";
        } else {
            isEngComplete = "null";
        }

        // A tag other than these three starts nothing.
        switch (tag) {
            case "greeting":
                startWelcome(_data);
                break;
            case "greetingout":
                startThankYou();
                break;
            case "calling":
                startCallingQueue2(_data, textFormat, textFormatEng);
                break;
        }
    }

    /**
     * Linear scan for an entry with the same "idAntre"; if data or a queued entry lacks that key,
     * getString throws JSONException to addSpeak's caller. An empty list gives true.
     */
    private boolean isNewSpeak(JSONObject _data) throws JSONException {
        boolean isNew = true;
        if(listCall.length() > 0) {
            for (int i = 0; i < listCall.length(); i++) {
                if (_data.getString("idAntre").equals(((JSONObject) listCall.get(i)).getString("idAntre"))) {
                    isNew = false;
                    break;
                }
            }
        }
        else
        if(listCall.length() == 0){
            isNew = true;
        }
        return isNew;
    }
}
