// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static backend.CoreRoutes.list;
import static backend.CoreRoutes.obj;

/**
 * Counter: quick settings, other settings and the call sentence. Every setting is a field of the
 * counter's record (table "spots"), under the names loginSpot, get_on_off_spot and get_OtherSpot
 * answer with, so a setting saved here reads back there; the ring sound is the office's "sound".
 */
final class SettingRoutes {

    private SettingRoutes() {
    }

    /** Request field -> record field, for the paths that only store what they get. */
    private static final String[][] PLAIN = {
            {"UpdateLimitCheckin", "id_spot", "status_limit_checkin", "status_limit_checkin", "limit_checkin", "limit_checkin"},
            {"up_kontak_setting_counter", "spotId", "show_kontak_spot", "show_kontak", "kontak_spot", "kontak"},
            {"UpdateFowardFirst", "id_spot", "status", "foward_first"},
            {"UpdateShareCounter", "id_spot", "share_counter", "share_counter"},
            {"update_terima_notif", "spotId", "status", "terima_notif"},
            {"UpdateHideCounter", "id_spot", "status_hide", "status_hide"},
            {"UpdateInreviewTicket", "id_spot", "review_ticket", "review_ticket"},
            {"UpdateStaticCounter", "id_spot", "static_form", "static_form", "static_type_bayar", "static_type_bayar"},
            {"update_call_name", "spot", "call_name", "call_name"},
            {"update_initial", "spot", "initial", "initial"},
            {"UpdateAddImage", "id_spot", "statusaddimg", "statusaddimg"},
            {"UpdateBatas", "id_spot", "batas", "batas"},
            {"UpdateEstimasi", "id_spot", "estimasi", "estimasi"},
            {"UpdateTextCall", "id_spot", "call_text", "call_text", "call_text_eng", "call_text_eng"},
            {"update_on_off_spot", "spot", "status", "statuson"},
            {"update_on_off_book", "spot", "status", "openbook"},
    };

    static void register(BackendServer s) {
        Store st = s.store;

        for (String[] p : PLAIN) {
            s.route(p[0], r -> {
                Map<String, Object> spot = st.find("spots", r.str(p[1]));
                if (spot == null) return fail("Counter not found");
                for (int k = 2; k < p.length; k += 2) if (r.body.containsKey(p[k])) spot.put(p[k + 1], r.str(p[k]));
                return ok();
            });
        }

        s.route("update_showing_cou", r -> {
            Map<String, Object> spot = st.find("spots", r.str("spot"));
            if (spot == null) return fail("Counter not found");
            if (!r.str("onlykiosk").matches("[012]")) return fail("Unknown display setting");
            spot.put("onlykiosk", Integer.parseInt(r.str("onlykiosk")));
            return ok();
        });

        s.route("update_day_limit", r -> {
            Map<String, Object> spot = st.find("spots", r.str("spot"));
            if (spot == null) return fail("Counter not found");
            spot.put("day_limit", Integer.parseInt(r.str("day_limit")));
            return ok();
        });

        // Bookings open some days ahead and close at the booking window, so the start must lie inside it.
        s.route("UpdateStartLimit", r -> {
            Map<String, Object> spot = st.find("spots", r.str("id_spot"));
            if (spot == null) return fail("Counter not found");
            int start = Integer.parseInt(r.str("start"));
            int window = (int) QueueRoutes.minutes(spot.get("day_limit"));
            if (window > 0 && start >= window)
                return fail("Booking start must be less than the booking limit (" + window + " days)");
            spot.put("start_limit", start);
            return ok();
        });

        s.route("UpdatePaid", r -> {
            Map<String, Object> spot = st.find("spots", r.str("id_spot"));
            if (spot == null) return fail("Counter not found");
            if (r.str("paid").equals("1") && QueueRoutes.minutes(r.str("special_price")) > QueueRoutes.minutes(r.str("price")))
                return fail("The special price can't be above the price");
            for (String k : new String[]{"paid", "price", "special_price"}) spot.put(k, r.str(k));
            return ok();
        });

        s.route("update_priority", r -> {
            Map<String, Object> spot = st.find("spots", r.str("spot"));
            if (spot == null) return fail("Counter not found");
            spot.put("apply_priority", Integer.parseInt(r.str("apply_priority")));
            spot.put("jumlah_priority", Integer.parseInt(r.str("jumlah_priority")));
            return ok();
        });

        s.route("get_OtherSpot", r -> {
            Map<String, Object> spot = st.find("spots", r.str("id_spot"));
            if (spot == null || !Store.text(spot.get("id_site")).equals(r.str("id_site")))
                return fail("Counter not found");
            Map<String, Object> d = obj("code_counter", spot.get("initial"),
                    "estimasiWaktu", QueueRoutes.minutes(spot.get("estimasi")),
                    "day_limit", (int) QueueRoutes.minutes(spot.get("day_limit")));
            for (String k : new String[]{"batas", "statusaddimg", "status_hide", "call_name", "onlykiosk", "share_counter",
                    "kontak", "show_kontak", "terima_notif", "static_form", "paid", "price", "special_price",
                    "status_limit_checkin", "limit_checkin", "review_ticket", "start_limit", "jumlah_priority",
                    "static_type_bayar", "foward_first"})
                if (spot.get(k) != null) d.put(k, spot.get(k));
            return ok("data", list(d));
        });

        // The delay reason comes Uri-encoded (the app builds that JSON by hand); it is kept as typed.
        s.route("update_idle_time", r -> {
            Map<String, Object> spot = st.find("spots", r.str("spot"));
            if (spot == null) return fail("Counter not found");
            boolean on = r.str("status_idle").equals("1");
            spot.put("status_idle", on ? "1" : "0");
            if (on) {
                spot.put("waktu_idle", Integer.parseInt(r.str("waktu_idle")));
                spot.put("keterangan_idle", URLDecoder.decode(r.str("keterangan_idle"), StandardCharsets.UTF_8.name()));
            }
            return ok();
        });

        // Today's tickets still waiting, checked in or in process (status 0-2) become finished (3).
        s.route("FinishAllQueue", r -> {
            if (st.find("spots", r.str("id_spot")) == null) return fail("Counter not found");
            int n = 0;
            for (Map<String, Object> q : st.where("queues", "id_spot", r.str("id_spot")))
                if (Store.text(q.get("tgl")).equals(QueueRoutes.today()) && Store.text(q.get("status")).matches("[012]")) {
                    q.put("status", "3");
                    n++;
                }
            return n == 0 ? fail("No open queue today") : ok("message", n + " queue(s) finished");
        });

        // A message to the visitors holding a ticket of the counter on that day; kept in table "broadcasts".
        s.route("Broadcast", r -> {
            if (st.find("spots", r.str("id_spot")) == null) return fail("Counter not found");
            if (!r.str("tanggal").matches("\\d{4}-\\d{2}-\\d{2}")) return fail("Invalid date");
            int n = 0;
            for (Map<String, Object> q : st.where("queues", "id_spot", r.str("id_spot")))
                if (Store.text(q.get("tgl")).equals(r.str("tanggal"))) n++;
            st.insert("broadcasts", obj("id_spot", r.str("id_spot"), "pesan", r.str("pesan"), "tanggal", r.str("tanggal"),
                    "penerima", n));
            return ok("message", "Message sent to " + n + " visitor(s)");
        });

        s.route("ReadTextCall", r -> {
            Map<String, Object> spot = st.find("spots", r.str("id_spot"));
            if (spot == null) return fail("Counter not found");
            return ok("data", list(obj("call_text", spot.get("call_text"), "call_text_eng", spot.get("call_text_eng"),
                    "call_name", spot.get("call_name"), "namaSpot", spot.get("nama"),
                    "sound", st.find("sites", spot.get("id_site")).get("sound"))));
        });

        s.route("UpdateSound", r -> {
            Map<String, Object> site = st.find("sites", r.str("id_site"));
            if (site == null) return fail("Office not found");
            site.put("sound", Integer.parseInt(r.str("sound")));
            return ok("message", "Ring sound saved");
        });
    }

    /** Callers read "success", "error" or message "Success", each one of them. */
    private static Map<String, Object> ok(Object... more) {
        Map<String, Object> m = obj("success", true, "error", false, "message", "Success");
        for (int k = 0; k < more.length; k += 2) m.put((String) more[k], more[k + 1]);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        return obj("success", false, "error", true, "message", message);
    }
}
