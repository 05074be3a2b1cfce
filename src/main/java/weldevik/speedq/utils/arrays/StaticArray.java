/*
 * Static helpers that turn a name into initials, read strings out of org.json arrays by position
 * or by an object property, find a string's index, and convert a JSONObject tree into plain
 * HashMaps and ArrayLists. jsonToMap, toMap and toList call each other recursively, so every
 * nested JSONObject becomes a Map and every nested JSONArray a List, while other values are stored
 * unchanged.
 */
package weldevik.speedq.utils.arrays;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaticArray {
    /**
     * Takes the first letter of up to two non-empty space-separated words, upper-cased; e.g.
     * "alpha  beta gamma" gives "AB", with the empty token from the double space skipped.
     */
    public static String getInitialString(String text) {
        String[] names = text.split(" ");
        // Splitting "" yields one empty token, not zero, so the equals check is what catches it; a
        // string of only spaces splits to length 0.
        if((names.length == 0) || (text.equals("")))
            return "";

        StringBuilder initialBuilder = new StringBuilder();
        int len = 0;
        for(int i = 0; i < names.length && len < 2; i++) {
            if(names[i].isEmpty())
                continue;
            initialBuilder.append(names[i].substring(0, 1).toUpperCase());
            len++;
        }

        return String.valueOf(initialBuilder);
    }

    /**
     * With a property name, reads that string from each element object; without one, reads each
     * element as a string. An element whose read throws is left null, so the result always has
     * j.length() slots.
     */
    public static String[] getStringArray(JSONArray j, String prop) {
        if(j == null) return null;

        String[] s = new String[j.length()];
        for(int i = 0; i < j.length(); i++) {
            try {
                if(prop != null)
                    s[i] = j.getJSONObject(i).getString(prop);
                else
                    s[i] = j.optString(i);
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    public static int getStringArrayPos(String[] strs, String search) {
        int result = -1;
        for(int ctr = 0; ctr < strs.length; ctr++) {
            if(strs[ctr].equals(search)) {
                result = ctr;
                break;
            }
        }
        return result;
    }

    public static String[] getStringArray(ArrayList<String> arr) {
        Object[] objs = arr.toArray();
        // Needed because toArray() without an argument returns Object[], not String[].
        return Arrays.copyOf(objs, objs.length, String[].class);
    }

    public static String[] getStringArray(String payload) {
        String json = payload;
        // An empty payload is parsed as "[]" and gives an empty array; any JSONException also
        // gives an empty array, never a partly filled one.
        if(payload.equals(""))
            json = "[]";
        try {
            JSONArray j = new JSONArray(json);
            String[] s = new String[j.length()];
            for(int i = 0; i < j.length(); i++)
                s[i] = j.getString(i);

            return s;
        } catch(JSONException e) {
            e.printStackTrace();
        }
        return new String[0];
    }

    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> retMap = new HashMap<>();

        // Compares against the JSONObject.NULL sentinel, for which an empty map is returned.
        if(json != JSONObject.NULL)
            retMap = toMap(json);

        return retMap;
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        // The HashMap does not keep the JSONObject's key order.
        Iterator<String> keysItr = object.keys();

        while(keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);

            if(value instanceof JSONArray)
                value = toList((JSONArray) value);

            else if(value instanceof JSONObject)
                value = toMap((JSONObject) value);

            map.put(key, value);
        }

        return map;
    }

    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for(int i = 0; i < array.length(); i++) {
            Object value = array.get(i);

            if(value instanceof JSONArray)
                value = toList((JSONArray) value);

            else if(value instanceof JSONObject)
                value = toMap((JSONObject) value);

            list.add(value);
        }

        return list;
    }
}
