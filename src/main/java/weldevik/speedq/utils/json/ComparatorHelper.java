/*
 * Sorts the entries of an org.json JSONArray into a new array, either whole or only from a given
 * index onward, using a comparator built from a key name and a numeric mode. getSortJSONArray
 * chooses between sort and sortFrom by index and always takes its comparator from getComparator.
 * sort and sortFrom copy the entries into a List, sort it with Collections.sort, optionally
 * reverse it, and copy it back. The input array is left unchanged and a fresh JSONArray is
 * returned each time.
 */
package weldevik.speedq.utils.json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComparatorHelper {
    /* start sorting from pos */
    public static JSONArray sortFrom(JSONArray jsonArray, int pos, Comparator comparator, boolean shouldReverse) {
        List<Object> lst = new ArrayList<Object>(jsonArray.length());

        /* change JSONArray to List */
        for (int i = pos; i < jsonArray.length(); i++) {
            lst.add(jsonArray.opt(i));
        }

        /* sort ArrayList */
        Collections.sort(lst, comparator);

        /* copy the unsorted items before pos first */
        JSONArray jsonArray1 = new JSONArray();
        for(int i =0; i < pos; i++) {
            jsonArray1.put(jsonArray.opt(i));
        }

        /* reverse if any */
        if(shouldReverse)
            Collections.reverse(lst);

        /* add sorted array to JSONArray */
        for(Object o : lst){
            jsonArray1.put(o);
        }

        return jsonArray1;
    }

    /* start sorting from first position*/
    public static JSONArray sort(JSONArray jsonArray, Comparator comparator, boolean shouldReverse) {
        List<Object> lst = new ArrayList<Object>(jsonArray.length());

        /* change JSONArray to List */
        for (int i = 0; i < jsonArray.length(); i++) {
            lst.add(jsonArray.opt(i));
        }

        /* sort ArrayList */
        Collections.sort(lst, comparator);

        /* reverse if any */
        if(shouldReverse)
            Collections.reverse(lst);

        /* change List to JSONArray*/
        JSONArray jsonArray1 = new JSONArray();
        for(Object o : lst){
            jsonArray1.put(o);
        }

        return jsonArray1;
    }

    /**
     * A fromIndex of 0 goes to sort and any other index to sortFrom; this overload and the
     * three-argument one never reverse.
     */
    public static JSONArray getSortJSONArray(JSONArray jsonArray, int fromIndex, String sortBy, int typeVal) {
        if(fromIndex == 0)
            return sort(jsonArray, getComparator(sortBy, typeVal),false);
        else
            return sortFrom(jsonArray,fromIndex, getComparator(sortBy, typeVal),false);
    }

    public static JSONArray getSortJSONArray(JSONArray jsonArray, int fromIndex, String sortBy, int typeVal, boolean shouldReverse) {
        if(fromIndex == 0)
            return sort(jsonArray, getComparator(sortBy, typeVal),shouldReverse);
        else
            return sortFrom(jsonArray,fromIndex, getComparator(sortBy, typeVal),shouldReverse);
    }

    public static JSONArray getSortJSONArray(JSONArray jsonArray, String sortBy, int typeVal) {
        return sort(jsonArray, getComparator(sortBy, typeVal),false);
    }

    /**
     * Every entry is expected to be a JSONObject. typeVal 1 compares the sortBy value as lowercase
     * text, 2 as an integer and 3 as a decimal, and any other value ranks all pairs equal. Any
     * exception, such as a non-object entry, a missing key or an unparsable number, is printed and
     * the pair is treated as equal.
     */
    public static Comparator getComparator(final String sortBy, final int typeVal){
        return new Comparator<Object>() {
            @Override
            public int compare(Object firstObj, Object secondObj) {
                try {
                    JSONObject firstJsonObj = (JSONObject)firstObj;
                    JSONObject secondJsonObj = (JSONObject)secondObj;

                    switch (typeVal) {
                        case 1: // alpha lower
                            // optString falls back to "", so an entry without the key sorts before
                            // any non-empty value; "apple" against "Banana" becomes "apple"
                            // against "banana" and returns a negative number.
                            String stringA = firstJsonObj.optString(sortBy, "").toLowerCase();
                            String stringB = secondJsonObj.optString(sortBy, "").toLowerCase();
                            return stringA.compareTo(stringB);
                        case 2: // integer
                            int firstInt = firstJsonObj.getInt(sortBy);
                            int secondInt = secondJsonObj.getInt(sortBy);
                            if(firstInt > secondInt)
                                return 1;
                            else if(firstInt < secondInt)
                                return -1;
                            // equal integers fall through to the decimal comparison
                        case 3: // float
                            // Commas become dots so that values like "3,5" parse: "3,5" against
                            // "3.25" compares 3.5 with 3.25 and returns 1.
                            String firstStr = firstJsonObj.getString(sortBy).replace(",", ".");
                            String secondStr  = secondJsonObj.getString(sortBy).replace(",", ".");

                            Double first = Double.parseDouble(firstStr);
                            Double second = Double.parseDouble(secondStr);

                            if(first > second) {
                                return 1;
                            } else if(first < second) {
                                return -1;
                            }
                            return 0;
                        default:
                            return 0;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                return 0;
            }
        };
    }

}
