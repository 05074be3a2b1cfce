/*
 * Lets a user pick a country, a province and a district from single-choice dialogs. The province
 * and district lists come from POST requests sent through StringRequestMethod, and each response's
 * "data" array is parsed into CityModel entries. The names go into the arrays the dialogs show,
 * and the models go into lists at the same positions, so a clicked position yields the entry's id,
 * name and logo. The select methods fetch a list only when none is loaded or the province has
 * changed, then show the dialog. The ListOnly methods fetch without a dialog, so setProvinceID and
 * setDistrictID can restore the name of a stored choice. Picking a different province clears all
 * district state, so a district is chosen after its province.
 */
package weldevik.speedq.dataList;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionMenu {
    final Context context;
    /**
     * Only one entry, so the country dialog always offers a single choice, and countryCheck 0
     * preselects it.
     */
    String[] countryData = {"Indonesia"};
    /**
     * Empty until a province request succeeds; setProvinceID and selectProvince treat length 0 as
     * "no list loaded".
     */
    String[] provinceData = {};
    private String[] districtData = {};

    /**
     * Province models parsed from responses; the position clicked in the province dialog indexes
     * this list.
     */
    private final List<CityModel> provinces = new ArrayList<>();
    /**
     * Cleared before each district response is parsed and when the province changes, so it holds
     * one province's districts. isEmptyDistrict and selectDistrict treat size 0 as "not loaded".
     */
    private final List<CityModel> districts = new ArrayList<>();

    /**
     * Checked positions for the dialogs; -1 means no item is preselected, as setSingleChoiceItems
     * then checks none.
     */
    int countryCheck = 0;
    int provinceCheck = -1;
    int districtCheck = -1;

    /**
     * provinceID -1 means no province is chosen, and selectDistrict then refuses to run.
     * lastProvId is the province at the last selectDistrict call or province dialog, compared with
     * provinceID to detect a change.
     */
    int provinceID = -1;
    int lastProvId = -1;
    /**
     * 0 is the unset district value; a province change sets it back to 0.
     */
    int districtID = 0;

    String districtName = "";
    String provinceName = "";

    String language = "";
    String photoURL = "";

    /**
     * onDistrict gets the chosen entry's id string and name. onCancel fires when the dialog is
     * dismissed or when no province is set. onFailed fires on a request error.
     */
    public interface OnDistrict{
        void onDistrict(String id, String modelName);
        void onCancel();
        void onFailed();
    }

    public interface OnProvince{
        void onProvince(String id, String modelName);
        void onCancel();
        void onFailed();
    }

    /**
     * onInit runs before the request is sent, onFinish after the list is parsed, and onFailed on a
     * request error. Malformed JSON triggers none of them.
     */
    public interface OnListed{
        void onInit();
        void onFinish();
        void onFailed();
    }

    public RegionMenu(Context context){
        this.context = context;
        this.language = "en";
    }

    public RegionMenu(Context context, String language){
        this.context = context;
        this.language = language;
    }

    /**
     * Stores the id before fetching, because the response handler matches it against each entry to
     * fill provinceName. For example, setProvinceID(12, l) with no list loaded names the province
     * whose id is "12". If a list is already loaded, nothing is fetched and provinceName stays as
     * it is.
     */
    public void setProvinceID(int provinceID, OnListed listener){
        this.provinceID = provinceID;
        if(provinceData.length == 0)
            getProvinceListOnly(listener);

    }

    public void setProvinceName(String name){
        this.provinceName = name;
    }

    public void setDistrictName(String name){
        this.districtName = name;
    }

    /**
     * Fetches only when the id differs from the stored one, and uses the stored provinceID, so
     * setProvinceID should come first. The id is assigned after the request is issued, and the
     * response handler reads districtID when it runs to set districtName.
     */
    public void setDistrictID(int districtID, OnListed listener){
        if(districtID != this.districtID)getDistrictListOnly(this.provinceID, listener);
        this.districtID = districtID;
    }

    public String getPhotoURL(){
        return photoURL;
    }

    public void setPhotoURL(String photoURL){
        this.photoURL = photoURL;
    }

    public int getDistrictID(){return districtID;}

    public String getDistrictName(){
        return districtName;
    }

    public int getProvinceID(){return provinceID;}

    public String getProvinceName(){
        return provinceName;
    }

    /**
     * The first call fetches the province list and then shows the dialog; later calls reuse the
     * loaded list.
     */
    public void selectProvince(OnProvince listener){
        if(provinceData.length == 0)
            getProvince(listener);
        else
            showDialogProv(listener);
    }

    public void selectDistrict(OnDistrict listener){
        // No province chosen yet: the listener is told of a cancel, and a toast asks for a
        // province.
        if(provinceID == -1){
            if(listener != null)listener.onCancel();
            String message = context.getString(R.string.pls_province);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }else {
            // True when a different province was chosen since lastProvId was set. For example,
            // with lastProvId 12 and provinceID 31 the old districts no longer apply, so the list
            // is refetched as a refresh.
            boolean isUpdated = lastProvId != provinceID;

            if(isUpdated || districts.size() == 0) {
                districtCheck = -1;
                getDistrict(isUpdated, this.provinceID, listener);
            }
            else
                showDialogDistrict(listener);
        }
        // Runs on every path, including the -1 one, so the next call compares against this
        // province.
        this.lastProvId = this.provinceID;
    }

    public boolean isEmptyDistrict(){
        return districts.size() == 0;
    }

    private void showDialogDistrict(OnDistrict listener){
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(context.getString(R.string.choose_districts_city));
        // Preselects the stored district by name; an empty name, or one not in the list, gives -1
        // and no checked item.
        districtCheck = !districtName.equals("") ? getIdCheck(districtName, districtData) : -1;
        dialog.setSingleChoiceItems(districtData, districtCheck, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                districtCheck = i;
                // Integer.parseInt throws NumberFormatException if the server id is not numeric.
                districtID = Integer.parseInt(districts.get(i).id);
                districtName = districts.get(i).name;
                // A district without a logo keeps the previous photoURL.
                if(districts.get(i).logo != null)photoURL = districts.get(i).logo;
                if(listener != null)listener.onDistrict(districts.get(i).id, districts.get(i).name);
                dialogInterface.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(listener != null)listener.onCancel();
            }
        });

        dialog.create().show();
    }

    public void getDistrictName(String cityID){

    }

    /**
     * Reloads one province's districts without a dialog and sets districtName for the stored
     * districtID.
     */
    public void getDistrictListOnly(int provinceID, OnListed listener){
        if(listener != null)listener.onInit();

        final List<String> tmpDistrict = new ArrayList<>();
        // Builds the body by concatenation, with the id quoted as a string; provinceID 12 gives
        // {"id_provinsi":"12"}.
        String json = "{\"id_provinsi\":\""+provinceID+"\"}";

        StringRequestMethod request =
                new StringRequestMethod(context, "https://queue-api.example/getKab", "POST", json);

        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                try {
                    // Expects a "data" array of objects with "kabupaten" and "id" and an optional
                    // "logo". A missing key throws JSONException, which is caught below.
                    JSONArray obj = new JSONObject(response).getJSONArray("data");

                    // Reached only after "data" was read, so a response without that array keeps
                    // the old list.
                    districts.clear();
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject data = obj.getJSONObject(i);
                        CityModel district = new CityModel();
                        district.name = data.getString("kabupaten");
                        district.id = data.getString("id");
                        if(data.has("logo"))district.logo = data.getString("logo");
                        tmpDistrict.add(district.name);
                        districts.add(district);
                        // Compares the string id with the stored int as text; districtID 0 matches
                        // only an entry whose id is "0".
                        if(district.id.equals(String.valueOf(districtID)))districtName = district.name;
                    }

                    // toArray fills the presized array, so districtData holds the names in the
                    // same order as districts.
                    districtData = new String[tmpDistrict.size()];
                    districtData = tmpDistrict.toArray(districtData);
                    if(listener != null)listener.onFinish();
                }catch (JSONException err) {
                    // Malformed JSON only prints the trace; no listener method is called.
                    err.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                String message = context.getString(R.string.con_failed_try);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                if(listener != null)listener.onFailed();
            }
        });

        request.call();
    }

    /**
     * isRefresh clears the checked position and photoURL, so nothing from the previous province
     * stays selected. A null listener loads the list without opening a dialog.
     */
    public void getDistrict(boolean isRefresh, int provinceID, OnDistrict listener){
        final List<String> tmpDistrict = new ArrayList<>();

        String json = "{\"id_provinsi\":\""+provinceID+"\"}";

        StringRequestMethod request =
                new StringRequestMethod(context, "https://queue-api.example/getKab", "POST", json);

        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                try {
                    JSONArray obj = new JSONObject(response).getJSONArray("data");

                    districts.clear();
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject data = obj.getJSONObject(i);
                        CityModel district = new CityModel();
                        district.name = data.getString("kabupaten");
                        district.id = data.getString("id");
                        if(data.has("logo"))district.logo = data.getString("logo");
                        // Runs inside the loop, so the reset happens only when the response has at
                        // least one entry.
                        if(isRefresh){
                            districtCheck = -1;
                            photoURL = "";
                        }
                        tmpDistrict.add(district.name);
                        districts.add(district);
                    }

                    districtData = new String[tmpDistrict.size()];
                    districtData = tmpDistrict.toArray(districtData);
                    if(listener != null)showDialogDistrict(listener);
                }catch (JSONException err) {
                    err.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                String message = context.getString(R.string.con_failed_try);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                if(listener != null)listener.onFailed();
            }
        });

        request.call();
    }

    /**
     * Linear search that returns the first exact, case-sensitive match's position, or -1 when
     * absent, which the dialogs take as "no selection". For example, "B" in {"A","B"} gives 1.
     */
    private int getIdCheck(String checkVar, String[] listData){
        for(int i = 0; i < listData.length; i++){
            if(listData[i].equals(checkVar)){
                return i;
            }
        }
        return -1;
    }

    private void showDialogProv(OnProvince listener){
        // Records the province shown before the choice, so the click handler can tell whether it
        // changed.
        lastProvId = provinceID;
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(context.getString(R.string.chs_province));
        provinceCheck = !provinceName.equals("") ? getIdCheck(provinceName, provinceData) : -1;
        dialog.setSingleChoiceItems(provinceData, provinceCheck, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                provinceCheck = i;

                provinceID = Integer.parseInt(provinces.get(i).id);
                provinceName = provinces.get(i).name;
                // A different province invalidates every district field: the list, checked
                // position, id (back to 0), name and photoURL. The next selectDistrict then
                // fetches the new province's districts.
                if(provinceID != lastProvId){
                    districtCheck = -1;
                    districtData = new String[]{};
                    districts.clear();
                    districtID = 0;
                    districtName = "";
                    photoURL = "";
                }

                if(listener != null)listener.onProvince(provinces.get(i).id, provinces.get(i).name);
                dialogInterface.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(listener != null)listener.onCancel();
            }
        });

        dialog.create().show();
    }

    public void getProvince(OnProvince listener){
        getProvince(false, listener);
    }

    /**
     * Loads provinces without a dialog, so setProvinceID can fill provinceName from the stored
     * provinceID.
     */
    public void getProvinceListOnly(OnListed listener){
        if(listener != null)listener.onInit();

        final List<String> tmpProvince = new ArrayList<>();

        StringRequestMethod request =
                new StringRequestMethod(context, "https://queue-api.example/getProv/", "POST");

        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                try {
                    JSONArray obj = new JSONObject(response).getJSONArray("data");

                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject data = obj.getJSONObject(i);
                        CityModel province = new CityModel();
                        province.id = data.getString("id");
                        province.name = data.getString("provinsi");

                        // Compares the string id with the stored int converted to text; provinceID
                        // -1 matches no entry.
                        if(province.id.equals(String.valueOf(RegionMenu.this.provinceID)))
                            provinceName = province.name;

                        tmpProvince.add(province.name);
                        provinces.add(province);
                    }

                    provinceData = new String[tmpProvince.size()];
                    provinceData = tmpProvince.toArray(provinceData);
                    if(listener != null)listener.onFinish();
                }catch (JSONException err) {
                    err.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                if(listener != null)listener.onFailed();
                String message = context.getString(R.string.con_failed_try);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });

        request.call();
    }

    /**
     * Reads the keys "id" and "provinsi", then opens the dialog only when a listener is given.
     */
    public void getProvince(boolean isRefresh, OnProvince listener){
        // Names are collected per call, so provinceData holds only this response's names.
        final List<String> tmpProvince = new ArrayList<>();

        StringRequestMethod request =
                new StringRequestMethod(context, "https://queue-api.example/getProv/", "POST");

        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                try {
                    JSONArray obj = new JSONObject(response).getJSONArray("data");

                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject data = obj.getJSONObject(i);
                        CityModel province = new CityModel();
                        province.id = data.getString("id");
                        province.name = data.getString("provinsi");

                        tmpProvince.add(province.name);
                        provinces.add(province);
                    }

                    provinceData = new String[tmpProvince.size()];
                    provinceData = tmpProvince.toArray(provinceData);
                    if(isRefresh)provinceCheck = -1;
                    if(listener != null)showDialogProv(listener);
                }catch (JSONException err) {
                    err.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // With a listener, a request error also drops the district list and checked
                // position before onFailed; the toast shows either way.
                if(listener != null){
                    districtCheck = -1;
                    districts.clear();
                    listener.onFailed();
                }
                String message = context.getString(R.string.con_failed_try);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });

        request.call();
    }

    public void selectCountry(){
        showDialogCountry();
    }

    /**
     * The country dialog only records the clicked position; no callback or cancel listener is
     * attached.
     */
    private void showDialogCountry(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(context.getString(R.string.chs_country));
        dialog.setSingleChoiceItems(countryData, countryCheck, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                countryCheck = i;
                dialogInterface.dismiss();
            }
        });

        dialog.create().show();
    }

}
