/*
 * Handles Firebase Cloud Messaging callbacks. When a new token arrives, it is saved locally,
 * SwitchAccount.updateAllTokenCounter is called, and the token may also be saved as the kiosk
 * token depending on flags in SharePrefMan. For an incoming data message, the nested "data" object
 * is parsed out. A title of "CheckIn" shows a counter notification, and any other title is tagged
 * and passed to GlobalClass.addSpeak.
 */
package weldevik.speedq.firebase;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.R;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.SQNotifManager;
import weldevik.speedq.whatever.SwitchAccount;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class FBMService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        SharePrefMan sm = new SharePrefMan(getApplicationContext());
        // The token is stored locally before updateAllTokenCounter runs. Both of that call's
        // callbacks are empty, so its success or failure is not acted on here.
        SwitchAccount.saveLocalToken(getApplicationContext(), s);

        SwitchAccount sw = new SwitchAccount(getApplicationContext());
        sw.updateAllTokenCounter(new SwitchAccount.OnLoad() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onLoad(String tokken) {

            }
        });

        // The kiosk copy of the token is saved when signInSite is set, or when signInSpot is unset
        // and kiosLoggedIn is set; any other combination leaves it unsaved.
        if (sm.getBool("signInSite")){
            SwitchAccount.saveTokenKIOSK(getApplicationContext(), s);
        }else if(!sm.getBool("signInSpot") && sm.getBool("kiosLoggedIn")){
            SwitchAccount.saveTokenKIOSK(getApplicationContext(), s);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Messages without a data payload are ignored. The payload map's string form must parse to
        // an object holding a "data" object with a "title"; a parse failure or a missing key is
        // only printed.
        if (remoteMessage.getData().size() > 0) {
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(remoteMessage.getData().toString());

                JSONObject data = jsonObj.getJSONObject("data");
                if (data.getString("title").equals("CheckIn")) { //checkin from counter
                    counterNotif(data);
                } else { //calling or greeting
                    speakCalling(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void counterNotif(JSONObject data){
        try {

            String messagecustom = data.getString("text");

            Intent intent = new Intent();

            SQNotifManager.showCounterNotif(getApplicationContext(), messagecustom, intent);
        } catch (JSONException e) {
            // Messages arrive on the messaging worker thread, which has no looper for a toast.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(),getApplicationContext().getString
                                    (R.string.error_pharsing_data),Toast.LENGTH_SHORT)
                            .show();
                }
            });
        }
    }

    private void speakCalling(JSONObject data){
        try {
            // Only these three title values get a tag; any other title reaches addSpeak without
            // one.
            if (data.getString("title").equals("Panggilan antrean"))
                data.put("tag", "calling");
            else if (data.getString("title").equals("Greeting"))
                data.put("tag", "greeting");
            else if (data.getString("title").equals("Greeting-Out"))
                data.put("tag", "greetingout");

            // antreId is copied to idAntre, and the original key stays in the object.
            if (data.has("antreId"))
                data.put("idAntre",data.getString("antreId"));


            Log.e("new json format","MyFirebaseMessagingService sendToCallingManager "+data.toString());

            // The cast throws if the application object is not a GlobalClass.
            GlobalClass gc = (GlobalClass)getApplicationContext();
            gc.addSpeak(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
