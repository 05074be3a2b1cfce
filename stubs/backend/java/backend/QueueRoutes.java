// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import static backend.CoreRoutes.list;
import static backend.CoreRoutes.obj;

/**
 * Taking a ticket: the quota check and add_queue, which the counter's walk-in dialog, the kiosk
 * and the kiosk's standard form all post. A ticket is a row of table "queues" (see getQueueListSpot).
 */
final class QueueRoutes {

    private QueueRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // A counter's daily quota ("batas", 0 = none) is full once today's tickets reach it.
        s.route("check_max", r -> {
            Map<String, Object> spot = st.find("spots", r.arg(0));
            if (spot == null) return obj("error", true, "message", "Counter not found");
            return obj("error", false, "max", isFull(st, spot, today()));
        });

        s.route("add_queue", r -> {
            Map<String, Object> spot = st.find("spots", r.str("spotId"));
            if (spot == null) return obj("error", true, "message", "Counter not found");
            String day = r.str("tglUser").isEmpty() ? today() : r.str("tglUser");
            if (isOff(st, spot, day)) return obj("error", true, "message", "Sorry, this Counter is Off today");
            int waiting = 0;
            int no = 0;
            for (Map<String, Object> q : st.where("queues", "id_spot", spot.get("id"))) {
                if (!Store.text(q.get("tgl")).equals(day)) continue;
                no = Math.max(no, Integer.parseInt(Store.text(q.get("no"))));
                boolean open = Store.text(q.get("status")).matches("[012]");
                if (open) waiting++;
                if (open && Store.text(q.get("nama")).equalsIgnoreCase(r.str("nama")))
                    return obj("error", true, "message", "Sorry, this name is already in this counter");
            }
            String estimate = estimate(r.str("jam"), waiting * minutes(spot.get("estimasi")));
            Map<String, Object> q = obj("id_spot", spot.get("id"), "tgl", day, "no", no + 1, "nama", r.str("nama"),
                    "keterangan", r.str("keterangan"), "format_tgl", day, "status", "0", "userId", r.str("userId"),
                    "foto", "", "byapp", "0", "wa", "", "estimasi", estimate, "jam", r.str("jam"),
                    "images", r.str("gambar"), "gambar", count(r.str("gambar")));
            // A paid counter's tickets start unpaid, a reviewing counter's in review (paid/reviewed 0).
            if (minutes(spot.get("paid")) == 1) q.put("paid", 0);
            if (minutes(spot.get("review_ticket")) == 1) q.put("reviewed", 0);
            // The kiosk's standard form sends the patient's fields too; they stay with the ticket.
            for (Map.Entry<String, Object> e : r.body.entrySet()) q.putIfAbsent(e.getKey(), e.getValue());
            // Walk-ins and kiosk tickets send userId "0": the ticket gets the office's visitor of that name.
            if (r.str("userId").matches("0?")) q.put("userId", VisitorRoutes.visitorOf(st, spot, r).get("id"));
            st.insert("queues", q);
            return obj("error", false, "message", "Success", "data", list(obj("no", no + 1, "estimas", estimate,
                    "antreId", q.get("id"))));
        });
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Calendar.getInstance().getTime());
    }

    static boolean isFull(Store st, Map<String, Object> spot, String day) {
        int quota = (int) minutes(spot.get("batas"));
        if (quota <= 0) return false;
        int taken = 0;
        for (Map<String, Object> q : st.where("queues", "id_spot", spot.get("id")))
            if (Store.text(q.get("tgl")).equals(day)) taken++;
        return taken >= quota;
    }

    /** An off day (table offDays: id_site, id_spot, tgl) of the counter or of its whole office. */
    static boolean isOff(Store st, Map<String, Object> spot, String day) {
        for (Map<String, Object> off : st.where("offDays", "id_site", spot.get("id_site"))) {
            String forSpot = Store.text(off.get("id_spot"));
            if (Store.text(off.get("tgl")).equals(day) && (forSpot.isEmpty() || forSpot.equals(Store.text(spot.get("id")))))
                return true;
        }
        return false;
    }

    /** A number field as a number ("" or text counts as 0). */
    static double minutes(Object v) {
        try {
            return Double.parseDouble(Store.text(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "H:m" plus some minutes, as "HH:mm"; "" when the time is not given. */
    private static String estimate(String hm, double plus) {
        String[] p = hm.split(":");
        if (p.length != 2) return "";
        int total = (Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim()) + (int) Math.round(plus)) % (24 * 60);
        return String.format(Locale.ROOT, "%02d:%02d", total / 60, total % 60);
    }

    /** How many photo names a list string such as ["a.jpg","b.jpg"] holds. */
    private static int count(String names) {
        String t = names.replaceAll("[\\[\\]\"\\s]", "");
        return t.isEmpty() ? 0 : t.split(",").length;
    }
}
