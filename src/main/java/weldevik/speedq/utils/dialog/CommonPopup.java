/*
 * Builds and shows AlertDialog popups: a one-button message, custom-layout info and confirm
 * dialogs whose message is rendered as HTML, an OK/cancel dialog with default labels chosen by a
 * language code, and a single-field text prompt. Each method builds, wires and shows its dialog in
 * one call and reports the outcome only through the small callback interfaces declared alongside,
 * so callers must act inside those callbacks rather than after the call returns. Shorter overloads
 * fill in nulls, an empty text type, a fixed language or a zero theme, and forward to the fullest
 * variant.
 */
package weldevik.speedq.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import weldevik.speedq.R;

public class CommonPopup {
    public static void simplePopup(Context context, String msg) {
        simplePopup(context, msg, null);
    }

    /**
     * The listener runs only from the close button; closing the dialog any other way, such as by
     * back press, skips it.
     */
    public static void simplePopup(Context context, String msg, OnClose listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setNegativeButton(context.getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if(listener != null) listener.onClose();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public interface OnClose {
        void onClose();
    }

    public interface OnOk {
        void onOk();
    }

    /**
     * Passes null button texts and no close listener, so the layout's own labels stay and only an
     * OK press reports back.
     */
    public static void customConfirmPopup(Context context, String title, String msg, OnOk listenerOk) {
        customConfirmPopup(context, title, msg, null, listenerOk, null, null);
    }

    public static void customSimplePopup(Context context, String title, String msg) {
        customSimplePopup(context, title, msg, null, null);
    }

    public static void customSimplePopup(Context context, String title, String msg, OnOk listenerOk) {
        customSimplePopup(context, title, msg, null, listenerOk);
    }

    /**
     * listenerOk is tied to dismissal, not to the button, so it fires however the dialog closes,
     * back press included; the button itself only dismisses.
     */
    public static void customSimplePopup(Context context, String title, String msg, String btnOkTx, OnOk listenerOk) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.kios_dialog_ok, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(dialogView);

        if(title != null) {
            TextView tvTitle = dialogView.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }

        if(msg != null) {
            TextView tvMsg = dialogView.findViewById(R.id.tv_message);
            // Html.fromHtml with flags exists from API 24; older devices fall back to the
            // single-argument form.
            if(Build.VERSION.SDK_INT >= 24) {
                tvMsg.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY
                        | Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvMsg.setText(Html.fromHtml(msg));
            }
        }

        Button btnOk = dialogView.findViewById(R.id.bt_ok);
        if(btnOkTx != null) btnOk.setText(btnOkTx);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(listenerOk != null) listenerOk.onOk();
            }
        });

        dialog.show();
    }

    /**
     * OK calls listenerOk directly and marks the dialog confirmed; every other way of closing, the
     * cancel button or back press, leaves the flag false, so the dismiss listener calls
     * listenerClose instead. The flag is a one-element array because the anonymous listeners can
     * only capture effectively final locals.
     */
    public static void customConfirmPopup(Context context, String title, String msg, String btnOkTx,
                                          OnOk listenerOk, String btnCancelTx, OnClose listenerClose) {
        // Tracks whether the dialog was closed via the OK button
        final boolean[] confirmed = {false};

        View dialogView = LayoutInflater.from(context).inflate(R.layout.kios_dialog_confirm, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(dialogView);

        if(title != null) {
            TextView tvTitle = dialogView.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }

        if(msg != null) {
            TextView tvMsg = dialogView.findViewById(R.id.tv_message);
            if(Build.VERSION.SDK_INT >= 24) {
                tvMsg.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY
                        | Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvMsg.setText(Html.fromHtml(msg));
            }
        }

        Button btnOk = dialogView.findViewById(R.id.bt_ok);
        if(btnOkTx != null) btnOk.setText(btnOkTx);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Marks this close as confirmed so the dismiss listener does not also call
                // listenerClose.
                confirmed[0] = true;
                if(listenerOk != null) listenerOk.onOk();
            }
        });

        Button btnCancel = dialogView.findViewById(R.id.bt_cancel);
        if(btnCancelTx != null) btnCancel.setText(btnCancelTx);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared so the dismiss listener reports this close through listenerClose.
                confirmed[0] = false;
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if((!confirmed[0]) && (listenerClose != null)) listenerClose.onClose();
            }
        });

        dialog.show();
    }

    public interface OnEvent {
        void onOk();
        void onCancel();
    }

    public static void simplePopup2(Context context, String msg, OnEvent listener) {
        simplePopup2(context, "en", msg, listener);
    }

    /**
     * A zero theme makes the builder use the context's default dialog theme, and null button texts
     * select the language-based default labels.
     */
    public static void simplePopup2(Context context, String language, String msg, OnEvent listener) {
        simplePopup2(context, language, 0, msg, null, null, listener);
    }

    /**
     * Fixes the language to "eng", so this overload always gets the English defaults; only "in"
     * selects the other labels.
     */
    public static void simplePopup2(Context context, int themeResStyle, String msg,
                                    String okBtn, String cancelBtn, OnEvent listener) {
        simplePopup2(context, "eng", themeResStyle, msg, okBtn, cancelBtn, listener);
    }

    public static void simplePopup2(Context context, String language, int themeResStyle, String msg,
                                    String okBtn, String cancelBtn, OnEvent listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, themeResStyle);
        builder.setMessage(msg);
        // Back press and outside touches do not close this dialog, so one of the two buttons must
        // be pressed.
        builder.setCancelable(false);
        String defaultOkText = (language.equals("in")) ? "YA" : "OK";
        String defaultCancelText = (language.equals("in")) ? "BATAL" : "CANCEL";
        builder.setPositiveButton((okBtn == null) ? defaultOkText : okBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if(listener != null) listener.onOk();
            }
        });
        // With a custom label, onCancel is called straight from the click; with the default label
        // the click cancels the dialog and the cancel listener calls onCancel, so both paths
        // report onCancel once.
        if (cancelBtn != null) {
            builder.setNegativeButton(cancelBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    if (listener != null) listener.onCancel();
                }
            });
        } else {
            builder.setNegativeButton(defaultCancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (listener != null) listener.onCancel();
                }
            });
        }

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public interface OnEditText {
        void onOk(String value);
    }

    public interface OnCancel {
        void onCancel();
    }

    public static void popupEditText(Context context, String title, String defaultValue, OnEditText listener) {
        // An empty text type falls through to a plain text field.
        popupEditText(context, title, defaultValue, "", listener, null);
    }

    public static void popupEditText(Context context, String title, String defaultValue, String textType, OnEditText listener) {
        popupEditText(context, title, defaultValue, textType, listener, null);
    }

    public static void popupEditText(Context context, String title, String defaultValue, String textType,
                                     OnEditText listener, OnCancel cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if(title != null) builder.setTitle(title);

        final EditText input = new EditText(context);
        if(textType.equals("email")) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if(textType.equals("number")) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if(textType.equals("alphaNumber")) {
            // Drops an inserted chunk as a whole if any character is not an ASCII letter or digit:
            // typing "a" is kept, pasting "ab-1" inserts nothing. Returning source keeps the
            // insertion as typed.
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                           int dstart, int dend) {
                    if(source.equals("")) return source;

                    if(source.toString().matches("[a-zA-Z0-9]+")) return source;

                    return "";
                }
            };
            input.setFilters(new InputFilter[]{filter});
        } else {
            input.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        input.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        input.setText(defaultValue);

        builder.setView(input);
        // Left null here; the real handler is attached after show() so a blank entry can keep the
        // dialog open, which the builder's own button handling would close.
        builder.setPositiveButton(context.getString(R.string.ok), null);
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Runs for the cancel button and also for back press or an outside touch, since this
        // dialog stays cancelable.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if(cancelListener != null) cancelListener.onCancel();
            }
        });

        // The dialog's buttons can only be fetched once it is shown.
        final AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputVal = input.getText().toString();

                // Blank input shows a toast and keeps the dialog open; whitespace-only input is
                // passed on as is.
                if(inputVal.equals("")) {
                    Toast.makeText(context, context.getString(R.string.no_blank), Toast.LENGTH_SHORT).show();
                } else {
                    if(listener != null) listener.onOk(inputVal);
                    dialog.dismiss();
                }
            }
        });
    }
}
