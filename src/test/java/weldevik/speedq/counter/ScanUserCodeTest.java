package weldevik.speedq.counter;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import weldevik.speedq.R;
import weldevik.speedq.session.SharePrefMan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner is opened as the visitor popup and the counter home open it (extra "id" = the
 * counter); their button shows it when the counter's view_history is not 0, which no screen sets.
 * A visitor's code is the one the backend gave the visitor (they carry it in their own app).
 */
public class ScanUserCodeTest extends CounterTest {

    /** The scanner as the popup opens it, once the counter has let the app use the camera. */
    private ScanUserCode scanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ScanUserCode.class)
                .putExtra("id", String.valueOf(new SharePrefMan(RuntimeEnvironment.getApplication()).getInt("spotId")));
        return Robolectric.buildActivity(ScanUserCode.class, in).setup().get();
    }

    private static String codeOf(String name) {
        return String.valueOf(server.rows("visitors").stream().filter(v -> name.equals(v.get("nama"))).findFirst().get().get("kode"));
    }

    private static Dialog typeCode(ScanUserCode scan, String code) {
        scan.findViewById(R.id.bt_search_resto).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_code)).setText(code);
        d.findViewById(R.id.bt_submit).performClick();
        return d;
    }

    @Test
    public void typedCodeOpensThatVisitorsPhotos() throws Exception {
        signedInCounter("Budi:tooth", "Ani:eye");
        // Ani's ticket was finished with one photo, as the counter's finish dialog saves it.
        Object ani = server.rows("queues").stream().filter(q -> "Ani".equals(q.get("nama"))).findFirst().get().get("id");
        call("save_image_finish", "{\"id\":\"" + ani + "\",\"image\":\"ani.jpg\",\"imagedel\":\"\"}");
        ScanUserCode scan = scanner();
        typeCode(scan, codeOf("Ani"));
        UserPhoto photos = follow(UserPhoto.class);
        RecyclerView rv = photos.findViewById(R.id.rv);
        waitFor(() -> texts(rv, R.id.tv_ket).equals(Collections.singletonList("eye")));
        assertTrue(scan.isFinishing());

        // Its empty second slot opens nothing; the first zooms into the photo.
        rv.getChildAt(0).findViewById(R.id.iv_photo2_2).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        rv.getChildAt(0).findViewById(R.id.iv_photo2_).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("photo").endsWith("/photos/ani.jpg"));
    }

    /** zxing's decoder thread hands its result to the view's result handler; the test does the same. */
    @Test
    public void scannedCodeOpensThatVisitorsPhotos() throws Exception {
        signedInCounter("Budi:tooth");
        ScanUserCode scan = scanner();
        BarcodeView view = ((DecoratedBarcodeView) scan.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        Field f = BarcodeView.class.getDeclaredField("resultHandler");
        f.setAccessible(true);
        Result decoded = new Result(codeOf("Budi"), null, null, BarcodeFormat.QR_CODE);
        Message.obtain((Handler) f.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(decoded, null)).sendToTarget();
        UserPhoto photos = follow(UserPhoto.class);
        waitFor(() -> texts(photos.findViewById(R.id.rv), R.id.tv_ket).equals(Collections.singletonList("tooth")));
    }

    @Test
    public void unknownOrEmptyCodeStaysWithAMessage() throws Exception {
        signedInCounter("Budi:tooth");
        ScanUserCode scan = scanner();
        Dialog d = typeCode(scan, "");
        assertEquals("Please inpput user code", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_code)).setText("SQ999");
        d.findViewById(R.id.bt_submit).performClick();
        toast("User code not found");
        assertFalse(scan.isFinishing());
    }

    /** A visitor who only went to desk2 has no history at desk1, but has it in the office. */
    @Test
    public void visitorOfAnotherCounterHasHistoryOnlyInTheOffice() throws Exception {
        desk1AfterBudiVisitedDesk2();
        typeCode(scanner(), codeOf("Budi"));
        UserPhoto photos = follow(UserPhoto.class);
        settle();
        waitFor(() -> photos.findViewById(R.id.loading_history).getVisibility() == View.GONE);
        assertTrue(texts(photos.findViewById(R.id.rv), R.id.tv_ket).isEmpty());
        ((Spinner) photos.findViewById(R.id.sp_history)).setSelection(1);
        waitFor(() -> texts(photos.findViewById(R.id.rv), R.id.tv_ket).equals(Collections.singletonList("x-ray")));
    }
}
