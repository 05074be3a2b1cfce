/*
 * Checks connectivity as soon as an instance is built and shows an alert dialog whose button
 * finishes the hosting Activity. The constructor with a listener shows a non-cancelable Retry
 * dialog on the first failed check and calls the listener on Retry. The plain constructor counts
 * failed checks in a static counter shared by all instances and only shows its OK dialog once the
 * counter reaches PING_TIME_MAX. The stsAlert flag keeps one instance from stacking dialogs.
 */
package weldevik.speedq.utils.internetConnect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

public class InternetConnection {
    /**
     * Called when Retry is pressed, just before the Activity is finished.
     */
    public interface InternetConnListener  {
        void onRetry();
    }

    private final Context context ;
    private final String titleTx = "Internet Error";
    private InternetConnListener listener = null;

    /**
     * Static, so it is shared by every instance; the listener constructor lowers it to 1 for the
     * rest of the process.
     */
    private static int PING_TIME_MAX = 2;
    /**
     * Static count of failed plain checks; only a button press in either dialog resets it to 0.
     */
    private static int PING_TIME = 0;
    /**
     * Per instance, so it only stops the same object from showing a second dialog.
     */
    private boolean stsAlert = false;



    public InternetConnection (Context context, InternetConnListener listener){
        // pingForce ignores this value, but every plain check created afterwards alerts on its
        // second failure instead of its third.
        PING_TIME_MAX = 1;
        this.listener = listener;
        this.context = context;
        // Call Ping Force
        pingForce();
    }

    public InternetConnection(Context context){
        this.context = context;
        // Normal Call
        ping();
    }


    private  void pingForce() {
        if (!isOnline(false)) {
            showAlertForceDialog();
        }
    }

    /**
     * Trace with max 2 while offline: counter 0 becomes 1, then 2, and the third check alerts
     * because 2 >= 2.
     */
    private void ping(){
        // call Ping for Normal usages
        if (!isOnline(false) ){
            if (PING_TIME>=PING_TIME_MAX){
                showAlert();
            }else {
                PING_TIME++;
            }
        }

    }


    private void showAlertForceDialog(){
        try {
            // Prevent doubling dialog
            if(!stsAlert) {
                stsAlert = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle(titleTx);
                builder.setMessage("Loss Internet Connection. Retry?");
                // Back press and outside taps cannot dismiss it, so Retry is the only exit.
                builder.setCancelable(false);
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PING_TIME = 0;
                        stsAlert = false;
                        // The listener runs before the cast and finish below, so context must be
                        // an Activity.
                        if (listener!=null) listener.onRetry();
                        //Prevent error open after dialog exit
                        ((Activity) context).finish();

                    }
                });
                builder.show();
            }
        } catch (Exception e) {
            // stsAlert was already set, so after a failed show this instance never tries again.
            Log.d("InternetConnection", "Show Dialog: "+e.getMessage());
        }
    }

    private void showAlert(){
        try {
            // Prevent doubling dialog
            if(!stsAlert) {
                stsAlert = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle(titleTx);
                builder.setMessage("No Internet Connection, Please check!");
                // This dialog stays cancelable; dismissing it with back resets neither PING_TIME
                // nor stsAlert.
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PING_TIME = 0;
                        stsAlert = false;
                        //Prevent error open after dialog exit
                        ((Activity) context).finish();

                    }
                });
                builder.show();
            }
        } catch (Exception e) {
            Log.d("InternetConnection", "Show Dialog: "+e.getMessage());
        }
    }




    /**
     * Online means an active network that is both connected and available; a missing
     * ConnectivityManager counts as offline. Every call in this class passes false, so no toast is
     * shown.
     */
    private boolean isOnline(boolean visibleToast) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
                if (visibleToast) Toast.makeText(context, "Internet is ready!", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                if (visibleToast) Toast.makeText(context, "No Internet Connection!", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    /**
     * The Retry handler reads this field at click time, so a listener set here takes effect if a
     * Retry dialog is still open.
     */
    public void setCustomListener(InternetConnListener listener){
        this.listener = listener;
    }
}
