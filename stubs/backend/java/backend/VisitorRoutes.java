// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.CoreRoutes.list;
import static backend.CoreRoutes.obj;

/**
 * Counter: visitors, blocking, a visitor's history and photos, visitor code scan and monthly bookings.
 * A visitor (table "visitors": id_site, nama, kode, telepon, email, foto) is made by add_queue for
 * each new name at an office, since walk-ins and kiosk tickets carry only a name (userId "0"); the
 * ticket then holds the visitor's id as its userId. Blocks are table "blocks" (id_user, id_spot).
 */
final class VisitorRoutes {

    private VisitorRoutes() {
    }

    /**
     * The office's visitor of that name, made on first sight with a code the backend gives; its
     * phone and email are whatever the ticket sent ("wa", "email"), as no screen asks for them.
     */
    static Map<String, Object> visitorOf(Store st, Map<String, Object> spot, BackendServer.Req r) {
        for (Map<String, Object> v : st.where("visitors", "id_site", spot.get("id_site")))
            if (Store.text(v.get("nama")).equalsIgnoreCase(r.str("nama").trim())) return v;
        Map<String, Object> v = st.insert("visitors", obj("id_site", spot.get("id_site"), "nama", r.str("nama").trim(),
                "telepon", r.str("wa"), "email", r.str("email"), "foto", null));
        v.put("kode", String.format(Locale.ROOT, "SQ%s%04d", Store.text(spot.get("id_site")), (Integer) v.get("id")));
        return v;
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // Visitors with tickets at the counter in the month (or any month), by status and name; 50 a page.
        s.route("list_user_post", r -> {
            Map<String, Object> spot = st.find("spots", r.str("spot"));
            if (spot == null) return obj("error", true, "message", "Counter not found");
            String status = r.str("status");
            String month = r.str("tahun") + "-" + r.str("bulan");
            boolean anyMonth = r.str("centang").equals("1") || status.equals("1");
            // Status 2 lists visitors with a cancelled ticket (4), 3 those with a rejected one (5).
            String ticketStatus = status.equals("2") ? "4" : status.equals("3") ? "5" : null;
            Set<String> ids = new LinkedHashSet<>();
            for (Map<String, Object> q : st.where("queues", "id_spot", spot.get("id")))
                if ((anyMonth || Store.text(q.get("tgl")).startsWith(month))
                        && (ticketStatus == null || ticketStatus.equals(Store.text(q.get("status")))))
                    ids.add(Store.text(q.get("userId")));
            List<String> sent = Arrays.asList(r.str("sudah").split(","));
            String name = r.str("nama").toLowerCase(Locale.ROOT);
            List<Object> page = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> v = st.find("visitors", id);
                Map<String, Object> block = blockOf(st, id, spot.get("id"));
                if (v == null || page.size() == 50 || sent.contains(id) || (status.equals("1") && block == null)
                        || !Store.text(v.get("nama")).toLowerCase(Locale.ROOT).contains(name)) continue;
                Map<String, Object> d = obj("userId", v.get("id"), "foto", v.get("foto"), "nama", v.get("nama"),
                        "telepon", v.get("telepon"), "email", v.get("email"));
                if (block != null) d.put("blockId", block.get("id"));
                page.add(d);
            }
            return obj("error", false, "message", page.isEmpty() ? "Data Empty" : "Success", "data", page);
        });

        s.route("block_user", r -> {
            if (st.find("visitors", r.arg(0)) == null || st.find("spots", r.arg(1)) == null)
                return obj("error", true, "message", "Visitor or counter not found");
            if (blockOf(st, r.arg(0), r.arg(1)) != null) return obj("error", true, "message", "Visitor is already blocked");
            st.insert("blocks", obj("id_user", r.arg(0), "id_spot", r.arg(1)));
            return obj("error", false, "message", "Visitor blocked");
        });

        s.route("unblock_user", r -> {
            Map<String, Object> block = st.find("blocks", r.arg(0));
            if (block == null) return obj("error", true, "message", "Block not found");
            st.table("blocks").remove(block);
            return obj("error", false, "message", "Visitor unblocked");
        });

        // The visitor's tickets at this counter, newest first, 50 a page after the ids already shown.
        s.route("HistoryAntrianUser", r -> {
            if (st.find("visitors", r.str("id_user")) == null) return obj("success", false, "message", "Visitor not found");
            List<String> sent = Arrays.asList(r.str("sudah").split(","));
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> q : newestFirst(st.where("queues", "userId", r.str("id_user")))) {
                if (page.size() == 50 || !Store.text(q.get("id_spot")).equals(r.str("id_spot"))
                        || sent.contains(Store.text(q.get("id")))) continue;
                Map<String, Object> d = obj("antreId", q.get("id"), "checkin", Store.text(q.get("checkin")),
                        "tgl_format", dmy(q.get("tgl")), "estimasi", q.get("estimasi"), "statusAntrean", q.get("status"),
                        "keterangan", q.get("keterangan"));
                if (q.containsKey("paid")) d.put("paid", q.get("paid"));
                page.add(d);
            }
            return obj("success", true, "message", page.isEmpty() ? "Empty" : "Success", "data", page);
        });

        s.route("cekUniqCode", r -> {
            Map<String, Object> v = null;
            for (Map<String, Object> c : st.table("visitors"))
                if (Store.text(c.get("kode")).equalsIgnoreCase(r.arg(0).trim())) v = c;
            if (v == null) return obj("error", true, "message", "User code not found");
            return obj("error", false, "message", "Success", "data", list(obj("UserId", v.get("id"))));
        });

        // getHistoryAn/{user}/{last antreId or 0}/{0 this counter, 1 the whole office}/{spot}; 10 a page.
        s.route("getHistoryAn", r -> {
            Map<String, Object> spot = st.find("spots", r.arg(3));
            if (st.find("visitors", r.arg(0)) == null || spot == null)
                return obj("error", true, "message", "Visitor not found");
            int before = r.arg(1).matches("\\d+") && !r.arg(1).equals("0") ? Integer.parseInt(r.arg(1)) : Integer.MAX_VALUE;
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> q : newestFirst(st.where("queues", "userId", r.arg(0)))) {
                Map<String, Object> at = st.find("spots", q.get("id_spot"));
                boolean here = r.arg(2).equals("1") ? at != null && Store.text(at.get("id_site")).equals(Store.text(spot.get("id_site")))
                        : at == spot;
                if (!here || (Integer) q.get("id") >= before || page.size() == 10) continue;
                List<Object> imgs = new ArrayList<>();
                for (String n : Store.text(q.get("images")).replaceAll("[\\[\\]\"\\s]", "").split(","))
                    if (!n.isEmpty()) imgs.add(obj("image", r.photoUrl(n), "type", "2"));
                page.add(obj("antreId", q.get("id"), "ket", q.get("keterangan"), "namaSpot", at.get("nama"),
                        "tgl", dmy(q.get("tgl")), "img", imgs.isEmpty() ? "" : Json.write(imgs)));
            }
            return obj("error", false, "message", page.isEmpty() ? "Data Empty" : "Success", "data", page);
        });

        // Each day of the month: open hours from the counter's weekly days (else the office's),
        // closed on off days, and how many tickets the day has.
        s.route("list_book", r -> {
            Map<String, Object> spot = st.find("spots", r.str("spot"));
            if (spot == null || !r.str("bulan").matches("\\d{1,2}") || !r.str("tahun").matches("\\d{4}"))
                return obj("error", true, "message", "Counter not found", "data", list());
            List<Map<String, Object>> week = new ArrayList<>();
            for (Map<String, Object> d : st.where("optDays", "id_spot", spot.get("id")))
                if (Store.text(d.get("id_site")).equals(Store.text(spot.get("id_site")))) week.add(d);
            if (week.isEmpty())
                for (Map<String, Object> d : st.where("optDays", "id_site", spot.get("id_site")))
                    if (Store.text(d.get("id_spot")).isEmpty()) week.add(d);
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(r.str("tahun")), Integer.parseInt(r.str("bulan")) - 1, 1);
            List<Object> days = new ArrayList<>();
            for (int m = c.get(Calendar.MONTH); c.get(Calendar.MONTH) == m; c.add(Calendar.DATE, 1)) {
                String day = String.format(Locale.ROOT, "%tF", c);
                int hari = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
                Map<String, Object> open = null;
                for (Map<String, Object> d : week)
                    if (Store.text(d.get("hari")).equals(String.valueOf(hari)) && !Store.text(d.get("status")).equals("0")) open = d;
                if (QueueRoutes.isOff(st, spot, day)) open = null;
                int tickets = 0;
                for (Map<String, Object> q : st.where("queues", "id_spot", spot.get("id")))
                    if (Store.text(q.get("tgl")).equals(day)) tickets++;
                days.add(obj("tgl", day, "buka", open == null ? "" : hm(open.get("jam_buka")),
                        "tutup", open == null ? "" : hm(open.get("jam_tutup")), "akhir", tickets, "status", open == null ? 0 : 1));
            }
            return obj("error", false, "message", "Success", "data", days);
        });
    }

    private static Map<String, Object> blockOf(Store st, Object user, Object spot) {
        for (Map<String, Object> b : st.where("blocks", "id_user", user))
            if (Store.text(b.get("id_spot")).equals(Store.text(spot))) return b;
        return null;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort((a, b) -> Integer.compare((Integer) b.get("id"), (Integer) a.get("id")));
        return rows;
    }

    /** yyyy-MM-dd as dd-MM-yyyy, the form the history screens parse. */
    private static String dmy(Object ymd) {
        String[] p = Store.text(ymd).split("-");
        return p.length == 3 ? p[2] + "-" + p[1] + "-" + p[0] : Store.text(ymd);
    }

    /** HH:mm:ss as HH:mm. */
    private static String hm(Object time) {
        String t = Store.text(time);
        return t.length() > 5 ? t.substring(0, 5) : t;
    }
}
