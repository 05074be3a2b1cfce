/*
 * Loads an office's profile from the server, shows it in editable fields with a read-only map, and
 * posts the edited profile back. On create, the office category list is read from app preferences,
 * or fetched when the cache is empty, and only after it is parsed does loadData request the
 * profile, so that the category id can be turned into a name. loadData fills the fields and the
 * map and mirrors each value into preferences. The location comes back from LocationActivity
 * through onLocationCallBack, and the save button validates the input before sendData posts it. On
 * success the activity returns RESULT_OK and finishes.
 */
package weldevik.speedq.office;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldevik.speedq.LocationActivity;
import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.dataList.RegionMenu;
import weldevik.speedq.model.StandardModel;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.dialog.SimpleMenu;
import weldevik.speedq.utils.loader.LoaderView;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficeProfileData extends AppCompatActivity {
  /**
   * Opens LocationActivity so the user can pick a new position, because the map itself has all
   * gestures disabled.
   */
  ImageButton imgBtnPickLocation;
  TextView btnSave;
  EditText edtNama, edtDeskripsi, edtAddress, edtNewPass,
      edtRetypeNewPass, edtPhone, edtRunningText;
  /**
   * Category names shown in the picker; index i is used to read the matching model in
   * dataCatOffice, so both are filled in the same loop.
   */
  String[] listCatCompany;
  List<StandardModel> dataCatOffice = new ArrayList<>();
  /**
   * selectedCatCompany starts at -1, meaning no category is chosen yet; jenisOffice is the
   * category id that sendData posts.
   */
  int selectedCatCompany = -1, idProv, idDistrict, jenisOffice;
  SupportMapFragment mapFragment;
  GoogleMap googleMap;
  /**
   * Markers placed by setMap, kept so the next call can remove them and leave a single marker on
   * the map.
   */
  List<Marker> AllMarkers;
  /**
   * lat and longt are kept as strings, exactly as they are sent to the server and passed to
   * setMap. The other strings hold the last loaded or saved values and start empty, so initLayout
   * shows blank fields until loadData fills them.
   */
  String idOffice, namaOffice = "", descOffice = "", runTv = "", lat,
      longt, phoneNum = "", uniqueID = "", email = "", addressName = "",
      namaJenisOffice = "";
  SharePrefMan sharePref;
  SharePrefMan spApps;
  RegionMenu regionMenu;

  ActivityResultLauncher<Intent> onLocationCallBack;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.office_profile_data_setting);
    AllMarkers = new ArrayList<>();
    mapFragment = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map);
    // Registered in onCreate because activity result launchers must be registered before the
    // activity is started.
    onLocationCallBack = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

      @Override
      public void onActivityResult(ActivityResult result) {
        // Only a RESULT_OK return with extras is used, so a cancelled pick leaves the address and
        // coordinates untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
          if (result.getData() != null) {
            Bundle bundle = result.getData().getExtras();
            if (bundle != null) {
              String value = bundle.getString("location");
              edtAddress.setText(value);
              // The picked doubles become strings, for example 1.5 becomes "1.5", so they match
              // the form loadData stores.
              lat = String.valueOf(bundle.getDouble("lat"));
              longt = String.valueOf(bundle.getDouble("lng"));
              setMap(googleMap, lat, longt);
            }
          }
        }
      }
    });
    spApps = new SharePrefMan(this, SharePrefMan.SP_APP);
    sharePref = new SharePrefMan(this);
    regionMenu = new RegionMenu(this);
    // The office id is stored as an int and turned into a string, for example 12 becomes "12", for
    // the request bodies.
    this.idOffice = String.valueOf(sharePref.getInt(SharePrefMan.OFFICE_ID));
    // Starts the chain: category list, then profile data. The responses arrive after onCreate
    // returns, so the views found in initLayout exist by the time the callbacks use them.
    loadListCatCompany();
    this.uniqueID = sharePref.getString2(SharePrefMan.OFFICE_UNIQUE_KEYWORD);
    // These two views are looked up before initLayout because initLayout attaches their click
    // listeners and loadData writes the region names into them.
    this.tvProvinsi = findViewById(R.id.tv_provinsi);
    this.tvDistrict = findViewById(R.id.tv_district);

    initLayout();
  }

  private void loadListCatCompany() {
    LoaderView lv = new LoaderView(this);
    // Starts as an empty array so the picker has a value even if the list never loads.
    listCatCompany = new String[]{};
    try {
      // An empty cached string is replaced with "[]" so that parsing still succeeds and an empty
      // cache is treated like an empty list.
      String listCatCompanyStr =
          spApps.getString2(SharePrefMan.LIST_CAT_OFFICE).
              equals("") ?
              "[]" : spApps.getString2(SharePrefMan.LIST_CAT_OFFICE);
      JSONArray jsonArray = new JSONArray(listCatCompanyStr);

      // With no cached categories, the list is fetched, cached as a JSON string, parsed, and only
      // then is the profile loaded. If the fetch fails, the listener receives an empty array, so
      // loadData still runs but with no categories to match.
      if (jsonArray.length() <= 0) {
        loadNewOfficeList(new OnListOffice() {
          @Override
          public void set(JSONArray result) {
            lv.dismiss();
            String strList = result.toString();
            spApps.saveString(SharePrefMan.LIST_CAT_OFFICE, strList);
            populateListOffice(result, new OnPopulateListOffice() {
              @Override
              public void onComplete() {
                loadData();
              }
            });
          }
        });
      } else {
        // With a cached list, no request is needed, so the loader is dismissed at once and the
        // cache is parsed again for populateListOffice.
        lv.dismiss();
        try {
          populateListOffice(
              new JSONArray(
                  spApps.getString2(SharePrefMan.LIST_CAT_OFFICE)),
              new OnPopulateListOffice() {
                @Override
                public void onComplete() {
                  loadData();
                }
              });
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private interface OnPopulateListOffice {
    void onComplete();
  }

  /**
   * Does a linear search for the category whose id equals idCat and records its index and name.
   * The callback runs only on a match. For example, with ids [3, 5, 7] and idCat 5, the index
   * becomes 1 and the name is listCatCompany[1]. With no match, selectedCatCompany and
   * namaJenisOffice stay as they were and the callback is never called.
   */
  private void getJenisOfficeData(int idCat, OnPopulateListOffice onPopulateListOffice) {
    for (int i = 0; i < dataCatOffice.size(); i++) {
      if (idCat == dataCatOffice.get(i).getId()) {
        selectedCatCompany = i;
        namaJenisOffice = listCatCompany[i];
        if (onPopulateListOffice != null) {
          onPopulateListOffice.onComplete();
        }
        break;
      }
    }
  }

  private void loadData() {
    LoaderView lv = new LoaderView(this);
    // The body is built by string concatenation, so idOffice "12" gives {"id_site":"12"}.
    StringRequestMethod strReq = new StringRequestMethod(
        this, "https://api.queue.example/get_ProfileSite", "POST",
        "{\"id_site\":\"" + this.idOffice + "\"}");

    strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
      @Override
      public void onResponseCall(String response) {
        lv.dismiss();
        try {
          JSONObject resp = new JSONObject(response);
          // Nothing on screen changes when success is false; only the first element of the "data"
          // array is read.
          if (resp.getBoolean("success")) {
            JSONObject data = resp.getJSONArray("data").getJSONObject(0);
            namaOffice = data.getString("nama");
            sharePref.saveString(SharePrefMan.OFFICE_NAME2, namaOffice);
            edtNama.setText(namaOffice);
            jenisOffice = data.getInt("id_jenis");
            sharePref.saveString(SharePrefMan.OFFICE_TYPE,
                String.valueOf(jenisOffice));
            // The category label depends on the list loaded earlier, which is why loadData is only
            // called after populateListOffice has completed.
            getJenisOfficeData(jenisOffice, new OnPopulateListOffice() {
              @Override
              public void onComplete() {
                tvJenisSite.setText(namaJenisOffice);
                sharePref.saveString(SharePrefMan.OFFICE_TYPE_NAME,
                    String.valueOf(namaJenisOffice));
              }
            });
            descOffice = data.getString("deskripsi");
            sharePref.saveString(SharePrefMan.OFFICE_DESC, descOffice);
            edtDeskripsi.setText(descOffice);
            runTv = data.getString("running_tv");
            sharePref.saveString(SharePrefMan.OFFICE_RUNNINGTV, runTv);
            edtRunningText.setText(runTv);
            phoneNum = data.getString("no_wa");
            sharePref.saveString(SharePrefMan.OFFICE_WA, phoneNum);
            edtPhone.setText(phoneNum);
            idProv = data.getInt("id_prov");
            // RegionMenu reports progress through the callbacks: onInit shows the loading text,
            // onFinish shows the resolved name, and onFailed shows a toast. sendData later reads
            // the ids back from regionMenu.
            regionMenu.setProvinceID(idProv, new RegionMenu.OnListed() {
              @Override
              public void onFinish() {
                tvProvinsi.setText(regionMenu.getProvinceName());
              }

              @Override
              public void onFailed() {
                Toast.makeText(OfficeProfileData.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onInit() {
                tvProvinsi.setText(getString(R.string.loading));
              }
            });


            idDistrict = data.getInt("id_kab");
            regionMenu.setDistrictID(idDistrict, new RegionMenu.OnListed() {
              @Override
              public void onFinish() {
                tvDistrict.setText(regionMenu.getDistrictName());
              }

              @Override
              public void onFailed() {
                Toast.makeText(OfficeProfileData.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onInit() {
                tvDistrict.setText(getString(R.string.loading));
              }
            });
            // A missing coordinate becomes "0". If both end up "0", the save button refuses to
            // save until a location is picked.
            if (data.has("lat")) {
              lat = data.optString("lat");
            } else {
              lat = "0";
            }

            if (data.has("longt")) {
              longt = data.optString("longt");
            } else {
              longt = "0";
            }

            // The map is drawn only once the fragment hands over a ready GoogleMap. setMap stores
            // that instance so a later location pick can redraw it.
            mapFragment.getMapAsync(new OnMapReadyCallback() {
              @Override
              public void onMapReady(GoogleMap googleMap) {
                setMap(googleMap, lat, longt);
              }
            });
            addressName = data.getString("alamat");
            sharePref.saveString(SharePrefMan.OFFICE_ADDRESS, addressName);
            edtAddress.setText(addressName);
            email = data.getString("email");
            sharePref.saveString(SharePrefMan.OFFICE_EMAIL, email);
            txtEmail.setText(email);
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onResponseErrorCall(VolleyError error) {
        lv.dismiss();
        Toast.makeText(
            OfficeProfileData.this,
            getString(R.string.con_failed_try),
            Toast.LENGTH_SHORT
        ).show();
      }
    });
    strReq.call();
  }

  /**
   * Replaces any previous marker with one at the given position, animates the camera to zoom 15,
   * bearing 5 and tilt 15, and turns off gestures and the map toolbar. A null or literal "null"
   * coordinate counts as 0, so lat "null" with longt "2.5" places the marker at (0.0, 2.5).
   */
  private void setMap(GoogleMap googleMap, String lat, String longt) {
    this.googleMap = googleMap;
    for (Marker marker : AllMarkers) {
      marker.remove();
    }

    AllMarkers.clear();
    double latLoket = 0, lngLoket = 0;

    if (lat != null && !lat.equalsIgnoreCase("null")) {
      latLoket = Double.parseDouble(lat);
    }
    if (longt != null && !longt.equalsIgnoreCase("null")) {
      lngLoket = Double.parseDouble(longt);
    }

    LatLng latLngKantor = new LatLng(latLoket, lngLoket);
    CameraPosition cameraPosition = new CameraPosition.Builder()
        .target(latLngKantor).zoom(15).bearing(5).tilt(15)
        .build();
    Marker asTarget = googleMap.addMarker(new MarkerOptions().position(latLngKantor));
    AllMarkers.add(asTarget);
    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    UiSettings settings = googleMap.getUiSettings();
    settings.setAllGesturesEnabled(false);
    settings.setMapToolbarEnabled(false);
  }

  /**
   * Rebuilds both category collections from the array, replacing the old ones. If an entry's
   * "jenis" equals the current namaJenisOffice, its index becomes the selection. The callback runs
   * after the loop, even for an empty array.
   */
  private void populateListOffice(JSONArray jsonArray,
                                  OnPopulateListOffice onPopulateListOffice) {
    listCatCompany = new String[jsonArray.length()];
    dataCatOffice = new ArrayList<>();
    for (int i = 0; i < jsonArray.length(); i++) {
      try {
        JSONObject jsonObject = jsonArray.getJSONObject(i);
        listCatCompany[i] = jsonObject.getString("jenis");
        if (listCatCompany[i].equals(namaJenisOffice)) {
          selectedCatCompany = i;
        }
        dataCatOffice.add(new StandardModel(
            jsonObject.getInt("id"),
            jsonObject.getString("jenis")
        ));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    if (onPopulateListOffice != null) {
      onPopulateListOffice.onComplete();
    }
  }

  /**
   * Callback for loadNewOfficeList. It always receives an array and never null.
   */
  public interface OnListOffice {
    void set(JSONArray jsonArray);
  }

  /**
   * The listener receives the parsed "data" array, or an empty array when the request fails or the
   * response cannot be parsed. On a network error a toast is shown as well.
   */
  public void loadNewOfficeList(OnListOffice onListed) {
    // A GET request with no body; the response is expected to hold the categories under "data".
    StringRequestMethod strReq = new StringRequestMethod(
        this, "https://api.queue.example/list_jenis_site", "GET");
    strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
      @Override
      public void onResponseCall(String response) {
        try {
          JSONObject jsonObject = new JSONObject(response);
          JSONArray jsonArray = jsonObject.getJSONArray("data");
          if (onListed != null) {
            onListed.set(jsonArray);
          }
        } catch (JSONException e) {
          e.printStackTrace();
          if (onListed != null) {
            onListed.set(new JSONArray());
          }
        }
      }

      @Override
      public void onResponseErrorCall(VolleyError error) {
        Toast.makeText(
            OfficeProfileData.this,
            getString(R.string.no_data_loaded),
            Toast.LENGTH_SHORT
        ).show();
        if (onListed != null) {
          onListed.set(new JSONArray());
        }
      }
    });
    strReq.call();
  }

  /**
   * Sets up the toolbar, the pickers and the fields, then shows the current field values. On first
   * create those values are still empty, since loadData fills them in later.
   */
  private void initLayout() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_24));
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    tvJenisSite = findViewById(R.id.spJenisSite);
    tvJenisSite.setText(namaJenisOffice);
    tvJenisSite.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The label shows the loading text while the chooser is open. onCancel restores the
            // previous name, and onOK updates the selection, id and name fields that sendData
            // posts.
            tvJenisSite.setText(getString(R.string.loading));
            SimpleMenu.singleChoice(OfficeProfileData.this, tvJenisSite,
                getString(R.string.select_category),
                listCatCompany, selectedCatCompany, new SimpleMenu.ChooserBuilderListener() {
                  @Override
                  public void onOK(int which) {
                    selectedCatCompany = which;
                    // The chosen index is mapped to its id through dataCatOffice, which relies on
                    // the two collections sharing indices.
                    jenisOffice = dataCatOffice.get(selectedCatCompany).getId();
                    namaJenisOffice = listCatCompany[which];
                  }

                  @Override
                  public void onCancel() {
                    tvJenisSite.setText(namaJenisOffice);
                  }
                });
          }
        });

    tvProvinsi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Remembers the current text so that a cancel can restore it. If the label is already
        // showing the loading text, an empty string is remembered instead, so the loading text is
        // never restored.
        String last = !tvProvinsi.getText().toString().equals(
            getString(R.string.loading)) ? tvProvinsi.getText().toString() : "";
        tvProvinsi.setText(getString(R.string.loading));
        regionMenu.selectProvince(new RegionMenu.OnProvince() {
          @Override
          public void onProvince(String id, String name) {
            tvProvinsi.setText(name);
            // Changing the province can leave the district choice empty, in which case its label
            // is cleared so it does not show a district from another province.
            if (regionMenu.isEmptyDistrict()) {
              tvDistrict.setText("");
            }
          }

          @Override
          public void onFailed() {
            tvProvinsi.setText("");
          }

          @Override
          public void onCancel() {
            tvProvinsi.setText(last);
          }
        });
      }
    });
    this.tvDistrict.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Uses the same remember-and-restore scheme as the province picker.
        String last = !tvDistrict.getText().toString().equals(
            getString(R.string.loading)) ? tvDistrict.getText().toString() : "";
        tvDistrict.setText(getString(R.string.loading));
        regionMenu.selectDistrict(new RegionMenu.OnDistrict() {
          @Override
          public void onDistrict(String id, String name) {
            tvDistrict.setText(name);
          }

          @Override
          public void onFailed() {
            tvDistrict.setText("");
          }

          @Override
          public void onCancel() {
            tvDistrict.setText(last);
          }
        });
      }
    });

    edtNama = findViewById(R.id.edtNama);
    edtNama.setText(this.namaOffice);
    edtDeskripsi = findViewById(R.id.edtDeskripsi);
    edtDeskripsi.setText(this.descOffice);
    edtRunningText = findViewById(R.id.edtRunningText);
    edtRunningText.setText(this.runTv);
    edtPhone = findViewById(R.id.edt_phone);
    edtPhone.setText(this.phoneNum);

    imgBtnPickLocation = findViewById(R.id.imgBtnPickLocation);
    imgBtnPickLocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(OfficeProfileData.this, LocationActivity.class);
        // Passes the current position as "lat, longt", for example "1.5, 2.5", and asks
        // LocationActivity to show its pick button.
        intent.putExtra("koor", lat + ", " + longt);
        intent.putExtra("btn_pick_me", true);
        onLocationCallBack.launch(intent);
      }
    });

    edtAddress = findViewById(R.id.edt_address);
    edtAddress.setText(this.addressName);
    txtEmail = findViewById(R.id.tv_email);
    txtEmail.setText(email);

    edtNewPass = findViewById(R.id.edtNewPass);
    edtRetypeNewPass = findViewById(R.id.edtRetypeNewPass);

    btnSave = findViewById(R.id.btn_save);
    btnSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Name, description and phone must all be filled in. Then the location must not be "0"/"0"
        // and the address must not be empty. Each failed check shows a toast and returns before
        // sendData.
        if (!edtNama.getText().toString().equals("") &&
            !edtDeskripsi.getText().toString().equals("") &&
            !edtPhone.getText().toString().equals("")) {
          //cek koordinat
          if (lat.equals("0") && longt.equals("0")) {
            Toast.makeText(OfficeProfileData.this, getString(R.string.please_fill_location), Toast.LENGTH_SHORT).show();
            return;
          }
          if (edtAddress.getText().toString().equals("")) {
            Toast.makeText(OfficeProfileData.this, getString(R.string.please_fill), Toast.LENGTH_SHORT).show();
            return;
          }
          // The password is checked only when either password field has text. For example, "abc"
          // is rejected as too short, and "abcdef" with "abcdeg" is rejected as a mismatch. With
          // both fields empty, an empty password string is sent.
          if (edtNewPass.getText().toString().length() > 0
              ||
              edtRetypeNewPass.getText().toString().length() > 0) {
            if (edtNewPass.getText().toString().length() < 6) {
              Toast.makeText(
                  OfficeProfileData.this,
                  getString(R.string.passw_min_length),
                  Toast.LENGTH_SHORT).show();
              return;
            }
            if (!edtNewPass.getText().toString().equals(edtRetypeNewPass.getText().toString())) {
              Toast.makeText(
                  OfficeProfileData.this,
                  getString(R.string.pass_wrong),
                  Toast.LENGTH_SHORT).show();
              return;
            }
          }
        } else {
          Toast.makeText(OfficeProfileData.this, getString(R.string.please_fill), Toast.LENGTH_SHORT).show();
          return;
        }
        sendData();
      }
    });
  }

  TextView tvProvinsi, tvDistrict, tvJenisSite;

  /**
   * Posts the edited profile. Text fields are read from the views, while the category,
   * coordinates, email and region ids come from fields and regionMenu. The email is sent as it was
   * loaded, since it is shown in a TextView.
   */
  private void sendData() {
    JSONObject jsonData = new JSONObject();
    try {
      jsonData.put("id_site", this.idOffice);
      jsonData.put("nama", this.edtNama.getText().toString());
      jsonData.put("alamat", this.edtAddress.getText().toString());
      jsonData.put("deskripsi", this.edtDeskripsi.getText().toString());
      jsonData.put("id_jenis", this.jenisOffice);
      jsonData.put("password", this.edtNewPass.getText().toString());
      jsonData.put("lat", this.lat);
      jsonData.put("longt", this.longt);
      jsonData.put("email", this.email);
      jsonData.put("no_wa", this.edtPhone.getText().toString());
      jsonData.put("running_tv", this.edtRunningText.getText().toString());
      jsonData.put("id_prov", this.regionMenu.getProvinceID());
      jsonData.put("id_kab", this.regionMenu.getDistrictID());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    String jsonStrData = jsonData.toString();
    LoaderView lv = new LoaderView(this);
    StringRequestMethod strReq = new StringRequestMethod(
        this, "https://api.queue.example/update_ProfileSite",
        "POST", jsonStrData);
    strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
      @Override
      public void onResponseCall(String response) {
        lv.dismiss();
        try {
          JSONObject jsonRec = new JSONObject(response);
          // Only after the server reports success are the edited values copied into the fields and
          // preferences. The activity then finishes with RESULT_OK so the caller can react.
          if (jsonRec.getBoolean("success")) {
            namaOffice = edtNama.getText().toString();
            sharePref.saveString(SharePrefMan.OFFICE_NAME2, namaOffice);
            descOffice = edtDeskripsi.getText().toString();
            sharePref.saveString(SharePrefMan.OFFICE_DESC, descOffice);
            runTv = edtRunningText.getText().toString();
            sharePref.saveString(SharePrefMan.OFFICE_RUNNINGTV, runTv);
            addressName = edtAddress.getText().toString();
            sharePref.saveString(SharePrefMan.OFFICE_ADDRESS, addressName);
            sharePref.saveInt(SharePrefMan.OFFICE_TYPE, jenisOffice);
            sharePref.saveString(
                SharePrefMan.OFFICE_TYPE_NAME,
                namaJenisOffice);
            sharePref.saveInt(SharePrefMan.ID_PROV, regionMenu.getProvinceID());
            sharePref.saveString(SharePrefMan.NAME_PROV, regionMenu.getProvinceName());
            sharePref.saveInt(SharePrefMan.ID_DISTRICT, regionMenu.getDistrictID());
            sharePref.saveString(SharePrefMan.NAME_DISTRICT, regionMenu.getDistrictName());
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
          } else {
            // On failure the server's "message" is shown and the activity stays open so the user
            // can correct the input.
            Toast.makeText(OfficeProfileData.this, jsonRec.getString("message"), Toast.LENGTH_LONG).show();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onResponseErrorCall(VolleyError error) {
        // On a network error the loader is dismissed and the activity stays open.
        lv.dismiss();
      }
    });
    strReq.call();
  }

  TextView txtEmail;
}
