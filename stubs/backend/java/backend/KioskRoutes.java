// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.CoreRoutes.obj;

/**
 * Kiosk: its counters list and the ticket photos (KiosSelectSpot, whatever/PhotoContainer).
 */
final class KioskRoutes {

    private KioskRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The counters a visitor may pick at the office's kiosk, with their ticket rules and how
        // many tickets of that day still wait. A counter hidden from the kiosk is left out.
        s.route("list_spot", r -> {
            if (st.find("sites", r.str("id_site")) == null) return obj("error", true, "message", "Office not found");
            String day = r.str("tgl").isEmpty() ? QueueRoutes.today() : r.str("tgl");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sp : st.where("spots", "id_site", r.str("id_site"))) {
                if (Store.text(sp.get("status_hide")).equals("1")) continue;
                int waiting = 0;
                for (Map<String, Object> q : st.where("queues", "id_spot", sp.get("id")))
                    if (Store.text(q.get("tgl")).equals(day) && Store.text(q.get("status")).matches("[012]")) waiting++;
                out.add(obj("id_spot", sp.get("id"), "nama", sp.get("nama"), "initial", sp.get("initial"),
                        "deskripsi", Store.text(sp.get("deskripsi")), "logo", r.photoUrl(sp.get("logo")),
                        "apply_priority", num(sp.get("apply_priority")), "jumlah_priority", num(sp.get("jumlah_priority")),
                        "jumlah_antrian", waiting, "static_form", num(sp.get("static_form")),
                        "statusaddimg", num(sp.get("statusaddimg")), "info", Store.text(sp.get("info"))));
            }
            if (out.isEmpty()) return obj("error", true, "message", "No counter available");
            return obj("error", false, "message", "Success", "data", out);
        });

        // A ticket photo, uploaded as bytes; its name goes into add_queue's "gambar" list.
        s.route("q/photoAntre.php", r -> {
            if (r.image == null || r.image.length == 0)
                return obj("error", true, "error_msg", "No image received", "message", "No image received");
            return obj("error", false, "message", "Photo saved", "nama", st.savePhoto("antre", r.image));
        });
    }

    /** A number field as an int (absent or text counts as 0), as the kiosk reads it with getInt. */
    private static int num(Object v) {
        return (int) QueueRoutes.minutes(v);
    }
}
