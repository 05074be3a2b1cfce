/*
 * Collects a patient registration for a medical queue and books it on the server. onCreate reads
 * the language plus the priority, spot, date, form id and title extras from the launching intent,
 * then initLayout binds the views. Patient type and payment method are chosen from single-choice
 * dialogs, where the index plus one is the code sent; choosing IKS or BPJS reveals extra card
 * fields. On done, validateSubmit checks the required fields, addPatientData builds the JSON text,
 * and submitForm adds time, date and user fields and POSTs it. A successful response is returned
 * to the caller as result extras and the activity finishes.
 */
package weldevik.speedq.kiosk;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.utils.LanguageManager;
import weldevik.speedq.utils.dialog.TimePopup;

import com.android.volley.VolleyError;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFormStandardMedic extends AppCompatActivity {

    /**
     * True when LanguageManager reports "in"; prompts, dialog titles and translated server errors
     * then use the Indonesian text.
     */
    private boolean isLangIndo;
    /**
     * Read from the launching intent with a default of 0, and sent as apply_priority and
     * jumlah_priority.
     */
    private int reserveSts,reserveCount;
    private int spotID;
    /**
     * If the dateIn extra is absent this stays null, and addPatientData then writes the text
     * "null" in quotes.
     */
    private String dateIn;
    private int formID;
    private String info;


    private EditText patientTypeTx;
    private EditText edNameTx;
    private LinearLayout addBPJSLayout, addIKSLayout;
    private EditText edBPJSNo, edIKSNo, edIKSNama,edBirthDate,edAdressTx,edAddInfoTx;
    private EditText edPaymentMethod;
    /**
     * One-based codes sent to the server: each is the chosen dialog index plus one, and stays 0
     * until a choice is made. For payment, 1 is General, 2 is IKS and 3 is BPJS.
     */
    private int patientType,paymentMethod;
    /**
     * birthDateSend holds the yyyy-MM-dd form of the chosen date and stays null until the date
     * popup reports a choice.
     */
    private String birthDate,birthDateSend;

    /**
     * Order matters, because the index picked here plus one becomes patientType.
     */
    private final String[] listPatientType = {
            "New (Pasien Baru)",
            "Old (Pasien Lama)"
    };
    /**
     * -1 leaves no item checked when the dialog first opens; after that, the last choice is
     * pre-checked.
     */
    private int patientTypeSelection = -1;
    /**
     * Index 1 (IKS) and index 2 (BPJS) are the values getIDKartu, getNamaKartu and
     * showSubPaymentMethod test for, so reordering this array changes which card fields are shown
     * and sent.
     */
    private final String[] listPaymentMethods = {
            "General (Umum)",
            "IKS (Asuransi Lain)",
            "BPJS"
    };
    private ProgressDialog progressDialog;
    private int paymentMethodSelection = -1;

    private void clearFocusAll(){
        edNameTx.clearFocus();
        edAdressTx.clearFocus();
        edAddInfoTx.clearFocus();
    }


    /**
     * Takes the dialog index, not the one-based code: 1 returns the IKS number, 2 the BPJS number,
     * and 0 or -1 an empty string.
     */
    private String getIDKartu(int sel){
        return sel == 1 ? edIKSNo.getText().toString() :
                sel == 2 ? edBPJSNo.getText().toString() : "";
    }

    /**
     * Only IKS carries an insurer name; every other selection yields an empty string.
     */
    private String getNamaKartu(int sel){
        return sel == 1 ? edIKSNama.getText().toString() : "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageManager lm = new LanguageManager(this);
        setContentView(R.layout.speed_antre_medic_form_standard);
        /*check lang*/
        isLangIndo = lm.getLanguage().equals("in");
        reserveSts = getIntent().getIntExtra("reserveSts",0);
        Log.e("reserveSts",reserveSts+"");
        reserveCount = getIntent().getIntExtra("reserveCount",0);
        Log.e("reserveSts",reserveCount+"");

        spotID = getIntent().getIntExtra("spotID",0);
        dateIn = getIntent().getStringExtra("dateIn");
        formID = getIntent().getIntExtra("formId",0);
        info = getIntent().getStringExtra("info");
        // initLayout runs last so that info and isLangIndo are already set when the titles are
        // filled.
        initLayout();
    }

    private void selectItemPatientType() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);

        b.setTitle(isLangIndo ? "Pilih :" : "Choose :");
        b.setSingleChoiceItems(listPatientType, patientTypeSelection,
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                patientTypeSelection = which;
                // For example, picking "Old (Pasien Lama)" gives which 1, so patientType becomes
                // 2.
                patientType = patientTypeSelection+1;
                patientTypeTx.setText(listPatientType[which]);
                dialog.dismiss();
            }
        });
        b.create().show();
    }

    private void selectPaymentMethod() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(isLangIndo ? "Pilih :" : "Choose :");
        b.setSingleChoiceItems(listPaymentMethods, paymentMethodSelection,
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                paymentMethodSelection = which;
                // For example, picking "BPJS" gives which 2, so paymentMethod becomes 3 and the
                // BPJS card layout is shown.
                paymentMethod = paymentMethodSelection+1;
                edPaymentMethod.setText(listPaymentMethods[which]);
                showSubPaymentMethod(which);
                dialog.dismiss();
            }
        });
        b.create().show();
    }

    /**
     * Only reveals a layout. Both layouts are hidden in clearSubPayMethod before the dialog opens,
     * and which 0 (General) shows neither.
     */
    private void showSubPaymentMethod( int which) {
        switch (which) {
            case 1:
                setupIKSLayout();
                break;
            case 2:
                setupBPJSLayout();
                break;
        }
    }

    private void setupBPJSLayout() {
        addBPJSLayout.setVisibility(View.VISIBLE);
    }

    private void setupIKSLayout() {
        addIKSLayout.setVisibility(View.VISIBLE);
    }

    private void showCalenderBirth(){
        // The popup is given edBirthDate and the dd-MM-yyyy pattern, while the callback keeps a
        // yyyy-MM-dd copy for sending, so 5 March 1990 is sent as 1990-03-05.
        TimePopup.dateSelect2TxView(this, edBirthDate, "dd-MM-yyyy", -1, true, -1, -1, -1, new TimePopup.OnDateSelected() {
            @Override
            public void onSet(Calendar cl, String date) {
                SimpleDateFormat nk = new SimpleDateFormat("yyyy-MM-dd");
                birthDateSend = nk.format(cl.getTime());
            }
        });
    }

    /**
     * Both back routes finish without setResult, so the caller receives RESULT_CANCELED and no
     * data.
     */
    private void backPressed(){
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Builds the request body as JSON text by concatenation. Free-text values go through
     * JSONObject.quote, so quotes and backslashes are escaped, while codes and dates are wrapped
     * in quotes directly, e.g. "tipe_pasien":"1". The result must stay valid JSON because
     * submitForm parses it back and completeAntre returns it unchanged.
     */
    private String addPatientData() {
        String x = "{";
        x = x + "\"nama\":" + JSONObject.quote(edNameTx.getText().toString().trim()) + ",";
        x = x + "\"tipe_pasien\":\""
                +patientType+"\",";//1 : new 2: old
        x = x + "\"tgl_lahir\":\"" + birthDateSend + "\",";
        x = x + "\"alamat\":" + JSONObject.quote(edAdressTx.getText().toString()) + ",";
        x = x + "\"static_form\":\"" + formID + "\",";
            x = x + "\"tipe_bayar\":\"" +paymentMethod+ "\",";
            // Card fields follow the payment selection index: General sends empty no_kartu and
            // asuransi, and BPJS fills only no_kartu.
            x = x + "\"no_kartu\":" + JSONObject.quote(getIDKartu((paymentMethodSelection))) + ",";
            x = x + "\"asuransi\":" + JSONObject.quote(getNamaKartu((paymentMethodSelection))) + ",";
            x = x + "\"apply_priority\":\"" + reserveSts + "\",";
            x = x + "\"jumlah_priority\":\"" + reserveCount + "\",";
            x = x + "\"dateIn\":\"" + dateIn + "\",";
            x = x + "\"keterangan\":" + JSONObject.quote(edAddInfoTx.getText().toString()) + ",";
        x = x + "\"spotId\":\"" + spotID + "\",";
        // Both image fields are always sent as empty strings, and the last entry has no trailing
        // comma before the closing brace.
        x = x + "\"gambar\":\"" + "" + "\",";
        x = x + "\"gambardel\":\"" + "" + "\"";

          x = x + "}";
        return x;
    }

    /**
     * Checks fields top to bottom and marks only the first empty one, so each tap shows at most
     * one error. Only the name is trimmed, so an address made of spaces passes.
     */
    private void validateSubmit(){
        clearFocusAll();
        String selectString1 = isLangIndo ? "Mohon pilih isian" : "Please choose";
        String errorField1 =  isLangIndo ? "Mohon isi" : "Fill the blank";

        if (patientTypeTx.getText().toString().equals("")) {
            patientTypeTx.setError(selectString1);
        } else if (edNameTx.getText().toString().trim().equals("")) {
            edNameTx.setError(errorField1);
        } else if (edBirthDate.getText().toString().equals("")) {
            edBirthDate.setError(selectString1);
        } else if (edAdressTx.getText().toString().equals("")) {
            edAdressTx.setError(errorField1);
        } else if (edPaymentMethod.getText().toString().equals("")) {
            edPaymentMethod.setError(selectString1);
        } else {
            submitForm(addPatientData());
        }
    }
    /**
     * Current device date as yyyy-MM-dd, sent as tglUser.
     */
    private String getLocaleDate(){
        final Calendar c = Calendar.getInstance();
        return (String) DateFormat.format("yyyy-MM-dd", c.getTime());
    }

    /**
     * Returns the raw server response as "data" and, as "dataAdd", the patient JSON text exactly
     * as addPatientData built it, so the jam, userId and tglUser fields added in submitForm are
     * not in it.
     */
    private void completeAntre(String antreForm,String patientData){
        Intent intent = new Intent();
        intent.putExtra("data",antreForm);
        intent.putExtra("dataAdd",patientData);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void submitForm(final String patientData){
        // The dialog is created once and reused on later submits.
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        String prompt =  isLangIndo ? "Booking Antrian" : "Booking queue";
        progressDialog.setTitle(prompt);
        prompt = isLangIndo ? "Harap tunggu" : "Please wait a moment";
        progressDialog.setMessage(prompt);
        progressDialog.show();

        /*setTime*/
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        String time = "";
        // Zero-pads to HH:mm: 9:05 becomes "09:05" and 14:07 stays "14:07".
        if (mHour < 10) time = "0"+mHour+":"+(mMinute < 10 ? "0" : "")+mMinute;
        else time = mHour+":"+(mMinute < 10 ? "0" : "")+mMinute;

        try {
            JSONObject pasienData = new JSONObject(patientData);
            pasienData.put("jam",time);
            pasienData.put("userId", "0");
            pasienData.put("tglUser", getLocaleDate());
            // put replaces the quoted string values written by addPatientData, so these two fields
            // are sent as numbers.
            pasienData.put("apply_priority", reserveSts);
            pasienData.put("jumlah_priority", reserveCount);

            Log.e("pasiendata",""+pasienData.toString());

            // Both callbacks below dismiss the progress dialog before anything else.
            StringRequestMethod sr = new StringRequestMethod(this, "https://api.example/add_queue",
                    "POST", pasienData);
            sr.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
                @Override
                public void onResponseCall(String response) {
                    progressDialog.dismiss();
                    try {
                        JSONObject res = new JSONObject(response);

                        // The response must be a JSON object with a boolean "error"; false means
                        // the booking succeeded and the activity closes with the result. A
                        // response that fails to parse is only printed, leaving the form open with
                        // no message.
                        if (!res.getBoolean("error")) {
                            completeAntre(response,patientData);
                        }else {
                            String promptEr = res.getString("message");
                            String msg = "";
                            // Known server messages are translated only when the language is
                            // Indonesian. Any other message is shown as sent.
                            switch (promptEr) {
                                case "Sorry, this name is already in this counter":
                                    msg = isLangIndo ? ("Maaf sudah terdaftar.") : promptEr;
                                    break;
                                case "Sorry, this Counter is full":
                                    msg = isLangIndo ? ("Maaf konter sudah penuh.") : promptEr;
                                    break;
                                case "Sorry, this Counter is Off today":
                                    msg = isLangIndo ? ("Maaf konter tutup.") : promptEr;
                                    break;
                                default:
                                    msg = promptEr;
                                    break;
                            }
                            Toast.makeText(AddFormStandardMedic.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResponseErrorCall(VolleyError error) {
                    // On a transport failure the form stays filled, so the user can tap done
                    // again.
                    progressDialog.dismiss();
                    Toast.makeText(AddFormStandardMedic.this,getString(R.string.con_failed_try)
                            ,Toast.LENGTH_LONG).show();
                }
            });
            sr.call();
        } catch (JSONException e) {
            Log.e("er",""+e.getMessage());
        }
    }

    /**
     * Looks up every view and wires its listeners. The fields assigned here are used by all other
     * methods, so this must run after setContentView and before any of them.
     */
    private void initLayout() {
        TextView title = findViewById(R.id.title_form);
        title.setText(isLangIndo ? "Formulir Registrasi" : "Form Registration");

        addBPJSLayout = findViewById(R.id.add_BPJS);
        addIKSLayout = findViewById(R.id.add_IKS);
        edBPJSNo = findViewById(R.id.edIdBPJS);
        edIKSNo = findViewById(R.id.edIKSNo);
        edIKSNama = findViewById(R.id.edIKSNama);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(info);
        ImageView mvBack = findViewById(R.id.mvBack);
        mvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed();
            }
        });
        TextView mvDone = findViewById(R.id.mvDone);
        mvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateSubmit();

            }
        });
        edNameTx = findViewById(R.id.edPatientName);
        edNameTx.clearFocus();
        edNameTx.setText("");
        // Any edit clears the field's error marker before the text changes; the address and
        // extra-info fields below follow the same pattern.
        edNameTx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                edNameTx.setError(null);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        patientTypeTx = findViewById(R.id.patientTypeTx);
        patientTypeTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patientTypeTx.setError(null);
                selectItemPatientType();
            }
        });

        edBirthDate = findViewById(R.id.edBirthDate);
        edBirthDate.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 edBirthDate.setError(null);
                 showCalenderBirth();
             }
         });

        edPaymentMethod = findViewById(R.id.edPaymentMethod);
        edPaymentMethod.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Clearing first means a new choice never keeps card numbers or a visible layout
                 // from the previous method. If the dialog is dismissed without a pick, the method
                 // text stays empty and validateSubmit stops there.
                 clearSubPayMethod();
                 selectPaymentMethod();
             }
        });

        edAdressTx = findViewById(R.id.edAdressTx);
        edAdressTx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                edAdressTx.setError(null);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        edAddInfoTx = findViewById(R.id.edAddInfoTx);
        edAddInfoTx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                edAddInfoTx.setError(null);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Resets the method text, both card sections and their errors, and hides both layouts.
     * paymentMethodSelection is left unchanged, so the dialog pre-checks the previous choice.
     */
    private void clearSubPayMethod() {
        edPaymentMethod.setText("");
        edPaymentMethod.setError(null);

        edIKSNo.setText("");
        edIKSNo.setError(null);
        edIKSNama.setText("");
        edIKSNama.setError(null);

        edBPJSNo.setText("");
        edBPJSNo.setError(null);
        addBPJSLayout.setVisibility(View.GONE);
        addIKSLayout.setVisibility(View.GONE);
    }
}
