/*
 * Opens WhatsApp chats through web links. The constructor checks once whether the com.whatsapp
 * package is installed. Both doMessaging overloads start an ACTION_VIEW intent for a chat URL when
 * it is, and show a toast when it is not. The two-argument overload also strips plus signs from
 * the number and URI-encodes the message.
 */
package weldevik.speedq.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

public class WhatsappMessage {

    private final Context context;
    private final boolean isAvailable;

    public WhatsappMessage(Context context){
        this.context = context;
        // Checked only at construction; an install or removal after that is not seen by this
        // instance.
        isAvailable = checkWAisInstalled(context);
    }

    public void doMessaging(String no){
        if(isAvailable) {
            String url = "https://api.whatsapp.com/send?phone=" + no;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }else{
            Toast.makeText(context, "Your device doesn't support WA Messages!", Toast.LENGTH_SHORT).show();
        }
    }

    private String formatTelp(String telp){
        return telp.replace("+","");
    }

    private String formatMessage(String msg){
        return Uri.encode(msg);
    }

    public void doMessaging(String no, String msg){
        if(isAvailable) {
            String url = "https://wa.me/" + formatTelp(no) + "?text=" + formatMessage(msg);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }else{
            Toast.makeText(context, "Your device doesn't support WA Messages!", Toast.LENGTH_SHORT).show();
        }
    }



    public static boolean checkWAisInstalled(Context context) {
        // Linear scan for an exact match on the package name com.whatsapp; packages with other
        // names are not matched.
        List<PackageInfo> packList = context.getApplicationContext().getPackageManager().getInstalledPackages(0);
        for (int i=0; i < packList.size(); i++) {
            PackageInfo packInfo = packList.get(i);
            if (packInfo.packageName.equals("com.whatsapp")) {
                return true;
            }
        }
        return false;
    }


}
