/*
 * Shows an office's profile screen (name, description, address and a five-slot image pager) along
 * with buttons that open settings screens and web pages. onCreateView binds the views, reads the
 * site id from preferences, wires the buttons and calls getSiteProfile, which fetches the profile,
 * caches each field in preferences and draws the screen from the fetched values. setupPagerImage
 * reads the five image paths back from preferences into img_path on every call, so preferences are
 * the shared store between fetching, uploading and display. An upload runs setImageProfile, then
 * uploadImage, then saveImage, and then rebuilds the pager at the uploaded slot. Slots are
 * numbered 1 to 5 outside the pager and 0 to 4 inside it.
 */
package weldevik.speedq.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.ZoomImageFullscreenActivity;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.device.WebViewCustom;
import weldevik.speedq.utils.imageManager.ImageManager;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.whatever.SwitchAccount;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileOfficeFragment extends Fragment {

    /**
     * Opens the account popup when the logout button is tapped; it is built in onCreate with the
     * fragment's context.
     */
    SwitchAccount accountProfile;
    /**
     * These view fields are filled by the binding class when onCreateView calls ButterKnife.bind,
     * and they are null until then.
     */
    @BindView(R.id.tv_company)TextView tvCompany;
    @BindView(R.id.tv_adress)TextView tvAdress;
    @BindView(R.id.btn_profile_setting)LinearLayout btnProfileSetting;
    @BindView(R.id.btn_opt_day)LinearLayout btnOptday;
    @BindView(R.id.btn_add_day)LinearLayout btnAddday;
    @BindView(R.id.btn_off_day)LinearLayout btnOffday;
    @BindView(R.id.btn_other_setting)LinearLayout btnOtherSetting;
    @BindView(R.id.btn_policy)LinearLayout btnPrivacyPolicy;
    @BindView(R.id.btn_term)LinearLayout btnTermCondition;
    @BindView(R.id.tutorial)LinearLayout btnTutorial;
    @BindView(R.id.btn_help_center)LinearLayout btnHelpCenter;
    @BindView(R.id.tv_desc) TextView tvDeskripsi;
    @BindView(R.id.btn_logout) Button btnLogout;
    @BindView(R.id.viewPagerCountDots) LinearLayout dot;
    @BindView(R.id.pager) ViewPager vpImage;
    @BindView(R.id.tv_version) TextView tvVersion;

    //Activity Request Handler
    ActivityResultLauncher<Intent> editProfileCallback;
    ActivityResultLauncher<Intent> otherSettingCallback;
    ActivityResultLauncher<Intent> optDayCallback;
    ActivityResultLauncher<Intent> offDayCallback;
    ActivityResultLauncher<Intent> addDayCallback;

    /**
     * Created in onCreateView; every preference read and write in this class goes through it, so
     * nothing here may touch preferences before the view is created.
     */
    private SharePrefMan sharedPref;
    /**
     * Site id read from the "siteId" preference in onCreateView and sent with both the profile
     * fetch and image uploads.
     */
    private int officeId;
    /**
     * Five image paths, indexes 0 to 4 for slots 1 to 5, refilled from preferences on each
     * setupPagerImage call; uploadImage reads it, so it must have been filled before an upload
     * starts.
     */
    private String[] img_path;
    Context context;

    public ProfileOfficeFragment() {
        // empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for string lookups inside click listeners and network callbacks.
        this.context = getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountProfile = new SwitchAccount(getContext());
        // Acts only on RESULT_OK with a non-null data Intent. getSiteProfile(false) then redraws
        // from the cached preferences rather than refetching, so the screen shows whatever the
        // preferences hold at that point.
        editProfileCallback = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A result without a data Intent is dropped, even when its code is RESULT_OK.
                if(result.getData()!=null) {
                    switch (result.getResultCode()) {
                        case Activity.RESULT_FIRST_USER:
                            break;
                        case Activity.RESULT_OK:
                            getSiteProfile(false);
                            break;
                        case Activity.RESULT_CANCELED:
                            break;
                    }
                }
            }
        });

        // This launcher and the three below ignore every result; they are used only to start their
        // screens.
        otherSettingCallback = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if(result.getData()!=null) {
                    switch (result.getResultCode()) {
                        case Activity.RESULT_FIRST_USER:
                            break;
                        case Activity.RESULT_OK:
                            break;
                        case Activity.RESULT_CANCELED:
                            break;
                    }
                }
            }
        });

        optDayCallback = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if(result.getData()!=null) {
                    switch (result.getResultCode()) {
                        case Activity.RESULT_FIRST_USER:
                            break;
                        case Activity.RESULT_OK:
                            break;
                        case Activity.RESULT_CANCELED:
                            break;
                    }
                }
            }
        });

        offDayCallback = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if(result.getData()!=null) {
                    switch (result.getResultCode()) {
                        case Activity.RESULT_FIRST_USER:
                            break;
                        case Activity.RESULT_OK:
                            break;
                        case Activity.RESULT_CANCELED:
                            break;
                    }
                }
            }
        });

        addDayCallback = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if(result.getData()!=null) {
                    switch (result.getResultCode()) {
                        case Activity.RESULT_FIRST_USER:
                            break;
                        case Activity.RESULT_OK:
                            break;
                        case Activity.RESULT_CANCELED:
                            break;
                    }
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.office_profile_fragment, container, false);
        // Binding must come before initLayout and getSiteProfile, because both of them touch the
        // bound views.
        ButterKnife.bind(this, view);
        sharedPref = new SharePrefMan(getContext());
        // officeId must be set before getSiteProfile(true), which puts it in the request body.
        officeId = sharedPref.getInt("siteId");
        initLayout();
        // true fetches from the server; on first load the text and pager are drawn only when that
        // fetch succeeds with a readable record.
        getSiteProfile(true);
        return view;
    }

    private void initLayout(){
        tvVersion.setText(getString(R.string.version)+" 1.1.3");
        btnProfileSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editProfileData();
            }
        });
        btnOtherSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OfficeOtherSetting.class);
                otherSettingCallback.launch(intent);
            }
        });
        btnOptday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OfficeOperationalDay.class);
                optDayCallback.launch(intent);
            }
        });
        btnAddday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OfficeAddDayMain.class);
                // Opens the add-day screen in manage mode, with zero for both the counter and
                // author ids.
                intent.putExtra("manage",true);
                intent.putExtra("counterId",0);
                intent.putExtra("author",0);
                addDayCallback.launch(intent);
            }
        });
        btnOffday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OfficeOffDayMain.class);
                offDayCallback.launch(intent);
            }
        });
        // Each web entry (privacy, terms, tutorial, help) opens the same WebViewCustom screen,
        // passing only a title and a page address in the bundle.
        btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebViewCustom.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.privacy_policy));
                bundle.putString("url", "https://portal.example/privacy_policy.php");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        btnTermCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebViewCustom.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.term_amp_condition));
                bundle.putString("url", "https://portal.example/condition.php");
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebViewCustom.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.tutorial));
                bundle.putString("url", "https://portal.example/tutorial.php");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        btnHelpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebViewCustom.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.support_center));
                bundle.putString("url", "https://portal.example/helpcenter.php");
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        // Logout wiring is done here, so it is redone on every view creation along with the other
        // buttons.
        onButtonLogOutClicked();

    }

    /**
     * Sends the image bytes and a JSON parameter string to the photo gallery endpoint. pos is the
     * 1-based slot: for pos 3, the param carries img_path[2] as the name and "3" as pos. When the
     * response has "error" false, the returned "nama" goes to saveImage; when it is true, the
     * server's error_msg is toasted. A body that is not JSON, or that lacks a key read here, is
     * caught and only printed. The loader is dismissed first on both the response path and the
     * error path.
     */
    private void uploadImage(final byte[] byteImage, final int pos)
    {
        final LoaderView lv = new LoaderView(getContext(), context.getString(R.string.uploading_image));
        // Every value, including the numeric id and pos, is sent as a quoted JSON string.
        String param = "{\"id\":\""+officeId+"\", \"name\":\""+img_path[pos-1]+"\", \"pos\":\""+pos+"\"}";

        StringRequestMethod mStrReqAdd = new StringRequestMethod(getContext(), "https://api.portal.example/q/photoGallery.php", "POST", byteImage, param);
        mStrReqAdd.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {

                lv.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if (!error) {

                        String image_name = jObj.getString("nama");

                        saveImage(pos, image_name);

                    } else {
                        String errorMsg = jObj.getString("error_msg");
                        // Toasts are guarded by isAdded because the response can arrive after the
                        // fragment has been detached.
                        if (isAdded()) {
                            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {

                lv.dismiss();

                if (isAdded()) {
                    Toast.makeText(getContext(), context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                }
            }
        });

        mStrReqAdd.call();
    }

    /**
     * Stores the server-assigned image name under the preference key for slot imagePos (1 to 5).
     * Any other value stores nothing but still reaches the pager rebuild below.
     */
    private void saveImage(int imagePos, String nama)
    {
        switch (imagePos)
        {
            case 1 :
                sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_1, nama);
                img_path[imagePos-1] = "null";
                break;

            case 2 :
                sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_2, nama);
                img_path[imagePos-1] = "null";
                break;

            case 3 :
                sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_3, nama);
                img_path[imagePos-1] = "null";
                break;

            case 4 :
                sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_4, nama);
                img_path[imagePos-1] = "null";
                break;

            case 5 :
                sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_5, nama);
                img_path[imagePos-1] = "null";
                break;
        }

        // Rebuilding reloads all five paths from preferences and opens the pager at the slot just
        // uploaded. The pager is rebuilt only while the fragment is attached.
        if (isAdded()) {
            setupPagerImage(imagePos);
        }
    }

    private void editProfileData(){
        Intent intent = new Intent(getContext(), OfficeProfileData.class);
        editProfileCallback.launch(intent);
    }

    /**
     * Entry point for a picked image: the bitmap is turned into bytes, and id is the 1-based slot,
     * the same numbering the pager page passes to addPhotoVia.
     */
    public void setImageProfile(Bitmap imgDecodableString, int id){
        uploadImage(ImageManager.getFileDataFromBitmap(imgDecodableString),id);

    }

    /**
     * position is 1-based while the pager and dots are 0-based, so for position 3 the pager opens
     * on page 2 and the third dot is selected.
     */
    private void setupPagerImage(int position)
    {
        img_path = new String[]{
                sharedPref.getString(SharePrefMan.OFFICE_IMAGE_1),
                sharedPref.getString(SharePrefMan.OFFICE_IMAGE_2),
                sharedPref.getString(SharePrefMan.OFFICE_IMAGE_3),
                sharedPref.getString(SharePrefMan.OFFICE_IMAGE_4),
                sharedPref.getString(SharePrefMan.OFFICE_IMAGE_5)
        };

        ViewPagerImageAdapter adapter = new ViewPagerImageAdapter(((Activity) getContext()), img_path);
        vpImage.setAdapter(adapter);
        vpImage.setCurrentItem(position - 1);
        // A limit of 2 keeps two pages alive on each side of the current one, so from the middle
        // page all five slots stay loaded.
        vpImage.setOffscreenPageLimit(2);

        // Always 5, because the array above is built with five entries.
        final int imgLength = img_path.length;

        drawPageSelectionIndicators(position - 1, imgLength);
        // Redraws the dots whenever a page becomes selected.
        vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) { }

            @Override
            public void onPageSelected(int i) {
                drawPageSelectionIndicators(i, imgLength);
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
    }

    /**
     * Rebuilds the indicator row from scratch: it clears the row, then adds dotsCount dots with
     * only index mPosition marked selected. For mPosition 0 and 5 dots, the first dot is selected
     * and the other four are not. An mPosition outside 0 to dotsCount-1 leaves every dot
     * unselected. The margins of 2 are in pixels.
     */
    private void drawPageSelectionIndicators(int mPosition, int dotsCount){

        if (dot != null){
            dot.removeAllViews();
        }
        ImageView[] dotd;
        dotd = new ImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dotd[i] = new ImageView(getContext());
            if (i == mPosition)
                dotd[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_selected));
            else
                dotd[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_unselect));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(2, 2, 2, 2);
            dot.addView(dotd[i], params);
        }
    }

    /**
     * Builds one page per image slot; each page shows the slot's image or a prompt to add one, and
     * its button reports the 1-based slot to the host activity.
     */
    class ViewPagerImageAdapter extends PagerAdapter {

        private final Activity _activity;
        private final String[] _imagePaths;

        /**
         * Keeps a reference to the given array, so setupPagerImage swaps images by creating a new
         * adapter over the newly built array.
         */
        ViewPagerImageAdapter(Activity activity, String[] imagePaths) {
            this._activity = activity;
            this._imagePaths = imagePaths;
        }

        @Override
        public int getCount()
        {
            return this._imagePaths.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so comparing identity is
            // enough here.
            return view == object;
        }

        /**
         * Create the page for the given position and add it to the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            LayoutInflater inflater = (LayoutInflater) _activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View viewLayout = inflater.inflate(R.layout.view_image_loading, container, false);

            final TextView tvChangePicture = viewLayout.findViewById(R.id.btn_add_change_image);

            tvChangePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Converts the 0-based page to the 1-based slot (page 0 becomes 1). The cast
                    // requires the host activity to be MainActivity.
                    int i = position;
                    i += 1;
                    Log.e("addPhotoVia", i + "");
                    ((MainActivity) getActivity()).addPhotoVia(i);
                }
            });

            final ImageView ivCover = viewLayout.findViewById(R.id.iv_cover);

            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the raw path, which can be "null" or empty for a slot with no image.
                    String url_img = _imagePaths[position];
                    Intent intent = new Intent(getActivity(), ZoomImageFullscreenActivity.class);
                    intent.putExtra("photo", url_img);
                    startActivity(intent);
                }
            });

            final ProgressBar progressBar = viewLayout.findViewById(R.id.pb_load_cover);

            // Both the text "null" and the empty string mean the slot has no image, and any other
            // path is loaded. Entries must be non-null, since equals is called on them.
            if (!_imagePaths[position].equals("null") && !_imagePaths[position].equals("")){
                Picasso.get().load(_imagePaths[position]).centerCrop().fit().into(ivCover, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The load finishes asynchronously, so view updates are skipped once the
                        // activity is finishing.
                        if (!_activity.isFinishing()) {
                            tvChangePicture.setVisibility(View.VISIBLE);
                            tvChangePicture.setText(R.string.change_picture);
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e("onError", e.getMessage());
                        if (!_activity.isFinishing()) {
                            // The toast numbers the slot from 1 to match the order shown to the
                            // user.
                            Toast.makeText(getContext(), "Failed load image position " + (position + 1) + "!", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            tvChangePicture.setVisibility(View.VISIBLE);
                            tvChangePicture.setText(R.string.add_image);
                        }
                    }
                });
            } else {
                tvChangePicture.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tvChangePicture.setText(getString(R.string.add_image));
            }


            container.addView(viewLayout);

            return viewLayout;
        }

        /**
         * Remove the page for the given position. The adapter is responsible
         * for removing the view from its container, although it only must ensure
         * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of view_image_loading to be a RelativeLayout; with any
            // other root this throws ClassCastException.
            container.removeView((RelativeLayout) object);

        }
    }

    /**
     * true fetches the short site record and caches it, while false only redraws from the cached
     * preferences. Either redraw opens the pager at slot 1, and only while the fragment is
     * attached.
     */
    private void getSiteProfile(final boolean withLoader) {
        if (withLoader) {
            String param = "{\"id_site\":\"" + officeId + "\"}";

            StringRequestMethod mString = new StringRequestMethod(getContext(), "https://api.portal.example/get_ShortSite", "POST", param);
            mString.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
                @Override
                public void onResponseCall(String response) {

                    try {
                        JSONObject jObj = new JSONObject(response);
                        // Despite the variable name, this is the "success" flag: only a true value
                        // is processed, and false is ignored without any message.
                        boolean isAuthError = jObj.getBoolean("success");

                        if (isAuthError) {

                            JSONArray jArrayData = jObj.getJSONArray("data");
                            // Only the first record of "data" is used; an empty array throws
                            // JSONException, which is caught below.
                            JSONObject json = jArrayData.getJSONObject(0);

                            String name = json.getString("nama");
                            // Each field is cached as soon as it is read, so a missing key later
                            // in the record leaves the earlier fields saved and the screen
                            // unchanged.
                            sharedPref.saveString(SharePrefMan.OFFICE_NAME2, name);

                            String desc = json.getString("deskripsi");
                            sharedPref.saveString(SharePrefMan.OFFICE_DESC, desc);

                            String address = json.getString("alamat");
                            sharedPref.saveString(SharePrefMan.OFFICE_ADDRESS, address);

                            String image_1 = json.getString("img1");
                            sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_1, image_1);

                            String image_2 = json.getString("img2");
                            sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_2, image_2);

                            String image_3 = json.getString("img3");
                            sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_3, image_3);

                            String image_4 = json.getString("img4");
                            sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_4, image_4);

                            String image_5 = json.getString("img5");
                            sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_5, image_5);

                            // The cached values are written even when the fragment is detached;
                            // only the view update needs it to be attached.
                            if (isAdded()) {
                                tvCompany.setText(name);
                                tvDeskripsi.setText(desc);
                                tvAdress.setText(address);
                                setupPagerImage(1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResponseErrorCall(VolleyError error) {
                    if (isAdded()) {
                        Toast.makeText(getContext(), context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            mString.call();
        } else {
            if (isAdded()) {
                tvCompany.setText(sharedPref.getString(SharePrefMan.OFFICE_NAME2));
                tvDeskripsi.setText(sharedPref.getString(SharePrefMan.OFFICE_DESC));
                tvAdress.setText(sharedPref.getString(SharePrefMan.OFFICE_ADDRESS));
                setupPagerImage(1);
            }
        }
    }

    /**
     * Only attaches the click listener; the popup itself comes from SwitchAccount.
     */
    private void onButtonLogOutClicked(){
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountProfile.openPopupAccount();
            }
        });
    }
}
