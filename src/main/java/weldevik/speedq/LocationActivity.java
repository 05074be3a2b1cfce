/*
 * Lets the user pick a point on a map and hands it back to the calling screen. The start point
 * comes from the "koor" extra. With no extras it comes from one fused location fix instead. The
 * map camera's center then becomes the picked point, and each camera move refreshes the coordinate
 * and address texts. lat and lon are shared by the location callback, the camera listeners and the
 * confirm button, which returns "location", "lat" and "lng" with RESULT_OK. A location settings
 * check may open a system dialog under request code 14, whose result re-enters startLocationUpdate
 * through onActivityResult.
 */
package weldevik.speedq;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import weldevik.speedq.utils.Misc;
import weldevik.speedq.utils.gps.CommonGPS;
import weldevik.speedq.utils.gps.StaticGoogleMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LocationActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Start point from the "koor" extra, as latitude and longitude joined by ", "; the value "0,
     * 0" is treated as no start point.
     */
    private String koordinat_awal = "0, 0";
    private GoogleMap googleMap;
    /**
     * Zoom level used by moveCam; onCreate sets 15 when no start point is given and 10 when one is
     * parsed.
     */
    private int zoom = 10;
    private TextView coordinat, jalan;
    private String alamat = "";
    /**
     * lat and lon hold the point currently picked. The location callback, onCreate and both camera
     * listeners write them, and the confirm button reads them to build the result.
     */
    private double lat = 0;
    private double lon = 0;

    /**
     * Set from the "btn_pick_me" extra; only when true does the my-location icon appear and get a
     * click handler.
     */
    private boolean BUTTON_CURR_LOCATION = false;
    CommonGPS commonGPS;
    /**
     * Stays true until one address lookup returns "grpc failed"; after that, setAddress skips
     * lookups for the rest of this activity instance.
     */
    private boolean grpc = true;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;

    /**
     * Receives fused location batches. The first non-null fix removes the updates, so the request
     * acts as a one-shot. The loop still runs over the rest of the batch, so the last non-null
     * location in it wins. The camera moves at a fixed 10f here rather than at the zoom field.
     */
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            for (Location location : locationResult.getLocations()) {
                Log.i("Location request:", "Location receive:" + location);
                if (location != null) {
                    mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                    // Before the map is ready, onMapReady moves the camera to the kept fix.
                    lat = location.getLatitude();
                    lon = location.getLongitude();
                    if (googleMap != null)
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 10f));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        commonGPS = new CommonGPS(LocationActivity.this);

        // Without permission, onCreate stops before the request, map, toolbar and buttons are set
        // up; the onGranted path in onRequestPermissionsResult rebuilds the activity.
        if (!commonGPS.isPermitted()) return;

        // Updates every 1200 ms at low-power priority; the same request is also handed to the
        // settings check in startLocationUpdate.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(1200L);
        mLocationRequest.setFastestInterval(1200L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is delivered through this callback and moves the camera to whatever lat and
        // lon hold at that time.
        if (mapFragment != null)
            mapFragment.getMapAsync(this);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            BUTTON_CURR_LOCATION = b.getBoolean("btn_pick_me", false);
            koordinat_awal = b.getString("koor", "0, 0"); //resultant Bundle from intent
            Log.e("koordinat_awal", koordinat_awal);

            // Example: "-6.2, 106.8" splits on ", " into two numbers and gives zoom 10. "0, 0", or
            // a string holding "null" in any case, leaves 0, 0 at zoom 15. Text without a ", "
            // separator throws from the data[1] index, and non-numeric parts throw from
            // parseDouble.
            if (koordinat_awal.equals("0, 0") || koordinat_awal.toLowerCase().contains("null")) {
                lat = 0;
                lon = 0;
                zoom = 15;
            } else {
                zoom = 10;
                String[] data = koordinat_awal.split(", ");
                lat = Double.parseDouble(data[0]);
                lon = Double.parseDouble(data[1]);
            }
            if (googleMap != null) {
                setAddress(lat, lon);
                moveCam(lat, lon);
            }

        } else {
            // Without extras the device position is requested at once; with extras it is only
            // fetched from the my-location icon.
            startLocationUpdate();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.Select_office_location);
        toolbar.setSubtitle(R.string.move_zoom_map);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Button fab = findViewById(R.id.fab);
        coordinat = findViewById(R.id.koordinat);
        jalan = findViewById(R.id.loc);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the picked point; "location" is the last address text, which is empty
                // when no lookup succeeded.
                Intent intent = new Intent();
                intent.putExtra("location", alamat);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lon);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        ImageView iv_my_location = findViewById(R.id.iv_my_location);
        if (BUTTON_CURR_LOCATION) {
            iv_my_location.setVisibility(View.VISIBLE);
            iv_my_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getMyLocation();
                }
            });
        }
    }

    /**
     * Only starts an update when permission is held at the time of the click.
     */
    private void getMyLocation() {
        if (commonGPS.isPermitted())
            startLocationUpdate();
    }

    /**
     * Builds a fresh client on each call, then runs the location settings check. Updates are
     * requested only when the settings pass, and they arrive on the calling thread's looper. When
     * settings need a change, the system dialog opens under request code 14, and onActivityResult
     * calls this method again on success. Other status codes end the attempt silently.
     */
    private void startLocationUpdate() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (checkPlayServices() && commonGPS.isPermitted()) {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest);

            LocationServices.getSettingsClient(this)
                    .checkLocationSettings(builder.build())
                    .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                            try {
                                LocationSettingsResponse response = task.getResult(ApiException.class);
                                mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                        mLocationCallback,
                                        Looper.myLooper());

                            } catch (ApiException ex) {
                                switch (ex.getStatusCode()) {
                                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                        try {
                                            ResolvableApiException resolvableApiException = (ResolvableApiException) ex;
                                            resolvableApiException.startResolutionForResult(LocationActivity.this, 14);
                                        } catch (IntentSender.SendIntentException | ClassCastException e) {

                                        }
                                        break;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. Otherwise it shows the Play services error
     * dialog under request code 13 when the user can resolve the error, or a toast when not.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, 13).show();
            } else {
                Toast.makeText(getApplicationContext(), "Your device not supported googlePlay services!", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 14 is the one passed to startResolutionForResult; accepting the settings change
        // retries the request, refusing shows a toast.
        if (requestCode == 14) {
            if (resultCode != Activity.RESULT_OK) {
                pupUpLocationError();
            } else {
                startLocationUpdate();
            }
        }
    }


    private void pupUpLocationError() {
        Toast.makeText(this, "Location not enabled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // No result is set here, so the caller receives RESULT_CANCELED.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the coordinates through Misc.double2String with 5 decimals, then fills the address
     * line. Each branch that gets no address clears both alamat and jalan, so the result never
     * carries an address left over from an earlier point.
     */
    private void setAddress(Double lat, Double longt) {
        String namaKoor = "Koordinat :(" + Misc.double2String(lat, 5) + ", " + Misc.double2String(longt, 5) + ")";
        coordinat.setText(namaKoor);
        if (commonGPS.checkPlayServices()) {
            if (grpc) {
                String addressdata = StaticGoogleMap.getAddressStr(LocationActivity.this, lat, longt);
                // An exact match on "grpc failed" turns lookups off for good through grpc.
                if (addressdata.equals("grpc failed")) {
                    grpc = false;
                    alamat = "";
                    jalan.setText("");
                } else {
                    alamat = addressdata;
                    jalan.setText(addressdata);
                }
            } else {
                alamat = "";
                jalan.setText("");
            }
        } else {
            alamat = "";
            jalan.setText("");
        }

    }

    @Override
    public void onMapReady(@NonNull final GoogleMap googleMap) {
        // Stored before moveCam, which reads googleMap.
        this.googleMap = googleMap;
        Log.e("onMapReady", "true");
        moveCam(lat, lon);

        // Both listeners copy the camera target into lat and lon and refresh the text. The move
        // listener updates during a drag, and the idle listener catches the final position once
        // the gesture or animation ends.
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                lat = googleMap.getCameraPosition().target.latitude;
                lon = googleMap.getCameraPosition().target.longitude;
                setAddress(lat, lon);
            }
        });
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                lat = googleMap.getCameraPosition().target.latitude;
                lon = googleMap.getCameraPosition().target.longitude;
                setAddress(lat, lon);
            }
        });
    }

    /**
     * Uses the zoom field rather than a parameter; googleMap must already be set.
     */
    private void moveCam(double _lat, double _long) {
        LatLng locat = new LatLng(_lat, _long);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locat, zoom));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // CommonGPS checks the result against its own request codes; on reject,
        // super.onBackPressed leaves this screen.
        commonGPS.onRequestPermissionsResult(requestCode, permissions, grantResults, new CommonGPS.OnCheckPermission() {
            @Override
            public void onGranted(int[] grantResults) {
                // onCreate stopped early without the permission, so the screen is built again.
                recreate();
            }

            @Override
            public void onReject() {
                Toast.makeText(getApplicationContext(), R.string.loc_not_permitted, Toast.LENGTH_SHORT).show();
                LocationActivity.super.onBackPressed();
            }
        });

        // Request code 12 is for fine location. A grant starts the update, and a denial shows a
        // dialog whose OK asks again with the same code, so this branch repeats until the user
        // grants.
        if (requestCode == 12) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdate();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("Location Permission Needed")
                        .setMessage("This app needs the Location permission, please accept to use location functionality")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ActivityCompat.requestPermissions(LocationActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 12);
                            }
                        })
                        .show();
            }
        }
    }

}
