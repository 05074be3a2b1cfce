/*
 * Reads and writes the app language kept in GlobalClass and applies it as the locale of the given
 * context's resources. The constructor applies the stored language at once, so resources looked up
 * afterwards use it; setLanguange stores the new code first and then reapplies it.
 */
package weldevik.speedq;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

public class LanguageManager {

    private Context context;
    private Configuration config;
    Locale locale;

    public LanguageManager(Context context) {
        this.context = context;
        setAppLocale(((GlobalClass) context.getApplicationContext()).getLanguage());
    }

    public String getLanguange() {
        return ((GlobalClass) context.getApplicationContext()).getLanguage();
    }

    public void setLanguange(String language) {
        ((GlobalClass) context.getApplicationContext()).setLanguage(language);
        Log.e("LanguageManager", "setLanguange: " + language);
        setAppLocale(language);
    }

    /**
     * Changes the Configuration taken from the resources and writes it back with
     * updateConfiguration; "ID" becomes the locale "id".
     */
    private void setAppLocale(String localeCode) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        config = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(new Locale(localeCode.toLowerCase()));
        } else {
            config.locale = new Locale(localeCode.toLowerCase());
        }
        resources.updateConfiguration(config, displayMetrics);
    }

    public Locale getLocale() {
        // config is always set, since the constructor calls setAppLocale.
        return config.locale;
    }
}
