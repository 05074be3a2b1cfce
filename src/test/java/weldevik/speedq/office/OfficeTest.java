package weldevik.speedq.office;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.counter.CounterDetail;

import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the office's counter and day tests: sign-in, lists, dialogs, photos. */
abstract class OfficeTest extends AppTest {
    static final String EMAIL = "admin@x.example";

    /** The office, with its Monday hours set as an earlier session would have; returns its id. */
    static int officeWithDays() throws Exception {
        int site = office(EMAIL, "secret");
        call("UpdateOptDaySite", new JSONObject().put("id_site", "" + site).put("status", "1").put("jambuka", "08:00:00")
                .put("jamtutup", "17:00:00").put("hari", "1").put("id", "0").toString());
        return site;
    }

    /** Signs the office in and waits for its counter list, or for the prompt to add a first one. */
    static MainActivity home() throws Exception {
        MainActivity main = signInOffice(EMAIL, "secret");
        waitFor(() -> list(main) != null && list(main).getAdapter() != null && !loading(list(main))
                || dialog() != null && dialog().isShowing());
        return main;
    }

    /** Signs the office in and opens its profile tab, once the page shows the office. */
    static MainActivity profile(String email) throws Exception {
        MainActivity main = signInOffice(email, "pw");
        tab(main, R.id.navigation_profile_admin);
        waitFor(() -> main.findViewById(R.id.tv_company) != null
                && ((TextView) main.findViewById(R.id.tv_company)).getText().length() > 0);
        return main;
    }

    /** Taps a tab of the office's bottom bar. */
    static void tab(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.navigationAdmin)).setSelectedItemId(item);
    }

    /**
     * Opens the office's kiosk tab, once the page has read the office's profile: it then sets up
     * its printer button (which starts the printer search) and its camera row.
     */
    static void kioskTab(MainActivity main) throws Exception {
        tab(main, R.id.navigation_book_admin);
        waitFor(() -> main.findViewById(R.id.btn_print) != null && text(main, R.id.btn_print).startsWith("Printer: "));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.gv_spot);
    }

    /** Whether the counter list still shows its trailing loading row. */
    static boolean loading(RecyclerView rv) {
        RecyclerView.Adapter<?> a = rv.getAdapter();
        return a.getItemCount() > 0 && a.getItemViewType(a.getItemCount() - 1) == 0;
    }

    /** One text of each row, bound through the list's own adapter. */
    @SuppressWarnings("unchecked")
    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            TextView t = h.itemView.findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** Taps a row of a list as laid out on screen. */
    static void tapRow(RecyclerView rv, int pos, int id) throws Exception {
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Opens a counter's detail from its row of the office's list. */
    static CounterDetail detail(MainActivity main, int pos) throws Exception {
        tapRow(list(main), pos, 0);
        return follow(CounterDetail.class);
    }

    /** The office's profile page, then one of its links. */
    static void profileLink(MainActivity main, int link) throws Exception {
        tab(main, R.id.navigation_profile_admin);
        waitFor(() -> main.findViewById(link) != null);
        main.findViewById(link).performClick();
    }

    /** A tab of the add-day or off-day screen, once its page is made. */
    static View page(DayTabsActivity m, int tab) throws Exception {
        ((ViewPager2) m.findViewById(R.id.pager)).setCurrentItem(tab, false);
        Fragment f = m.getCurAdapter().getItem(tab);
        waitFor(() -> f.getView() != null);
        return f.getView();
    }

    /** Taps the add button of an add-day or off-day tab once it shows; returns the dialog it opens. */
    static Dialog openAdd(View page) throws Exception {
        waitFor(() -> page.findViewById(R.id.fab_add).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.fab_add).performClick();
        return dialog();
    }

    /** Tomorrow, the date the add-day and off-day dialogs start at, in the given pattern. */
    static String tomorrow(String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Presses OK on the app's confirm popup (CommonPopup). */
    static void confirm() {
        dialog().findViewById(R.id.bt_ok).performClick();
    }

    /** Types into the only field of a text dialog and presses its positive button. */
    static void answer(String text) {
        Dialog d = dialog();
        edit(d.getWindow().getDecorView()).setText(text);
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
    }

    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** Sets the open time picker to h:m and accepts it. */
    static void time(int h, int m) {
        TimePickerDialog d = (TimePickerDialog) dialog();
        d.updateTime(h, m);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Sets the open date picker (month 0-based) and accepts it. */
    static void date(int y, int m, int day) {
        DatePickerDialog d = (DatePickerDialog) dialog();
        d.updateDate(y, m, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void waitToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the photo, picks a JPEG from the gallery and lets the crop screen answer. */
    static void photo(Activity s, int imageView) throws Exception {
        shadowOf(s.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        s.findViewById(imageView).performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        android.content.Intent[] gallery = new android.content.Intent[1];
        waitFor(() -> (gallery[0] = shadowOf(s).getNextStartedActivity()) != null);
        File jpg = new File(s.getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(s).receiveResult(gallery[0], Activity.RESULT_OK, new android.content.Intent().setData(Uri.fromFile(jpg)));
        CropImageActivity crop = follow(CropImageActivity.class);
        ViewGroup frame = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        frame.getChildAt(1).performClick();
        shadowOf(s).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void back(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }
}
