// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

import java.util.Map;

import static backend.CoreRoutes.obj;

/**
 * Counter: quick settings, other settings and the call sentence.
 */
final class SettingRoutes {

    private SettingRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        counterStateForCalling(s);
    }

    // ---- Issue 9 (calling, ticket actions): the simplest forms of the setting paths its refusal
    // tests need; the counter settings work (CounterQuickSetting, CounterOtherSetting) owns them.

    /** Open/closed, delay, quota, paid and review settings, stored on the "spots" record. */
    private static void counterStateForCalling(BackendServer s) {
        Store st = s.store;
        s.route("update_on_off_spot", r -> {
            Map<String, Object> spot = st.find("spots", r.str("spot"));
            if (spot == null) return obj("error", true, "message", "Counter not found");
            spot.put("statuson", r.str("status"));
            return obj("error", false, "message", "Success");
        });
        s.route("update_idle_time", r -> {
            Map<String, Object> spot = st.find("spots", r.str("spot"));
            if (spot == null) return obj("error", true, "message", "Counter not found");
            spot.put("status_idle", r.str("status_idle"));
            if (r.str("status_idle").equals("1")) {
                spot.put("waktu_idle", (int) QueueRoutes.minutes(r.str("waktu_idle")));
                spot.put("keterangan_idle", r.str("keterangan_idle"));
            }
            return obj("error", false, "message", "Success");
        });
        s.route("UpdateBatas", r -> update(st, r.str("id_spot"), "batas", r.str("batas")));
        s.route("UpdatePaid", r -> update(st, r.str("id_spot"), "paid", r.str("paid"), "price", r.str("price"),
                "special_price", r.str("special_price")));
        s.route("UpdateInreviewTicket", r -> update(st, r.str("id_spot"), "review_ticket", r.str("review_ticket")));
    }

    private static Map<String, Object> update(Store st, String spotId, Object... kv) {
        Map<String, Object> spot = st.find("spots", spotId);
        if (spot == null) return obj("success", false, "message", "Counter not found");
        spot.putAll(obj(kv));
        return obj("success", true, "message", "Success");
    }
}
