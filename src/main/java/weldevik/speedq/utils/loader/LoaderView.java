/*
 * Shows a non-cancelable "Please wait" dialog as soon as the object is constructed, built from an
 * inflated layout with a message text and a progress bar. setMessage can change the text
 * afterwards. The dialog stays up until dismiss is called, because back presses and outside taps
 * cannot close it.
 */
package weldevik.speedq.utils.loader;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import weldevik.speedq.R;

public class LoaderView {
    private AlertDialog loaderDialog;
    private View loader;
    private Context context;

    public LoaderView (Context context) {
        this.context = context;
        // A null message leaves the layout's own text in place.
        initLoader(null, true);
    }

    public LoaderView (Context context, String message) {
        this.context = context;
        initLoader(message, true);
    }

    public LoaderView (Context context, String message, boolean isPBVisible) {
        this.context = context;
        initLoader(message, isPBVisible);
    }

    public void setMessage(String message) {
        // A null message is ignored, so the current text stays.
        if(null != message && null != loader) {
            TextView titleTxt = loader.findViewById(R.id.txWait);
            titleTxt.setText(message);
        }
    }

    private void initLoader(String message, boolean isPBVisible) {
        LayoutInflater inflater = LayoutInflater.from(context);
        loader = inflater.inflate(R.layout.layout_loading_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("Please wait");

        if(null != message) {
            TextView titleTxt = loader.findViewById(R.id.txWait);
            titleTxt.setText(message);
        }

        final ProgressBar pb = loader.findViewById(R.id.pb_loading);
        // GONE rather than INVISIBLE, so a hidden progress bar takes no room in the dialog.
        pb.setVisibility(isPBVisible ? View.VISIBLE : View.GONE);

        builder.setView(loader);
        loaderDialog = builder.create();
        if(null != loader)
            loaderDialog.show();
    }

    public void dismiss(){
        if(null != loaderDialog)
            loaderDialog.dismiss();
    }
}
