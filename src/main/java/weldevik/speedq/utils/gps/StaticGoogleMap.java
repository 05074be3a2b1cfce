package weldevik.speedq.utils.gps;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Address lookup for the location picker.
 */
public class StaticGoogleMap {

    /**
     * The first address line for the point, or "" when the geocoder knows none. A failing geocoder
     * (no service, no network) gives the literal "grpc failed", on which LocationActivity stops
     * asking for the rest of its life.
     */
    public static String getAddressStr(Context context, Double lat, Double lng) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) return "";
            String line = addresses.get(0).getAddressLine(0);
            return line != null ? line : "";
        } catch (IOException e) {
            return "grpc failed";
        }
    }
}
