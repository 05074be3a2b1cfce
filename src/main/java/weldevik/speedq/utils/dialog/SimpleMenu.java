/*
 * Shows a single-choice list dialog in which tapping an item picks it at once: the item's text is
 * copied into an optional TextView, the listener gets the index, and the dialog closes, with no
 * separate confirm button. Closing without a pick calls the listener's onCancel. The shorter
 * overloads pass a null title or TextView and -1 as the preselected item, so nothing starts
 * checked.
 */
package weldevik.speedq.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public class SimpleMenu {
    public interface ChooserBuilderListener {
        void onOK(int which);
        void onCancel();
    }

    public void setOnChooseOKListener(ChooserBuilderListener l) {

    }

    public void setOnChooseCancelListener(ChooserBuilderListener l) {

    }

    public static void singleChoice(Context ctx, TextView tvUpdate, String[] listItems, int selectedItem, final ChooserBuilderListener listenerOK) {
        singleChoice(ctx, tvUpdate, null, listItems, selectedItem, listenerOK);
    }

    public static void singleChoice(Context ctx, TextView tvUpdate, String[] listItems, final ChooserBuilderListener listenerOK) {
        singleChoice(ctx, tvUpdate, null, listItems, -1, listenerOK);
    }

    public static void singleChoice(Context ctx, String[] listItems, final ChooserBuilderListener listenerOK) {
        singleChoice(ctx, null, null, listItems, -1, listenerOK);
    }




    /**
     * selectedItem indexes listItems; -1 leaves every item unchecked. One listener receives both
     * outcomes.
     */
    public static void singleChoice(Context ctx, final TextView tvUpdate, String title, final String[] listItems, int selectedItem, final ChooserBuilderListener listenerOK) {
        AlertDialog.Builder alert = new AlertDialog.Builder(ctx);

        if(title != null) alert.setTitle(title);
        alert.setSingleChoiceItems(listItems, selectedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if(tvUpdate != null) tvUpdate.setText(listItems[i]);
                if(listenerOK != null) listenerOK.onOK(i);
                dialogInterface.dismiss();
            }
        });

        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Fired by back press or an outside touch; the dismiss after a pick is not a
                // cancel, so a pick reports only onOK.
                if(listenerOK != null) listenerOK.onCancel();
            }
        });
        alert.show();
    }
}
