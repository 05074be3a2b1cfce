package weldevik.speedq.utils.dialog;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Keeps characters out of counter fields that break what the app builds from them: a double
 * quote or backslash ends or escapes the hand-built JSON texts (e.g. the kiosk printer's lines),
 * and a slash splits the loginSpot/{username}/{password} URL path.
 */
public class FilterText {

    private static final String FORBIDDEN = "\"\\/";

    /**
     * Adds the filter after any the field already has (such as a maxLength from the layout).
     * Forbidden characters are dropped from typed or pasted text; the rest is kept.
     */
    public static void setFilterForbiddenText(EditText[] editTexts) {
        InputFilter forbidden = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (FORBIDDEN.indexOf(c) < 0) kept.append(c);
                }
                // null tells the EditText to take the input unchanged.
                return kept.length() == end - start ? null : kept;
            }
        };
        for (EditText editText : editTexts) {
            InputFilter[] old = editText.getFilters();
            InputFilter[] filters = new InputFilter[old.length + 1];
            System.arraycopy(old, 0, filters, 0, old.length);
            filters[old.length] = forbidden;
            editText.setFilters(filters);
        }
    }
}
