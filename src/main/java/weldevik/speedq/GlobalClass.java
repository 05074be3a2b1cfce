/*
 * Application object kept as a process-wide singleton: attachBaseContext installs MultiDex and
 * makes the CallingManager, then onCreate publishes the instance for getInstance(). It holds the
 * chosen language and the Bluetooth and kiosk printers that setupPrinter fills in, and forwards
 * speech jobs given as JSON to the CallingManager. The static helpers read through getInstance(),
 * so they only work once onCreate has run.
 */
package weldevik.speedq;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import weldevik.speedq.utils.printer.PrintBT;
import weldevik.speedq.utils.printer.PrinterKIOSK;
import weldevik.speedq.utils.tts.CallingManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalClass extends MultiDexApplication {
    /**
     * Set in onCreate; getInstance() returns null before that.
     */
    static GlobalClass mInstance;
    private String language;
    CallingManager callingManager = null;
    PrintBT printerBT = null;
    PrinterKIOSK printerKIOSK = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is attached before MultiDex loads the extra dex
        // files.
        MultiDex.install(this);
        if(base != null) {
            callingManager = new CallingManager(base);
        }
    }

    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized GlobalClass getInstance()
    {
      return mInstance;
    }

    /**
     * Drops the old manager and makes a new one from the base context.
     */
    public void setCallingManager(){
        callingManager = new CallingManager(getBaseContext());
    }

    public CallingManager getCalingManager(){
        return callingManager;
    }

    public void addSpeak(JSONObject j){
        try {
            // The sound key is optional and only sets the notification sound.
            if(j.has("sound")) callingManager.setNotifSound(j.getInt("sound"));
            if(j.has("call_text")) {
                String callText = j.getString("call_text");
                // When call_text is present call_text_eng must be too, or getString throws and the
                // catch below skips the call.
                String callTextEng = j.getString("call_text_eng");
                callingManager.addSpeak(j, callText, callTextEng);
            } else {
                // With no call_text, both texts go to the manager as null.
                callingManager.addSpeak(j, null, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addSpeak(JSONObject j, String formatedText, String formattedTextEng){
        try {
            callingManager.addSpeak(j, formatedText, formattedTextEng);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getLanguage(){
        // Falls back to "en" until a language is set, or after setLanguage(null).
        return language == null ? "en" : language;
    }

    public void setLanguage(String language){
        this.language = language;
    }

    /*=================================================================================================
    Printer Setup Area
     ===============================================================================================*/
    public void setupPrinter(Context context){
        // A new Bluetooth printer is made on each call, bound to the context passed in.
        getInstance().printerBT = new PrintBT(context);
        // The kiosk's USB printer is made once: it keeps its USB connection and receiver.
        if (getInstance().printerKIOSK == null) getInstance().printerKIOSK = new PrinterKIOSK(context, null);
    }

    public static void setP(Context ctx){
        getInstance().setupPrinter(ctx);
    }

    public static PrintBT getPrinterBT(){
        return getInstance().printerBT;
    }
    public static PrinterKIOSK getPrinterKIOSK(){
        return getInstance().printerKIOSK;
    }

}
