/*
 * Maps the service_estimation_inflater layout to its three NumberPicker views, found under the IDs
 * pick_hours, pick_minutes and pick_seconds. inflate creates the tree and hands it to bind. bind
 * fetches each picker and throws on the first one that is absent, so a returned object always
 * holds all three. The class sets no ranges or values on the pickers; it only gives typed access
 * to them and to the LinearLayout root.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ServiceEstimationInflaterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each picker is stored exactly as found in the layout. Any minimum, maximum or current value
     * comes from the layout or from the caller.
     */
    @NonNull
    public final NumberPicker pickHours;

    @NonNull
    public final NumberPicker pickMinutes;

    @NonNull
    public final NumberPicker pickSeconds;

    private ServiceEstimationInflaterBinding(@NonNull LinearLayout rootView,
            @NonNull NumberPicker pickHours, @NonNull NumberPicker pickMinutes,
            @NonNull NumberPicker pickSeconds) {
        this.rootView = rootView;
        this.pickHours = pickHours;
        this.pickMinutes = pickMinutes;
        this.pickSeconds = pickSeconds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceEstimationInflaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceEstimationInflaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent with false gives the root LayoutParams suited to parent without attaching
        // it. Attachment happens only in the next step, and only when asked for, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.service_estimation_inflater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceEstimationInflaterBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves the block with id still set to the picker that was not found, so the
        // lookup order decides which missing ID gets reported.
        missingId: {
            id = R.id.pick_hours;
            NumberPicker pickHours = rootView.findViewById(id);
            if (pickHours == null) {
                break missingId;
            }

            id = R.id.pick_minutes;
            NumberPicker pickMinutes = rootView.findViewById(id);
            if (pickMinutes == null) {
                break missingId;
            }

            id = R.id.pick_seconds;
            NumberPicker pickSeconds = rootView.findViewById(id);
            if (pickSeconds == null) {
                break missingId;
            }

            // Casting to LinearLayout means a layout whose root is another type fails here with
            // ClassCastException.
            return new ServiceEstimationInflaterBinding((LinearLayout) rootView, pickHours,
                    pickMinutes, pickSeconds);
        }
        // Builds the message from the resource name rather than the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
