/*
 * Wraps Android's LocationManager to get one location fix from the GPS or network provider, with
 * an optional timeout, and runs the runtime location-permission request. The constructor picks a
 * provider and caches the last known location if a location permission is already held. The
 * hosting activity must pass its permission results to onRequestPermissionsResult, and the context
 * is cast to Activity whenever permissions are requested. getLocation registers a listener, then
 * delivers either the first fix or a timeout through a flag that the listener and the delayed
 * callback share.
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
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import weldevik.speedq.utils.DelayHandler;

public class CommonGPSOld {

    /**
     * Used for every permission request this class makes, and results carrying any other request
     * code are ignored.
     */
    private static final int LOCATION_REQCODE = 1211;
    private final Context context;
    private LocationManager lm;
    private String provider;
    /**
     * Holds the latest fix, or the last known location read while permission was held; it stays
     * null until one is found and is what onTimeOut receives.
     */
    private Location loc;
    /**
     * Only the most recently created listener is kept here, so removeLocationListener cannot reach
     * listeners from earlier getLocation calls.
     */
    private LocationListener locationListener;

    /**
     * onLocationResult gets the first fix; onTimeOut gets the cached loc, possibly stale or null,
     * when the delay ends first or permission is refused at request time.
     */
    public interface OnLocationListener {
        void onLocationResult(Location loc);
        void onTimeOut(Location loc);
    }

    public CommonGPSOld(Context context) {
        this.context = context;
        this.locationListener = null;
        lm = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
        // With empty Criteria and enabledOnly false this may name a disabled provider; the name is
        // used only to read the last known location.
        provider = lm.getBestProvider(new Criteria(), false);

        // getLastKnownLocation needs a location permission, so without one loc is left null.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        loc = lm.getLastKnownLocation(provider);
        if (loc != null) {
            Log.e("LastKnownLocation", loc.getLatitude() + ", " + loc.getLongitude());
        }
    }

    /**
     * Returns true when either fine or coarse access is granted; otherwise it starts the system
     * dialog and returns false, and the answer arrives later in onRequestPermissionsResult.
     */
    public boolean isPermitted() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQCODE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Also called from the listener whenever a provider is turned off.
     */
    public static void gotoLocationSettings(Context context) {
        Toast.makeText(context, "Please activate location service", Toast.LENGTH_SHORT).show();
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Called only when at least one of the first two results is a grant.
     */
    public interface OnCheckPermission {
        void onGranted(int[] grantedResults);
    }

    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantedResults) {
        onRequestPermissionsResult(requestCode, permissions, grantedResults, null);
    }

    /**
     * The first two entries are examined, which are fine and coarse location given the order used
     * in the request. A denial asks again at once unless the user chose not to be asked again.
     */
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantedResults, OnCheckPermission onCheckPermission) {
        if (requestCode == LOCATION_REQCODE) {
            // With results {DENIED, GRANTED}, coarse was granted, so this branch runs; with
            // {DENIED} alone the else branch runs.
            if (grantedResults.length > 0 && (grantedResults[0] == PackageManager.PERMISSION_GRANTED || (grantedResults.length > 1 && grantedResults[1] == PackageManager.PERMISSION_GRANTED))) {
                Log.e("Location permission:", "enabled!");
                {
                    // Checked again so getLastKnownLocation cannot throw, and loc is refreshed
                    // because the constructor left it null without permission.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    loc = lm.getLastKnownLocation(provider);
                    if (loc != null) {
                        Log.e("LastKnownLocation", loc.getLatitude() + ", " + loc.getLongitude());
                    }
                }
                if (onCheckPermission != null) {
                    onCheckPermission.onGranted(grantedResults);
                }
            } else {
                Log.e("Location permission:", "disabled!");
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION))
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQCODE);
            }
        }
    }

    /**
     * The field is cleared afterwards, so a second call does nothing.
     */
    public void removeLocationListener() {
        if (locationListener != null)
            lm.removeUpdates(locationListener);
        locationListener = null;
    }

    public void getLocationNetwork(final int maxTimeInSeconds, float minUpdateDistanceMeters, final OnLocationListener listener) {
        getLocation(maxTimeInSeconds, minUpdateDistanceMeters, false, listener);
    }

    public void getLocationGPS(final int maxTimeInSeconds, float minUpdateDistanceMeters, final OnLocationListener listener) {
        getLocation(maxTimeInSeconds, minUpdateDistanceMeters, true, listener);
    }

    /**
     * Returns early with a toast when the requested provider is both off and denied, or when
     * isPermitted starts a permission request; the caller must call again after a grant.
     */
    public void getLocation(final int maxTimeInSeconds, float minUpdateDistanceMeters, boolean isGPS, final OnLocationListener listener) {
        // Shared flag so that only the first of result or timeout reaches the listener
        final boolean[] isTimeOut = new boolean[]{false};
        // A negative distance becomes 0, so with the minimum time of 0 below, every update is
        // delivered until the first one unregisters the listener.
        if (minUpdateDistanceMeters < 0)
            minUpdateDistanceMeters = 0;
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean gps_denied = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        // Stops only when GPS is off and fine access is denied; if either holds, the call goes on
        // and may be refused later.
        if (!gps_enabled && gps_denied && isGPS) {
            Toast.makeText(context, "No access for location, please activate GPS.", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean network_denied = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        if (!network_enabled && network_denied && !isGPS) {
            Toast.makeText(context, "No access for location, please activate Network.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Opens settings when either provider is off, even the one not requested, and still goes
        // on with the request.
        if (!gps_enabled || !network_enabled) {
            gotoLocationSettings(context);
        }

        final LocationListener currentListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Whichever of this and the timeout runs first sets the flag, so the caller hears
                // only one of the two.
                if (!isTimeOut[0]) {
                    isTimeOut[0] = true;
                    Log.e("location:", location.getLatitude() + ", " + location.getLongitude());
                    loc = location;
                    if (listener != null)
                        listener.onLocationResult(loc);
                    // Unregisters itself after one fix, making each getLocation call a single-shot
                    // request.
                    lm.removeUpdates(this);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Log.e("onStatusChanged", "onStatusChanged");
                switch (status) {
                    case LocationProvider.AVAILABLE:
                        Log.e("onStatusChanged", "AVAILABLE");
                        break;
                    case LocationProvider.OUT_OF_SERVICE:
                        Log.e("onStatusChanged", "OUT_OF_SERVICE");
                        break;
                    case LocationProvider.TEMPORARILY_UNAVAILABLE:
                        Log.e("onStatusChanged", "TEMPORARILY_UNAVAILABLE");
                        break;
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
                Log.e("onProviderEnabled", "onProviderEnabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                Log.e("onProviderDisabled", "onProviderDisabled");
                Toast.makeText(CommonGPSOld.this.context, "Please activate GPS location setting", Toast.LENGTH_SHORT).show();
                // Shows a toast and opens settings each time any provider this listener watches is
                // turned off.
                gotoLocationSettings(CommonGPSOld.this.context);
            }
        };
        // Stored before the permission checks, so the field points to this listener even when the
        // request below is never made.
        locationListener = currentListener;

        // Both branches call isPermitted, which also starts the permission dialog when neither
        // permission is held.
        if (isGPS && !isPermitted()) {
            Toast.makeText(context, "Please Activate GPS first", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isGPS && !isPermitted()) {
            Toast.makeText(context, "Network is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (isGPS)
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, minUpdateDistanceMeters, locationListener);
            else
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, minUpdateDistanceMeters, locationListener);
            // With 0 or a negative value no timeout is set, and the listener is told only when a
            // fix arrives.
            if (maxTimeInSeconds > 0)
                new DelayHandler(maxTimeInSeconds, new DelayHandler.OnDelayHandler() {
                    @Override
                    public void nextEvent() {
                        if (!isTimeOut[0]) {
                            isTimeOut[0] = true;
                            if (listener != null)
                                listener.onTimeOut(loc);
                            // Uses currentListener rather than the field, which a later
                            // getLocation call may have replaced.
                            lm.removeUpdates(currentListener);
                        }
                    }
                });
        } catch (SecurityException e) {
            // A SecurityException here is reported through onTimeOut with whatever loc holds.
            Log.e("HU-GPS", "No permission to access Location");
            if (listener != null)
                listener.onTimeOut(loc);
        }
    }
}
