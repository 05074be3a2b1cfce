/*
 * Posts the counter check-in notification and keeps its channel at high importance.
 * showCounterNotif is the entry point, and it returns early unless the counterCheckInNotif
 * preference is true. On Android O and later it makes sure a channel with id cnotifid exists at
 * IMPORTANCE_HIGH, deleting and recreating it when its importance is lower. It then posts a
 * notification under the fixed id 235 that opens the caller's intent. ensureChannelAudibility is
 * an instance-level variant that uses numbered ids such as cnotifid_2, read with
 * extractRegexMatches.
 */
package weldevik.speedq.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.session.SharePrefMan;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQNotifManager {

    private Context context;
    /**
     * Used both as the PendingIntent request code and as the notification id, so each new check-in
     * notice replaces the previous one instead of stacking.
     */
    public static final int ID_SMALL_NOTIFICATION = 235;

    public SQNotifManager(Context context){
        this.context = context;
    }

    public static void showCounterNotif(Context context, String message, Intent resultIntent) {
        SharePrefMan spma = new SharePrefMan(context);
        // getBool defaults to false, so nothing is shown until the preference has been saved as
        // true.
        if(!spma.getBool("counterCheckInNotif")) return;

        Uri notSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.card_checkin_msg);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
        // request code, so a tap opens the latest resultIntent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, ID_SMALL_NOTIFICATION, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                NotificationChannel mChannel = notificationManager.getNotificationChannel("cnotifid");
                // addNotifChannel only builds the channel object; it is registered with
                // createNotificationChannel further down.
                if (mChannel == null) mChannel = addNotifChannel(notSound);
                if(mChannel != null){
                    Log.e("info", "mChannel.getImportance() " + mChannel.getImportance() + " <= " + NotificationManager.IMPORTANCE_HIGH);

                    // Recreate the channel if its importance was lowered
                    if (mChannel.getImportance() < NotificationManager.IMPORTANCE_HIGH) {
                        Log.e("setImportance", "IMPORTANCE_HIGH");
                        // Apps cannot raise the importance of an existing channel, so the channel
                        // is deleted to allow recreation at IMPORTANCE_HIGH.
                        notificationManager.deleteNotificationChannel("cnotifid");
                    }

                    // Looked up again because the delete above may have removed it; if it still
                    // exists, the create call below re-registers it unchanged.
                    mChannel = notificationManager.getNotificationChannel("cnotifid");
                    if (mChannel == null) mChannel = addNotifChannel(notSound);

                    if(mChannel != null){
                        notificationManager.createNotificationChannel(mChannel);
                    }
                }


            }
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "cnotifid")
                .setSmallIcon(R.drawable.ic_s_logo_trans)
                .setTicker("Check-In Info")
                .setWhen(0)
                .setContentTitle("Check-In Info")
                .setContentText(message)
                .setAutoCancel(false)
                .setContentIntent(resultPendingIntent)
                .setLights(Color.BLUE, 300, 1000)
                .setPriority(Notification.PRIORITY_MAX);

        // From O on, sound comes from the channel, so the builder gets the sound only on older
        // versions.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) mBuilder.setSound(notSound);

        Notification notification = mBuilder.build();
        if (notificationManager != null) {
            notificationManager.notify(ID_SMALL_NOTIFICATION, notification);
        }

        // When the context is MainActivity, its home spot view is refreshed after posting.
        if(context instanceof MainActivity){
            ((MainActivity) context).refreshHomeSpot();
        }
    }

    /**
     * Returns null below O; both callers check for null before using the result.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private static NotificationChannel addNotifChannel(Uri notSound){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("cnotifid", "Counter Notification", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLightColor(Color.GRAY);
            mChannel.enableLights(true);
            mChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            mChannel.setSound(notSound,
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build());
            return mChannel;
        }
        return null;
    }

    /**
     * Finds the first channel whose id contains cnotifid and takes the first digit run in its id
     * as max, so cnotifid_3 gives 3 and plain cnotifid gives 0. A channel below IMPORTANCE_HIGH is
     * deleted. When none is left, cnotifid_(max+1) is created, e.g. cnotifid_4; an acceptable
     * channel's id is returned as is. Returns "" below O.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private String ensureChannelAudibility(Uri notSound) {
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            NotificationChannel notificationChannel = null;
            List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
            int max = 0;
            for (NotificationChannel channel : notificationChannels) {
                channelId = channel.getId();
                if (channelId.contains("cnotifid")) {
                    String[] array = extractRegexMatches(channelId, "\\d+");
                    max = array.length > 0 ? Integer.parseInt(array[0]) : 0;
                    notificationChannel = channel;
                    break;
                }
            }

            if ((notificationChannel!=null && notificationChannel.getImportance() < NotificationManager.IMPORTANCE_HIGH)) {
                Log.e("delete channel", "true");
                notificationManager.deleteNotificationChannel(notificationChannel.getId());
                notificationChannel = null;
            }

            if (notificationChannel == null) {
                Log.e("existingChanel", "new");
                // The number is one past that of the deleted or absent channel, so the new
                // channel's id differs from the one just deleted.
                channelId = "cnotifid_" +(max + 1);
                notificationChannel = new NotificationChannel(channelId, "Counter Notification", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLightColor(Color.GRAY);
                notificationChannel.enableLights(true);
                notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(notSound,
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build());
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                channelId = notificationChannel.getId();
            }
        }
        return channelId;
    }

    /**
     * Returns every match of regex in input in order, e.g. "\\d+" on "cnotifid_12" gives ["12"];
     * no match gives an empty array.
     */
    public String[] extractRegexMatches(String input, String regex)
    {

        Matcher matcher = Pattern.compile(regex).matcher(input);

        List<String> regexMatches = new ArrayList<>();
        while (matcher.find()) {
            regexMatches.add(matcher.group());
        }
        String[] matches = new String[regexMatches.size()];
        return regexMatches.toArray(matches);
    }


    /*
     * Fetches an image from the given URL.
     */

    private Bitmap getBitmapFromURL(String strURL) {
        // An IOException is printed and yields null; a stream BitmapFactory cannot decode also
        // yields null.
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
