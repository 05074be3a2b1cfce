/*
 * Converts JSONArrays to lists of JSONObject and flattens nested JSON objects into a string map.
 * remove builds on asList, so both see only the object entries of an array.
 */
package weldevik.speedq.utils.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaticJson {

    /**
     * idx counts object entries only, because asList drops other values first: removing 0 from [1,
     * {a}, {b}] gives [{b}]. An idx outside that list throws IndexOutOfBoundsException.
     */
    public static JSONArray remove(int idx, final JSONArray from) {
        final List<JSONObject> objs = asList(from);
        objs.remove(idx);
        final JSONArray ja = new JSONArray();
        for (final JSONObject obj : objs) {
            ja.put(obj);
        }
        return ja;
    }

    public static List<JSONObject> asList(final JSONArray ja) {
        final int len = ja.length();
        final ArrayList<JSONObject> result = new ArrayList<JSONObject>(len);
        for (int i = 0; i < len; i++) {
            // optJSONObject yields null for non-object entries, so those are skipped.
            final JSONObject obj = ja.optJSONObject(i);
            if (obj != null) {
                result.add(obj);
            }
        }
        return result;
    }

    /**
     * Nested objects are walked recursively and their leaf keys stored with no parent prefix, so
     * {"a":{"b":1},"c":2} puts b=1 and c=2 into out. When the same key occurs at several levels,
     * the one visited last wins.
     */
    public Map<String, String> parse(JSONObject jObject, Map<String, String> out) throws JSONException {
        Iterator<String> keys = jObject.keys();

        while( keys.hasNext() ){
            String key = keys.next();
            JSONObject value = jObject.optJSONObject(key);
            if (value != null) {
                parse(value, out);
            } else {
                out.put(key, String.valueOf(jObject.get(key)));
            }
        }
        return out;
    }
}
