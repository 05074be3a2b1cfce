/*
 * Builds the counter profile screen. It fetches the counter's profile from the server, shows the
 * name, person, site and photo, and runs a pager of five office images with dot indicators.
 * Fetched values are cached in SharePrefMan, and the photo and pager read them back from there.
 * Most settings rows launch another activity or open a dialog. Three launchers registered in
 * onCreate receive results, and two of them write returned values back into the labels. Static
 * nested classes supply the pager adapter and the speaker and call language dialogs, and the
 * printer dialog is a static method any Context can open.
 */
package weldevik.speedq.counter;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.office.OfficeAddDayMain;
import weldevik.speedq.office.OfficeOffDayMain;
import weldevik.speedq.office.OfficeOperationalDay;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.Misc;
import weldevik.speedq.utils.device.WebViewCustom;
import weldevik.speedq.utils.dialog.SimpleMenu;
import weldevik.speedq.utils.imageManager.ImageManager;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.printer.PrintBT;
import weldevik.speedq.utils.tts.CallingManager;
import weldevik.speedq.whatever.SwitchAccount;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle order matters here: onCreate reads ids and registers launchers, onCreateView binds
 * views then starts the fetch and wires listeners, and onDestroyView unbinds.
 */
public class ProfileCounterFragment extends Fragment {

    @BindView(R.id.loader_img) ProgressBar imgLoader;
    @BindView(R.id.btn_logout) Button ivLogOut;

    @BindView(R.id.btn_profile_setting) LinearLayout btnProfileSeting;
    @BindView(R.id.btn_other_setting) LinearLayout btnOtherSetting;
    @BindView(R.id.btn_opt_day) LinearLayout btnOptDay;
    @BindView(R.id.btn_add_day) LinearLayout btnAddDay;
    @BindView(R.id.btn_off_day) LinearLayout btnOffDay;
    @BindView(R.id.btn_speaker) LinearLayout btnSpeaker;
    @BindView(R.id.btn_speaker_language) LinearLayout btnSpeakerLanguage;
    @BindView(R.id.btn_sentence) LinearLayout btnSentenceLanguage;
    @BindView(R.id.btn_printer_name) LinearLayout btnPrinterSetting;
    @BindView(R.id.btn_help_center) LinearLayout btnHelpCenter;
    @BindView(R.id.btn_policy) LinearLayout btnPrivacyPolicy;
    @BindView(R.id.btn_term) LinearLayout btnTermCondition;
    @BindView(R.id.tutorial) LinearLayout btnTutorial;

    @BindView(R.id.tv_version) TextView tvVersion;
    @BindView(R.id.tv_initial_counter) TextView tvInitial;
    @BindView(R.id.tv_spot_name) TextView tvCounter;
    @BindView(R.id.tv_username) TextView tvPerson;
    @BindView(R.id.tv_site) TextView tvSite;

    @BindView(R.id.iv_photo) CircleImageView ivPhoto;

    /**
     * The pager shows the cached office images, and the dot row under it mirrors the selected
     * page; setupPagerImage rebuilds both.
     */
    @BindView(R.id.pager) ViewPager vpImage;
    @BindView(R.id.viewPagerCountDots) LinearLayout dot;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. After unbind the
     * bound view fields go back to null, so asynchronous callbacks must check the view before
     * touching them.
     */
    private Unbinder unbinder;
    /**
     * Read once in onCreate from SharePrefMan and sent as id_site in the profile request; it stays
     * 0 until then.
     */
    private int officeID=0;
    /**
     * Counter id read from the "spotId" preference in onCreate. It is sent to the profile and
     * photo requests and passed as counterId to the day and profile screens.
     */
    private int spotId;
    private SharePrefMan sharedPref;
    /**
     * namaSpot, personName and initial hold the last values returned by the profile or
     * other-setting screens; only namaSpot is also written back to SharePrefMan.
     */
    private String namaSpot;
    private String personName="";
    private String initial;
    /**
     * Captured in onCreate and used later for string lookups inside click and network callbacks.
     */
    Context context;

    /**
     * Each launcher is a field so it can be registered in onCreate and launched later from a
     * click. noCallBack ignores the result and serves screens whose outcome this fragment does not
     * display.
     */
    ActivityResultLauncher<Intent> noCallBack, otherSettingCallback ;
    ActivityResultLauncher<Intent> editProfileCallback;


    /**
     * The empty public constructor lets the framework recreate the fragment, for example after a
     * configuration change.
     */
    public ProfileCounterFragment() {

    }
    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        context=getContext();
        sharedPref = new SharePrefMan(getContext());
        // These reads happen before any view exists, so the ids are ready when onCreateView starts
        // loadData.
        officeID = sharedPref.getInt(SharePrefMan.OFFICE_ID);
        spotId = sharedPref.getInt("spotId");
        // Result API launchers must be registered before the fragment is started, which is why all
        // three are created here rather than in the click handlers; registering later throws
        // IllegalStateException.
        editProfileCallback=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                    // A cancelled or data-less result leaves the labels alone. On RESULT_OK with
                    // extras, the counter name is both cached and shown, while the person name is
                    // only shown.
                    if(result.getData() != null && result.getResultCode()==Activity.RESULT_OK){
                        Intent data=result.getData();
                        Bundle bd= data.getExtras();
                        if (bd != null) {
                            namaSpot = bd.getString("counterName");
                            sharedPref.saveString(SharePrefMan.COUNTER_NAME, namaSpot);
                            tvCounter.setText(namaSpot);

                            personName = bd.getString("personName");
                            tvPerson.setText(personName);
                        }
                    }
                }
        });
        // Registered only so the day, sentence and other screens can be started through the Result
        // API; whatever they return is dropped.
        noCallBack=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

            }
        });
        otherSettingCallback=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only the initial label changes here and nothing is saved, so the next initPhoto
                // call reads the initial from SharePrefMan again.
                if(result.getResultCode()==Activity.RESULT_OK && result.getData()!=null){
                    Intent data=result.getData();
                    Bundle bundle=data.getExtras();
                    if(bundle != null){
                        initial=bundle.getString("initial");
                        tvInitial.setText(initial);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound fields are released together with the
        // view they point into.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.counter_profile_fragment, container, false);

        // Binding must come before loadData and initLayout, because both dereference the bound
        // view fields.
        unbinder = ButterKnife.bind(this, rootView);
        // The request is asynchronous, so its response arrives after initLayout has built the
        // pager from cached preferences; the response then rebuilds the pager with the fresh image
        // paths.
        loadData();
        initLayout();

        return rootView;
    }

    /**
     * Wires every settings row to its action, then sets up the version label, pager, fonts, photo
     * tap and logout button; it runs once for each created view.
     */
    private void initLayout(){
        btnProfileSeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProfileSetting();
            }
        });
        btnOtherSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launched through otherSettingCallback so that an initial returned by that screen
                // updates the initial label.
                Intent intent=new Intent(getContext(), CounterOtherSetting.class);
                otherSettingCallback.launch(intent);
            }
        });
        btnOptDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOperationalDays();
            }
        });
        btnAddDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddDay();
            }
        });
        btnOffDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOffDays();
            }
        });
        btnSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSpeakerSetting();
            }
        });
        btnSpeakerLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCallLanguageSetting();
            }
        });
        btnSentenceLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSentenceLanguage();
            }
        });
        btnPrinterSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialogPrinterSetting(getContext());
            }
        });
        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four web rows differ only in the title resource and the page address placed
                // in the extras that WebViewCustom receives.
                Intent i = new Intent(getContext(), WebViewCustom.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.tutorial));
                bundle.putString("url","https://portal.example/speedq_tutorial.php");
                i.putExtras(bundle);
                startActivity(i);
            }
        });
        btnHelpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), WebViewCustom.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.support_center));
                bundle.putString("url","https://portal.example/speedq_helpcenter.php");
                i.putExtras(bundle);
                startActivity(i);

            }
        });
        btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), WebViewCustom.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.privacy_policy));
                bundle.putString("url","https://portal.example/speedq_privacy_policy.php");
                i.putExtras(bundle);
                startActivity(i);
            }
        });
        btnTermCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), WebViewCustom.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.term_amp_condition));
                bundle.putString("url","https://portal.example/speedq_condition.php");
                i.putExtras(bundle);
                startActivity(i);
            }
        });

        // The label is the localized version prefix followed by a fixed version string typed into
        // the code.
        tvVersion.setText(getString(R.string.version)+"1.1.3");
        setupPagerImage();
        changeFont();
        changePhotoClick();
        onButtonLogOutClicked();
    }
    /**
     * openAddDay, openOffDays and openOperationalDays send the same two extras, counterId from
     * spotId and author set to 1. They differ only in the target activity, and none reads the
     * result.
     */
    private void openAddDay(){
        Intent intent=new Intent(getContext(), OfficeAddDayMain.class);
        Bundle bundle=new Bundle();
        bundle.putInt("counterId", spotId);
        bundle.putInt("author",1);
        intent.putExtras(bundle);
        noCallBack.launch(intent);
    }
    private void openOffDays(){
        Intent intent=new Intent(getContext(), OfficeOffDayMain.class);
        Bundle bundle=new Bundle();
        bundle.putInt("counterId", spotId);
        bundle.putInt("author",1);
        intent.putExtras(bundle);
        noCallBack.launch(intent);
    }
    private void openOperationalDays(){
        Intent intent=new Intent(getContext(), OfficeOperationalDay.class);
        Bundle bundle=new Bundle();
        bundle.putInt("counterId", spotId);
        bundle.putInt("author",1);
        intent.putExtras(bundle);
        noCallBack.launch(intent);
    }
    /**
     * Uses editProfileCallback so the counter and person names returned by the profile screen
     * refresh the header labels.
     */
    private void openProfileSetting(){
        Intent intent=new Intent(getContext(), CounterProfileData.class);
        Bundle bundle=new Bundle();
        bundle.putInt("counterId", spotId);
        intent.putExtras(bundle);
        editProfileCallback.launch(intent);
    }
    private void openSpeakerSetting(){
        // A new setting object is built on each tap, so its selection is reloaded from preferences
        // every time the dialog opens.
        new SpeakerSetting(getContext()).openDialog(getContext());
    }
    private void openCallLanguageSetting(){
        new CallLanguageSetting(getContext()).openDialog(getContext());
    }
    /**
     * Unlike the other launchers, this takes the counter id from the COUNTER_ID preference rather
     * than from spotId. The name, initial and call name are also read fresh from SharePrefMan.
     */
    private void openSentenceLanguage(){
        Intent intent = new Intent(getContext(), SentenceLanguage.class);
        intent.putExtra("counterId", sharedPref.getInt(SharePrefMan.COUNTER_ID));
        intent.putExtra("counterName", sharedPref.getString2(SharePrefMan.COUNTER_NAME));
        intent.putExtra("counterInitial", sharedPref.getString2(SharePrefMan.COUNTER_INITIAL));
        intent.putExtra("counterCallName", sharedPref.getString2(SharePrefMan.COUNTER_CALL_NAME));
        noCallBack.launch(intent);
    }
    /**
     * Static so any screen with a Context can open the same dialog. It reads the saved printer
     * name, lets the user pick a Bluetooth printer through the shared PrintBT instance, and stores
     * the choice under the "printer_bluetooth" key.
     */
    public static void openDialogPrinterSetting(Context context){
        PrintBT btPrint= GlobalClass.getPrinterBT();
        btPrint.setContext(context);
        SharePrefMan _sp=new SharePrefMan(context);
        // Held in a one-element array because the anonymous listeners below must reassign it, and
        // captured locals have to be effectively final.
        final String[] _printerName={_sp.getString2("printer_bluetooth")};
        TextView tvPrinter;
        View view= LayoutInflater.from(context).inflate(R.layout.printer_bluetooth_inflater,null);
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setTitle(R.string.bluetooth_printer_seting);
        AlertDialog dialog=builder.create();

        tvPrinter= (TextView) view.findViewById(R.id.tv_printer);
        // An empty saved name is shown as the localized no-printer label instead of a blank field.
        tvPrinter.setText(_printerName[0].equals("") ? context.getString(R.string.printer_none) : _printerName[0]);
        tvPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label shows the loading text when the search starts and the chosen name on
                // selection. On cancel it falls back to the earlier name or the no-printer label.
                btPrint.selectBluetoothPrinter(new PrintBT.OnSelectBlueTooth() {
                    @Override
                    public void onstart() {
                        tvPrinter.setText(context.getString(R.string.loading));
                    }

                    @Override
                    public void onSelect(String name) {
                        // A selection is saved at once, so it persists even if the dialog is then
                        // closed with Cancel.
                        _printerName[0] =name;
                        tvPrinter.setText(name.equals("")? context.getString(R.string.printer_none):name);
                        _sp.saveString("printer_bluetooth",name);
                    }

                    @Override
                    public void onListed(ArrayList<BluetoothDevice> listBt) {
                        btPrint.setBTList(listBt);
                    }

                    @Override
                    public void onCancel() {
                        String noPrinter = context.getString(R.string.printer_none);
                        // Restores the label that was showing before the search, since onstart
                        // replaced it with the loading text.
                        String printerLabel = (!_printerName[0].equals("")) ? _printerName[0] : noPrinter;
                        tvPrinter.setText(printerLabel);
                    }
                });
            }
        });

        ((Button)view.findViewById(R.id.ok_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // A stored name equal to the no-printer label text is saved as an empty string, so
                // the empty value stays the single marker for no printer.
                if(_printerName[0].equals( context.getString(R.string.printer_none))) _printerName[0]="";
                _sp.saveString("printer_bluetooth", _printerName[0]);
            }
        });
        ((Button)view.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; any printer picked while it was open was already
                // saved by onSelect.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void changePhotoClick() {
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePhoto();
            }
        });
    }
    /**
     * The cast requires the fragment to be hosted by MainActivity; any other host throws
     * ClassCastException on tap.
     */
    private void changePhoto() {
        ((MainActivity)getContext()).addPhotoVia();
    }

    /**
     * Builds the pager from the five cached office image paths. Before the first profile response
     * it therefore shows whatever an earlier run stored.
     */
    private void setupPagerImage() {
        String[] cover = {
                sharedPref.getString(SharePrefMan.OFFICE_IMAGE_1),
                sharedPref.getString(SharePrefMan.OFFICE_IMAGE_2),
                sharedPref.getString(SharePrefMan.OFFICE_IMAGE_3),
                sharedPref.getString(SharePrefMan.OFFICE_IMAGE_4),
                sharedPref.getString(SharePrefMan.OFFICE_IMAGE_5)
        };

        // Setting a new adapter replaces the pages built from the older cache when loadData calls
        // this again.
        OfficeSlideAdapter cpa = new OfficeSlideAdapter(getActivity(), cover);
        vpImage.setAdapter(cpa);

        // Keeps two pages on each side of the current one alive, so with five images at most five
        // page views exist at once.
        vpImage.setOffscreenPageLimit(2);
        // one indicator dot per office image
        int indDot = 5;
        // The dots are drawn for page 0 right away, since onPageSelected does not fire for the
        // initial page.
        drawPageSelectionIndicators(0,indDot);
        vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) { }
            @Override public void onPageSelected(int i) {
                drawPageSelectionIndicators(i, indDot);
            }
            @Override public void onPageScrollStateChanged(int i) { }
        });

    }

    /**
     * Rebuilds the whole dot row instead of updating one dot. For example, position 2 with 5 dots
     * gives unselected, unselected, selected, unselected, unselected.
     */
    private void drawPageSelectionIndicators(int mPosition, int dotsCount) {
        if(dot!=null)dot.removeAllViews();
        ImageView[] dots = new ImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(getContext());
            if(i == mPosition){
                dots[i].setImageDrawable(null);
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_selected));
            }else{
                dots[i].setImageDrawable(null);
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_unselect));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margin values are raw pixels, not density-independent units.
            params.setMargins(2, 2, 2, 2);
            dot.addView(dots[i], params);
        }
    }

    /**
     * The font file name comes from a string resource and is loaded from assets; only the counter,
     * person and site labels get it.
     */
    private void changeFont(){
        Typeface typeface= Typeface.createFromAsset(getContext().getAssets(),context.getString(R.string.helvetica));
        TextView[] tv=new TextView[]{
                tvCounter, tvPerson, tvSite
        };
        for(int i=0;i<tv.length;i++){
            tv[i].setTypeface(typeface);
        }
    }
    /**
     * Posts the site and counter ids to the profile endpoint. On success it fills the header
     * labels and caches the logo and five site image paths, then refreshes the photo and the pager
     * from that cache.
     */
    private void loadData(){
        LoaderView lv=new LoaderView(getContext());
        // Both ids are sent as quoted strings; for example, officeID 12 and spotId 7 give
        // {"id_site":"12", "id_spot":"7"}.
        String jsonOfficeList = "{\"id_site\":\""+officeID+"\", \"id_spot\":\""+spotId+"\"}";
        StringRequestMethod srm = new StringRequestMethod(getContext(),
                "https://api.portal.example/get_ProfileSpot", "POST", jsonOfficeList);

        srm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                // The loader is dismissed before the view check, so it does not stay up when the
                // view is gone.
                lv.dismiss();
                // The response can arrive after onDestroyView has unbound the fields; returning
                // here avoids touching null views.
                if (getView() == null) return;
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    boolean success = jsonObj.getBoolean("success");
                    if(success){
                        JSONArray jsonArrayMac = jsonObj.getJSONArray("data");
                        // Only the first element of "data" is used; an empty array throws and is
                        // reported below.
                        JSONObject jData = jsonArrayMac.getJSONObject(0);
                        tvCounter.setText(jData.getString("nama"));
                        tvPerson.setText(jData.getString("person"));
                        tvSite.setText(jData.getString("nama_site"));

                        // Storing comes before initPhoto and setupPagerImage because both read
                        // these paths back from SharePrefMan rather than from jData.
                        sharedPref.saveString(SharePrefMan.COUNTER_PATH_PHOTO,jData.getString("logo"));
                        sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_1,jData.getString("imgSite1"));
                        sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_2,jData.getString("imgSite2"));
                        sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_3,jData.getString("imgSite3"));
                        sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_4,jData.getString("imgSite4"));
                        sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_5,jData.getString("imgSite5"));

                        initPhoto();
                        setupPagerImage();
                    }else{
                        // A false success flag shows the server's message. A missing key or
                        // malformed body goes to the catch and shows the generic connection
                        // message instead.
                        String strMessage = jsonObj.getString("message");
                        Toast.makeText(getContext(),strMessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),context.getString(R.string.con_failed_try),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(getContext(),context.getString(R.string.con_failed_try),Toast.LENGTH_SHORT).show();
            }
        });
        srm.call();

    }
    /**
     * This only registers the listener; a tap opens the SwitchAccount popup.
     */
    private void onButtonLogOutClicked(){
        ivLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchAccount sa = new SwitchAccount(getContext());
                sa.openPopupAccount();
            }
        });
    }
    // saving image
    private void uploadImage(final byte[] byteImage){
        // Sends the image bytes with a body holding the counter id. The reply signals success with
        // "error" being false, the reverse of the profile request's "success" flag.
        LoaderView lv=new LoaderView(getContext(), "Uploading image... ");
        String json2 = "{\"id\":\""+spotId+"\"}";
        StringRequestMethod srmImg=new StringRequestMethod(
                getContext(),
                "https://api.portal.example/q/photoCounter.php", "POST", byteImage, json2);
        srmImg.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    boolean error = jsonObj.getBoolean("error");
                    if(!error){
                        // The reply carries the new photo path in "nama". Caching it and then
                        // calling initPhoto reloads the header photo from the stored path.
                        sharedPref.saveString(SharePrefMan.COUNTER_PATH_PHOTO,jsonObj.getString("nama"));
                        initPhoto();
                    }else {
                        Toast.makeText(getActivity(), jsonObj.getString("error_msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the loader was already dismissed above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        srmImg.call();

    }
    /**
     * Reads the initial and photo path from SharePrefMan, so it shows whatever the profile fetch
     * or an upload last cached.
     */
    private void initPhoto(){
        initial = sharedPref.getString2(SharePrefMan.COUNTER_INITIAL);
        tvInitial.setText(initial);
        // The label background must be a GradientDrawable for this cast, and it gets a new random
        // soft color on each call.
        GradientDrawable gD=(GradientDrawable) tvInitial.getBackground();
        gD.setColor(Misc.getRandomSoftColor());
        String path = sharedPref.getString2(SharePrefMan.COUNTER_PATH_PHOTO);
        // An empty stored path shows a toast and leaves the current photo in place.
        if(path.equals("")){
            Toast.makeText(getContext(),"Profile photo not found!",Toast.LENGTH_SHORT).show();
        }else{
            Picasso.get().load(path).centerCrop().fit().into(ivPhoto, new Callback() {
                @Override
                public void onSuccess() {
                    isAdded();
                }

                @Override
                public void onError(Exception e) {
                    Log.e("error", "photo profile counter not loaded. "+e.getMessage());
                    isAdded();
                }
            });
        }
    }
    /**
     * Shows the picked image from its local Uri at once, then converts the bitmap to bytes and
     * uploads it. The header photo is reloaded from the server path only after the upload
     * succeeds.
     */
    public void setImage(Bitmap _bitmap, Uri _uri){
        // Both callbacks are empty, so a failure to show the local image does not stop the upload
        // below.
        Picasso.get().load(_uri).centerCrop().fit().into(ivPhoto, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        byte[] bytes= ImageManager.getFileDataFromBitmap(_bitmap);
        uploadImage(bytes);
    }

    ///////////////////////////////////////////////////////////////////
    static class OfficeSlideAdapter extends PagerAdapter {
        /**
         * The activity supplies the inflater and lets callbacks skip UI updates once it is
         * finishing. The paths array is used as given, one page per entry.
         */
        private final Activity _activity;
        private final String[] _imagePaths;


        OfficeSlideAdapter(Activity activity, String[] imagePaths) {
            this._activity = activity;
            this._imagePaths = imagePaths;
        }
        @Override
        public int getCount() {
            // setupPagerImage always passes five entries, so there are five pages, including
            // entries with no image.
            return this._imagePaths.length;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            LayoutInflater inflater =
                    (LayoutInflater) _activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.view_image_loading,container,false);

            // The add or change button in the shared page layout is hidden here.
            TextView btnAddImage = view.findViewById(R.id.btn_add_change_image);
            btnAddImage.setVisibility(View.GONE);

            ImageView ivCover = view.findViewById(R.id.iv_cover);
            final ProgressBar pb = view.findViewById(R.id.pb_load_cover);

            String sImage = _imagePaths[position];

            // A path of "" or the literal text "null" counts as no image: the progress bar is
            // hidden and the cover stays empty.
            if(sImage.equals("null") || sImage.equals("")){
                pb.setVisibility(View.GONE);
            }else {
                Picasso.get().load(sImage).centerCrop().fit().into(ivCover, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Picasso can call back after the activity has begun finishing, so the
                        // progress bar is only changed while it is still running.
                        if (!_activity.isFinishing()) {
                            pb.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (!_activity.isFinishing()) {
                            pb.setVisibility(View.GONE);
                        }
                    }
                });
            }

            container.addView(view);

            return view;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast relies on the root of the page layout being a RelativeLayout; the object is
            // the view that instantiateItem returned.
            container.removeView((RelativeLayout) object);
        }
    }

    //////////////////////////////////speaker
    static class SpeakerSetting{
        /**
         * Index into listSpeaker; the constructor replaces the -1 with the saved "speaker"
         * preference.
         */
        int intSelected = -1;
        String[] listSpeaker;
        TextView tvTitle, tvList;
        SharePrefMan spSetting;
        Context context;
        /**
         * Loads the two choices and the saved index at construction, so openDialog can be called
         * straight after.
         */
        public SpeakerSetting(Context _context){
            this.context = _context;
            spSetting = new SharePrefMan(context);
            getData();
        }
        public void openDialog(final Context context){
            View dialogView = View.inflate(context,R.layout.tv_list_inflater,null);
            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setView(dialogView);
            // Not cancelable, so the dialog closes only through its OK or Cancel buttons.
            dialog.setCancelable(false);

            tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
            tvTitle.setText(context.getString(R.string.speaker));

            tvList = (TextView) dialogView.findViewById(R.id.tv_list);
            // The saved index is used directly, so it has to be 0 or 1 here, because listSpeaker
            // holds two entries.
            tvList.setText(listSpeaker[intSelected]);
            tvList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SimpleMenu.singleChoice(context,tvList,context.getString(R.string.speaker),listSpeaker,intSelected, new SimpleMenu.ChooserBuilderListener() {
                        @Override
                        public void onOK(int selected) {
                            // The picked index lives only in this object until OK saves it; Cancel
                            // drops it together with the instance.
                            intSelected = selected;
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });

            // OK saves the index held at that moment, which is the stored value if the chooser was
            // never opened.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    saveValue(intSelected);
                }
            });

            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        private void saveValue(int val){
            spSetting.saveInt("speaker",val);
        }
        private void getData(){
            // Order matters: index 0 is the own-speaker option and index 1 the kiosk-speaker
            // option, and that index is what gets saved.
            listSpeaker = new String[]{
                    context.getString(R.string.use_own_speaker),
                    context.getString(R.string.use_kiosk_speaker),
            };
            intSelected = spSetting.getInt("speaker");

        }

    }
    //////////////////////////////////call language
    static class CallLanguageSetting{
        int intSelected = -1;
        TextView tvTitle, tvList;
        SharePrefMan spSetting;
        String[] listLanguage;



        CallingManager callingManager;
        /**
         * Flags read from the shared CallingManager; getListid turns them into the list index
         * shown first.
         */
        boolean isIndonesia,isEnglish;

        public CallLanguageSetting(Context context){
            spSetting = new SharePrefMan(context);

            getData(context);
        }

        public void openDialog(final Context context){
            View dialogView = View.inflate(context,R.layout.tv_list_inflater,null);
            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setView(dialogView);
            dialog.setCancelable(false);

            tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
            tvTitle.setText(context.getString(R.string.call_language));

            tvList = (TextView) dialogView.findViewById(R.id.tv_list);
            tvList.setText(listLanguage[intSelected]);
            // The chooser receives the current index so it opens with that entry checked; its onOK
            // only updates intSelected.
            tvList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SimpleMenu.singleChoice(context,tvList,context.getString(R.string.call_language),listLanguage,intSelected, new SimpleMenu.ChooserBuilderListener() {
                        @Override
                        public void onOK(int selected) {
                            intSelected = selected;

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });

            // On OK, saveValue updates the shared CallingManager at once as well as the stored
            // preferences.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    saveValue(intSelected);
                }
            });

            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        /**
         * Writes both preference strings and the CallingManager flags together. 0 turns on only
         * kiosSpeakEng and setEng, 1 only kiosSpeakInd and setInd, and 2 both; any other value
         * changes nothing. A flag that is off is saved as the text "null".
         */
        private void saveValue(int val){
            if(val==0){
                spSetting.saveString("kiosSpeakEng","true");
                spSetting.saveString("kiosSpeakInd","null");

                callingManager.setEng(true);
                callingManager.setInd(false);
            }
            else if(val==1){
                spSetting.saveString("kiosSpeakEng","null");
                spSetting.saveString("kiosSpeakInd","true");

                callingManager.setEng(false);
                callingManager.setInd(true);
            }
            else if(val==2){
                spSetting.saveString("kiosSpeakEng","true");
                spSetting.saveString("kiosSpeakInd","true");

                callingManager.setEng(true);
                callingManager.setInd(true);
            }

        }
        /**
         * Maps the two flags to the list index that saveValue expects. For example, isIndonesia
         * true with isEnglish false gives 1, and both false falls back to 0.
         */
        private int getListid(){
            if(isIndonesia && isEnglish) return 2;
            else if(isEnglish) return 0;
            else if(isIndonesia) return 1;
            else return 0;
        }

        /**
         * The list labels come from the call_language array resource, whose order has to match the
         * 0, 1, 2 mapping in saveValue.
         */
        private void getData(Context context){
            listLanguage = context.getResources().getStringArray(R.array.call_language);
            callingManager = GlobalClass.getInstance().getCalingManager();
            isIndonesia = callingManager.getIsInd(); //indonesia
            isEnglish = callingManager.getIsEng(); //english
            // Writing the current flags back at construction keeps the preferences in step with
            // CallingManager even if the dialog is cancelled.
            spSetting.saveString("kiosSpeakEng",isEnglish?"true":"null");
            spSetting.saveString("kiosSpeakInd",isIndonesia?"true":"null");
            Log.e("isEnglish",isEnglish+"");
            Log.e("isIndonesia",isIndonesia+"");
            intSelected = getListid();
            Log.e("intSelected",intSelected+"");
        }

    }
}
