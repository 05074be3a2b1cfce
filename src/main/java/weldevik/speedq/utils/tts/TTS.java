/*
 * Wraps one Android TextToSpeech engine: init2 creates it, and once the engine reports SUCCESS it
 * forwards utterance start, done and error events to an OnTTSListener, sets the speech rate and
 * picks a language from the requested locale. callText plays an optional intro sound, named as a
 * raw resource, and then the text; callText2 does the same with the fixed notif sound. Both speak
 * under the one utterance id "curcallID", and each branches on the API level to use the older
 * speak and playEarcon signatures. When init fails or the requested language is unavailable,
 * installData opens the system screen for installing voice data.
 */
package weldevik.speedq.utils.tts;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import weldevik.speedq.R;

import java.util.HashMap;
import java.util.Locale;

public class TTS {

    // Text to speech
    private TextToSpeech tts;
    private Context context;

    public TTS(final Context _context) {
        this.context = _context;
        init2(context,null,null);
    }

    public TTS(final Context context, final OnTTSListener listener) {
        init2(context,null, listener);
    }

    public TTS(final Context context, Locale _lang, final OnTTSListener listener) { init2(context,_lang, listener); }

    public TextToSpeech getTTS()
    {
        return tts;
    }

    /**
     * The listener may be null, and every forwarded callback checks it first.
     */
    private void init2(Context context, Locale _lang,final OnTTSListener listener) {
        this.context = context;
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(final int status) {
                // status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
                if( status == TextToSpeech.SUCCESS )
                {
                    Log.e("TextToSpeech.SUCCESS", "TextToSpeech.SUCCESS");
                    // Fires for any SUCCESS status before the language is chosen, so a listener
                    // cannot tell from it whether the requested language was set.
                    if(listener != null) listener.onInitSuccess();
                    // Registered only on success; after a failed init no utterance events are
                    // forwarded.
                    tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                            if(listener != null) listener.onStart();
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            if(listener != null) listener.onDone();
                        }

                        @Override
                        public void onError(String utteranceId) {
                            if(listener != null) listener.onError();
                        }
                    });

                    // 0.9 is slightly slower than the normal rate of 1.0.
                    tts.setSpeechRate((float) 0.9);

                    // Each setLanguage call switches the engine, so the branches below end with
                    // one more call that sets the language actually used. Example: requested
                    // Locale.US with Indonesian available: the first test fails because the
                    // language is "en" and not "in", US was available, so English is set again.
                    int result = tts.setLanguage(Locale.US);
                    // setLanguage returns a LANG_* code; LANG_AVAILABLE or above means the engine
                    // speaks that language. Java Locale uses "in" for Indonesian, also when built
                    // from "id". _lang is read only after a code matched.
                    if(tts.setLanguage(new Locale("in","ID")) >= TextToSpeech.LANG_AVAILABLE && _lang != null && _lang.getLanguage().equals("in"))
                    {
                        tts.setLanguage(_lang);
                        Log.e("SUPPORT ID","add ID");
                    }
                    else if(result >= TextToSpeech.LANG_AVAILABLE && _lang != null && _lang.getLanguage().equals("en"))
                    {
                        tts.setLanguage(Locale.US);
                        Log.e("SUPPORT US","add EN");
                    }
                    else
                    {
                        // Reached when the requested language is unavailable, _lang is null, or
                        // its language is neither "in" nor "en"; the device default is used and
                        // the install screen is opened.
                        tts.setLanguage(Locale.getDefault());
                        installData();
                        Log.e("LANG_DEFAULT", "LANG_DEFAULT_SUPPORTED");
                    }

                }
                else {
                    installData();
                    Log.e("TextToSpeech","TextToSpeech.NOT_SUCCESS");
                }
            }


        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an Activity.
     */
    private void installData() {
        Intent intent = new Intent();
        intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException a) {
            // no activity to install the data; ignored
        }
    }

    /**
     * Handles the result code of a voice-data check; only CHECK_VOICE_DATA_MISSING_DATA acts, by
     * opening the install screen, and the other codes are only logged. requestCode and data are
     * not read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS)
            Log.e("check", "TextToSpeech.Engine.CHECK_VOICE_DATA_PASS");

            // no files associated with the current language, proceed with the installation
        else if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA) {
            Intent intent = new Intent();
            intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException a) {
                // no activity to install the data; ignored
            }
        }
        // there is insufficient space available on the device to store synthesis resources.
        else if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME)
            Log.e("check", "CHECK_VOICE_DATA_MISSING_VOLUME");
            // something has gone wrong, check data failed.
        else if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL)
            Log.e("check", "CHECK_VOICE_DATA_FAIL");
            // any other result code
        else
            Log.e("check", "Internet is not connected for download tts engine");

    }

    /**
     * callText2: with withNotif true, the packaged notif sound plays with QUEUE_FLUSH, dropping
     * anything queued, and the text is queued after it; with false, the text is spoken at once
     * with QUEUE_FLUSH. Exceptions are dropped on API 21 and above and printed below it.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void callText2(String tx, boolean withNotif) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            try{
                Log.e("call","API="+Build.VERSION.SDK_INT +" "+tx);
                if(withNotif){
                    tts.addEarcon("start",context.getApplicationContext().getPackageName(),R.raw.notif);
                    tts.playEarcon("start",TextToSpeech.QUEUE_FLUSH, null,"curcallID");
                }

                tts.speak(tx, (withNotif ? TextToSpeech.QUEUE_ADD :TextToSpeech.QUEUE_FLUSH), null, "curcallID");

            }catch(Exception e){
                // ignored
            }

        }else{
            try{
                Log.e("call","API="+Build.VERSION.SDK_INT +" "+tx);
                if(withNotif){
                    tts.addEarcon("start",context.getApplicationContext().getPackageName(),R.raw.notif);
                    tts.playEarcon("start",TextToSpeech.QUEUE_FLUSH, null);
                }
                // The older speak signature takes the utterance id through this map instead of an
                // argument.
                HashMap<String, String> myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "curcallID");

                tts.speak(tx, (withNotif ? TextToSpeech.QUEUE_ADD :TextToSpeech.QUEUE_FLUSH), myHashAlarm);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * callText: SoundNameIntro is a raw resource name looked up at run time; the intro plays with
     * QUEUE_FLUSH and the text is queued after it, both at volume 1. A null name skips the intro,
     * and the text then flushes the queue. CallingManager passes notifSound in every call.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void callText(String tx, String SoundNameIntro) {


        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            try{
                Bundle myHashAlarm = new Bundle();
                myHashAlarm.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1);

                Log.e("call","API="+Build.VERSION.SDK_INT +" "+tx);

                if(SoundNameIntro!=null){
                    int rawName = context.getResources().getIdentifier(SoundNameIntro,
                            "raw", context.getApplicationContext().getPackageName());

                    tts.addEarcon("start",context.getApplicationContext().getPackageName(),rawName);
                    tts.playEarcon("start",
                            TextToSpeech.QUEUE_FLUSH, myHashAlarm,"curcallID");
                }

                tts.speak(tx, (SoundNameIntro!=null ? TextToSpeech.QUEUE_ADD :TextToSpeech.QUEUE_FLUSH), myHashAlarm,
                        "curcallID");

            }catch(Exception e){
                // ignored
            }

        }else{
            try{
                HashMap<String, String> myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "1");

                Log.e("call","API="+Build.VERSION.SDK_INT +" "+tx);

                if(SoundNameIntro!=null){
                    int rawName = context.getResources().getIdentifier(SoundNameIntro,
                            "raw", context.getApplicationContext().getPackageName());
                    tts.addEarcon("start",context.getApplicationContext().getPackageName(),rawName);
                    tts.playEarcon("start",
                            TextToSpeech.QUEUE_FLUSH, myHashAlarm);
                }

                tts.speak(tx, (SoundNameIntro!=null ? TextToSpeech.QUEUE_ADD :TextToSpeech.QUEUE_FLUSH), myHashAlarm);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Callbacks a TTS caller receives: onInitSuccess after the engine starts, then onStart, onDone
     * or onError for each utterance.
     */
    public interface OnTTSListener {
        void onDone();
        void onError();
        void onStart();
        void onInitSuccess();
    }
}
