/*
 * Wraps the Android LocationManager to check and request location permission, keep a last known
 * location, and fetch a single location fix. The constructor caches a provider and last location
 * when permission is already held. The activity's permission result, forwarded to
 * onRequestPermissionsResult with the same request code, completes that setup after a grant.
 * getLocation registers one listener on the GPS or network provider and reports through
 * onLocationResult or onTimeOut. A shared flag lets only the first of the two through, and the
 * listener is then removed. The context is cast to Activity for permission requests and the Play
 * Services dialog, so it must be one.
 */
package weldevik.speedq.utils.gps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import weldevik.speedq.R;
import weldevik.speedq.utils.DelayHandler;
import weldevik.speedq.utils.dialog.CommonPopup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class CommonGPS {
    /**
     * Request code used for every permission request here and matched in both
     * onRequestPermissionsResult versions; results with other codes are ignored.
     */
    private static final int LOCATION_REQCODE = 1211;
    private final Context context;
    private LocationManager lm;
    /**
     * The listener of the latest getLocation call; it is replaced on each call and cleared when
     * that listener is removed.
     */
    private LocationListener locationListener;
    /**
     * Last location, taken from getLastKnownLocation or from the latest fix; it is what onTimeOut
     * receives and can be null.
     */
    private Location loc  = null;
    private String provider;

    /**
     * Records whether the latest getLocation call used the GPS provider.
     */
    public boolean isGPS = false;

    /**
     * isPermitted() may start a permission request as a side effect. provider is only looked up
     * here and only when permission is already held. If permission is granted later, the instance
     * onRequestPermissionsResult looks up provider and refreshes loc. getBestProvider(..., false) may return a
     * disabled provider.
     */
    public CommonGPS(Context context) {
        this.context = context;

        locationListener = null;

        lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        if(lm != null)
        {
            if(isPermitted())
            {
                provider = lm.getBestProvider(new Criteria(),false);
                if(provider != null)
                {
                    loc = lm.getLastKnownLocation(provider);
                    if(loc != null)
                    {
                        String strLoc = loc.getLatitude()+", "+loc.getLongitude();
                        Log.e("LastKnownLocation",""+strLoc);
                    }
                }

            }
        }
        else
        {
            Log.e("LocationManager","null");
        }
    }


    /**
     * Returns true only when Play Services reports SUCCESS. Otherwise it shows the library's
     * resolution dialog for fixable errors, or a toast, and returns false. The local request code
     * is not handled in this class.
     */
    public boolean checkPlayServices() {
        final int PLAY_SERIVCES_RESOLUTION_REQUEST = 13;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            if(googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog((Activity) context,
                        result, PLAY_SERIVCES_RESOLUTION_REQUEST).show();
            }
            else
            {
                Toast.makeText(context,"Google API not Available!", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Returns true when either fine or coarse location is granted. Otherwise it starts a request
     * for both and returns false at once; the answer arrives later through
     * onRequestPermissionsResult, and each false call starts a new request.
     */
    public static boolean isPermitted(Context context)
    {
        int lf = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int lc = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if(lf != PackageManager.PERMISSION_GRANTED && lc != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(((Activity) context),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQCODE);
            return false;
        }
        else return true;
    }

    /**
     * Same check and request as the static version, using the stored context.
     */
    public boolean isPermitted()
    {
        int lf = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int lc = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if(lf != PackageManager.PERMISSION_GRANTED &&
                lc != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(((Activity) context),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}
                    , LOCATION_REQCODE);
            return false;
        }
        else return true;
    }

    /**
     * Shows a toast and opens the system location-source settings; it does not wait for a result.
     */
    public static void gotoLocationSettings(Context context)
    {
        Toast.makeText(context,"Please activate location service",Toast.LENGTH_SHORT).show();
        Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
        context .startActivity(myIntent);
    }

    /**
     * Opens the system app-details screen for the package named in the fixed URI.
     */
    public static void gotoAppsSetting(Context context)
    {
        Intent intent = new  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:weldevik.speedantre");
        intent.setData(uri);
        context.startActivity(intent);
    }
    public interface OnCheckPermission
    {
        public void onGranted(int[] grantResults);
        public void onReject();
    }
    /**
     * Goes to the instance four-argument version with no listener, so the cached location is still
     * refreshed.
     */
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults)
    {
        onRequestPermissionsResult(requestCode,permissions,grantResults,null);
    }
    /**
     * grantResults[0] and grantResults[1] are checked, which belong to fine and coarse location,
     * in the order requested. An empty array, as from an interrupted request, takes the rejection path.
     */
    public static void onRequestPermissionsResult(final Context context, int requestCode,
                                                  String[] permissions, int[] grantResults,final OnCheckPermission listener)
    {
        if (requestCode == LOCATION_REQCODE) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)))
            {
                Log.e("Location permission:", "enabled!");

                // The live permission state is checked again even when grantResults report a
                // grant; if neither permission is held, onReject is called.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                {
                    if(listener != null) listener.onReject();
                    return ;
                }

                if(listener != null) listener.onGranted(grantResults);

            }
            else
            {
                Log.e("Location permission:", "disabled!");

                // On denial a popup offers app settings or close; only closing calls onReject, and
                // going to settings reports nothing.
                CommonPopup.simplePopup2(context,0,context.getString(R.string.loc_not_permitted),"SETTING",context.getString(R.string.close), new CommonPopup.OnEvent() {
                    @Override
                    public void onOk() {
                        gotoAppsSetting(context);
                    }

                    @Override
                    public void onCancel() {
                        if(listener != null) listener.onReject();
                    }
                });

            }
        }
    }

    /**
     * Same flow as the static version. In addition, it refreshes the cached location, looking up
     * the provider first if the constructor had none.
     */
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults,final OnCheckPermission listener)
    {

        if (requestCode == LOCATION_REQCODE) {

            // Unlike the static version, only grantResults[0], the fine-location result, is
            // tested, so a coarse-only grant takes the denial popup here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Log.e("Location permission:", "enabled!");

                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                {
                    if(listener != null) listener.onReject();
                    return ;
                }
                if(lm != null)
                {
                    // The provider is looked up here only if the constructor could not, because
                    // permission was missing then.
                    if(provider == null) provider = lm.getBestProvider(new Criteria(),false);
                    if(provider != null)
                    {
                        loc = lm.getLastKnownLocation(provider);
                        if(loc != null)
                        {
                            String strLoc = loc.getLatitude()+", "+loc.getLongitude();
                            Log.e("LastKnownLocation",""+strLoc);
                        }
                    }

                }

                // onGranted runs after the cache refresh, so the listener can read the updated
                // location.
                if(listener != null) listener.onGranted(grantResults);

            }
            else
            {
                Log.e("Location permission:", "disabled!");

                // Same denial popup as the static version: settings opens app details, close calls
                // onReject.
                CommonPopup.simplePopup2(context,0,context.getString(R.string.loc_not_permitted),"SETTING",context.getString(R.string.close), new CommonPopup.OnEvent() {
                    @Override
                    public void onOk() {
                        gotoAppsSetting(context);
                    }

                    @Override
                    public void onCancel() {
                        if(listener != null) listener.onReject();
                    }
                });

            }
        }

    }


    /**
     * Stops updates for the current listener and forgets it; it relies on lm having been obtained.
     */
    public void removeLocationListener()
    {
        lm.removeUpdates(locationListener);
        locationListener = null;

    }

    /**
     * Clears the field only if l is still current, so a listener from an earlier call cannot erase
     * a newer one.
     */
    private void removeLocationListener(LocationListener l)
    {
        lm.removeUpdates(l);
        if(locationListener == l) locationListener = null;
    }


    public interface OnLocationListener
    {
        public void onLocationResult(Location loc);
        public void onTimeOut(Location loc);

    }
    /**
     * One fix from the network provider; see getLocation for maxTime and minDistance.
     */
    public void getLocationNetwork(final int maxTime, float minDistance, final OnLocationListener listener)
    {
        getLocation(maxTime,minDistance,false,listener);
    }

    /**
     * One fix from the GPS provider; see getLocation for maxTime and minDistance.
     */
    public void getLocationGPS(final int maxTime, float minDistance, final OnLocationListener listener)
    {
        getLocation(maxTime,minDistance,true,listener);
    }


    /**
     * Order: permission check, provider and permission checks for the chosen mode, settings
     * prompt, replacement of the old listener, then the update request and optional timeout.
     */
    public void getLocation(final int maxTime, float minDistance,final boolean isGPS, final OnLocationListener listener)
    {
        if(!isPermitted())
        {
            Toast.makeText(context,"Please activate GPS",Toast.LENGTH_SHORT).show();
            return;
        }
        this.isGPS = isGPS;

        // Shared flag so only the first of location result or timeout is delivered
        final boolean [] isTimeOut = {false};
        // A negative minimum distance becomes 0, so every update passes the distance filter.
        if(minDistance < 0) minDistance = 0;
        if(lm == null) lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSEnable = (lm != null)? lm.isProviderEnabled(LocationManager.GPS_PROVIDER):false;
        boolean isNetEnable = (lm != null)? lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER):false;
        boolean noAccessLocation_gps = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        // GPS mode stops here only when the GPS provider is off and fine permission is missing;
        // either one alone lets the call go on.
        if(!isGPSEnable && noAccessLocation_gps && isGPS)
        {

            Toast.makeText(context,"No access for location, please activate GPS.",Toast.LENGTH_SHORT).show();
            return ;
        }
        boolean noAccessLocation_net = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        // Network mode stops only when the network provider is off and coarse permission is
        // missing.
        if(!isNetEnable && noAccessLocation_net && !isGPS)
        {
            Toast.makeText(context,"No access for location, please activate Network.",Toast.LENGTH_SHORT).show();
            return ;
        }


        // If either provider is off, the settings screen opens, but the request still goes ahead.
        if(!isGPSEnable || !isNetEnable)
        {
            gotoLocationSettings(context);
        }


        // Removing the earlier listener keeps at most one listener from this object registered.
        if(locationListener != null && lm != null) lm.removeUpdates(locationListener);
        locationListener = new LocationListener()
        {

            public void onLocationChanged(Location location)
            {
                // The first fix sets the flag so a later timeout is ignored, stores the fix in
                // loc, reports it, and unregisters this listener.
                if(listener != null && !isTimeOut[0]) {
                    isTimeOut[0] = true;
                    Log.e("location:",location.getLatitude() + ", " + location.getLongitude());
                    loc = location;

                    listener.onLocationResult(loc);
                    removeLocationListener(this);
                }
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
                Log.e("onStatusChanged","onStatusChanged");
                switch (status)
                {
                    case LocationProvider.OUT_OF_SERVICE:
                        Log.e("onStatusChanged","OUT_OF_SERVICE");
                        break;
                    case LocationProvider.TEMPORARILY_UNAVAILABLE:
                        Log.e("onStatusChanged","TEMPORARILY_UNAVAILABLE");
                        break;
                    case LocationProvider.AVAILABLE:
                        Log.e("onStatusChanged","AVAILABLE");
                        break;
                }
            }

            public void onProviderEnabled(String provider)
            {
                Log.e("onProviderEnabled","onProviderEnabled");

            }

            // Each time the provider is turned off, the user is sent to the location settings
            // again.
            public void onProviderDisabled(String provider) {
                Log.e("onProviderDisabled","onProviderDisabled");
                Toast.makeText(context,"Please activate GPS location setting",Toast.LENGTH_SHORT).show();
                gotoLocationSettings(context);
            }
        };

        // The timeout removes the listener of this call, even if a later call has already replaced
        // locationListener.
        final LocationListener requestListener = locationListener;
        // Permission is checked again before registering; if it is gone, the call ends with a
        // toast for the chosen mode.
        if(!isPermitted() && isGPS)
        {
            Toast.makeText(context,"Please Activate GPS first",Toast.LENGTH_SHORT).show();
            return ;
        }
        else if(!isPermitted() && !isGPS)
        {
            Toast.makeText(context,"Network is not available",Toast.LENGTH_SHORT).show();
            return ;
        }

        try {
            // A minimum time of 0 asks for updates as often as the provider gives them, filtered
            // only by minDistance in metres.
            if(isGPS && lm != null) lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, minDistance, locationListener);
            else if (!isGPS && lm != null) lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, minDistance, locationListener);

            // With maxTime of zero or less no timeout is set, so only a fix ends the request.
            if(maxTime > 0)
            {
                new DelayHandler(maxTime, new DelayHandler.OnDelayHandler() {
                    @Override
                    public void nextEvent() {
                        // If no fix came first, the timeout reports the cached loc, which may be
                        // stale or null, and stops this call's updates.
                        if(listener != null && !isTimeOut[0])
                        {
                            isTimeOut[0] = true;
                            listener.onTimeOut(loc);
                            removeLocationListener(requestListener);
                        }
                    }
                });
            }
        }
        catch (SecurityException e)
        {
            // When this exception occurs, onTimeOut is called at once with the cached location.
            Log.e("HU-GPS","No permission to access Location");
            // The flag check still applies, so onTimeOut is called at most once per call.
            if(listener != null && !isTimeOut[0])
            {
                isTimeOut[0] = true;
                listener.onTimeOut(loc);
            }
        }
    }
}
