/*
 * Changes the app's locale at runtime. The setLanguage overloads save the language, and optionally
 * the country, through SharePrefMan under AppLanguage and AppCountry. They then call setAppLocale,
 * which builds the Locale, makes it the JVM default and writes it into the base context's
 * Resources configuration. The static setLocale overloads do the same update for a given Activity
 * without saving anything. setAppLocale casts the stored Context to Activity, so instances must be
 * built from an Activity.
 */
package weldevik.speedq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.util.DisplayMetrics;

import weldevik.speedq.session.SharePrefMan;

import java.util.Locale;

public class LanguageManager {
    Context context;
    Configuration config;
    Locale locale;
    SharePrefMan sharedPref;
    String language;
    String country;

    static String KEY_COUNTRY = "AppCountry";
    static String KEY_LANGUAGE = "AppLanguage";

    static Locale LOCALE_US = Locale.US;
    static Locale LOCALE_ID = new Locale("in","ID");

    // Constructor
    public LanguageManager(Context context){
        super();
        this.context = context;
        sharedPref = new SharePrefMan(context);
        locale = Locale.getDefault();
        language = locale.getLanguage();
        // country starts as the locale's display name, a readable label such as "English (United
        // States)", not a code; getCountry returns that label until setLanguage(language, country)
        // stores a code.
        country = locale.getDisplayName();
    }

    /**
     * Reports whether any audio is playing, via AudioManager.isMusicActive; it does not touch
     * locale state.
     */
    public static boolean isAudioOn(Context c){
        return ((AudioManager)c.getSystemService(Context.AUDIO_SERVICE)).isMusicActive();
    }


    /**
     * Reads from the current Locale, not the language field.
     */
    public String getLanguage(){
        return locale.getLanguage();
    }

    public String getCountry(){
        return country;
    }

    public void setLanguage(String language){
        this.language = language;
        sharedPref.saveString(KEY_LANGUAGE, language);
        setAppLocale(language, null);
    }

    public void setLanguage(String language, String country){
        this.language = language;
        this.country = country;
        sharedPref.saveString(KEY_LANGUAGE, language);
        sharedPref.saveString(KEY_COUNTRY, country);
        setAppLocale(language, country);
    }

    public void setAppLocale(String language, String country){
        Resources resources = ((Activity) context).getBaseContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if(country != null){
            locale = new Locale(language, country);
        }else {
            locale = new Locale(language);
        }
        Locale.setDefault(locale);
        config = resources.getConfiguration();
        // Devices below API 17 lack Configuration.setLocale, so the public locale field is
        // assigned instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            config.setLocale(locale);
        else
            config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    public Locale getLocale(){
        if(locale == null) return new Locale("in","ID");
        return locale;
    }

    public static void setLocale(Activity activity, String languageCode){
        setLocale(activity, languageCode, null);
    }

    public static void setLocale(Activity activity, String languageCode, String country)
    {
        Locale locale;
        if(country != null){
            locale = new Locale(languageCode, country);
        }else {
            // With no country given, "in" is paired with "ID" to form in_ID; any other code gets a
            // Locale with only a language.
            if(languageCode.equals("in")) locale = new Locale(languageCode, "ID");
            else locale = new Locale(languageCode);
        }
        Locale.setDefault(locale);
        Resources resources = activity.getBaseContext().getResources();
        Configuration configuration = resources.getConfiguration();
        // Unlike setAppLocale, this calls setLocale with no SDK version check.
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

}
