// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.CoreRoutes.list;
import static backend.CoreRoutes.obj;

/**
 * Counter: calling a visitor and the ticket actions (status, reject, paid, reviewed, photos, forward).
 * Tickets are rows of table "queues" (see QueueRoutes.add_queue); their photos are the comma list
 * "images" of stored photo names, and "gambar" is how many there are. Calls go to table "calls".
 */
final class CallingRoutes {

    private CallingRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // push_notif/{antreId}/{spotId}/{pushOnly}: the kiosk's speaker announces the call when
        // pushOnly is true (the counter speaks it itself otherwise); "empty" = visitor has no app.
        s.route("push_notif", r -> {
            Map<String, Object> q = ticket(st, r.arg(0));
            if (q == null || !Store.text(q.get("id_spot")).equals(r.arg(1)))
                return obj("error", true, "message", "Ticket not found", "data", "");
            boolean kiosk = Boolean.parseBoolean(r.arg(2));
            st.insert("calls", obj("id_antre", q.get("id"), "id_spot", q.get("id_spot"), "no", q.get("no"),
                    "tgl", q.get("tgl"), "speaker", kiosk ? "kiosk" : "counter"));
            q.put("called", (int) QueueRoutes.minutes(q.get("called")) + 1);
            boolean app = !Store.text(q.get("byapp")).equals("0") && !Store.text(q.get("userId")).matches("0?");
            return obj("error", false, "message", "Called", "data", app ? "sent" : "empty");
        });

        // set_status/{antreId}/{status}/{H:m}: 1 check-in, 2 process, 3 finish; the time is kept per status.
        s.route("set_status", r -> {
            Map<String, Object> q = ticket(st, r.arg(0));
            if (q == null) return obj("error", true, "message", "Ticket not found");
            if (!r.arg(1).matches("[0-5]")) return obj("error", true, "message", "Unknown status");
            if (Store.text(q.get("status")).matches("[45]"))
                return obj("error", true, "message", "This ticket was cancelled or rejected");
            q.put("status", r.arg(1));
            q.put("jam" + r.arg(1), r.arg(2));
            return obj("error", false, "message", "Status updated");
        });

        s.route("statusUp", r -> {
            Map<String, Object> q = ticket(st, r.str("id_antre"));
            if (q == null) return obj("error", true, "message", "Ticket not found");
            q.put("status", r.str("status"));
            q.put("pesan", r.str("pesan"));
            return obj("error", false, "message", "Status updated");
        });

        // A paid counter's tickets start unpaid (paid 0), a reviewing counter's in review (reviewed 0).
        for (String field : Arrays.asList("paid", "reviewed")) {
            s.route(field.equals("paid") ? "UpdatePaidQueue" : "UpdateReviewedQueue", r -> {
                Map<String, Object> q = ticket(st, r.str("id_antre"));
                if (q == null || !Store.text(q.get("id_spot")).equals(r.str("id_spot")))
                    return obj("success", false, "message", "Ticket not found");
                q.put(field, 1);
                return obj("success", true, "message", "Success");
            });
        }

        s.route("getfoto_an", r -> {
            Map<String, Object> q = ticket(st, r.arg(0));
            if (q == null) return obj("error", true, "message", "Ticket not found");
            List<Object> out = new ArrayList<>();
            for (String n : names(q.get("images"))) out.add(obj("url_gambar", r.photoUrl(n)));
            return obj("error", false, "message", "Success", "data", out);
        });

        // A photo for a ticket; it belongs to one once save_image_finish or add_foward names it.
        s.route("q/photoResult.php", r -> {
            if (r.image == null) return obj("error", true, "error_msg", "No image received");
            return obj("error", false, "nama", st.savePhoto("result", r.image));
        });

        s.route("save_image_finish", r -> {
            Map<String, Object> q = ticket(st, r.str("id"));
            if (q == null) return obj("error", true, "message", "Ticket not found");
            setImages(st, q, r.str("image"), r.str("imagedel"));
            return obj("error", false, "message", "Photos saved");
        });

        // The forward targets: the office's other counters.
        s.route("list_spot_foward", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sp : st.where("spots", "id_site", r.str("id_site"))) {
                if (Store.text(sp.get("id")).equals(r.str("id_spot"))) continue;
                out.add(obj("id_spot", sp.get("id"), "nama", sp.get("nama"), "initial", sp.get("initial"),
                        "deskripsi", sp.get("deskripsi"), "logo", r.photoUrl(sp.get("logo")),
                        "apply_priority", sp.get("apply_priority"), "jumlah_priority", sp.get("jumlah_priority")));
            }
            return obj("error", false, "message", out.isEmpty() ? "Empty" : "Success", "data", out);
        });

        // The ticket is done here (status 3) and goes on as a new ticket in the target's queue.
        s.route("add_foward", r -> {
            Map<String, Object> q = ticket(st, r.str("antreId"));
            Map<String, Object> to = st.find("spots", r.str("spotId"));
            if (q == null || to == null) return obj("error", true, "message", "Ticket or counter not found");
            Map<String, Object> from = st.find("spots", q.get("id_spot"));
            if (to == from || !Store.text(to.get("id_site")).equals(Store.text(from.get("id_site"))))
                return obj("error", true, "message", "Choose another counter of this office");
            String day = r.str("tglUser").isEmpty() ? QueueRoutes.today() : r.str("tglUser");
            if (QueueRoutes.isOff(st, to, day)) return obj("error", true, "message", "Sorry, this Counter is Off today");
            setImages(st, q, r.str("image"), r.str("imagedel"));
            int no = 0;
            for (Map<String, Object> e : st.where("queues", "id_spot", to.get("id")))
                if (Store.text(e.get("tgl")).equals(day)) no = Math.max(no, Integer.parseInt(Store.text(e.get("no"))));
            Map<String, Object> moved = obj("id_spot", to.get("id"), "tgl", day, "no", no + 1, "format_tgl", day,
                    "status", "0", "estimasi", r.str("jam"), "jam", r.str("jam"), "foward_from", q.get("id"));
            for (String k : Arrays.asList("nama", "keterangan", "userId", "foto", "byapp", "wa", "images", "gambar"))
                moved.put(k, q.get(k));
            st.insert("queues", moved);
            q.put("status", "3");
            q.put("foward_to", moved.get("id"));
            return obj("error", false, "message", "Forward success", "data", list(obj("no", no + 1)));
        });
    }

    private static Map<String, Object> ticket(Store st, String id) {
        return st.find("queues", id);
    }

    /** Adds the new photo names to the ticket's list and drops (and forgets) the deleted ones. */
    private static void setImages(Store st, Map<String, Object> q, String added, String deleted) {
        List<String> now = names(q.get("images"));
        for (String n : names(added)) if (!now.contains(n)) now.add(n);
        for (String n : names(deleted)) {
            now.remove(n);
            st.photos.remove(n);
        }
        q.put("images", String.join(",", now));
        q.put("gambar", now.size());
    }

    /** The names of a list string, "a.jpg,b.jpg" or ["a.jpg","b.jpg"]. */
    private static List<String> names(Object text) {
        List<String> out = new ArrayList<>();
        for (String n : Store.text(text).replaceAll("[\\[\\]\"\\s]", "").split(","))
            if (!n.isEmpty()) out.add(n);
        return out;
    }
}
