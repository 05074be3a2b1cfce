/*
 * Sets up a device as a queue kiosk: it loads the site profile for the stored siteId from the
 * server, copies its fields into SharePrefMan, and then offers choices for the Bluetooth printer
 * and, when the site scans by camera, the camera. onCreateView wires the calling-language
 * checkboxes and the start button straight away. The printer and camera rows are prepared only
 * inside the readData callback, because they depend on the values that response saves. Calling
 * languages are stored as "true"/"null" strings and mirrored into the global calling manager. The
 * start button requires a Firebase token and a usable printer (or an explicit confirmation to run
 * without one) before it records the kiosk login flags and launches KiosIntro in a fresh task.
 */
package weldevik.speedq.office;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.kiosk.KiosIntro;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.LanguageManager;
import weldevik.speedq.utils.arrays.StaticArray;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.printer.PrintBT;
import weldevik.speedq.utils.printer.PrinterKIOSK;
import weldevik.speedq.whatever.SwitchAccount;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KioskSetupFragment extends Fragment {

    /**
     * Holds the app-language radio buttons; onCreateView hides it, so the app language cannot be
     * changed from this screen.
     */
    @BindView(R.id.textLangLayout)
    LinearLayout textLangLayout;
    @BindView(R.id.rb_bahasa)
    RadioButton rbBahasaLang;
    @BindView(R.id.rb_english)
    RadioButton rbEnglishLang;
    /**
     * Despite the rb prefix, these two are CheckBoxes for the calling languages, so both can be on
     * at once; their click handlers in setupCallingLanguage make sure at least one stays checked.
     */
    @BindView(R.id.rbIndonesia)
    CheckBox rbIndonesia;
    @BindView(R.id.rbEnglish)
    CheckBox rbEnglish;

    /**
     * Shown only while Indonesian calling is checked; see setupCallName.
     */
    @BindView(R.id.cb_call_name)
    CheckBox cbCallName;

    @BindView(R.id.btn_camera)
    Button cameraButton;

    @BindView(R.id.lay_cam_scanner)
    LinearLayout LayCamScanner;

    @BindView(R.id.btn_print)
    Button btPrinter;

    @BindView(R.id.printer_bluetooth_layout)
    LinearLayout PrinterBlueToothLay;

    @BindView(R.id.btn_android_kios)
    Button btKiosk;

    /**
     * Parallel to camIDList: the label at index i describes the camera id camIDList.get(i). It is
     * built once, on the first initCamera call, and the dialog indexes map back through camIDList.
     */
    private String[] listCamStr = null;
    private ArrayList<Integer> camIDList;
    private LanguageManager langMan;
    /**
     * True when the LanguageManager language is "in"; it selects Indonesian or English for the
     * hard-coded camera labels and dialog title.
     */
    private boolean isLangIndo = false;

    PrinterKIOSK pKiosk = null;


    private SharePrefMan sharePref;
    Context context;

    /**
     * Printer name last read from the "printer_bluetooth" preference; an empty value is treated as
     * no printer chosen.
     */
    private String valueDevice;
    /**
     * Read from preferences in onCreateView; it becomes the path suffix of the profile URL and is
     * saved back unchanged after a successful load.
     */
    private int siteId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here so that onCreateView and the asynchronous callbacks can use it;
        // onCreateView builds SharePrefMan from this field, so it must already be set.
        context = getContext();

        // Registered during onCreate because the Activity Result API requires registration before
        // the fragment is started; the callback ignores the returned result.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {

            }
        });


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sharePref = new SharePrefMan(context);

        langMan = new LanguageManager(getContext());

        // Decides the language of the camera labels before initCamera builds them.
        isLangIndo = langMan.getLanguage().equals("in");


        View view = inflater.inflate(R.layout.fragment_book_site, container, false);

        ButterKnife.bind(this, view);

        // Hides the language choice; the radio buttons inside it are never given listeners by this
        // method.
        textLangLayout.setVisibility(View.GONE);
        this.siteId = sharePref.getInt("siteId");

        // These two do not depend on the profile request, so they work even if it fails or is
        // still loading.
        setupCallingLanguage();
        onButtonKiosClicked();

        isLangIndo = langMan.getLanguage().equals("in");

        // Printer and camera setup wait for the profile response because setAllDevice reads
        // "kiosCamCheckin", which readData writes. On a server error, a parse error or a network
        // failure, the listener is not called and both rows keep their layout defaults.
        readData(new OnReadData() {
            @Override
            public void onRead() {
                setAllDevice();
            }
        });


        return view;
    }

    /**
     * Always shows the printer row. The camera row appears only when the profile asked for camera
     * check-in; otherwise "camera_kiosk" is forced to -1, the same id getCameraType labels
     * "Without Camera".
     */
    private void setAllDevice() {

        PrinterBlueToothLay.setVisibility(View.VISIBLE);
        setupPrinterBluetooth();

        boolean isKiosCamCheckIn = sharePref.getBool("kiosCamCheckin");
        Log.e("isKiosCamCheckIn", isKiosCamCheckIn + "");


        if (isKiosCamCheckIn) {
            LayCamScanner.setVisibility(View.VISIBLE);
            initCamera();
        } else {

            LayCamScanner.setVisibility(View.GONE);
            sharePref.saveInt("camera_kiosk", -1);
        }

    }


    /**
     * Called only after every profile field has been saved without a JSON error.
     */
    private interface OnReadData {
        void onRead();
    }

    /**
     * Shows a loader and issues a GET for the site profile. The reply must be a JSON object with a
     * boolean "error"; when it is true, "message" is shown as a toast. Otherwise the first element
     * of the "data" array is copied field by field into preferences. Each save happens
     * immediately, so a missing required key throws partway through: the earlier values stay
     * written, a parse-error toast is shown, and the listener is skipped.
     */
    private void readData(OnReadData listener) {

        LoaderView lv = new LoaderView(getContext());

        String url = "https://queue-api.example/profile_site/" + siteId;
        StringRequestMethod stringRequest = new StringRequestMethod(context, url, "GET");
        stringRequest.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                // The loader is closed before parsing, so it closes whatever the outcome; the
                // catch block dismisses it again.
                lv.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    boolean error = object.getBoolean("error");
                    if (error) {

                        Toast.makeText(getContext(), object.getString("message"), Toast.LENGTH_SHORT).show();

                    } else {

                        // Read as text and parsed again; because org.json coerces a nested array
                        // to its JSON text in getString, this handles "data" sent either as a
                        // string or as a real array.
                        String dataJson = object.getString("data");

                        JSONArray dataArray = new JSONArray(dataJson);

                        // Only the first site record is used; an empty array throws a
                        // JSONException, which the catch block below handles.
                        JSONObject dataObj = dataArray.getJSONObject(0);

                        String nama = dataObj.getString("nama");
                        String deskripsi = dataObj.getString("deskripsi");
                        int jenis = dataObj.getInt("jenis");
                        String namaJenis = dataObj.getString("namaJenis");
                        String logo = dataObj.getString("logo");
                        String alamat = dataObj.getString("alamat");
                        String email = dataObj.getString("email");


                        // Optional flags change their preference only when the key is present, so
                        // an older saved value survives a profile without them; "1" means true.
                        if (dataObj.has("buku_tamu")) {

                            String bukuTamu = dataObj.optString("buku_tamu");
                            sharePref.saveBool("guestBookMode", bukuTamu.equals("1"));

                        }

                        if (dataObj.has("force_out")) {
                            String forceOut = dataObj.optString("force_out");
                            sharePref.saveBool("autoCheckOut", forceOut.equals("1"));
                        }

                        // The value is read as an int and turned back into text for the "1" check:
                        // 1 becomes "1", giving true, and 0 gives false. A missing key throws.
                        String inputKiosk = String.valueOf(dataObj.getInt("input_kiosk"));

                        sharePref.saveBool("inputOptionKiosK", inputKiosk.equals("1"));

                        // "only_uniq" is compared as the string "1"; "static_form" is stored as
                        // its raw integer.
                        sharePref.saveBool("uniqueVisibility", dataObj.getString("only_uniq").equals("1"));
                        sharePref.saveInt("static_form_sts", dataObj.getInt("static_form"));

                        sharePref.saveString("uniqueKeyword", dataObj.getString("keyword"));


                        boolean isKiosCamCheckin = false;

                        // Camera check-in is on only for scan_method 1. A missing key or any other
                        // value saves false, overwriting an earlier true.
                        if (dataObj.has("scan_method") && dataObj.getInt("scan_method") == 1) {
                            isKiosCamCheckin = true;
                        }

                        sharePref.saveBool("kiosCamCheckin", isKiosCamCheckin);

                        sharePref.saveInt("siteId", siteId);
                        sharePref.saveString("nama", nama);
                        sharePref.saveString(SharePrefMan.OFFICE_NAME2, nama);
                        sharePref.saveInt("jenis", jenis);
                        sharePref.saveString("namaJenis", namaJenis);

                        sharePref.saveString("deskripsi", deskripsi);
                        // Backslashes become forward slashes and the value is prefixed with a
                        // percent-encoded scheme separator, e.g. logo "img\a.png" is stored as
                        // "http:%2F%2Fimg/a.png".
                        sharePref.saveString("logo", "http:%2F%2F" + logo.replace("\\", "/"));
                        sharePref.saveString("alamat", alamat);
                        sharePref.saveString("email", email);
                        // When the key is absent an empty string is saved, so readers never see a
                        // stale value.
                        if (dataObj.has("running_tv")) {
                            sharePref.saveString("runningtv", dataObj.getString("running_tv"));
                        } else {
                            sharePref.saveString("runningtv", "");
                        }

                        // Without the key, the greeting setting falls back to 2.
                        if (dataObj.has("greating")) {
                            sharePref.saveInt("kiosGreeting", dataObj.getInt("greating"));
                        } else {
                            sharePref.saveInt("kiosGreeting", 2);
                        }

                        boolean showQ = false;

                        // optString coerces a numeric 1 to "1" as well, so either form turns the
                        // queue-limit display on; absent or any other value saves false.
                        if (dataObj.has("tampil_count")) {
                           if (dataObj.optString("tampil_count").equals("1"))
                           {
                               showQ = true;
                           }
                        }

                        sharePref.saveBool("showQLimit", showQ);

                        // All five image URL keys are required; a missing one aborts the save
                        // through the catch block.
                        sharePref.saveString(SharePrefMan.OFFICE_IMAGE_1, dataObj.getString("url_img1"));
                        sharePref.saveString(SharePrefMan.OFFICE_IMAGE_2, dataObj.getString("url_img2"));
                        sharePref.saveString(SharePrefMan.OFFICE_IMAGE_3, dataObj.getString("url_img3"));
                        sharePref.saveString(SharePrefMan.OFFICE_IMAGE_4, dataObj.getString("url_img4"));
                        sharePref.saveString(SharePrefMan.OFFICE_IMAGE_5, dataObj.getString("url_img5"));


                        sharePref.saveInt("idProv", dataObj.getInt("id_provinsi"));
                        sharePref.saveInt("idDistrict", dataObj.getInt("id_kab"));

                        if (listener != null) {
                            listener.onRead();
                        }

                    }

                } catch (JSONException e) {
                    // Also reached for a response that is not JSON at all.
                    e.printStackTrace();
                    lv.dismiss();
                    Toast.makeText(getContext(), getString(R.string.error_pharsing_data), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // Network or HTTP failures only show a toast; no preference is changed and the
                // listener is not called.
                lv.dismiss();

                Toast.makeText(getContext(), context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        stringRequest.call();
    }


    /**
     * Maps the camera ids that checkCameraHardware assigns (-1 none, 0 back, 1 front, 2 external)
     * to a label in the current language; any other id yields an empty string, so the button would
     * read just "Camera: ".
     */
    private String getCameraType(int idCam) {
        String camType = "";

        if (idCam == -1) {
            camType = isLangIndo ? "Tanpa Kamera" : "Without Camera";

        } else if (idCam == 0) {

            camType = isLangIndo ? "Kamera Belakang" : "Back Camera";

        } else if (idCam == 1) {

            camType = isLangIndo ? "Kamera Depan" : "Front Camera";

        } else if (idCam == 2) {
            camType = isLangIndo ? "Kamera Eksternal" : "External Camera";
        }
        return camType;
    }

    /**
     * Returns the position of a stored camera id in camIDList, or -1 when it is not listed, which
     * leaves no dialog item checked. For example, with camIDList [-1, 1], id 1 gives 1, while a
     * stored 0 on a device without a listed back camera gives -1. camIDList must already be built
     * by checkCameraHardware.
     */
    private int getSelectedIDCamList(int idMatch) {
        int id = -1;

        for (int i = 0; i < camIDList.size(); i++) {
            if (idMatch == camIDList.get(i)) {
                Log.i("getSelectedIDCamList", idMatch + "");
                id = i;
                break;
            }
        }

        return id;
    }

    /**
     * Builds the camera list only once, then labels the button with the stored choice. The value,
     * or -1 when nothing is stored, is written back, so "camera_kiosk" always exists after this
     * runs.
     */
    private void initCamera() {

        if (listCamStr == null) {
            ArrayList<String> arrayListCam = checkCameraHardware(getContext());
            listCamStr = StaticArray.getStringArray(arrayListCam);
        }

        int idCam = -1;

        if (sharePref.isContain("camera_kiosk")) {
            idCam = sharePref.getInt("camera_kiosk");
        }

        sharePref.saveInt("camera_kiosk", idCam);

        String camName = getCameraType(idCam);
        String txt = isLangIndo ? "Kamera: " : "Camera: ";
        txt += camName;
        cameraButton.setText(txt);

        // Reads the preference again on every click so the dialog pre-checks the most recent
        // choice.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("click", "true");
                int idCam = -1;


                if (sharePref.isContain("camera_kiosk")) {
                    idCam = sharePref.getInt("camera_kiosk");
                }
                int selectedIDCam = getSelectedIDCamList(idCam);

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setTitle(isLangIndo ? "Pilih Kamera:" : "Choose Camera:");

                builder.setSingleChoiceItems(listCamStr, selectedIDCam, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int idx) {

                        // The dialog items are listCamStr, built in the same order as camIDList,
                        // so idx selects the matching camera id.
                        int idCam = camIDList.get(idx);
                        String camName = getCameraType(idCam);
                        String txt = isLangIndo ? "Kamera: " : "Camera: ";
                        txt += camName;
                        cameraButton.setText(txt);

                        sharePref.saveInt("camera_kiosk", idCam);
                        dialog.dismiss();
                    }
                });
                // Create the AlertDialog
                AlertDialog dialog = builder.create();

                dialog.show();
            }
        });
    }


    /**
     * Rebuilds camIDList alongside the labels it returns, always starting with "Without Camera"
     * (-1). The back entry (0) is added when the device reports a flash, the front entry (1) when
     * any camera faces front, and the external entry (2) for the external-camera feature. With no
     * camera feature a toast appears and only the -1 entry is returned.
     */
    private ArrayList<String> checkCameraHardware(Context context) {
        ArrayList<String> listCam = new ArrayList<>();
        camIDList = new ArrayList<>();

        listCam.add(isLangIndo ? "Tanpa Kamera" : "Without Camera");
        camIDList.add(-1);

        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // this device has a camera
            boolean isFlash = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

            if (isFlash) {
                listCam.add(isLangIndo ? "Kamera Belakang" : "Back Camera");
                camIDList.add(0);
            }


            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // The loop stops at the first front-facing camera, so at most one front entry is added
            // however many exist.
            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    listCam.add(isLangIndo ? "Kamera Depan" : "Front Camera");
                    camIDList.add(1);
                    break;
                }
            }

            // The flag variable is reused here to hold the external-camera feature check.
            isFlash = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_EXTERNAL);

            if (isFlash) {
                listCam.add(isLangIndo ? "Kamera Eksternal" : "External Camera");
                camIDList.add(2);
            }


        } else {
            // no camera on this device
            String txt = isLangIndo ? "Tidak ada kamera" : "Camera not found";
            Toast.makeText(context, txt, Toast.LENGTH_SHORT).show();
        }

        return listCam;

    }

    /**
     * Checks the radio button matching isLangIndo. Each click switches the LanguageManager locale
     * ("in"/"ID" or "en"/"US") and updates isLangIndo, which only affects labels built afterwards.
     */
    private void setTextLanguage() {

        if (isLangIndo) {
            rbBahasaLang.setChecked(true);
        } else {
            rbEnglishLang.setChecked(true);
        }

        rbBahasaLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rbBahasaLang.setChecked(true);
                isLangIndo = true;

                langMan.setLanguage("in", "ID");

                boolean isChangeLang = getContext() instanceof MainActivity;

            }
        });

        rbEnglishLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rbEnglishLang.setChecked(true);

                langMan.setLanguage("en", "US");
                isLangIndo = false;

                boolean isChangeLang = getContext() instanceof MainActivity;
            }
        });
    }

    ActivityResultLauncher<Intent> mLauncher;

    /**
     * Mirrors whether the Indonesian calling checkbox is checked; it is refreshed by
     * setupCallName.
     */
    private boolean isIndonesia;

    /**
     * The call-name option applies only while Indonesian calling is on. Its checkbox starts from
     * "isUserCallName", or false when that key is absent, and each click saves the new state.
     * Every call sets a new click listener that replaces the previous one.
     */
    private void setupCallName() {
        isIndonesia = rbIndonesia.isChecked();
        if (isIndonesia) {

            cbCallName.setVisibility(View.VISIBLE);
            cbCallName.setChecked(sharePref.isContain("isUserCallName") && sharePref.getBool("isUserCallName"));
            cbCallName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean isUserCallName = cbCallName.isChecked();
                    sharePref.saveBool("isUserCallName", isUserCallName);
                }
            });

        } else {

            cbCallName.setVisibility(View.GONE);
        }


    }

    /**
     * Both preferences hold the string "true" or "null", and a missing key counts as "null". When
     * neither language is on, as on first use, Indonesian is enabled, English is disabled, and the
     * calling manager is told English is off. Each click handler re-checks its own box if both
     * would end up unchecked: with only Indonesian on, unticking it ticks it again and "true" is
     * saved.
     */
    private void setupCallingLanguage() {

        String kiosSpeakInd = sharePref.isContain("kiosSpeakInd") ? sharePref.getString("kiosSpeakInd") : "null";
        String kiosSpeakEng = sharePref.isContain("kiosSpeakEng") ? sharePref.getString("kiosSpeakEng") : "null";

        if (kiosSpeakInd.equals("null") && kiosSpeakEng.equals("null")) {
            sharePref.saveString("kiosSpeakInd", "true");
            sharePref.saveString("kiosSpeakEng", "null");

            kiosSpeakInd = "true";
            GlobalClass.getInstance().getCalingManager().setEng(false);

        }

        isIndonesia = kiosSpeakInd.equals("true");

        rbIndonesia.setChecked(kiosSpeakInd.equals("true"));

        setupCallName();

        rbIndonesia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rbEnglish.isChecked() && !rbIndonesia.isChecked())
                    rbIndonesia.setChecked(true);

                // Saved in the same "true"/"null" form that the start of this method reads.
                String isINDO = rbIndonesia.isChecked() ? "true" : "null";
                Log.e("Setup", "isINDO " + isINDO);

                sharePref.saveString("kiosSpeakInd", isINDO);
                GlobalClass.getInstance().getCalingManager().setInd(rbIndonesia.isChecked());
                // Logs the value from before this click, because setupCallName refreshes
                // isIndonesia only on the next line.
                Log.e("isIndonesia", isIndonesia + "");
                setupCallName();
            }
        });


        // English is off on first use because the defaulting above saves "null" for it.
        rbEnglish.setChecked(kiosSpeakEng.equals("true"));


        rbEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!rbIndonesia.isChecked() && !rbEnglish.isChecked())
                    rbEnglish.setChecked(true);


                String isENG = rbEnglish.isChecked() ? "true" : "null";
                Log.e("Setup", "isENG " + isENG);

                sharePref.saveString("kiosSpeakEng", isENG);
                GlobalClass.getInstance().getCalingManager().setEng(rbEnglish.isChecked());

                setupCallName();
            }
        });
    }


    /**
     * Shared PrintBT instance from GlobalClass; it may still be null when the kiosk button is
     * pressed before the profile has loaded.
     */
    PrintBT btPrint = null;

    /**
     * Gets the global printer helper, creating it through GlobalClass.setP when absent, and shows
     * the stored printer name or the printer_none text. With no stored printer the selection flow
     * starts at once; otherwise the stored name is handed to the helper. The button can reopen
     * selection at any time.
     */
    private void setupPrinterBluetooth() {

        valueDevice = sharePref.getString2("printer_bluetooth");

        btPrint = GlobalClass.getPrinterBT();

        if (btPrint == null) {
            Log.e("btPrint null", "initial");
            GlobalClass.setP(context);
            btPrint = GlobalClass.getPrinterBT();
        }


        btPrint.setContext(context);

        String txt = context.getString(R.string.printer_none);

        String printer = (!valueDevice.equals("") ? valueDevice : txt);

        txt = "Printer: " + printer;
        btPrinter.setText(txt);

        // An empty name and the printer_none label text both count as no printer here.
        if (valueDevice.equals("") || valueDevice.equals(context.getString(R.string.printer_none))) {
            btPrint.selectBluetoothPrinter(new PrintBT.OnSelectBlueTooth() {
                @Override
                public void onstart() {
                    // The isAdded checks keep late Bluetooth callbacks from touching views once
                    // the fragment is detached; the preference save sits inside the same check, so
                    // a selection that arrives after detaching is not stored.
                    if (isAdded()) {

                        btPrinter.setText("Loading...");
                    }

                }

                @Override
                public void onSelect(String nameDevice) {

                    String txt = context.getString(R.string.printer_none);

                    // An empty device name is shown as the printer_none text but is still saved as
                    // empty.
                    String printer = nameDevice.equals("") ? txt : nameDevice;
                    txt = "Printer: " + printer;

                    if (isAdded()) {
                        btPrinter.setText(txt);
                        btPrint.setPrinterName(nameDevice);
                        sharePref.saveString("printer_bluetooth", nameDevice);
                    }

                }

                @Override
                public void onListed(ArrayList<BluetoothDevice> arrayList) {
                    // The discovered device list goes back to the same helper without an isAdded
                    // check.
                    btPrint.setBTList(arrayList);

                }

                @Override
                public void onCancel() {
                    if (isAdded()) {

                        // Cancelling re-reads the stored name so the label replaces "Loading..."
                        // with the previous choice.
                        valueDevice = sharePref.getString2("printer_bluetooth");
                        String txt = context.getString(R.string.printer_none);

                        String printer = (!valueDevice.equals("") ? valueDevice : txt);

                        txt = "Printer: " + printer;
                        btPrinter.setText(txt);
                    }
                }
            });
        } else {
            btPrinter.setText("Printer: " + valueDevice);
            btPrint.setPrinterName(valueDevice);
        }

        btPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btPrint.selectBluetoothPrinter(new PrintBT.OnSelectBlueTooth() {
                    @Override
                    public void onstart() {
                        if (isAdded()) {

                            // This path uses the loading string resource, while the automatic
                            // prompt above uses a literal.
                            btPrinter.setText(context.getString(R.string.loading));
                        }
                    }

                    @Override
                    public void onSelect(String nameDevice) {

                        String txt = context.getString(R.string.printer_none);

                        String printer = nameDevice.equals("") ? txt : nameDevice;
                        txt = "Printer: " + printer;

                        if (isAdded()) {
                            btPrinter.setText(txt);
                            btPrint.setPrinterName(nameDevice);
                            sharePref.saveString("printer_bluetooth", nameDevice);
                        }
                    }

                    @Override
                    public void onListed(ArrayList<BluetoothDevice> arrayList) {
                        btPrint.setBTList(arrayList);
                    }

                    @Override
                    public void onCancel() {
                        if (isAdded()) {

                            valueDevice = sharePref.getString2("printer_bluetooth");
                            String txt = context.getString(R.string.printer_none);

                            String printer = (!valueDevice.equals("") ? valueDevice : txt);

                            txt = "Printer: " + printer;
                            btPrinter.setText(txt);
                        }
                    }
                });
            }
        });


    }

    /**
     * Without a Firebase token, this click only starts fetching one and saves it for the kiosk, so
     * the user has to press again. With a token and no saved printer, a confirmation popup
     * appears: OK starts the kiosk and cancel does nothing. With a saved printer, the kiosk starts
     * only after the printer reports ready; if it does not, a toast appears.
     */
    private void onButtonKiosClicked() {

        btKiosk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String token = SwitchAccount.getFirebaseToken(getContext());

                if (token.equals("")) {
                    Toast.makeText(getContext(), getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                    SwitchAccount.getFirebaseToken(getContext().getApplicationContext(), new SwitchAccount.OnLoad() {
                        @Override
                        public void onLoad(String token) {

                            SwitchAccount.saveTokenKIOSK(getContext().getApplicationContext(), token);
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });

                } else {

                    valueDevice = sharePref.getString2("printer_bluetooth");

                    if (valueDevice.equals("")) {

                        String txt = context.getString(R.string.kios_without_printer);

                        CommonPopup.simplePopup2(getContext(), 0, txt, context.getString(R.string.ok), context.getString(R.string.cancel), new CommonPopup.OnEvent() {
                            @Override
                            public void onOk() {

                                startKIOSK();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                        // Returns so the printer check below is not run after the popup is shown.
                        return;
                    }

                    if (!valueDevice.equals("")) {

                        // btPrint is still null if setupPrinterBluetooth has not run, for example
                        // when the profile request is pending or failed, so it is created here
                        // with the saved name.
                        if (btPrint == null) {
                            btPrint = GlobalClass.getPrinterBT();
                            if (btPrint == null) {
                                GlobalClass.setP(context);
                                btPrint = GlobalClass.getPrinterBT();
                            }
                            btPrint.setContext(context);
                            btPrint.setPrinterName(valueDevice);
                        }

                        // Shown while the readiness check runs and dismissed in both outcomes.
                        final LoaderView checkLoader = new LoaderView(getContext(), "Checking printer...", false);

                        btPrint.checkBTPrintReady(new PrintBT.OnConnectPrinterBT() {
                            @Override
                            public void onConnect() {
                                checkLoader.dismiss();

                                startKIOSK();

                            }

                            @Override
                            public void onError() {
                                checkLoader.dismiss();

                                Toast.makeText(getContext(), getContext().getString(R.string.printer_not_ready), Toast.LENGTH_SHORT).show();


                            }
                        });
                    }

                }
            }
        });

    }

    /**
     * Saves the kiosk login flags before launching. NEW_TASK together with CLEAR_TASK finishes the
     * existing task, so Back from the kiosk cannot return to this setup screen.
     */
    private void startKIOSK() {
        sharePref.saveBool("kiosLoggedIn", true);
        sharePref.saveBool("enterNewKiosK", true);

        Intent in = new Intent(getActivity(), KiosIntro.class);

        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
    }


}
