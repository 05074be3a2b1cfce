/*
 * Sets the window's soft input mode so the on-screen keyboard stays hidden; the Context must be an
 * Activity, or the cast throws.
 */
package weldevik.speedq.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class KeyManager {

    public static void hideSoftKeyboard(Context context) {
        Activity activity = (Activity) context;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

}
