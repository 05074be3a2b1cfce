/*
 * Decides once per calendar day, or whenever the installed version name changes, whether to ask
 * the server for update info or to reuse the JSON cached in shared preferences. Either way it
 * fills one ObjectVersion and reports its type to an OnData listener. The check starts in the
 * constructor, so callers get their callback without a further call. openDialog is meant to run
 * after that callback: it reads the same ObjectVersion, shows an update prompt when NEW_UPDATE is
 * set, and saves the object again. saveData writes the cache, the check date and the version name
 * together, and these three values drive the next run's choice.
 */
package weldevik.speedq.version;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.time.StaticTime;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckVersion {

    /**
     * Holds the date of the last save (VERSION_DATECHECK); spVersion holds the saved version name
     * and the cached object as percent-encoded JSON.
     */
    private final SharePrefMan spApps;
    private final SharePrefMan spVersion;
    private final Context context;
    /**
     * One instance is filled by whichever check path ran and is read by openDialog, so it holds
     * whatever the last completed load left there.
     */
    private final ObjectVersion objVersion;
    /**
     * Stays null if the package lookup fails; the stored name then never equals it, so every load
     * goes online.
     */
    String versionApps;
    String currDateCheck;


    public CheckVersion(Context context, OnData listener) {
        this.context = context;
        this.objVersion = new ObjectVersion();

        spVersion = new SharePrefMan(context, SharePrefMan.SP_ACCOUNT);
        spApps = new SharePrefMan(context, SharePrefMan.SP_APP);

        // Only the calendar date is kept. loadData compares the stored date with this one, so the
        // server is asked at most once a day.
        currDateCheck = StaticTime.formatDateFromString(StaticTime.STANDARD_FORMAT, "yyyy-MM-dd",
                StaticTime.getCurrentDateTime());

        PackageManager pm = context.getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionApps = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // The online path finishes later in a network callback, but the offline path calls the
        // listener before this constructor returns.
        loadData(listener);
    }




    public ObjectVersion getObjVersion() {
        return objVersion;
    }

    public String logData() {
        return objVersion.toString();
    }

    private void loadData(OnData listener) {
        String versionDateCheck = spApps.getString2(SharePrefMan.VERSION_DATECHECK);
        String versionNamePref = spVersion.getString2(SharePrefMan.VERSION_NAME);

        // Ask the server when nothing was checked today or the installed version changed
        if (versionDateCheck.equals("") || !versionDateCheck.equals(currDateCheck)
                || !versionNamePref.equals(versionApps)) {
            // Both paths wrap the listener so any error is also shown as a toast, even when
            // listener is null.
            checkDataOnline(new OnData() {
                @Override
                public void onData(String type) {
                    if (listener != null) listener.onData(type);
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    if (listener != null) listener.onError(error);
                }
            });
        } else {
            checkDataOffline(new OnData() {
                @Override
                public void onData(String type) {
                    if (listener != null) listener.onData(type);
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    if (listener != null) listener.onError(error);
                }
            });
        }
    }

    /**
     * Every key is required, so a missing or malformed cache ends in onError with the parsing
     * message instead of falling back to defaults.
     */
    private void checkDataOffline(OnData listener) {
        String versionData = spVersion.getString2(SharePrefMan.VERSION_DATA);
        versionData = Uri.decode(versionData);
        try {
            JSONObject json = new JSONObject(versionData);
            objVersion.type = json.getString("type");
            objVersion.version = json.getString("version");
            objVersion.INFO_TEXT = json.getString("info_text");
            objVersion.INFO_HTML = json.getString("info_html");
            objVersion.SIZE_HTML = json.getString("size_html");
            // getBoolean also accepts the quoted "true"/"false" that ObjectVersion.toString writes
            // for this key.
            objVersion.NEW_UPDATE = json.getBoolean("new");

            if (listener != null) listener.onData(objVersion.type);
        } catch (JSONException e) {

            e.printStackTrace();
            if (listener != null)
                listener.onError(context.getString(R.string.error_pharsing_data));
        }

    }

    private void checkDataOnline(OnData listener) {
        final LoaderView loader = new LoaderView(context);
        // The body is a JSON object carrying only the installed version name under "versi".
        String paramData = "{\"versi\":\"" + versionApps + "\"}";

        String urlStr = "https://antri2.isn-speed.com/versi_android";
        StringRequestMethod strReqObj = new StringRequestMethod(
                context,
                urlStr, "POST", paramData);
        strReqObj.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                loader.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // A response without "type" counts as "0"; the three text keys fall back to ""
                    // through optString.
                    String type = json.has("type") ? json.getString("type") : "0";
                    objVersion.type = type;

                    // Server key names differ from the cache key names; the mapping in
                    // checkDataOffline follows toString, not this response.
                    objVersion.INFO_TEXT = json.optString("form_text");
                    objVersion.INFO_HTML = json.optString("update_list");
                    objVersion.SIZE_HTML = json.optString("update_size");
                    // "message" is required: if it is absent, the JSONException skips saveData, so
                    // no date is stamped and the next load asks the server again. NEW_UPDATE is
                    // true only for "update" in any letter case.
                    objVersion.NEW_UPDATE = json.getString("message").equalsIgnoreCase("update");

                    // Saving before notifying means the listener, and openDialog after it, see a
                    // cache that is already current.
                    saveData(objVersion);

                    if (listener != null) listener.onData(type);
                } catch (JSONException e) {

                    e.printStackTrace();
                    if (listener != null)
                        listener.onError(context.getString(R.string.error_pharsing_data));
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // Nothing is saved on a network failure, so the next load retries online.
                loader.dismiss();
                if (listener != null)
                    listener.onError(context.getString(R.string.con_failed_try));
            }
        });
        strReqObj.call();
    }


    private void loadLocalData() {

    }

    /**
     * Calls listener.onData(null) when the dialog is dismissed, or at once when no update is
     * pending, so the caller continues the same way in both cases. context must be an Activity
     * because of the cast before show.
     */
    public void openDialog(OnData listener) {

        if (!objVersion.NEW_UPDATE) {
            listener.onData(null);
            return;
        }

        View vDialog = LayoutInflater.from(context).inflate(R.layout.dialog_check_version, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(vDialog);
        // Type "2" marks a mandatory update: back and outside touches can't cancel it, the cancel
        // button reads CLOSE, and any dismissal ends the process.
        dialog.setCancelable(!objVersion.type.equals("2"));
        //OBJECT
        TextView tvTitle = vDialog.findViewById(R.id.tv_title);
        TextView tvSize = vDialog.findViewById(R.id.tv_size);
        final TextView tvTextForm = vDialog.findViewById(R.id.tv_text_form);
        TextView tvUpdateList = vDialog.findViewById(R.id.tv_update_list);
        //SETTER
        tvTitle.setText("Update SpeedQ?");
        tvSize.setText("Download size: " + objVersion.SIZE_HTML);
        tvTextForm.setText(objVersion.INFO_TEXT);
        // The overload with a mode flag exists only from API 24 (N); older devices use the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTextForm.setText(Html.fromHtml(objVersion.INFO_TEXT, Html.FROM_HTML_MODE_COMPACT));
            tvUpdateList.setText(Html.fromHtml(objVersion.INFO_HTML, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvTextForm.setText(Html.fromHtml(objVersion.INFO_TEXT));
            tvUpdateList.setText(Html.fromHtml(objVersion.INFO_HTML));
        }
        //USER INTERACTION
        Button btnUpdate = vDialog.findViewById(R.id.btn_update);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
                // Tries the store's web page first and falls back to the market: scheme when no
                // activity handles the https link.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // System.exit runs before the listener, so for a mandatory update the caller's
                // onData never fires.
                if (objVersion.type.equals("2")) System.exit(0);
                listener.onData(null);
            }
        });
        Button btnCancel = vDialog.findViewById(R.id.btn_cancel);
        btnCancel.setText(objVersion.type.equals("2") ? "CLOSE" : "LATER");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The flag is cleared and saved before showing, so a fetched optional update prompts at
        // most once until the next online check sets it again. A mandatory one keeps prompting.
        objVersion.NEW_UPDATE = objVersion.type.equals("2");
        saveData(objVersion);
        // If the Activity is finishing, the dialog is not shown and the dismiss listener never
        // calls back, though the flag was already saved.
        if (!((Activity) context).isFinishing()) dialog.show();
    }

    /**
     * Also overwrites the check date with today's, so opening the dialog counts as today's check
     * as well.
     */
    private void saveData(ObjectVersion obj) {
        // Stamping the installed version here is what lets loadData skip the server until the app
        // version or the date changes.
        obj.version = versionApps;

        spApps.saveString(SharePrefMan.VERSION_DATECHECK, currDateCheck);
        spVersion.saveString(SharePrefMan.VERSION_NAME, versionApps);
        // Uri.decode in checkDataOffline reverses this encoding before parsing.
        spVersion.saveString(SharePrefMan.VERSION_DATA, Uri.encode(obj.toString()));
    }

    /**
     * These defaults are what openDialog sees if no check has completed: type "1" and no update.
     */
    public static class ObjectVersion {
        String version = "";
        String type = "1";
        String INFO_TEXT = "";
        String INFO_HTML = "-";
        String SIZE_HTML = "- mb";
        boolean NEW_UPDATE = false;

        @Override
        public String toString() {
            // JSONObject.quote escapes each string, so quotes or HTML from the server survive the
            // round trip; NEW_UPDATE is written as a quoted string.
            return "{" +
                    "\"version\":" + JSONObject.quote(version) + ", " +
                    "\"type\": " + JSONObject.quote(type) + ", " +
                    "\"info_text\": " + JSONObject.quote(INFO_TEXT) + ", " +
                    "\"info_html\": " + JSONObject.quote(INFO_HTML) + ", " +
                    "\"new\": \"" + NEW_UPDATE + "\", " +
                    "\"size_html\": " + JSONObject.quote(SIZE_HTML) +
                    "}";
        }
    }

    /**
     * onData receives the version type after a load and null from openDialog; onError receives a
     * localized message.
     */
    public interface OnData {
        void onData(String type);

        void onError(String error);
    }
}
