// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.CoreRoutes.list;
import static backend.CoreRoutes.obj;

/**
 * Office: counter detail and profile edit, weekly days, additional days and off days, with their histories.
 * Day tables: "optDays" (id_site, id_spot, hari 1-7, limitAntri, jam_buka, jam_tutup), "addDays"
 * (id_site, id_spot, hari, tgl, jam_buka, jam_tutup, batas) and "offDays" (id_site, id_spot, tgl,
 * keterangan). id_spot is "" for the office's own rows; tgl is yyyy-MM-dd, times HH:mm:ss.
 */
final class OfficeRoutes {

    /** The text both day screens match to show their own "date taken" message. */
    private static final String DATE_TAKEN = "Date Is Already Exist, Please Choose Different Date";

    private OfficeRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // A counter goes with its days and tokens.
        s.route("del_cou", r -> {
            Map<String, Object> spot = st.find("spots", r.arg(0));
            if (spot == null) return obj("error", true, "message", "Counter not found");
            st.table("spots").remove(spot);
            for (String t : Arrays.asList("optDays", "addDays", "offDays", "spotTokens"))
                st.table(t).removeAll(st.where(t, "id_spot", spot.get("id")));
            return obj("error", false, "message", "Counter deleted");
        });

        // An empty password keeps the old one, as the profile form lets it be left blank.
        s.route("update_ProfileSpot", r -> {
            Map<String, Object> spot = spotOf(st, r);
            if (spot == null) return obj("success", false, "message", "Counter not found");
            Map<String, Object> same = st.first("spots", "username", r.str("username"));
            if (same != null && same != spot) return obj("success", false, "message", "Username already used");
            for (String k : Arrays.asList("nama", "username", "person", "deskripsi", "info")) spot.put(k, r.str(k));
            if (!r.str("password").isEmpty()) spot.put("password", r.str("password"));
            return obj("success", true, "message", "Profile saved");
        });

        s.route("getoptDay", r -> {
            if (st.find("sites", r.str("id_site")) == null) return obj("success", false, "message", "Office not found");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : scope(st, "optDays", r)) {
                Map<String, Object> o = obj("id", d.get("id"));
                copy(d, o, "hari", "limitAntri", "jam_buka", "jam_tutup");
                out.add(o);
            }
            return obj("success", true, "message", "Success", "allow_manage", allowManage(st, r), "data", out);
        });

        // One weekday: status "1" sets its times (and the counter's quota), "0" closes it.
        BackendServer.Handler saveWeekDay = r -> {
            if (st.find("sites", r.str("id_site")) == null || !r.str("id_spot").isEmpty() && spotOf(st, r) == null)
                return obj("success", false, "message", "Not found");
            Map<String, Object> day = null;
            for (Map<String, Object> d : scope(st, "optDays", r)) if (Store.text(d.get("hari")).equals(r.str("hari"))) day = d;
            if (!r.str("status").equals("1")) {
                st.table("optDays").remove(day);
                return obj("success", true, "message", "Day closed");
            }
            if (r.str("jambuka").compareTo(r.str("jamtutup")) >= 0)
                return obj("success", false, "message", "Opening time must be before closing time");
            if (day == null) day = st.insert("optDays", obj("id_site", r.str("id_site"), "id_spot", r.str("id_spot"), "hari", r.str("hari")));
            day.putAll(obj("jam_buka", r.str("jambuka"), "jam_tutup", r.str("jamtutup"), "limitAntri", num(r.str("limit"))));
            return obj("success", true, "message", "Day saved");
        };
        s.route("UpdateOptDaySite", saveWeekDay);
        s.route("UpdateOptDaySpot", saveWeekDay);

        s.route("updateAllowManage", r -> {
            Map<String, Object> spot = st.find("spots", r.str("id_spot"));
            if (spot == null) return obj("success", false, "message", "Counter not found");
            spot.put("allow_manage", num(r.str("status_allow")));
            return obj("success", true, "message", "Saved");
        });

        s.route("getaddDay", r -> dayList(st, r, "addDays", false));
        s.route("getHistoryAddDays", r -> dayList(st, r, "addDays", true));
        s.route("getOffDays", r -> dayList(st, r, "offDays", false));
        s.route("getHistoryOffDays", r -> dayList(st, r, "offDays", true));

        // add_all (office only) gives every counter of the office the day too, where it has none.
        s.route("addAdditionalDay", r -> addDay(st, r, "addDays", obj("hari", r.str("hari"),
                "jam_buka", seconds(r.str("jam_buka")), "jam_tutup", seconds(r.str("jam_tutup")), "batas", num(r.str("limit")))));
        s.route("addOffDay", r -> addDay(st, r, "offDays", obj("keterangan", r.str("keterangan"))));

        s.route("DelAddDay", r -> delDay(st, r, "addDays", r.str("id_additional"), false));
        // del_all "1" (office only) takes the date off every counter of the office as well.
        s.route("delOffDays", r -> delDay(st, r, "offDays", r.str("id"), r.str("del_all").equals("1")));
    }

    /** The counter named by id_spot, if it belongs to the office id_site. */
    private static Map<String, Object> spotOf(Store st, BackendServer.Req r) {
        Map<String, Object> spot = st.find("spots", r.str("id_spot"));
        return spot != null && Store.text(spot.get("id_site")).equals(r.str("id_site")) ? spot : null;
    }

    /** Rows of a day table for the office (no id_spot sent) or for the one counter. */
    private static List<Map<String, Object>> scope(Store st, String table, BackendServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : st.where(table, "id_site", r.str("id_site")))
            if (Store.text(d.get("id_spot")).equals(r.str("id_spot"))) out.add(d);
        return out;
    }

    /** 1 for the office's own pages; the counter's flag otherwise. */
    private static Object allowManage(Store st, BackendServer.Req r) {
        Map<String, Object> spot = spotOf(st, r);
        return spot == null ? 1 : spot.get("allow_manage");
    }

    /**
     * Coming dates (today on, soonest first) or, for a history, past dates (latest first) without
     * the ids in id_sudah, ten a page. Dates go out as dd-MM-yyyy, as the lists parse them.
     */
    private static Map<String, Object> dayList(Store st, BackendServer.Req r, String table, boolean past) {
        if (st.find("sites", r.str("id_site")) == null) return obj("success", false, "message", "Office not found");
        if (!r.str("id_spot").isEmpty() && spotOf(st, r) == null) return obj("success", false, "message", "Counter not found");
        String today = QueueRoutes.today();
        List<String> sent = Arrays.asList(r.str("id_sudah").split(","));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : scope(st, table, r))
            if ((Store.text(d.get("tgl")).compareTo(today) < 0) == past && !sent.contains(Store.text(d.get("id")))) rows.add(d);
        rows.sort(Comparator.comparing(d -> Store.text(d.get("tgl"))));
        if (past) Collections.reverse(rows);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : rows.subList(0, past ? Math.min(10, rows.size()) : rows.size())) {
            Map<String, Object> o = obj("id", d.get("id"), "tgl", dmy(d.get("tgl")));
            if (table.equals("offDays")) {
                copy(d, o, "keterangan");
            } else {
                copy(d, o, "hari", "jam_buka", "jam_tutup", "batas");
                o.put("id_addtional", d.get("id"));
            }
            out.add(o);
        }
        return obj("success", true, "message", out.isEmpty() ? "Empty" : "Success", "allow_manage", allowManage(st, r), "data", out);
    }

    private static Map<String, Object> addDay(Store st, BackendServer.Req r, String table, Map<String, Object> fields) {
        if (st.find("sites", r.str("id_site")) == null || !r.str("id_spot").isEmpty() && spotOf(st, r) == null)
            return obj("success", false, "message", "Not found");
        if (!r.str("tgl").matches("\\d{4}-\\d{2}-\\d{2}")) return obj("success", false, "message", "Invalid date");
        if (taken(st, table, r.str("id_site"), r.str("id_spot"), r.str("tgl"))) return obj("success", false, "message", DATE_TAKEN);
        List<Object> spots = list(r.str("id_spot"));
        if (r.str("id_spot").isEmpty() && r.str("add_all").equals("1"))
            for (Map<String, Object> sp : st.where("spots", "id_site", r.str("id_site"))) spots.add(Store.text(sp.get("id")));
        for (Object spot : spots) {
            if (taken(st, table, r.str("id_site"), spot, r.str("tgl"))) continue;
            Map<String, Object> d = obj("id_site", r.str("id_site"), "id_spot", spot, "tgl", r.str("tgl"));
            d.putAll(fields);
            st.insert(table, d);
        }
        return obj("success", true, "message", "Day added");
    }

    private static boolean taken(Store st, String table, Object site, Object spot, String tgl) {
        for (Map<String, Object> d : st.where(table, "id_site", site))
            if (Store.text(d.get("id_spot")).equals(Store.text(spot)) && Store.text(d.get("tgl")).equals(tgl)) return true;
        return false;
    }

    private static Map<String, Object> delDay(Store st, BackendServer.Req r, String table, String id, boolean all) {
        Map<String, Object> day = null;
        for (Map<String, Object> d : scope(st, table, r)) if (Store.text(d.get("id")).equals(id)) day = d;
        if (day == null) return obj("success", false, "message", "Day not found");
        List<Map<String, Object>> gone = new ArrayList<>();
        for (Map<String, Object> d : all ? st.where(table, "id_site", r.str("id_site")) : scope(st, table, r))
            if (Store.text(d.get("tgl")).equals(Store.text(day.get("tgl")))) gone.add(d);
        st.table(table).removeAll(gone);
        return obj("success", true, "message", "Day deleted");
    }

    /** "08:00" as "08:00:00"; times with seconds stay as they are. */
    private static String seconds(String hm) {
        return hm.length() == 5 ? hm + ":00" : hm;
    }

    /** yyyy-MM-dd as dd-MM-yyyy. */
    private static String dmy(Object ymd) {
        String[] p = Store.text(ymd).split("-");
        return p[2] + "-" + p[1] + "-" + p[0];
    }

    private static int num(String v) {
        return (int) QueueRoutes.minutes(v);
    }

    private static void copy(Map<String, Object> from, Map<String, Object> to, String... keys) {
        for (String k : keys) to.put(k, from.get(k));
    }
}
