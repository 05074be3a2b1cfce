/*
 * Maps the sentence_language layout to typed view references. inflate builds the view tree from
 * that layout resource and always passes it to bind. bind looks up fourteen child views by ID and
 * hands them, together with the LinearLayout root, to the private constructor. Because bind throws
 * on the first view it cannot find, an instance of this class can only exist with every field set
 * to a real view. Callers then use the public final fields directly, and getRoot supplies the root
 * to place on screen.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class SentenceLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDynamicCountername;

    @NonNull
    public final TextView btnDynamicTicket;

    @NonNull
    public final TextView btnDynamicVisitorName;

    @NonNull
    public final TextView btnSave;

    /**
     * The two MultiAutoCompleteTextView fields are the only editable inputs bound here. The
     * remaining fields are TextView, ImageView and Toolbar references.
     */
    @NonNull
    public final MultiAutoCompleteTextView edEngFormatted;

    @NonNull
    public final MultiAutoCompleteTextView edIndFormated;

    @NonNull
    public final TextView playEn;

    @NonNull
    public final TextView playId;

    @NonNull
    public final TextView playNotif;

    @NonNull
    public final ImageView resetEn;

    @NonNull
    public final ImageView resetId;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvSound;

    @NonNull
    public final TextView tvTitle;

    private SentenceLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnDynamicCountername, @NonNull TextView btnDynamicTicket,
            @NonNull TextView btnDynamicVisitorName, @NonNull TextView btnSave,
            @NonNull MultiAutoCompleteTextView edEngFormatted,
            @NonNull MultiAutoCompleteTextView edIndFormated, @NonNull TextView playEn,
            @NonNull TextView playId, @NonNull TextView playNotif, @NonNull ImageView resetEn,
            @NonNull ImageView resetId, @NonNull Toolbar toolbar, @NonNull TextView tvSound,
            @NonNull TextView tvTitle) {
        // The constructor only stores references and does no checks of its own. It is private, and
        // bind is its single caller, so each argument has already been checked for null there.
        this.rootView = rootView;
        this.btnDynamicCountername = btnDynamicCountername;
        this.btnDynamicTicket = btnDynamicTicket;
        this.btnDynamicVisitorName = btnDynamicVisitorName;
        this.btnSave = btnSave;
        this.edEngFormatted = edEngFormatted;
        this.edIndFormated = edIndFormated;
        this.playEn = playEn;
        this.playId = playId;
        this.playNotif = playNotif;
        this.resetEn = resetEn;
        this.resetId = resetId;
        this.toolbar = toolbar;
        this.tvSound = tvSound;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SentenceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes have no container to produce
        // LayoutParams from. The caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SentenceLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams suited to parent while
        // leaving attachment to the next step. The returned view is therefore the layout's own
        // root rather than parent, which is what bind needs for its cast.
        View root = inflater.inflate(R.layout.sentence_language, parent, false);
        // With attachToParent true, parent must be non-null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SentenceLanguageBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it still holds the ID of the view
        // that was not found.
        int id;
        // Labeled block: any lookup returning null breaks out, skips the constructor and falls
        // through to the throw below. Only the first missing view is reported, in the order the
        // lookups appear. For example, if btn_dynamic_countername is found but btn_dynamic_ticket
        // is not, the message names btn_dynamic_ticket, even if later views are also absent.
        missingId: {
            id = R.id.btn_dynamic_countername;
            TextView btnDynamicCountername = rootView.findViewById(id);
            if (btnDynamicCountername == null) {
                break missingId;
            }

            id = R.id.btn_dynamic_ticket;
            TextView btnDynamicTicket = rootView.findViewById(id);
            if (btnDynamicTicket == null) {
                break missingId;
            }

            id = R.id.btn_dynamic_visitor_name;
            TextView btnDynamicVisitorName = rootView.findViewById(id);
            if (btnDynamicVisitorName == null) {
                break missingId;
            }

            id = R.id.btn_save;
            TextView btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ed_eng_formatted;
            MultiAutoCompleteTextView edEngFormatted = rootView.findViewById(id);
            if (edEngFormatted == null) {
                break missingId;
            }

            id = R.id.ed_ind_formated;
            MultiAutoCompleteTextView edIndFormated = rootView.findViewById(id);
            if (edIndFormated == null) {
                break missingId;
            }

            id = R.id.play_en;
            TextView playEn = rootView.findViewById(id);
            if (playEn == null) {
                break missingId;
            }

            id = R.id.play_id;
            TextView playId = rootView.findViewById(id);
            if (playId == null) {
                break missingId;
            }

            id = R.id.play_notif;
            TextView playNotif = rootView.findViewById(id);
            if (playNotif == null) {
                break missingId;
            }

            id = R.id.reset_en;
            ImageView resetEn = rootView.findViewById(id);
            if (resetEn == null) {
                break missingId;
            }

            id = R.id.reset_id;
            ImageView resetId = rootView.findViewById(id);
            if (resetId == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_sound;
            TextView tvSound = rootView.findViewById(id);
            if (tvSound == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new SentenceLanguageBinding((LinearLayout) rootView, btnDynamicCountername,
                    btnDynamicTicket, btnDynamicVisitorName, btnSave, edEngFormatted, edIndFormated,
                    playEn, playId, playNotif, resetEn, resetId, toolbar, tvSound, tvTitle);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, for example
        // weldevik.speedq:id/btn_dynamic_ticket, so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
