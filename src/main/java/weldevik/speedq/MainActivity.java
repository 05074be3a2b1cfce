/*
 * Hosts the main screens behind one of two bottom navigation bars, chosen by the "login" extra.
 * "site" shows the admin bar with home, kiosk and profile pages; "spot" shows the counter bar with
 * home, visitor, history and profile pages. Each page replaces the content of R.id.FLcontainer
 * under a fixed tag. Those tags are later used to find the page on screen, so that activity
 * results, permission results and refresh calls reach it. Each mode owns one ImageManager for
 * photo capture, picking and cropping, fed through onActivityResult.
 */
package weldevik.speedq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import weldevik.speedq.counter.HomeCounterFragment;
import weldevik.speedq.counter.ProfileCounterFragment;
import weldevik.speedq.counter.QueueListFragment;
import weldevik.speedq.counter.VisitorListFragment;
import weldevik.speedq.model.QueueListModel;
import weldevik.speedq.model.VisitorModel;
import weldevik.speedq.office.HomeOfficeFragment;
import weldevik.speedq.office.KioskSetupFragment;
import weldevik.speedq.office.ProfileOfficeFragment;
import weldevik.speedq.utils.imageManager.ImageManager;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class MainActivity extends AppCompatActivity {
    /**
     * Values of the "login" extra: LOGIN_SITE_KEY selects the admin bar and LOGIN_SPOT_KEY the
     * counter bar; LOGIN_KEY is the extra's name.
     */
    private static final String LOGIN_KEY = "login";
    private static final String LOGIN_SPOT_KEY = "spot";
    private static final String LOGIN_SITE_KEY = "site";
    /**
     * Equal to the tag given to the counter home page in initFragment, so lookups by this constant
     * find that page.
     */
    private static final String TAG_PAGE_HOME_COUNTER = "fragment_homeSpot";

    /**
     * Instances created by the navigation listeners. The public delegate methods call into these,
     * so each stays null until its page has been built.
     */
    private HomeCounterFragment _homeCounterFragment;
    private VisitorListFragment _visitorListFragment;
    private ProfileCounterFragment _profileCounterFragment;
    private ProfileOfficeFragment _profileOfficeFragment;
    private HomeOfficeFragment _homeOfficeFragment;
    private KioskSetupFragment _kioskSetupFragment;

    /**
     * onActivityResult compares requestCode with this value to reload the admin home page.
     */
    public static int UPDATE_SPOT_REQ = 211;

    /**
     * imgCounterManager is created only in "spot" mode and imgProfileManager only in "site" mode,
     * both in initFragment.
     */
    ImageManager imgCounterManager;
    ImageManager imgProfileManager;

    ActivityResultLauncher<Intent> updateCounterCallback;
    ActivityResultLauncher<Intent> noCallBack;

    /**
     * Replaces whatever page is in the container and registers the new one under tag. A null
     * fragment returns false, which the navigation listeners pass on so the bar does not mark the
     * item selected.
     */
    private boolean loadFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.FLcontainer, fragment, tag).commit();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // registerForActivityResult must run before the activity is started, which is why both
        // launchers are registered here in onCreate.
        ButterKnife.bind(this);

        //noinspection Convert2Diamond
        updateCounterCallback = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    refreshHomeOffice();
                }
            }
        });

        noCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

            }
        });
        initFragment();
    }

    private void initFragment() {
        BottomNavigationView navigationAdmin = findViewById(R.id.navigationAdmin);
        BottomNavigationView navigationCounter = findViewById(R.id.navigationCounter);

        // With no extras, no "login" value or an unknown value, neither bar's visibility is
        // changed and no page is loaded.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String login = extras.getString(LOGIN_KEY);
            if (login != null) {
                if (login.equals(LOGIN_SITE_KEY)) {
                    imgProfileManager = new ImageManager(this);
                    navigationCounter.setVisibility(View.GONE);
                    navigationAdmin.setVisibility(View.VISIBLE);
                    navigationAdmin.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
                        @Override
                        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                            Fragment fragment = null;
                            String tag = "";
                            switch (item.getItemId()) {
                                case R.id.navigation_home_admin:
                                    // Admin pages are created once and reused on later selections.
                                    if (_homeOfficeFragment == null)
                                        _homeOfficeFragment = new HomeOfficeFragment();
                                    fragment = _homeOfficeFragment;
                                    tag = "fragment_homeSite";
                                    break;
                                case R.id.navigation_book_admin:
                                    if (_kioskSetupFragment == null)
                                        _kioskSetupFragment = new KioskSetupFragment();
                                    fragment = _kioskSetupFragment;
                                    tag = "fragment_kioskSite";
                                    break;
                                case R.id.navigation_profile_admin:
                                    if (_profileOfficeFragment == null)
                                        _profileOfficeFragment = new ProfileOfficeFragment();
                                    fragment = _profileOfficeFragment;
                                    tag = "fragment_profileSite";
                                    break;
                            }
                            return loadFragment(fragment, tag);
                        }
                    });
                    // Selecting the first item fires the listener above, which loads the admin
                    // home page.
                    navigationAdmin.setSelectedItemId(R.id.navigation_home_admin);
                } else if (login.equals(LOGIN_SPOT_KEY)) {
                    imgCounterManager = new ImageManager(this);
                    navigationAdmin.setVisibility(View.GONE);
                    navigationCounter.setVisibility(View.VISIBLE);
                    // The home field is filled before any selection; the listener below replaces
                    // it with a new instance each time the home item is picked.
                    if (_homeCounterFragment == null) {
                        _homeCounterFragment = new HomeCounterFragment();
                    }
                    navigationCounter.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
                        @Override
                        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                            Fragment fragment = null;
                            String tag = "";
                            switch (item.getItemId()) {
                                // Home and visitor pages are built anew on every selection and
                                // their fields are overwritten, so the delegate methods reach the
                                // instance now on screen. The history page is also new each time,
                                // created with 0 and two empty strings. The profile page is
                                // reused.
                                case R.id.navigation_home_user:
                                    _homeCounterFragment = new HomeCounterFragment();
                                    fragment = _homeCounterFragment;
                                    tag = "fragment_homeSpot";
                                    break;
                                case R.id.navigation_visitor:
                                    _visitorListFragment = new VisitorListFragment();
                                    fragment = _visitorListFragment;
                                    tag = "fragment_reportSpot";
                                    break;
                                case R.id.navigation_history:
                                    fragment = QueueListFragment.newInstance(0, "", "");
                                    tag = "QueueListFragment";
                                    break;
                                case R.id.navigation_profile_user:
                                    if (_profileCounterFragment == null)
                                        _profileCounterFragment = new ProfileCounterFragment();
                                    fragment = _profileCounterFragment;
                                    tag = "fragment_profileSpot";
                                    break;
                            }
                            return loadFragment(fragment, tag);
                        }
                    });
                    // Fires the listener once so the counter home page shows first.
                    navigationCounter.setSelectedItemId(R.id.navigation_home_user);
                }
            }
        }
    }

    /**
     * findFragmentByTag gives null or another type when the admin home page is not shown, and the
     * instanceof check then makes this a no-op.
     */
    public void refreshHomeOffice() {
        Log.e("refreshHomeOffice", "true");
        Fragment homeOfficeFragment = getSupportFragmentManager().findFragmentByTag("fragment_homeSite");
        if (homeOfficeFragment instanceof HomeOfficeFragment) {
            ((HomeOfficeFragment) homeOfficeFragment).getSpot(true);
        }
    }

    /**
     * Same lookup pattern for the counter home page; nothing happens unless that page is found by
     * its tag.
     */
    public void refreshHomeSpot() {
        Fragment homeCounterFragment = getSupportFragmentManager().findFragmentByTag(TAG_PAGE_HOME_COUNTER);
        if (homeCounterFragment instanceof HomeCounterFragment) {
            ((HomeCounterFragment) homeCounterFragment).getListVisitor(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new instance is loaded here rather than the cached _homeOfficeFragment, which stays as
        // it was.
        if (requestCode == UPDATE_SPOT_REQ && resultCode == RESULT_OK) {
            loadFragment(new HomeOfficeFragment(), "fragment_homeSite");
        }

        // Each of the three checks below forwards the result only when its page is found by tag.
        // "fragment_profileSpot" is only used in "spot" mode, where imgCounterManager was created,
        // so that manager is set whenever this branch runs.
        Fragment profFragment = getSupportFragmentManager().findFragmentByTag("fragment_profileSpot");
        if (profFragment instanceof ProfileCounterFragment) {
            imgCounterManager.onActivityResult(requestCode, resultCode, data,
                    new ImageManager.OnResultCapture() {
                        @Override
                        public void onBitmap(Bitmap bitmap, Uri uri, int idCrop) {
                            _profileCounterFragment.setImage(bitmap, uri);
                        }
                    },
                    new ImageManager.OnCapture() {
                        // A camera capture or a picked image is cropped to 400 by 400 for the
                        // counter profile, and the cropped bitmap then arrives in onBitmap.
                        @Override
                        public void onCapture(Uri uri) {
                            imgCounterManager.performCrop(uri, 400, 400);
                        }
                    },
                    new ImageManager.OnPick() {
                        @Override
                        public void onPick(Uri imageUri) {
                            imgCounterManager.performCrop(imageUri, 400, 400);
                        }
                    }
            );
        }
        Fragment homeSpotFragment = getSupportFragmentManager().findFragmentByTag(TAG_PAGE_HOME_COUNTER);
        if (homeSpotFragment instanceof HomeCounterFragment) {
            // Forwards the arguments in the order result code, data, request code, which differs
            // from the framework callback.
            _homeCounterFragment.onActivityResult(resultCode, data, requestCode);
        }

        // "fragment_profileSite" is only used in "site" mode, so imgProfileManager is set here.
        // The office profile crop is 400 by 300, and the crop id is passed along with the bitmap.
        Fragment profileSiteFragment = getSupportFragmentManager().findFragmentByTag("fragment_profileSite");
        if (profileSiteFragment instanceof ProfileOfficeFragment) {
            imgProfileManager.onActivityResult(requestCode, resultCode, data,
                    new ImageManager.OnResultCapture() {
                        @Override
                        public void onBitmap(Bitmap bitmap, Uri uri, int idCrop) {
                            if (_profileOfficeFragment != null) {
                                _profileOfficeFragment.setImageProfile(bitmap, idCrop);
                            }
                        }
                    },
                    new ImageManager.OnCapture() {
                        @Override
                        public void onCapture(Uri uri) {
                            imgProfileManager.performCrop(uri, 400, 300);
                        }
                    },
                    new ImageManager.OnPick() {
                        @Override
                        public void onPick(Uri imageUri) {
                            imgProfileManager.performCrop(imageUri, 400, 300);
                        }
                    }
            );
        }
    }

    /**
     * Both permission checks must pass, and with && the camera check runs only when the storage
     * check returns true. This overload uses the counter manager; the int overload below uses the
     * office profile manager.
     */
    public void addPhotoVia() {
        if (ImageManager.isStoragePermissionGranted(this) && ImageManager.checkCameraPermission(this))
            imgCounterManager.addPhotoVia();
    }

    public void addPhotoVia(int i) {
        if (ImageManager.isStoragePermissionGranted(this) && ImageManager.checkCameraPermission(this))
            imgProfileManager.addPhotoVia(i);
    }

    /**
     * These delegates call the stored fragment fields directly. _visitorListFragment is null until
     * the visitor page has been selected, and _homeCounterFragment holds the latest home instance.
     */
    public void visitorEventAction(QueueListModel item) {
        _homeCounterFragment.visitorEventAction(item);
    }

    public void call(QueueListModel item) {
        _homeCounterFragment.call(item);
    }

    public void openPopupVisitor(VisitorModel visitor, int click_state) {
        _visitorListFragment.openPopupVisitor(visitor, click_state);
    }

    public void message(QueueListModel queueListModel) {
        _homeCounterFragment.message(queueListModel);
    }

    public void popupProfileVisitor(QueueListModel queueListModel) {
        _homeCounterFragment.popupProfileVisitor(queueListModel);
    }

    /**
     * The boolean result of the check is discarded here.
     */
    public void getPermissionCamera() {
        ImageManager.checkCameraPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // ImageManager gets empty callbacks, so a grant or refusal has no further effect here. The
        // result is then also sent to the counter home page if it is shown, again with the request
        // code last.
        ImageManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new ImageManager.OnCheckPermission() {
            @Override
            public void onGranted(int[] grantResults) {

            }

            @Override
            public void onReject() {

            }
        });

        Fragment homeSpotFragment = getSupportFragmentManager().findFragmentByTag(TAG_PAGE_HOME_COUNTER);
        if (homeSpotFragment instanceof HomeCounterFragment) {
            ((HomeCounterFragment) homeSpotFragment).onRequestPermissionsResult(permissions, grantResults, requestCode);
        }
    }

    /**
     * Launches through updateCounterCallback, so that a RESULT_OK return reloads the admin home
     * page.
     */
    public void openDetailCounter(Intent data) {
        updateCounterCallback.launch(data);
    }
}
