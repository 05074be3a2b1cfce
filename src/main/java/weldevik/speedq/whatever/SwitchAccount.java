/*
 * Keeps a list of saved office and counter logins, stores it as a JSON array in a
 * shared-preferences store, and lets the user switch between them, add one, delete one or log out.
 * The constructors load the stored list and the current username. openPopupAccount or
 * setLoginListAccount then fill a RecyclerView through AdapterSwitch, and its clicks lead to
 * switchAccount, addNewExistingAccount or deletion. Switching logs in again over HTTP through
 * doLoginSpot, or doLoginOffice followed by getProfileOffice; these write the session settings
 * into the default preferences, addProfile records the account, and MainActivity restarts on a
 * cleared task. Counter accounts also carry a push-messaging token that is sent to or removed from
 * the server.
 */
package weldevik.speedq.whatever;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.login.Login;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.dialog.SimpleMenu;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.tts.CallingManager;

import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account switcher bound to one Context. listAccount is the only in-memory copy of the saved
 * accounts, and changes to it reach storage only when saveData runs.
 */
public class SwitchAccount {
    /**
     * One saved login. Its fields are mutable and its objects are shared by reference between
     * listAccount, adapter lists and currProfileAccount, so a change made through one of them
     * shows in all of them.
     */
    private static class ProfileAccountObject {
        boolean ACTIVE = false;
        String PROFILE = "", USERNAME = "", TYPE = "", PASSWORD = "", NAME = "", SUB_NAME = "", ID = "", TOKEN = "";

        public ProfileAccountObject() {
        }

        /**
         * Writes every field under the keys that loadProfile reads back with getString or
         * getBoolean. A key renamed on only one side makes every later load throw and stop, so
         * both sides must change together.
         */
        public JSONObject getJSONObject() {
            JSONObject object = new JSONObject();
            try {
                object.put("profile", PROFILE);
                object.put("id", ID);
                object.put("username", USERNAME);
                object.put("name", NAME);
                object.put("subname", SUB_NAME);
                object.put("type", TYPE);
                object.put("password", PASSWORD);
                object.put("token", TOKEN);
                object.put("active", ACTIVE);
            } catch (JSONException e) {

            }
            return object;
        }
    }

    /**
     * Inner (non-static) adapter, so its click handlers can call the outer methods and read
     * IS_FROM_LOGIN, currDialog and currAlertDialog. laySwitch is kept so a delete can rebuild the
     * list in the same container.
     */
    private class AdapterSwitch extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;
        LinearLayout laySwitch;
        ArrayList<ProfileAccountObject> list;

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName, tvUsername, tvSubName;
            ImageView ivAccount, ivDelete;

            public ViewHolder(View v) {
                super(v);
                tvName = v.findViewById(R.id.tv_name);
                tvSubName = v.findViewById(R.id.tv_name2);
                tvUsername = v.findViewById(R.id.tv_username);

                ivAccount = v.findViewById(R.id.iv_account);
                ivDelete = v.findViewById(R.id.iv_delete);
            }
        }

        /**
         * The list is held by reference. Callers pass lists built by getListSwicth or
         * getCopyListAccount, so removing an entry from listAccount does not change the rows
         * shown; the list has to be rebuilt through setListAccount.
         */
        public AdapterSwitch(Context context, LinearLayout lay, ArrayList<ProfileAccountObject> _list) {
            this.context = context;
            this.list = _list;
            this.laySwitch = lay;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for its layout params but not attached, because the
            // RecyclerView attaches item views itself.
            View view = LayoutInflater.from(context).inflate(R.layout.account_item_adapter, parent, false);
            AdapterSwitch.ViewHolder viewHolder = new AdapterSwitch.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ProfileAccountObject account = list.get(position);
            final ViewHolder vh = (ViewHolder) holder;
            vh.tvName.setText(account.NAME);

            // The second line reads "username (TYPE)", for example "desk1 (COUNTER)". Only counter
            // rows show SUB_NAME. The GONE branch is needed because holders are recycled and a
            // holder may still show a sub name from an earlier row.
            String sub = account.USERNAME + " (" + account.TYPE + ")";
            if (account.TYPE.equals(TYPE_COUNTER)) {
                vh.tvSubName.setVisibility(View.VISIBLE);
                vh.tvSubName.setText(account.SUB_NAME);
                vh.tvUsername.setText(sub);
            } else {
                vh.tvSubName.setVisibility(View.GONE);
                vh.tvUsername.setText(sub);
            }

            // The trailing NEW row closes any open switcher dialog and opens the add form. Other
            // rows switch at once on the login screen, and only after a confirmation popup
            // elsewhere.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (account.TYPE.equals(TYPE_NEW)) {
                        if (currAlertDialog != null)
                            currAlertDialog.dismiss();

                        if (currDialog != null)
                            currDialog.dismiss();

                        addNewExistingAccount();
                    } else {
                        if (IS_FROM_LOGIN) {
                            String msg = context.getString(R.string.are_you_sure_switch_info, account.NAME);
                            switchAccount(account);
                        } else {
                            String msg = context.getString(R.string.are_you_sure_switch_info, account.NAME);
                            CommonPopup.customConfirmPopup(context, context.getString(R.string.warning), msg, "OK", new CommonPopup.OnOk() {
                                @Override
                                public void onOk() {
                                    switchAccount(account);
                                }
                            }, context.getString(R.string.cancel), null);
                        }
                    }
                }
            });

            // Deleting a counter account first removes its token on the server. The local entry is
            // removed only on success, and on failure nothing changes because onError is empty.
            // Office accounts are removed locally at once.
            vh.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = context.getString(R.string.delete_info, account.NAME);
                    CommonPopup.customConfirmPopup(context, context.getString(R.string.warning), msg, "OK", new CommonPopup.OnOk() {
                        @Override
                        public void onOk() {
                            if (account.TYPE.equals(TYPE_COUNTER)) {
                                deleteTokenAcc(account, new OnLoad() {
                                    @Override
                                    public void onLoad(String data) {
                                        deleteLocalAccount(account);
                                        if (IS_FROM_LOGIN) {
                                            // The rebuilt list follows the same rule as when it
                                            // was first shown: every account on the login screen,
                                            // or all but the current one plus the add row in the
                                            // popup.
                                            setListAccount(laySwitch, getCopyListAccount(), true);
                                        } else {
                                            setListAccount(laySwitch, getListSwicth(), false);
                                        }
                                    }

                                    @Override
                                    public void onError(String data) {

                                    }
                                });
                            } else {
                                deleteLocalAccount(account);
                                if (IS_FROM_LOGIN) {
                                    setListAccount(laySwitch, getCopyListAccount(), true);
                                } else {
                                    setListAccount(laySwitch, getListSwicth(), false);
                                }
                            }
                        }
                    }, context.getString(R.string.cancel), null);
                }
            });

            // Reset on every bind because a recycled holder may have been the NEW row, which hides
            // the delete icon.
            vh.ivDelete.setVisibility(View.VISIBLE);
            // The NEW row replaces the texts set above with fixed labels. For real accounts ACTIVE
            // picks the highlighted or plain icon. A TYPE matching none of the three cases leaves
            // the recycled holder's image as it was.
            switch (account.TYPE) {
                case TYPE_NEW:
                    vh.ivDelete.setVisibility(View.GONE);
                    vh.tvName.setText("Add account");
                    vh.tvUsername.setText("Add account to switching");
                    Picasso.get().load(R.drawable.icon_account_add).into(vh.ivAccount);
                    break;
                case TYPE_OFFICE:
                    Picasso.get().load(account.ACTIVE ? R.drawable.icon_account_office1 : R.drawable.icon_account_office).into(vh.ivAccount);
                    break;
                case TYPE_COUNTER:
                    Picasso.get().load(account.ACTIVE ? R.drawable.icon_account1 : R.drawable.icon_account).into(vh.ivAccount);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Master list in stored order, mutated in place and never reassigned. Usernames are kept
     * unique by addProfile.
     */
    private final ArrayList<ProfileAccountObject> listAccount;
    public static final String TYPE_OFFICE = "OFFICE";
    public static final String TYPE_COUNTER = "COUNTER";
    public static final String TYPE_NEW = "NEW";
    /**
     * Chooses between an immediate switch and a confirmation popup, and which list is rebuilt
     * after a delete.
     */
    boolean IS_FROM_LOGIN;
    /**
     * Default preference store that holds the session settings; actionLogout clears it completely.
     */
    SharePrefMan sharedPref;
    /**
     * Separate SP_ACCOUNT store that holds the account list and the current username, both under
     * the "online" key.
     */
    SharePrefMan spAccount;

    Context context;
    ProfileAccountObject currProfileAccount = null;
    /**
     * The empty string means no one is logged in. setListAccount relies on this to decide whether
     * the login-screen list is shown.
     */
    String CURR_PROFILE_USERNAME = "";
    /**
     * Login-screen dialog set by setLoginListAccount; switching or adding dismisses it so it does
     * not stay above the restarted activity.
     */
    Dialog currDialog = null;
    AdapterSwitch adapter = null;
    /**
     * Popup created by openPopupAccount. It is set only if the popup was actually shown.
     */
    AlertDialog currAlertDialog = null;
    /**
     * Shared across instances and set only through setStaticValue.
     */
    public static ArrayList<ProfileAccountObject> listAccountStatic;

    /**
     * Loads straight away so the list, current username and currProfileAccount are ready before
     * any other call.
     */
    public SwitchAccount(Context context) {
        this.context = context;
        sharedPref = new SharePrefMan(context);
        spAccount = new SharePrefMan(context, SharePrefMan.SP_ACCOUNT);
        listAccount = new ArrayList<>();
        IS_FROM_LOGIN = false;
        loadProfile(null);
    }

    /**
     * Same as the one-argument constructor, but the caller chooses login-screen behaviour.
     */
    public SwitchAccount(Context context, boolean isFromLogin) {
        this.context = context;
        sharedPref = new SharePrefMan(context);
        spAccount = new SharePrefMan(context, SharePrefMan.SP_ACCOUNT);
        listAccount = new ArrayList<>();
        IS_FROM_LOGIN = isFromLogin;
        loadProfile(null);
    }

    /**
     * Updates memory and storage together. Passing "" marks the user as logged out.
     */
    public void setCurrUser(String username) {
        CURR_PROFILE_USERNAME = username;
        spAccount.saveString(SharePrefMan.CURR_USERNAME, "online", CURR_PROFILE_USERNAME);
    }

    /**
     * Logs in again with the stored credentials of the current account, and does nothing when the
     * current username has no entry. Office: doLoginOffice returns the site id, getProfileOffice
     * stores the site settings and returns its name, then addProfile refreshes the entry. Counter:
     * doLoginSpot, then addProfile with the stored name. Both then restart MainActivity. On
     * failure the callbacks are empty, so the user stays on the current screen.
     */
    public void autoLogin() {
        currProfileAccount = getCurrProfileAccount(CURR_PROFILE_USERNAME);
        if (currProfileAccount == null)
            return;

        if (currProfileAccount.TYPE.equals(TYPE_OFFICE)) {
            doLoginOffice(context, currProfileAccount.USERNAME, currProfileAccount.PASSWORD, "Logging in...", new OnLoad() {
                @Override
                public void onLoad(String data) {
                    // The site id returned by doLoginOffice becomes the profile lookup key. The
                    // new loader covers the second request.
                    getProfileOffice(context, data, new LoaderView(context, "Logging in..."), new OnLoad() {
                        @Override
                        public void onLoad(String name) {
                            addProfile(currProfileAccount.USERNAME, currProfileAccount.PASSWORD, TYPE_OFFICE, name, currProfileAccount.ID);
                            setCurrUser(currProfileAccount.USERNAME);

                            Intent intent = new Intent(context, MainActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("login", "site");
                            // Marks a site session. doLoginSpot sets this flag to false for
                            // counter logins.
                            sharedPref.saveBool("signInSite", true);
                            intent.putExtras(bundle);
                            // NEW_TASK with CLEAR_TASK finishes every existing activity so Back
                            // cannot return to screens of the previous profile. NEW_TASK also
                            // allows starting from a non-Activity context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onError(String data) {

                        }
                    });
                }

                @Override
                public void onError(String data) {

                }
            });
        } else if (currProfileAccount.TYPE.equals(TYPE_COUNTER)) {
            doLoginSpot(context, currProfileAccount.USERNAME, currProfileAccount.PASSWORD, "Logging in...", new OnLoad() {
                @Override
                public void onLoad(String data) {
                    // Counter logins keep the stored NAME and SUB_NAME because doLoginSpot passes
                    // the raw response, not a name.
                    addProfile(currProfileAccount.USERNAME, currProfileAccount.PASSWORD, TYPE_COUNTER, currProfileAccount.NAME, currProfileAccount.ID, currProfileAccount.SUB_NAME);

                    Intent intent = new Intent(context, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("login", "spot");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }

                @Override
                public void onError(String data) {

                }
            });
        }
    }

    /**
     * Overwrites the stored value with the whole list in order. An empty list is written as "[]",
     * which loadProfile treats as having no accounts.
     */
    public void saveData() {
        JSONArray array = new JSONArray();
        if (listAccount.size() > 0) {
            for (int i = 0; i < listAccount.size(); i++) {
                array.put(listAccount.get(i).getJSONObject());
            }
        }

        // the stored entries carry passwords, so only the count is logged
        Log.e("save account", array.length() + " account(s)");
        spAccount.saveString(SharePrefMan.LIST_ACCOUNT, "online", array.toString());
    }

    /**
     * Builds the same array as saveData, but only to log how many entries it holds.
     */
    private void logData(ArrayList<ProfileAccountObject> list) {
        JSONArray array = new JSONArray();
        if (list.size() > 0 && !listAccount.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                array.put(list.get(i).getJSONObject());
            }
        }

        Log.e("log account", array.length() + " account(s)");
    }

    /**
     * Overload for office accounts, which have no sub name.
     */
    public void addProfile(String username, String password, String type, String name, String id) {
        addProfile(username, password, type, name, id, "");
    }

    /**
     * The username is the key. An unknown username appends a new ACTIVE entry with an empty TOKEN
     * and PROFILE set to the username. A known username updates the password, id, sub name and
     * name in place and keeps its TYPE and TOKEN. Either way the entry becomes current and the
     * whole list is saved. Adding "desk1" twice leaves one entry with the later password.
     */
    public void addProfile(String _username, String _password, String _type, String _name, String _id, String _subName) {
        if (isNewAcc(_username)) {
            ProfileAccountObject accountObject = new ProfileAccountObject();
            accountObject.ACTIVE = true;
            accountObject.NAME = _name;
            accountObject.USERNAME = _username;
            accountObject.PASSWORD = _password;
            accountObject.TYPE = _type;
            accountObject.PROFILE = _username;
            accountObject.ID = _id;
            accountObject.SUB_NAME = _subName;

            listAccount.add(accountObject);

            currProfileAccount = accountObject;
        } else {
            currProfileAccount = getCurrProfileAccount(_username);
            currProfileAccount.ACTIVE = true;
            currProfileAccount.PASSWORD = _password;
            currProfileAccount.ID = _id;
            currProfileAccount.SUB_NAME = _subName;
            currProfileAccount.NAME = _name;
        }

        setCurrUser(currProfileAccount.USERNAME);
        saveData();
    }

    /**
     * Linear search that returns the first match, or -1. Since addProfile keeps usernames unique,
     * the first match is the only one.
     */
    private int getProfileId(String username) {
        int id = -1;
        for (int i = 0; i < listAccount.size(); i++) {
            if (listAccount.get(i).USERNAME.equals(username)) {
                id = i;
                break;
            }
        }
        return id;
    }

    /**
     * Compares the stored ID text with the decimal form of idSpot, so 12 matches "12" but not
     * "012".
     */
    private static int getProfileId(int idSpot, ArrayList<ProfileAccountObject> list) {
        int id = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).ID.equals(String.valueOf(idSpot))) {
                id = i;
                break;
            }
        }
        return id;
    }

    /**
     * True for any username not yet stored. The empty-list check gives the same answer as the loop
     * would.
     */
    private boolean isNewAcc(String username) {
        if (listAccount.isEmpty()) {
            return true;
        }

        for (ProfileAccountObject obj : listAccount) {
            if (obj.USERNAME.equals(username)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Rebuilds listAccount from storage. The list is cleared first so a second load does not
     * duplicate entries. Any entry missing a key, or malformed JSON, throws JSONException: entries
     * parsed before it stay in the list, the current user is not restored, and the listener is not
     * called. An empty or "[]" value clears the current user.
     */
    private void loadProfile(OnLoad listener) {
        String strListAccount = spAccount.getString2(SharePrefMan.LIST_ACCOUNT, "online");
        listAccount.clear();
        if (!strListAccount.equals("") && !strListAccount.equals("[]")) {
            try {
                JSONArray array = new JSONArray(strListAccount);
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        ProfileAccountObject accountObject = new ProfileAccountObject();

                        accountObject.ID = object.getString("id");
                        accountObject.NAME = object.getString("name");
                        accountObject.SUB_NAME = object.getString("subname");

                        accountObject.USERNAME = object.getString("username");
                        accountObject.TYPE = object.getString("type");
                        accountObject.PASSWORD = object.getString("password");
                        accountObject.PROFILE = object.getString("profile");
                        accountObject.TOKEN = object.getString("token");

                        accountObject.ACTIVE = object.getBoolean("active");

                        listAccount.add(accountObject);
                    }
                }

                // Read after the list is filled so the lookup can find the entry. A stored
                // username with no entry leaves currProfileAccount null.
                CURR_PROFILE_USERNAME = spAccount.getString2(SharePrefMan.CURR_USERNAME, "online");
                currProfileAccount = getCurrProfileAccount(CURR_PROFILE_USERNAME);
                if (listener != null)
                    listener.onLoad(null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (listener != null)
                listener.onLoad(null);

            CURR_PROFILE_USERNAME = "";
            currProfileAccount = null;
        }
    }

    public String getCurrentUserName() {
        Log.e("CURR_PROFILE_USERNAME", ": " + CURR_PROFILE_USERNAME);
        return CURR_PROFILE_USERNAME;
    }

    /**
     * Returns the live list object, not a copy, so changes to it are saved by the next saveData.
     * Returns null for an unknown username.
     */
    private ProfileAccountObject getCurrProfileAccount(String username) {
        int pos = getProfileId(username);
        if (pos < 0)
            return null;
        return listAccount.get(getProfileId(username));
    }

    /**
     * Finds the index by numeric counter id. Ids of zero or less give -1 at once. Every ID checked
     * before the match must parse as an int, otherwise Integer.parseInt throws
     * NumberFormatException.
     */
    private int getProfilePos(int idCounter) {
        if (idCounter <= 0)
            return -1;

        int pos = -1;
        for (int i = 0; i < listAccount.size(); i++) {
            if (idCounter == Integer.parseInt(listAccount.get(i).ID)) {
                pos = i;
                break;
            }
        }

        return pos;
    }

    /**
     * Precondition: idCounter must belong to an entry in the list, because a -1 index from the
     * search goes straight to list.get.
     */
    private static ProfileAccountObject getCurrProfileAccount(int idCounter, ArrayList<ProfileAccountObject> list) {
        if (idCounter <= 0)
            return null;

        return list.get(getProfileId(idCounter, list));
    }

    /**
     * Index of the current username in listAccount, or -1 when no one is logged in or the name is
     * not stored.
     */
    private int getCurrentAccountPos() {
        if (CURR_PROFILE_USERNAME.equals("")) {
            return -1;
        }

        int account_pos = -1;

        for (int i = 0; i < listAccount.size(); i++) {
            if (CURR_PROFILE_USERNAME.equals(listAccount.get(i).USERNAME)) {
                account_pos = i;
                break;
            }
        }

        return account_pos;
    }

    /**
     * Shallow copy: a new list holding the same objects. Field edits show through, but removing
     * from listAccount leaves the copy an adapter holds unchanged.
     */
    private ArrayList<ProfileAccountObject> getCopyListAccount() {
        ArrayList<ProfileAccountObject> newList = new ArrayList<>();
        if (listAccount != null) {
            for (ProfileAccountObject obj : listAccount) {
                newList.add(obj);
            }
        }

        return newList;
    }

    /**
     * Used by the login screen. The dialog is kept so a later switch can dismiss it. The list
     * appears only while no user is current, as decided in setListAccount.
     */
    public void setLoginListAccount(Dialog dialog) {
        currDialog = dialog;
        LinearLayout lay = dialog.findViewById(R.id.lay_list_switch);
        setListAccount(lay, getCopyListAccount(), true);
    }

    /**
     * Precondition: currProfileAccount must be non-null because it is read at once, and context
     * must be an Activity because of the cast below. Shows the current account as a header, the
     * other accounts with the add row, and a logout button.
     */
    public void openPopupAccount() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.account_switcher_inflater, null);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);

        ImageView ivAccount = view.findViewById(R.id.iv_account);
        // Only counter accounts make the sub-name view visible. Office accounts leave it as the
        // layout defines it.
        if (currProfileAccount.TYPE.equals(TYPE_OFFICE)) {
            Picasso.get().load(R.drawable.icon_account_office_active).into(ivAccount);
        } else if (currProfileAccount.TYPE.equals(TYPE_COUNTER)) {
            Picasso.get().load(R.drawable.icon_account_active).into(ivAccount);
            TextView tv_name2 = view.findViewById(R.id.tv_name2);
            tv_name2.setText(currProfileAccount.SUB_NAME);
            tv_name2.setVisibility(View.VISIBLE);
        }

        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(currProfileAccount.NAME);

        TextView tv_username = view.findViewById(R.id.tv_username);
        tv_username.setText(currProfileAccount.USERNAME);

        LinearLayout lay_list_switch = view.findViewById(R.id.lay_list_switch);
        setListAccount(lay_list_switch, getListSwicth(), false);

        LinearLayout btn_logout = view.findViewById(R.id.btn_logout);
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs only after confirmation, and the popup is dismissed first so it does
                // not stay above the login screen.
                CommonPopup.customConfirmPopup(context, context.getString(R.string.warning), context.getString(R.string.are_you_sure_logout), "OK", new CommonPopup.OnOk() {
                    @Override
                    public void onOk() {
                        dialog.dismiss();
                        logout(currProfileAccount);
                    }
                }, context.getString(R.string.cancel), null);
            }
        });

        // Showing a dialog over a finishing Activity fails on Android, so the popup is skipped in
        // that case and currAlertDialog keeps its old value.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
            currAlertDialog = dialog;
        }
    }

    /**
     * Clears every session setting in the default store but leaves the account list in spAccount,
     * so the saved accounts can still be picked on the login screen.
     */
    private void actionLogout() {
        sharedPref.deleteSharedPref();
        setCurrUser("");
        saveData();
        gotoLogin();
    }

    /**
     * ArrayList.remove uses equals, which ProfileAccountObject does not override, so only the same
     * object is removed and a copy with equal fields is not.
     */
    private void deleteLocalAccount(ProfileAccountObject acc) {
        listAccount.remove(acc);
        saveData();
    }

    /**
     * Counter accounts remove their token on the server first; local logout happens only on
     * success, and on error the user stays logged in. Office accounts log out locally at once. Any
     * other TYPE does nothing.
     */
    private void logout(ProfileAccountObject acc) {
        if (acc.TYPE.equals(TYPE_COUNTER)) {
            deleteTokenAcc(acc, new OnLoad() {
                @Override
                public void onLoad(String data) {
                    setLogOutStatus(acc);
                    saveData();
                    actionLogout();
                }

                @Override
                public void onError(String data) {

                }
            });
        } else if (acc.TYPE.equals(TYPE_OFFICE)) {
            setLogOutStatus(acc);
            saveData();
            actionLogout();
        }
    }

    /**
     * Marks the entry logged out: plain icon, and no token, so updateAllTokenCounter skips it
     * while it is inactive.
     */
    private void setLogOutStatus(ProfileAccountObject acc) {
        acc.ACTIVE = false;
        acc.TOKEN = "";
    }

    /**
     * Clears the task so the login screen is the only activity left.
     */
    private void gotoLogin() {
        Intent intent = new Intent(context, Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the live list, so a caller's changes are written by the next saveData.
     */
    public ArrayList<ProfileAccountObject> getListAccount() {
        return listAccount;
    }

    /**
     * Shows the list when it is non-empty and either it is the popup, or it is the login screen
     * with no current user; otherwise it is hidden. On the login screen with "desk1" current, the
     * list stays hidden even with saved accounts. Lists from getListSwicth always hold the add
     * row, so the popup list is always shown.
     */
    public void setListAccount(LinearLayout lay_list_switch, ArrayList<ProfileAccountObject> listSwitch, boolean isFromLogin) {
        if (listSwitch.size() >= 1 && (isFromLogin && CURR_PROFILE_USERNAME.equals(""))) {
            lay_list_switch.setVisibility(View.VISIBLE);
            populateList(lay_list_switch, listSwitch);
        } else if (listSwitch.size() >= 1 && !isFromLogin) {
            lay_list_switch.setVisibility(View.VISIBLE);
            populateList(lay_list_switch, listSwitch);
        } else {
            lay_list_switch.setVisibility(View.GONE);
        }
    }

    /**
     * Every account except the current one, in stored order, followed by a blank NEW entry. That
     * entry exists only in the returned list and never enters listAccount, so saveData never
     * writes it.
     */
    private ArrayList<ProfileAccountObject> getListSwicth() {
        ArrayList<ProfileAccountObject> newList = new ArrayList<>();

        for (ProfileAccountObject obj : listAccount) {
            if (!obj.USERNAME.equals(CURR_PROFILE_USERNAME))
                newList.add(obj);
        }

        // trailing "add account" entry
        ProfileAccountObject addAcc = new ProfileAccountObject();
        addAcc.TYPE = TYPE_NEW;

        newList.add(addAcc);

        return newList;
    }

    /**
     * Sends the counter id and its stored token as a JSON body built by concatenation. A loader
     * covers the request. The listener may be null, and on error the user also sees a toast.
     */
    private void deleteTokenAcc(ProfileAccountObject item, OnLoad listener) {
        String payload = "{\"id_spot\":\"" + item.ID + "\", \"token\":\"" + item.TOKEN + "\"}";
        LoaderView lv = new LoaderView(context);
        StringRequestMethod request = new StringRequestMethod(context, "https://api.queueapp.example/DeleteTokenCounter", "POST", payload);
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                lv.dismiss();
                if (listener != null)
                    listener.onLoad(null);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(context, context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                if (listener != null)
                    listener.onError(context.getString(R.string.con_failed_try));
            }
        });
        request.call();
    }

    /**
     * Each call sets a new layout manager and adapter, replacing the previous ones, and the
     * adapter field points to the newest.
     */
    private void populateList(LinearLayout lay, ArrayList<ProfileAccountObject> listSwitch) {
        RecyclerView rv_switch = lay.findViewById(R.id.rv_switch);
        rv_switch.setLayoutManager(new LinearLayoutManager(context));
        rv_switch.setAdapter(adapter = new AdapterSwitch(context, lay, listSwitch));

        ViewGroup.LayoutParams lay_list_switch_params = rv_switch.getLayoutParams();
        // Up to three rows wrap their content. More rows get a fixed height from an integer
        // resource, applied as pixels, so the list scrolls; with four accounts the height is
        // fixed. The wrap branch creates LinearLayout params, which relies on the RecyclerView's
        // parent being a LinearLayout.
        if (listSwitch.size() <= 3) {
            rv_switch.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            lay_list_switch_params.height = context.getResources().getInteger(R.integer.switch_account_list_height);
            rv_switch.setLayoutParams(lay_list_switch_params);
        }
    }

    /**
     * Dismisses any open switcher dialog before checking the account, so a null account still
     * closes the dialogs. Counter: after login, the account becomes current and is saved, tokens
     * are synced and MainActivity restarts in spot mode. Office: after login and profile fetch it
     * restarts in site mode.
     */
    private void switchAccount(ProfileAccountObject account) {
        if (currAlertDialog != null)
            currAlertDialog.dismiss();

        if (currDialog != null)
            currDialog.dismiss();

        if (account == null) return;

        if (account.TYPE.equals(TYPE_COUNTER)) {
            doLoginSpot(context, account.USERNAME, account.PASSWORD, "Switching Profile...", new OnLoad() {
                @Override
                public void onLoad(String data) {
                    currProfileAccount = account;
                    CURR_PROFILE_USERNAME = account.USERNAME;

                    // The username is also persisted by the setCurrUser call inside addProfile on
                    // the next line.
                    spAccount.saveString(SharePrefMan.CURR_USERNAME, "online", CURR_PROFILE_USERNAME);
                    addProfile(account.USERNAME, account.PASSWORD, TYPE_COUNTER, account.NAME, account.ID, account.SUB_NAME);

                    // Starts the token sync without waiting. MainActivity is launched right after,
                    // so its results arrive once the switch has happened, and both callbacks are
                    // empty.
                    updateAllTokenCounter(new OnLoad() {
                        @Override
                        public void onLoad(String data) {

                        }

                        @Override
                        public void onError(String data) {

                        }
                    });

                    Intent intent = new Intent(context, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("login", "spot");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }

                @Override
                public void onError(String data) {

                }
            });
        } else if (account.TYPE.equals(TYPE_OFFICE)) {
            doLoginOffice(context, account.USERNAME, account.PASSWORD, "Switching Profile...", new OnLoad() {
                @Override
                public void onLoad(String data) {
                    getProfileOffice(context, data, new LoaderView(context, "Switching Profile..."), new OnLoad() {
                        @Override
                        public void onLoad(String name) {
                            // The username is set before addProfile, which makes the entry current
                            // and saves the refreshed site name as NAME.
                            CURR_PROFILE_USERNAME = account.USERNAME;
                            spAccount.saveString(SharePrefMan.CURR_USERNAME, "online", CURR_PROFILE_USERNAME);
                            addProfile(account.USERNAME, account.PASSWORD, TYPE_OFFICE, name, account.ID);

                            Intent intent = new Intent(context, MainActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("login", "site");
                            sharedPref.saveBool("signInSite", true);
                            intent.putExtras(bundle);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onError(String data) {

                        }
                    });
                }

                @Override
                public void onError(String data) {

                }
            });
        }
    }

    /**
     * Checks the credentials on the server with a numeric account type and passes the raw response
     * to the listener. The listener must be non-null, because both callbacks call it without a
     * check.
     */
    private void runAPIAddAccount(String type, String username, String pass, OnLoad listener) {
        LoaderView lv = new LoaderView(context, "Adding..");
        JSONObject payload = new JSONObject();
        try {
            payload.put("type", type);
            payload.put("username", username);
            payload.put("password", pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequestMethod request = new StringRequestMethod(context, "https://api.queueapp.example/CekAccount", "POST", payload.toString());
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                lv.dismiss();
                listener.onLoad(result);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(context, context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                lv.dismiss();
                listener.onError(context.getString(R.string.con_failed_try));
            }
        });
        request.call();
    }

    /**
     * Credentials go into the URL path, and Uri.encode escapes characters such as "/" so they
     * cannot split the path; "a/b" becomes "a%2Fb".
     */
    private void runAPIAddOffice(String email, String pass, OnLoad listener) {
        LoaderView lv = new LoaderView(context, "Adding..");
        String url = "https://api.queueapp.example/loginSite/" + Uri.encode(email) + "/" + Uri.encode(pass);
        StringRequestMethod request = new StringRequestMethod(context, url, "GET");
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                lv.dismiss();
                listener.onLoad(result);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(context, context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                lv.dismiss();
                listener.onError(context.getString(R.string.con_failed_try));
            }
        });
        request.call();
    }

    /**
     * Same request shape as runAPIAddOffice but for counter logins, with the same encoding.
     */
    private void runAPIAddCounter(String username, String passw, OnLoad listener) {
        LoaderView lv = new LoaderView(context, "Adding..");
        String url = "https://api.queueapp.example/loginSpot/" + Uri.encode(username) + "/" + Uri.encode(passw);
        StringRequestMethod request = new StringRequestMethod(context, url, "GET");
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                lv.dismiss();
                listener.onLoad(result);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(context, context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                lv.dismiss();
                listener.onError(context.getString(R.string.con_failed_try));
            }
        });
        request.call();
    }

    /**
     * Opens the add-account form. The one-element array lets the anonymous listeners share and
     * change the chosen type: 0 is office, 1 is counter, and office is the default. On OK both
     * fields must be filled (the username is trimmed, the password is not). On success the account
     * is stored and switched to. A refused login shows the server's message, and malformed JSON is
     * only printed.
     */
    private void addNewExistingAccount() {
        final int[] _selection = {0};
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.login_account_inflater, null);
        dialog.setView(view);

        final TextView tvType = view.findViewById(R.id.tv_type);
        final EditText edUsername = view.findViewById(R.id.edtUsername);
        final EditText edPass = view.findViewById(R.id.edtPass);
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option order must match the mapping used below, where 0 means OFFICE and 1
                // means COUNTER.
                SimpleMenu.singleChoice(context, tvType, context.getString(R.string.choose), new String[]{"OFFICE", "COUNTER"}, _selection[0], new SimpleMenu.ChooserBuilderListener() {
                    @Override
                    public void onOK(int selection) {
                        _selection[0] = selection;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String _username = edUsername.getText().toString().trim();
                final String _password = edPass.getText().toString();
                if (!_username.equals("") && !_password.equals("")) {
                    // The form closes before the request, so on failure the user has to open it
                    // again.
                    dialog.dismiss();

                    // API account type: "1" = office, "2" = counter
                    String _type = _selection[0] == 0 ? "1" : "2";
                    runAPIAddAccount(_type, _username, _password, new OnLoad() {
                        @Override
                        public void onLoad(String data) {
                            try {
                                JSONObject object = new JSONObject(data);
                                if (object.getBoolean("success")) {
                                    String _name = object.optString("nama");
                                    String _id = object.optString("id");
                                    String _sub_name = object.optString("office");

                                    // Local type string taken from the same selection as the API
                                    // code, so "1" pairs with OFFICE and "2" with COUNTER.
                                    String type = _selection[0] == 0 ? TYPE_OFFICE : TYPE_COUNTER;

                                    addProfile(_username, _password, type, _name, _id, _sub_name);
                                    // addProfile has just made this username current, so the
                                    // lookup finds the new entry and switchAccount logs in with
                                    // it.
                                    switchAccount(getCurrProfileAccount(_username));
                                } else {
                                    Toast.makeText(context, object.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String data) {

                        }
                    });
                } else {
                    Toast.makeText(context, context.getString(R.string.no_blank), Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Fetches a site's profile by id, stores its settings in the default store and passes the site
     * name to the listener. An "error" flag shows the server message and calls onError. The "data"
     * field is a JSON string holding an array, and only its first element is used. Keys read with
     * getString or getInt are required: a missing one is only printed, and neither callback runs.
     */
    public static void getProfileOffice(final Context context, final String idOffice, final LoaderView _lv, final OnLoad listener) {
        SharePrefMan sharedPref = new SharePrefMan(context);

        String url = "https://api.queueapp.example/profile_site/" + idOffice;
        StringRequestMethod request = new StringRequestMethod(context, url, "GET");
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                if (_lv != null) {
                    _lv.dismiss();
                }

                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("error")) {
                        Toast.makeText(context, object.getString("message"), Toast.LENGTH_SHORT).show();
                        listener.onError(object.getString("message"));
                    } else {
                        String _data = object.getString("data");
                        JSONObject objectData = new JSONArray(_data).getJSONObject(0);

                        String nama = objectData.getString("nama");
                        String deskripsi = objectData.getString("deskripsi");
                        int jenis = objectData.getInt("jenis");
                        String namaJenis = objectData.getString("namaJenis");
                        String logo = objectData.getString("logo");
                        String alamat = objectData.getString("alamat");
                        String email = objectData.getString("email");

                        // Stored only when the key is present; otherwise the earlier value in the
                        // store is kept.
                        if (objectData.has("buku_tamu")) {
                            String mode = objectData.optString("buku_tamu");
                            sharedPref.saveBool("guestBookMode", mode.equals("1"));
                        }

                        if (objectData.has("force_out")) {
                            String fcheckout = objectData.optString("force_out");
                            sharedPref.saveBool("autoCheckOut", fcheckout.equals("1"));
                        }

                        // Read as an int and compared as text, so 1 gives true and any other
                        // number gives false.
                        String inputKio = String.valueOf(objectData.getInt("input_kiosk"));
                        sharedPref.saveBool("inputOptionKiosK", inputKio.equals("1"));

                        String uniquevisib = objectData.getString("only_uniq");
                        sharedPref.saveBool("uniqueVisibility", uniquevisib.equals("1"));

                        int statFrom = objectData.getInt("static_form");
                        sharedPref.saveInt("static_form_sts", statFrom);

                        String uniqueword = objectData.getString("keyword");
                        sharedPref.saveString("uniqueKeyword", uniqueword);

                        // A missing scan_method counts as false, and only the value 1 counts as
                        // true.
                        boolean kiosCamCheckin = objectData.has("scan_method") && objectData.getInt("scan_method") == 1;
                        sharedPref.saveBool("kiosCamCheckin", kiosCamCheckin);

                        // idOffice must be a decimal number. A non-numeric id throws
                        // NumberFormatException, which the JSONException catch does not handle.
                        sharedPref.saveInt("siteId", Integer.parseInt(idOffice));
                        sharedPref.saveString("nama", nama);
                        sharedPref.saveString(SharePrefMan.OFFICE_NAME2, nama);
                        sharedPref.saveInt("jenis", jenis);
                        sharedPref.saveString("namaJenis", namaJenis);
                        sharedPref.saveString("deskripsi", deskripsi);
                        // Backslashes in the logo path become forward slashes and the
                        // R.string.http prefix is added; "img\a.png" becomes the prefix followed
                        // by "img/a.png".
                        sharedPref.saveString("logo", context.getString(R.string.http) + logo.replace("\\", "/"));
                        sharedPref.saveString("alamat", alamat);
                        sharedPref.saveString("email", email);
                        sharedPref.saveString("runningtv", objectData.has("running_tv") ? objectData.getString("running_tv") : "");
                        // A missing greating key defaults to 2. A missing running_tv defaults to
                        // "", and a missing tampil_count gives false.
                        sharedPref.saveInt("kiosGreeting", objectData.has("greating") ? objectData.getInt("greating") : 2);
                        sharedPref.saveBool("showQLimit", objectData.has("tampil_count") && objectData.optString("tampil_count").equals("1"));

                        sharedPref.saveInt("idProv", objectData.getInt("id_provinsi"));
                        sharedPref.saveInt("idDistrict", objectData.getInt("id_kab"));

                        // Runs only after every setting has been written, so callers can read the
                        // store once they get the name.
                        listener.onLoad(nama);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                if (_lv != null) {
                    _lv.dismiss();
                }

                Toast.makeText(context, context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                listener.onError(context.getString(R.string.con_failed_try));
            }
        });
        request.call();
    }

    /**
     * Logs into an office and passes its site id as text. Both counter counts are read before the
     * request and written back on a network error. A server-side refusal shows a toast, does not
     * call the listener and leaves the stored counts unchanged. JSON errors are only printed.
     */
    public static void doLoginOffice(final Context context, final String username, final String password, String msgLoader, final OnLoad listener) {
        final SharePrefMan sharedPref = new SharePrefMan(context);

        final LoaderView lv = new LoaderView(context, msgLoader);
        final int oldCounterCount = sharedPref.getInt(SharePrefMan.COUNTER_COUNT);
        final int oldOptDayCount = sharedPref.getInt(SharePrefMan.COUNTER_OPT_DAY_COUNT);
        StringRequestMethod request = new StringRequestMethod(context, "https://api.queueapp.example/loginSite/" + Uri.encode(username) + "/" + Uri.encode(password), "GET");
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                lv.dismiss();

                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("error")) {
                        Toast.makeText(context, object.getString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        String _data = object.getString("data");
                        JSONObject objectData = new JSONArray(_data).getJSONObject(0);

                        int id = objectData.getInt("id");
                        int counterCount = objectData.getInt("jumlah_counter");
                        int optDayCount = objectData.getInt("jumlah_hari");
                        sharedPref.saveInt(SharePrefMan.COUNTER_COUNT, counterCount);
                        sharedPref.saveInt(SharePrefMan.COUNTER_OPT_DAY_COUNT, optDayCount);
                        // The id is turned into text because OnLoad carries Strings.
                        // getProfileOffice takes it back as idOffice.
                        listener.onLoad(String.valueOf(id));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                sharedPref.saveInt(SharePrefMan.COUNTER_COUNT, oldCounterCount);
                sharedPref.saveInt(SharePrefMan.COUNTER_OPT_DAY_COUNT, oldOptDayCount);
                Toast.makeText(context, context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                listener.onError(context.getString(R.string.con_failed_try));
            }
        });
        request.call();
    }

    /**
     * Stores the token locally and registers it with the server for the stored siteId. When siteId
     * reads 0 nothing is stored or sent. The response is ignored either way.
     */
    public static void saveTokenKIOSK(Context context, final String NEW_TOKEN) {
        SharePrefMan spToken = new SharePrefMan(context.getApplicationContext(), SharePrefMan.SP_TOKEN);
        final int siteId = new SharePrefMan(context.getApplicationContext()).getInt("siteId");
        // Sent whether or not the token changed: the callers pass the token already stored, and
        // this office may not have it yet.
        if (siteId != 0) {
            spToken.saveString(SharePrefMan.TOKEN, NEW_TOKEN);

            String url = "https://api.queueapp.example/save_token/" + NEW_TOKEN + "/" + siteId;
            StringRequestMethod request = new StringRequestMethod(context.getApplicationContext(), url, "GET");
            request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
                @Override
                public void onResponseCall(String result) {

                }

                @Override
                public void onResponseErrorCall(VolleyError error) {

                }
            });
            request.call();
        }
    }

    /**
     * Returns only the stored token and makes no request.
     */
    public static String getFirebaseToken(Context context) {
        return new SharePrefMan(context, SharePrefMan.SP_TOKEN).getString2(SharePrefMan.TOKEN);
    }

    /**
     * Answers at once with a non-empty stored token. Otherwise it asks FirebaseMessaging; a
     * failure calls onLoad(null), not onError. A fetched token is not stored here, which
     * saveLocalToken does.
     */
    public static void getFirebaseToken(final Context context, final OnLoad listener) {
        String oldToken = new SharePrefMan(context, SharePrefMan.SP_TOKEN).getString2(SharePrefMan.TOKEN);
        if (!oldToken.equals("")) {
            listener.onLoad(oldToken);
        } else {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        listener.onLoad(null);
                        return;
                    }

                    String token = task.getResult();
                    listener.onLoad(token);
                }
            });
        }
    }

    public void setStaticValue(ArrayList<ProfileAccountObject> list) {
        listAccountStatic = list;
    }

    /**
     * Logs into a counter and writes its session settings. Unlike doLoginOffice it is an instance
     * method, and on a refused login or network error it shows a toast without calling the
     * listener. On success it passes the raw response.
     */
    public void doLoginSpot(final Context context, String username, String password, String msgLoader, final OnLoad listener) {
        final SharePrefMan sharedPref = new SharePrefMan(context);

        final LoaderView lv = new LoaderView(context, msgLoader);
        String url = "https://api.queueapp.example/loginSpot/" + Uri.encode(username) + "/" + Uri.encode(password);
        StringRequestMethod request = new StringRequestMethod(context, url, "GET");
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                lv.dismiss();

                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("error")) {
                        Toast.makeText(context, "Username or Password is Wrong, Try again!", Toast.LENGTH_SHORT).show();
                    } else {
                        String _data = object.getString("data");
                        JSONObject objectData = new JSONArray(_data).getJSONObject(0);

                        int spotId = objectData.getInt("spotId");
                        int siteId = objectData.getInt("siteId");
                        // OFFICE_NAME2 is first set from namaSite or to "". If "office" is also
                        // present it replaces that, so with both keys the office value is stored.
                        if (objectData.has("namaSite"))
                            sharedPref.saveString(SharePrefMan.OFFICE_NAME2, objectData.getString("namaSite"));
                        else
                            sharedPref.saveString(SharePrefMan.OFFICE_NAME2, "");
                        if (objectData.has("office"))
                            sharedPref.saveString(SharePrefMan.OFFICE_NAME2, objectData.getString("office"));
                        String nama = objectData.getString("nama");
                        String usrname = objectData.getString("username");
                        String logo = objectData.getString("logo");
                        String msg = objectData.optString("info");

                        sharedPref.saveString("info", msg);

                        sharedPref.saveInt(SharePrefMan.COUNTER_ID, spotId);
                        sharedPref.saveString(SharePrefMan.COUNTER_TYPE, objectData.getString("jenis_site"));
                        sharedPref.saveInt("siteId", siteId);
                        sharedPref.saveString("nama", nama);
                        sharedPref.saveString(SharePrefMan.COUNTER_NAME, nama);
                        sharedPref.saveString("username", usrname);
                        sharedPref.saveString("logo", logo);
                        sharedPref.saveString(SharePrefMan.COUNTER_PATH_PHOTO, logo);
                        sharedPref.saveString("batas", objectData.getString("batas"));

                        sharedPref.saveString("call_name_custom", objectData.getString("call_name"));
                        sharedPref.saveString(SharePrefMan.COUNTER_CALL_NAME, objectData.getString("call_name"));
                        sharedPref.saveInt("counter_display", objectData.getInt("onlykiosk"));
                        sharedPref.saveInt("apply_priority", objectData.getInt("apply_priority"));
                        // A count below 1 falls back to 5, so 0 gives 5 and 3 stays 3.
                        int countPriority = objectData.getInt("jumlah_priority") >= 1 ? objectData.getInt("jumlah_priority") : 5;
                        sharedPref.saveInt("count_priority", countPriority);
                        sharedPref.saveInt("static_form_sts", objectData.getInt("static_form"));
                        sharedPref.saveInt("jenis_site_id", objectData.getInt("jenis_site"));

                        sharedPref.saveString(SharePrefMan.COUNTER_INITIAL, objectData.getString("initial"));
                        sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_1, objectData.getString("img1"));
                        sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_2, objectData.getString("img2"));
                        sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_3, objectData.getString("img3"));
                        sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_4, objectData.getString("img4"));
                        sharedPref.saveString(SharePrefMan.OFFICE_IMAGE_5, objectData.getString("img5"));

                        sharedPref.saveBool("idleStatus", objectData.getString("status_idle").equals("1"));
                        sharedPref.saveInt("idleTime", objectData.getInt("waktu_idle"));
                        sharedPref.saveString("idleInfo", objectData.getString("keterangan_idle"));
                        sharedPref.saveInt("viewHistoryLevel", objectData.getInt("view_history"));

                        // isNull is true for both a JSON null and a missing key, so either case
                        // gives a limit of 0.
                        int booklimit = !objectData.isNull("day_limit") ? objectData.getInt("day_limit") : 0;
                        sharedPref.saveInt("booklimit", booklimit);

                        sharedPref.saveInt("counterWaSts", objectData.getInt("show_kontak"));
                        sharedPref.saveString("counterWa", objectData.optString("kontak"));
                        sharedPref.saveBool("counterCheckInNotif", objectData.getInt("terima_notif") == 1);

                        // server sound numbers start at 1
                        int raw_index = objectData.getInt("sound") - 1;
                        // CallingManager takes the zero-based index, so sound 3 becomes index 2.
                        CallingManager callingManager = new CallingManager(context);
                        callingManager.setNotifSound(raw_index);

                        String call_text_eng = objectData.optString("call_text_eng");
                        String call_text = objectData.optString("call_text");
                        sharedPref.saveString(SharePrefMan.CALL_SENTENCE_ENG, call_text_eng);
                        sharedPref.saveString(SharePrefMan.CALL_SENTENCE_IND, call_text);

                        // The session flags come last, so a parse failure earlier leaves the
                        // previous flags in place. A counter session clears the kiosk and site
                        // flags.
                        sharedPref.saveBool("kiosLoggedIn", false);

                        sharedPref.saveBool("signInSite", false);

                        sharedPref.saveBool("signInSpot", true);

                        listener.onLoad(result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error also shows a toast and dismisses the loader, which may already
                    // have been dismissed above.
                    Toast.makeText(context, context.getString(R.string.error_pharsing_data), Toast.LENGTH_SHORT).show();
                    lv.dismiss();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(context, context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        request.call();
    }

    /**
     * Writes to the SP_TOKEN store that getToken, getFirebaseToken and updateAllTokenCounter read.
     */
    public static void saveLocalToken(Context context, String token) {
        new SharePrefMan(context, SharePrefMan.SP_TOKEN).saveString(SharePrefMan.TOKEN, token);
        Log.e("save local token", token);
    }

    public static String getToken(Context context) {
        return new SharePrefMan(context, SharePrefMan.SP_TOKEN).getString2(SharePrefMan.TOKEN);
    }

    /**
     * Sends the stored device token for every ACTIVE counter entry whose own token differs from
     * it. counts[1] is the number of requests started and counts[0] the number of successes. When
     * the two are equal, the list is saved and the listener is told once; with two stale entries,
     * the second success triggers this. Each error saves and calls onError. If no entry needs an
     * update, the listener is never called.
     */
    public void updateAllTokenCounter(OnLoad listener) {
        final int[] counts = {0, 0};
        int finalCount = 0;
        String newToken = new SharePrefMan(context, SharePrefMan.SP_TOKEN).getString2(SharePrefMan.TOKEN);
        for (ProfileAccountObject obj : listAccount) {
            if (obj.TYPE.equals(TYPE_COUNTER)) {
                if (obj.ACTIVE) {
                    if (!obj.TOKEN.equals(newToken)) {
                        finalCount++;

                        final String finalNewToken = newToken;
                        counts[1] = finalCount;

                        sendTokenCounter(context, Integer.parseInt(obj.ID), newToken, obj.TOKEN, new OnLoad() {
                            @Override
                            public void onLoad(String data) {
                                counts[0]++;
                                // data is the spot id that sendTokenCounter returns, so the
                                // response updates the matching entry whatever order the replies
                                // arrive in.
                                listAccount.get(getProfilePos(Integer.parseInt(data))).TOKEN = finalNewToken;
                                if (counts[1] == counts[0] && counts[1] > 0) {
                                    saveData();

                                    if (listener != null)
                                        listener.onLoad(null);
                                }
                            }

                            @Override
                            public void onError(String data) {
                                saveData();

                                if (listener != null)
                                    listener.onError(null);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Sends only for a non-zero spot id and a non-empty new token. Otherwise it calls onLoad(null)
     * at once without a request. On success it returns idSpot as text so the caller can match the
     * reply to its account.
     */
    public static void sendTokenCounter(Context context, int idSpot, String newToken, String oldToken, OnLoad listener) {
        if (idSpot != 0 && !newToken.equals("")) {
            String payload = "{\"id_spot\":\"" + idSpot + "\", \"token_baru\":\"" + newToken + "\", \"token_lama\":\"" + oldToken + "\"}";
            StringRequestMethod request = new StringRequestMethod(context.getApplicationContext(), "https://api.queueapp.example/UpdateTokenCounter", "POST", payload);
            request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
                @Override
                public void onResponseCall(String result) {
                    if (listener != null)
                        listener.onLoad(String.valueOf(idSpot));
                }

                @Override
                public void onResponseErrorCall(VolleyError error) {
                    Toast.makeText(context.getApplicationContext(), context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                    if (listener != null)
                        listener.onError(error.getMessage());
                }
            });
            request.call();
        } else {
            if (listener != null)
                listener.onLoad(null);
        }
    }

    /**
     * Callback pair used by every request here. The onLoad payload depends on the caller: a site
     * id, a site name, a raw response, a token, a spot id or null.
     */
    public interface OnLoad {
        public void onLoad(String data);

        public void onError(String data);
    }
}
