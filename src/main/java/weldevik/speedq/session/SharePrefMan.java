/*
 * Wraps one SharedPreferences file for key-value storage. The public static fields are key names
 * shared with callers. Each constructor opens a private-mode file, either SP_GLOBAL or a name the
 * caller gives, and keeps a single Editor. Every save or delete method writes through that editor
 * and calls apply, so changes are written asynchronously. The getters differ only in what they
 * return when a key is absent: "", "DEFAULT", false, true or 0.
 */
package weldevik.speedq.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefMan {
    /**
     * The stored entry name is the string value, not the field name, and several differ from their
     * fields (OFFICE_ID is "siteId", COUNTER_ID is "spotId"), so match on the value when reading
     * data written elsewhere.
     */
    public static String USERNAME = "username";
    public static String TOKEN = "token";
    public static String OFFICE_ID = "siteId";
    public static String OFFICE_NAME = "nama";
    public static String OFFICE_NAME2 = "namaOffice";
    public static String OFFICE_TYPE = "jenis";
    public static String OFFICE_TYPE_NAME = "namaJenis";
    public static String OFFICE_DESC = "deskripsi";
    public static String OFFICE_ADDRESS = "alamat";
    public static String OFFICE_IMAGE_1 = "img1";
    public static String OFFICE_IMAGE_2 = "img2";
    public static String OFFICE_IMAGE_3 = "img3";
    public static String OFFICE_IMAGE_4 = "img4";
    public static String OFFICE_IMAGE_5 = "img5";
    public static String OFFICE_UNIQUE_KEYWORD = "uniqueKeyword";
    public static String OFFICE_UNIQUE_VIS = "uniqueVisibility";
    public static String OFFICE_EMAIL = "email";
    public static String OFFICE_RUNNINGTV = "runningtv";
    public static String OFFICE_STATIC_FORM = "static_form_sts";
    public static String ID_PROV = "idProv";
    public static String NAME_PROV = "nameProv";
    public static String ID_DISTRICT = "idDistrict";
    public static String NAME_DISTRICT = "nameDistrict";

    public static String CURR_USERNAME = "cur_username";
    public static String SP_TOKEN = "tokensp";

    public static String COUNTER_ID = "spotId";
    public static String COUNTER_INITIAL = "initial";
    public static String COUNTER_TYPE = "counter_type";
    public static String COUNTER_NAME = "spotName";
    public static String COUNTER_CALL_NAME = "spotCallName";
    public static String COUNTER_COUNT = "counter_count";
    public static String COUNTER_OPT_DAY_COUNT = "counter_opt_day_count";
    public static String COUNTER_PATH_PHOTO = "counter_image";
    public static String OFFICE_WA = "office_wa";

    public static String LIST_CAT_OFFICE = "list_office";
    public static String LIST_IMAGE_OFFICE = "list_img_office";
    public static String LIST_ACCOUNT = "list_account";
    public static String SP_ACCOUNT = "spAccount";

    public static String tmp_data1 = "tmp_data1";
    public static String tmp_image = "tmp_image";
    public static String SP_APP = "spApp";

    public static String VERSION_NAME = "version_name";
    public static String VERSION_DATA = "version_data";
    public static String VERSION_DATECHECK = "version_dateCheck";

    public static String CALL_SENTENCE_IND = "call_sentence_indo";
    public static String CALL_SENTENCE_ENG = "call_sentence_eng";
    public static String CALL_SENTENCE_RING = "call_sentence_ring";

    /**
     * File name opened by the one-argument constructor; the two-argument constructor opens a
     * separate file with its own keys.
     */
    public static final String SP_GLOBAL = "SpeedAntreChace";
    private final SharedPreferences sharedPreferences;
    /**
     * One editor is reused by every write, and each put is followed by apply, so no edit stays
     * pending between calls.
     */
    private final SharedPreferences.Editor sharedEditor;

    @SuppressLint("CommitPrefEdits")
    public SharePrefMan(Context mContext){
        sharedPreferences = mContext.getSharedPreferences(SP_GLOBAL, Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();
        // Applies an edit that has nothing queued yet, so nothing is written here.
        sharedEditor.apply();
    }

    @SuppressLint("CommitPrefEdits")
    public SharePrefMan(Context mContext, String sp_name_pref){
        sharedPreferences = mContext.getSharedPreferences(sp_name_pref, Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();
        sharedEditor.apply();
    }

    public void saveString(String key, String value){
        sharedEditor.putString(key, value);
        sharedEditor.apply();
    }

    /**
     * Stores under the concatenated key, e.g. KEY "img" and CONS "1" give "img1"; getString2(KEY,
     * CONS) reads the same concatenation back.
     */
    public void saveString(String KEY, String CONS, String value){
        sharedEditor.putString(KEY+CONS, value);
        sharedEditor.apply();
    }

    public boolean isContain(String key){
        return sharedPreferences.contains(key);
    }

    public void saveBool(String key, boolean value){
        sharedEditor.putBoolean(key, value);
        sharedEditor.apply();
    }

    public void saveInt(String key, int value){
        sharedEditor.putInt(key, value);
        sharedEditor.apply();
    }

    /**
     * The contains check and the getString fallback return the same fixed string, so an absent key
     * always yields "-3.39363894"; getLongitude works the same way with its own value.
     */
    public String getLatitude(String key){
        if(isContain(key)) return sharedPreferences.getString(key, "-3.39363894");
        else return "-3.39363894";
    }

    public String getLongitude(String key){
        if(isContain(key)) return sharedPreferences.getString(key, "120.66077695");
        else return "120.66077695";
    }

    /**
     * Returns "" for a missing key, while getString returns "DEFAULT", so callers must test
     * against the fallback of the getter they use.
     */
    public String getString2(String key){
        return sharedPreferences.getString(key,"");
    }

    public String getString2(String KEY, String CONS){
        return sharedPreferences.getString(KEY+CONS,"");
    }

    public String getString(String key){
        return sharedPreferences.getString(key,"DEFAULT");
    }

    /**
     * A missing key reads as false here and as true in getBool2, so pick the getter that matches
     * the setting's intended default.
     */
    public boolean getBool(String key){
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean getBool2(String key){
        return sharedPreferences.getBoolean(key, true);
    }

    /**
     * A missing key reads as 0, which cannot be told apart from a stored 0 without isContain.
     */
    public int getInt(String key){
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Clears every key in this instance's file only; files opened with a different name keep their
     * data.
     */
    public void deleteSharedPref(){
        sharedEditor.clear();
        sharedEditor.apply();
    }

    /**
     * Removing a key that is not present changes nothing.
     */
    public void deleteWithKey(String key){
        sharedEditor.remove(key);
        sharedEditor.apply();
    }

}
