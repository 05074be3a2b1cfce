/*
 * Maps the setting_queue_counter layout to two Switch views, open_booking and open_counter, under
 * a LinearLayout root. inflate turns the layout into a view tree and passes it to bind. bind
 * requires both switches and throws naming the first one missing, so any instance it returns has
 * both fields set. The class does not read or change switch states.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class SettingQueueCounterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both Switch fields are held exactly as found. Their checked state and listeners are left to
     * the caller.
     */
    @NonNull
    public final Switch openBooking;

    @NonNull
    public final Switch openCounter;

    private SettingQueueCounterBinding(@NonNull LinearLayout rootView,
            @NonNull Switch openBooking, @NonNull Switch openCounter) {
        this.rootView = rootView;
        this.openBooking = openBooking;
        this.openCounter = openCounter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingQueueCounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingQueueCounterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but not attached, so getRoot has parent-shaped
        // LayoutParams. addView then attaches it only when attachToParent is true, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.setting_queue_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingQueueCounterBinding bind(@NonNull View rootView) {
        int id;
        // If open_booking is missing, the block exits before open_counter is looked up, and only
        // open_booking is named in the exception.
        missingId: {
            id = R.id.open_booking;
            Switch openBooking = rootView.findViewById(id);
            if (openBooking == null) {
                break missingId;
            }

            id = R.id.open_counter;
            Switch openCounter = rootView.findViewById(id);
            if (openCounter == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new SettingQueueCounterBinding((LinearLayout) rootView, openBooking, openCounter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
