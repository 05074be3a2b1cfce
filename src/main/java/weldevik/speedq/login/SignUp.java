/*
 * Registers a new office account. onCreate binds the views, starts loading the office category
 * list and wires the pickers; the category, province, district and map location each fill shared
 * state (selectedCatCompany, the region menu's ids, lat and longt) that the sign-up button
 * validates before sendData posts everything as JSON. A successful reply hands the new office id
 * to uploadPhotos, which walks the five photo slots filled earlier through onActivityResult, and
 * its closing popup ends the screen.
 */
package weldevik.speedq.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import weldevik.speedq.LocationActivity;
import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.dataList.RegionMenu;
import weldevik.speedq.utils.device.WebViewCustom;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.dialog.SimpleMenu;
import weldevik.speedq.utils.imageManager.ImageManager;
import weldevik.speedq.utils.loader.LoaderView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Office sign-up: posts "reg", then uploads each chosen photo to the new office's gallery, then
 * returns to the sign-in screen that opened it.
 */
public class SignUp extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so none of these views may be read before that call.
     */
    @BindView(R.id.edtNama) EditText edtNama;
    @BindView(R.id.edtKet) EditText edtKet;
    @BindView(R.id.edtEmail) EditText edtEmail;
    @BindView(R.id.edtPass) EditText edtPass;
    @BindView(R.id.edtRetypePass) EditText edtRetypePass;
    @BindView(R.id.et_address) EditText etAddress;
    @BindView(R.id.btnSignUp) Button btnSignUp;
    @BindView(R.id.check_termservice) CheckBox checkBoxService;
    @BindView(R.id.tv_termservice) TextView tvBoxService;
    @BindView(R.id.tv_here) TextView tvHere;
    @BindView(R.id.imgBtnPickLocation) ImageButton imgBtnPickLocation;
    @BindView(R.id.imgSite1) ImageView imgSite1;
    @BindView(R.id.imgSite2) ImageView imgSite2;
    @BindView(R.id.imgSite3) ImageView imgSite3;
    @BindView(R.id.imgSite4) ImageView imgSite4;
    @BindView(R.id.imgSite5) ImageView imgSite5;
    /**
     * The phone field; sendData sends its text as "telepon".
     */
    @BindView(R.id.edt_phone) EditText etCall;
    @BindView(R.id.tv_jenis) TextView tvJenisSite;
    @BindView(R.id.tv_provinsi) TextView tvProvince;
    @BindView(R.id.tv_district) TextView tvDistrict;
    /**
     * The handle returned by bind, kept so onDestroy can release the bindings.
     */
    Unbinder unbinder;

    /**
     * Holds the chosen province and district, read back through getProvinceID and getDistrictID by
     * the validation and by sendData.
     */
    RegionMenu regionMenu;
    ImageManager imageManager;
    /**
     * Registered in onCreate, before the activity is started, as the Activity Result API requires;
     * launching it opens the map picker.
     */
    ActivityResultLauncher<Intent> onLocationCallBack;
    /**
     * Parallel arrays filled by loadListCatCompany; until that reply arrives both are empty, so
     * the category menu offers nothing and selectedCatCompany stays -1, which blocks sign-up.
     */
    String[] listCatCompany = {};
    int[] idCatCompany = {};
    /**
     * Index into both category arrays, -1 while no category is chosen.
     */
    int selectedCatCompany = -1;
    /**
     * The "0", "0" pair marks that no location has been picked and is what the sign-up button
     * tests; a pick replaces both with String.valueOf of the returned doubles, e.g. -6.2 becomes
     * "-6.2".
     */
    String lat = "0", longt = "0";
    /** Slot i holds the cropped photo for gallery position i + 1; null means none chosen. */
    final Bitmap[] photos = new Bitmap[5];
    /**
     * Same order as photos, so imgSites[i] previews photos[i].
     */
    ImageView[] imgSites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before bind, because bind looks the views up in it.
        setContentView(R.layout.sign_up_office_activity);
        unbinder = ButterKnife.bind(this);
        regionMenu = new RegionMenu(this);
        imageManager = new ImageManager(this);
        // Built after bind, since before it the image fields are still null.
        imgSites = new ImageView[]{imgSite1, imgSite2, imgSite3, imgSite4, imgSite5};
        onLocationCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The extras bundle is required; a cancelled or empty result leaves the address
                // and coordinates as they were.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                        && result.getData().getExtras() != null) {
                    Bundle bundle = result.getData().getExtras();
                    etAddress.setText(bundle.getString("location"));
                    lat = String.valueOf(bundle.getDouble("lat"));
                    longt = String.valueOf(bundle.getDouble("lng"));
                }
            }
        });
        // The category request runs asynchronously, so a tap on the category field before it
        // answers sees the empty arrays.
        loadListCatCompany();
        initLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bind made in onCreate.
        unbinder.unbind();
    }

    private void loadListCatCompany() {
        // The reply is read as an object whose "data" array holds items with "jenis" and "id".
        StringRequestMethod strReq = new StringRequestMethod(this, "https://queue-api.example/list_jenis_site", "GET");
        strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    // Names and ids share the index, so the picked name always sends its own id.
                    listCatCompany = new String[data.length()];
                    idCatCompany = new int[data.length()];
                    for (int i = 0; i < data.length(); i++) {
                        listCatCompany[i] = data.getJSONObject(i).getString("jenis");
                        idCatCompany[i] = data.getJSONObject(i).getInt("id");
                    }
                } catch (JSONException e) {
                    // If parsing stops partway, the arrays keep their full length, with null names
                    // and 0 ids after the failing item.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // loadListCatCompany runs only from onCreate, so after a failure the list stays
                // empty and sign-up cannot pass validation until the screen is opened again.
                Toast.makeText(SignUp.this, getString(R.string.no_data_loaded), Toast.LENGTH_SHORT).show();
            }
        });
        strReq.call();
    }

    private void initLayout() {
        tvJenisSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing selectedCatCompany lets the menu show the current choice; onOK stores
                // the picked index, which is also the index into idCatCompany.
                SimpleMenu.singleChoice(SignUp.this, tvJenisSite, getString(R.string.select_category),
                        listCatCompany, selectedCatCompany, new SimpleMenu.ChooserBuilderListener() {
                            @Override
                            public void onOK(int which) {
                                selectedCatCompany = which;
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old text is kept so a cancel can put it back, while the field shows a
                // loading label during the fetch.
                String last = tvProvince.getText().toString();
                tvProvince.setText(getString(R.string.loading));
                regionMenu.selectProvince(new RegionMenu.OnProvince() {
                    @Override
                    public void onProvince(String id, String name) {
                        tvProvince.setText(name);
                        // A new province clears the district it no longer contains.
                        if (regionMenu.isEmptyDistrict()) tvDistrict.setText("");
                    }

                    @Override
                    public void onCancel() {
                        tvProvince.setText(last);
                    }

                    @Override
                    public void onFailed() {
                        // A failed fetch leaves the field blank rather than restoring the old
                        // text.
                        tvProvince.setText("");
                    }
                });
            }
        });
        tvDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same save-and-restore pattern as the province field.
                String last = tvDistrict.getText().toString();
                tvDistrict.setText(getString(R.string.loading));
                regionMenu.selectDistrict(new RegionMenu.OnDistrict() {
                    @Override
                    public void onDistrict(String id, String name) {
                        tvDistrict.setText(name);
                    }

                    @Override
                    public void onCancel() {
                        tvDistrict.setText(last);
                    }

                    @Override
                    public void onFailed() {
                        tvDistrict.setText("");
                    }
                });
            }
        });
        imgBtnPickLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignUp.this, LocationActivity.class);
                // The current coordinates go as "lat, lng", e.g. "0, 0" before any pick, along
                // with a boolean flag.
                intent.putExtra("koor", lat + ", " + longt);
                intent.putExtra("btn_pick_me", true);
                onLocationCallBack.launch(intent);
            }
        });
        for (int i = 0; i < imgSites.length; i++) {
            // The 1-based slot travels through ImageManager and comes back with the cropped bitmap.
            final int pos = i + 1;
            imgSites[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When either check fails the tap starts no pick, so the user must tap the
                    // slot again once permission is granted.
                    if (ImageManager.isStoragePermissionGranted(SignUp.this) && ImageManager.checkCameraPermission(SignUp.this))
                        imageManager.addPhotoVia(pos);
                }
            });
        }
        tvBoxService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignUp.this, WebViewCustom.class);
                intent.putExtra("title", getString(R.string.term_amp_condition));
                intent.putExtra("url", "https://portal.example/condition.php");
                startActivity(intent);
            }
        });
        tvHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without returning a result.
                finish();
            }
        });
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so one tap shows at most one
                // toast; emptiness is tested on the raw text, so a field holding only spaces
                // passes.
                EditText[] required = {edtNama, edtKet, edtEmail, edtPass, edtRetypePass, etCall, etAddress};
                for (EditText et : required) {
                    if (et.getText().toString().equals("")) {
                        Toast.makeText(SignUp.this, getString(R.string.please_fill), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The province counts as unset at -1 and the district at 0, as RegionMenu returns
                // them.
                if (selectedCatCompany < 0 || regionMenu.getProvinceID() == -1 || regionMenu.getDistrictID() == 0) {
                    Toast.makeText(SignUp.this, getString(R.string.please_fill), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (lat.equals("0") && longt.equals("0")) {
                    Toast.makeText(SignUp.this, getString(R.string.please_fill_location), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compared only after both fields are known to be non-empty, with exact
                // case-sensitive matching.
                if (!edtPass.getText().toString().equals(edtRetypePass.getText().toString())) {
                    Toast.makeText(SignUp.this, getString(R.string.pass_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!checkBoxService.isChecked()) {
                    Toast.makeText(SignUp.this, getString(R.string.please_accept_terms), Toast.LENGTH_SHORT).show();
                    return;
                }
                sendData();
            }
        });
    }

    private void sendData() {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("nama", edtNama.getText().toString());
            // The button already required selectedCatCompany to be non-negative, so this picks the
            // id at the same index as the chosen name; ids go as strings.
            jsonData.put("id_jenis", String.valueOf(idCatCompany[selectedCatCompany]));
            jsonData.put("deskripsi", edtKet.getText().toString());
            jsonData.put("email", edtEmail.getText().toString());
            jsonData.put("password", edtPass.getText().toString());
            jsonData.put("telepon", etCall.getText().toString());
            jsonData.put("alamat", etAddress.getText().toString());
            jsonData.put("id_prov", String.valueOf(regionMenu.getProvinceID()));
            jsonData.put("id_kab", String.valueOf(regionMenu.getDistrictID()));
            // The coordinates are sent as the strings held, not as numbers.
            jsonData.put("lat", lat);
            jsonData.put("longt", longt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loader covers the request and is dismissed on both outcomes.
        LoaderView lv = new LoaderView(this);
        StringRequestMethod strReq = new StringRequestMethod(this, "https://queue-api.example/reg", "POST", jsonData.toString());
        strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // A false "error" means the account exists; its "id_site" starts the uploads
                    // from slot 1 and its "message" is held until the last photo is done.
                    if (!jObj.getBoolean("error")) {
                        uploadPhotos(jObj.getInt("id_site"), 1, jObj.getString("message"));
                    } else {
                        // The server's message is shown and the screen stays open, so the user can
                        // correct the form and tap again.
                        Toast.makeText(SignUp.this, jObj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(SignUp.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        strReq.call();
    }

    /**
     * Uploads the photos one after another from slot pos on, so the sign-up message is shown only
     * once the last upload has answered. A failed photo does not undo the account.
     */
    private void uploadPhotos(final int idSite, final int pos, final String message) {
        // pos runs from 1 to 5 and passing 5 ends the chain; with photos only in slots 2 and 4 the
        // calls go 1 skip, 2 upload, 3 skip, 4 upload, 5 skip, 6 popup.
        if (pos > photos.length) {
            CommonPopup.simplePopup(this, message, new CommonPopup.OnClose() {
                @Override
                public void onClose() {
                    finish();
                }
            });
            return;
        }
        if (photos[pos - 1] == null) {
            uploadPhotos(idSite, pos + 1, message);
            return;
        }
        JSONObject param = new JSONObject();
        try {
            // id is the new office, pos the 1-based gallery slot; the name is sent empty.
            param.put("id", idSite);
            param.put("name", "");
            param.put("pos", pos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoaderView lv = new LoaderView(this, getString(R.string.uploading_image));
        // The bitmap is converted by ImageManager.getFileDataFromBitmap and sent together with the
        // JSON parameters.
        StringRequestMethod strReq = new StringRequestMethod(this, "https://api.portal.example/q/photoGallery.php", "POST",
                ImageManager.getFileDataFromBitmap(photos[pos - 1]), param.toString());
        strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                // The body is not read, so any answer counts as done and moves on to the next
                // slot.
                uploadPhotos(idSite, pos + 1, message);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(SignUp.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                // Each failed photo shows its own toast, then the chain continues, so the closing
                // popup still appears.
                uploadPhotos(idSite, pos + 1, message);
            }
        });
        strReq.call();
    }

    /**
     * Gallery and camera results are cropped to 400x300 like the office profile gallery; the crop
     * result comes back with the slot that was tapped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageManager.onActivityResult(requestCode, resultCode, data,
                new ImageManager.OnResultCapture() {
                    @Override
                    public void onBitmap(Bitmap bitmap, Uri uri, int id) {
                        // id is the slot given to addPhotoVia, 1 to 5, so id - 1 indexes both
                        // arrays; choosing again for a slot replaces the earlier bitmap and
                        // preview.
                        photos[id - 1] = bitmap;
                        imgSites[id - 1].setImageBitmap(bitmap);
                    }
                },
                new ImageManager.OnCapture() {
                    @Override
                    public void onCapture(Uri uri) {
                        imageManager.performCrop(uri, 400, 300);
                    }
                },
                new ImageManager.OnPick() {
                    @Override
                    public void onPick(Uri uri) {
                        imageManager.performCrop(uri, 400, 300);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Shows the "not permitted" popup with its settings shortcut when a permission is refused.
        ImageManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults, null);
    }
}
