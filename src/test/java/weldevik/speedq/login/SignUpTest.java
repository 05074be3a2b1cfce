/*
 * Robolectric tests for office registration on SignUp. fill types each text field, picks category,
 * province and district from list dialogs, answers the map picker and ticks the terms box. photo
 * grants permissions, answers the gallery with a generated JPEG and runs the crop screen. The main
 * test signs up, checks the stored site row and photo name, then signs in with the new account;
 * the others break one input and check the refusal toast or the server's message.
 */
package weldevik.speedq.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SignUpTest extends AppTest {

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Taps a picker field, waits for its list dialog (after any fetch) and chooses the item. */
    private static void pick(SignUp s, int field, int item) throws Exception {
        // The dialog shown before the tap is kept so the wait can tell when a new one appears,
        // which may happen only after a fetch.
        Dialog before = ShadowDialog.getLatestDialog();
        s.findViewById(field).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog d = ShadowDialog.getLatestDialog();
        // The picker may be either an AndroidX or a platform AlertDialog, so both casts are
        // handled to reach its ListView; the click uses the item's position as both position and
        // id.
        ListView list = d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
        list.performItemClick(null, item, item);
    }

    /** Fills the whole form as a new user would; the map picker answers as LocationActivity does. */
    private static void fill(SignUp s, String email, String retyped) throws Exception {
        type(s, R.id.edtNama, "Clinic One");
        type(s, R.id.edtKet, "Family clinic");
        type(s, R.id.edtEmail, email);
        type(s, R.id.edtPass, "secret");
        type(s, R.id.edtRetypePass, retyped);
        type(s, R.id.edt_phone, "0811");
        // The categories come with the screen's first request; a tap before that shows an empty list.
        waitFor(() -> s.listCatCompany.length > 0);
        // The chosen positions become the id_jenis, id_prov and id_kab values asserted in
        // newOfficeSignsUpThenSignsIn.
        pick(s, R.id.tv_jenis, 1);
        pick(s, R.id.tv_provinsi, 2);
        pick(s, R.id.tv_district, 0);
        // The map picker is not run; its started intent gets a result with location, lat and lng
        // extras, which end up as alamat, lat and longt.
        s.findViewById(R.id.imgBtnPickLocation).performClick();
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("location", "Jl. Braga 1, Bandung").putExtra("lat", -6.9).putExtra("lng", 107.6));
        ((CheckBox) s.findViewById(R.id.check_termservice)).setChecked(true);
    }

    /** Adds photo slot 1: the gallery answers with a JPEG, then the crop screen runs and answers. */
    private static void photo(SignUp s) throws Exception {
        // Camera and storage permissions are granted before the photo slot is tapped.
        shadowOf(s.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        s.findViewById(R.id.imgSite1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent[] gallery = new Intent[1];
        // A one-element array lets the lambda keep the started intent it found.
        waitFor(() -> (gallery[0] = shadowOf(s).getNextStartedActivity()) != null);
        File jpg = new File(s.getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            // A 40 by 30 bitmap is compressed into the cache file so the crop screen has a real
            // image to load.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(s).receiveResult(gallery[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        CropImageActivity crop = follow(CropImageActivity.class);
        // The crop action is reached by position, as the second child of the first view in the
        // content frame.
        ViewGroup frame = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        frame.getChildAt(1).performClick();
        // The crop screen's result is delivered back to SignUp as the answer to the crop intent.
        shadowOf(s).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void newOfficeSignsUpThenSignsIn() throws Exception {
        // Login is built directly and kept, so the same instance later starts the sign-in.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.btnCreateAcc).performClick();
        SignUp s = follow(SignUp.class);
        fill(s, "clinic@x.example", "secret");
        photo(s);
        s.findViewById(R.id.btnSignUp).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Registration successful", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // The negative button closes the success dialog, after which SignUp finishes.
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(s::isFinishing);
        Map<String, Object> site = server.rows("sites").get(0);
        // One joined string checks nine columns of the new site row, including the map extras and
        // the picked list ids.
        assertEquals("Clinic One|2|Family clinic|0811|Jl. Braga 1, Bandung|32|3273|-6.9|107.6",
                String.join("|", site.get("nama") + "", site.get("id_jenis") + "", site.get("deskripsi") + "",
                        site.get("telepon") + "", site.get("alamat") + "", site.get("id_prov") + "",
                        site.get("id_kab") + "", site.get("lat") + "", site.get("longt") + ""));
        // Photo slot 1 is stored under this file name.
        assertEquals("gallery_1_1_1.jpg", site.get("img1"));

        login.findViewById(R.id.btnsignIn).performClick();
        // Sign in opens a chooser dialog, and tv_sign_in_site leads to the office screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_in_site).performClick();
        SignInSite signIn = follow(SignInSite.class);
        type(signIn, R.id.edtEmail, "clinic@x.example");
        type(signIn, R.id.edtPass, "secret");
        signIn.findViewById(R.id.btnSignIn).performClick();
        assertEquals("site", follow(MainActivity.class).getIntent().getStringExtra("login"));
    }

    @Test
    public void emptyRequiredFieldIsRefused() throws Exception {
        SignUp s = Robolectric.buildActivity(SignUp.class).setup().get();
        fill(s, "clinic@x.example", "secret");
        // The phone field is cleared after filling, so it is the only empty field.
        type(s, R.id.edt_phone, "");
        s.findViewById(R.id.btnSignUp).performClick();
        assertEquals(s.getString(R.string.please_fill), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mismatchedPasswordsAreRefused() throws Exception {
        SignUp s = Robolectric.buildActivity(SignUp.class).setup().get();
        // A retyped password that differs from secret is refused with pass_wrong.
        fill(s, "clinic@x.example", "secret2");
        s.findViewById(R.id.btnSignUp).performClick();
        assertEquals(s.getString(R.string.pass_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredEmailShowsTheServersMessage() throws Exception {
        office("clinic@x.example", "pw");
        SignUp s = Robolectric.buildActivity(SignUp.class).setup().get();
        fill(s, "clinic@x.example", "secret");
        s.findViewById(R.id.btnSignUp).performClick();
        waitFor(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open, and no second site row is added.
        assertFalse(s.isFinishing());
        assertEquals(1, server.rows("sites").size());
    }
}
