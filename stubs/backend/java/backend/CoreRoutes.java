// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sign-up, sign-in, version check, tokens, reference lists, counters, photos and the office and
 * counter home/profile pages. Field names are the ones the app's callers send and read.
 */
final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("versi_android", r -> {
            Map<String, Object> v = st.version();
            String posted = r.str("versi");
            String type = compare(posted, Store.text(v.get("newest"))) >= 0 ? "0"
                    : compare(posted, Store.text(v.get("minimum"))) >= 0 ? "1" : "2";
            return obj("type", type, "message", type.equals("0") ? "ok" : "update",
                    "form_text", v.get("form_text"), "update_list", v.get("update_list"),
                    "update_size", v.get("update_size"));
        });

        s.route("reg", r -> {
            if (st.first("sites", "email", r.str("email")) != null)
                return obj("error", true, "message", "Email already registered");
            Map<String, Object> site = st.defaults("siteDefaults");
            for (String k : Arrays.asList("nama", "id_jenis", "deskripsi", "email", "password", "telepon",
                    "alamat", "id_prov", "id_kab", "lat", "longt")) site.put(k, r.str(k));
            st.insert("sites", site);
            return obj("error", false, "message", "Registration successful", "id_site", site.get("id"));
        });

        s.route("loginSite", r -> {
            Map<String, Object> site = st.first("sites", "email", r.arg(0));
            if (site == null || !r.arg(1).equals(site.get("password")))
                return obj("error", true, "message", "Wrong email or password");
            int days = 0;
            for (Map<String, Object> d : st.where("optDays", "id_site", site.get("id")))
                if (Store.text(d.get("id_spot")).isEmpty()) days++;
            return obj("error", false, "message", "Login success", "data", list(obj("id", site.get("id"),
                    "jumlah_counter", st.where("spots", "id_site", site.get("id")).size(), "jumlah_hari", days)));
        });

        s.route("loginSpot", r -> {
            Map<String, Object> spot = st.first("spots", "username", r.arg(0));
            if (spot == null || !r.arg(1).equals(spot.get("password")))
                return obj("error", true, "message", "Wrong username or password");
            Map<String, Object> site = st.find("sites", spot.get("id_site"));
            Map<String, Object> d = obj("spotId", spot.get("id"), "siteId", site.get("id"),
                    "namaSite", site.get("nama"), "office", site.get("nama"), "jenis_site", site.get("id_jenis"),
                    "logo", r.photoUrl(spot.get("logo")), "sound", site.get("sound"));
            copy(spot, d, "nama", "username", "info", "batas", "call_name", "onlykiosk", "apply_priority",
                    "jumlah_priority", "static_form", "initial", "status_idle", "waktu_idle", "keterangan_idle",
                    "view_history", "day_limit", "show_kontak", "kontak", "terima_notif", "call_text", "call_text_eng");
            for (int k = 1; k <= 5; k++) d.put("img" + k, r.photoUrl(site.get("img" + k)));
            return obj("error", false, "message", "Login success", "data", list(d));
        });

        s.route("profile_site", r -> {
            Map<String, Object> site = st.find("sites", r.arg(0));
            if (site == null) return obj("error", true, "message", "Office not found");
            Map<String, Object> d = obj("id", site.get("id"), "jenis", site.get("id_jenis"),
                    "namaJenis", jenisName(st, site.get("id_jenis")),
                    // Callers prefix "http://" themselves, so the logo goes without a scheme.
                    "logo", r.photoUrl(site.get("img1")).replaceFirst("^http://", ""),
                    "id_provinsi", site.get("id_prov"));
            copy(site, d, "nama", "deskripsi", "alamat", "email", "input_kiosk", "only_uniq", "static_form",
                    "keyword", "id_kab", "buku_tamu", "force_out", "scan_method", "running_tv", "greating",
                    "tampil_count");
            for (int k = 1; k <= 5; k++) d.put("url_img" + k, r.photoUrl(site.get("img" + k)));
            return obj("error", false, "message", "Success", "data", list(d));
        });

        s.route("save_token", r -> {
            Map<String, Object> site = st.find("sites", r.arg(1));
            if (site == null) return obj("error", true, "message", "Office not found");
            site.put("token", r.arg(0));
            return obj("error", false, "message", "Token saved");
        });

        s.route("UpdateTokenCounter", r -> {
            if (st.find("spots", r.str("id_spot")) == null) return obj("error", true, "message", "Counter not found");
            dropToken(st, r.str("id_spot"), r.str("token_lama"));
            dropToken(st, r.str("id_spot"), r.str("token_baru"));
            st.insert("spotTokens", obj("id_spot", r.str("id_spot"), "token", r.str("token_baru")));
            return obj("error", false, "message", "Token updated");
        });

        s.route("DeleteTokenCounter", r -> {
            dropToken(st, r.str("id_spot"), r.str("token"));
            return obj("error", false, "message", "Token deleted");
        });

        s.route("CekAccount", r -> {
            boolean office = r.str("type").equals("1");
            Map<String, Object> acc = st.first(office ? "sites" : "spots", office ? "email" : "username",
                    r.str("username"));
            if (acc == null || !r.str("password").equals(acc.get("password")))
                return obj("success", false, "message", "Wrong username or password");
            Object siteName = office ? "" : st.find("sites", acc.get("id_site")).get("nama");
            return obj("success", true, "message", "Account found", "nama", acc.get("nama"), "id", acc.get("id"),
                    "office", siteName);
        });

        s.route("list_jenis_site", r -> obj("error", false, "data", st.refList("jenis_site")));

        s.route("getProv", r -> obj("error", false, "data", st.refList("provinces")));

        s.route("getKab", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> k : st.refList("districts"))
                if (Store.text(k.get("id_provinsi")).equals(r.str("id_provinsi")))
                    out.add(obj("id", k.get("id"), "kabupaten", k.get("kabupaten")));
            return obj("error", false, "data", out);
        });

        s.route("AddCounter", r -> {
            if (st.find("sites", r.str("id_site")) == null) return obj("success", false, "message", "Office not found");
            if (st.first("spots", "username", r.str("username")) != null)
                return obj("success", false, "message", "Username already used");
            Map<String, Object> spot = st.defaults("spotDefaults");
            spot.putAll(obj("id_site", r.str("id_site"), "nama", r.str("nama_spot"), "username", r.str("username"),
                    "password", r.str("password"), "logo", r.str("logo"), "initial", r.str("code"),
                    "person", r.str("person"), "deskripsi", r.str("desc"), "info", r.str("info"),
                    "estimasi", r.str("lama")));
            st.insert("spots", spot);
            return obj("success", true, "message", "Counter added", "id_spot", spot.get("id"));
        });

        s.route("q/photoCounter.php", r -> {
            Map<String, Object> spot = st.find("spots", r.str("id"));
            String fail = spot == null ? "Counter not found" : r.image == null ? "No image received" : null;
            if (fail != null) return obj("error", true, "error_msg", fail, "message", fail);
            st.photos.remove(Store.text(spot.get("logo")));
            spot.put("logo", st.savePhoto("counter_" + spot.get("id"), r.image));
            return obj("error", false, "message", "Photo saved", "nama", r.photoUrl(spot.get("logo")));
        });

        s.route("q/photoGallery.php", r -> {
            Map<String, Object> site = st.find("sites", r.str("id"));
            String pos = r.str("pos");
            String fail = site == null ? "Office not found" : !pos.matches("[1-5]") ? "Bad position"
                    : r.image == null ? "No image received" : null;
            if (fail != null) return obj("error", true, "error_msg", fail, "message", fail);
            st.photos.remove(Store.text(site.get("img" + pos)));
            site.put("img" + pos, st.savePhoto("gallery_" + site.get("id") + "_" + pos, r.image));
            return obj("error", false, "message", "Photo saved", "nama", r.photoUrl(site.get("img" + pos)));
        });

        s.route("get_ListSpot", r -> {
            if (st.find("sites", r.str("id_site")) == null) return obj("success", false, "message", "Office not found");
            List<String> sent = Arrays.asList(r.str("id_sudah").split(","));
            String q = r.str("search").toLowerCase(Locale.ROOT);
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> sp : st.where("spots", "id_site", r.str("id_site"))) {
                if (page.size() == 10) break;
                if (sent.contains(Store.text(sp.get("id")))) continue;
                if (!(Store.text(sp.get("nama")) + "\n" + Store.text(sp.get("username"))).toLowerCase(Locale.ROOT).contains(q))
                    continue;
                Map<String, Object> d = obj("id_spot", sp.get("id"), "logo", r.photoUrl(sp.get("logo")));
                copy(sp, d, "username", "nama", "initial", "person", "allow_manage");
                page.add(d);
            }
            return obj("success", true, "message", page.isEmpty() ? "Empty" : "Success", "data", page);
        });

        s.route("get_ShortSite", r -> {
            Map<String, Object> site = st.find("sites", r.str("id_site"));
            if (site == null) return obj("success", false, "message", "Office not found");
            Map<String, Object> d = new LinkedHashMap<>();
            copy(site, d, "nama", "deskripsi", "alamat");
            for (int k = 1; k <= 5; k++) d.put("img" + k, r.photoUrl(site.get("img" + k)));
            return obj("success", true, "message", "Success", "data", list(d));
        });

        s.route("get_ProfileSpot", r -> {
            Map<String, Object> spot = st.find("spots", r.str("id_spot"));
            if (spot == null || !Store.text(spot.get("id_site")).equals(r.str("id_site")))
                return obj("success", false, "message", "Counter not found");
            Map<String, Object> site = st.find("sites", spot.get("id_site"));
            Map<String, Object> d = obj("nama_site", site.get("nama"), "logo", r.photoUrl(spot.get("logo")));
            copy(spot, d, "nama", "person", "deskripsi", "info", "username");
            for (int k = 1; k <= 5; k++) d.put("imgSite" + k, r.photoUrl(site.get("img" + k)));
            return obj("success", true, "message", "Success", "data", list(d));
        });

        s.route("get_on_off_spot", r -> {
            Map<String, Object> spot = st.find("spots", r.str("spot"));
            if (spot == null) return obj("error", true, "message", "Counter not found");
            Map<String, Object> d = obj("sound", st.find("sites", spot.get("id_site")).get("sound"));
            copy(spot, d, "static_form", "apply_priority", "terima_notif", "statuson", "openbook", "status_idle",
                    "waktu_idle", "keterangan_idle", "call_text", "call_text_eng");
            return obj("error", false, "message", "Success", "data", list(d));
        });

        // Queue rows (table "queues", added by the queue paths) hold id_spot, tgl (yyyy-MM-dd) and
        // the fields below; "antreId" is the row id.
        s.route("getQueueListSpot", r -> {
            int limit = 20;
            List<String> sent = Arrays.asList(r.str("sudah").split(","));
            String q = r.str("search").toLowerCase(Locale.ROOT);
            int all = 0;
            int served = 0;
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> e : st.where("queues", "id_spot", r.str("id_spot"))) {
                if (!Store.text(e.get("tgl")).equals(r.str("tgl"))) continue;
                all++;
                if (Store.text(e.get("status")).equals("3")) served++;
                if (page.size() == limit || sent.contains(Store.text(e.get("id")))) continue;
                if (!(Store.text(e.get("nama")) + "\n" + Store.text(e.get("keterangan")) + "\n" + Store.text(e.get("no")))
                        .toLowerCase(Locale.ROOT).contains(q)) continue;
                Map<String, Object> d = obj("antreId", e.get("id"));
                copy(e, d, "no", "nama", "keterangan", "format_tgl", "status", "gambar", "userId", "foto", "byapp",
                        "wa", "estimasi");
                if (e.containsKey("reviewed")) d.put("reviewed", e.get("reviewed"));
                if (e.containsKey("paid")) d.put("paid", e.get("paid"));
                page.add(d);
            }
            return obj("success", !page.isEmpty(), "message", page.isEmpty() ? "Empty" : "Success",
                    "jumlah_terlayani", served, "jumlah_semua", all, "limit", limit, "data", page);
        });
    }

    private static void dropToken(Store st, String spotId, String token) {
        for (Map<String, Object> t : st.where("spotTokens", "id_spot", spotId))
            if (Store.text(t.get("token")).equals(token)) st.table("spotTokens").remove(t);
    }

    private static Object jenisName(Store st, Object idJenis) {
        for (Map<String, Object> j : st.refList("jenis_site"))
            if (Store.text(j.get("id")).equals(Store.text(idJenis))) return j.get("jenis");
        return "";
    }

    /** Compares dotted version numbers part by part; a missing or non-numeric part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int c = Integer.compare(part(x, k), part(y, k));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int part(String[] p, int k) {
        String d = k < p.length ? p[k].replaceAll("\\D.*", "") : "";
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private static void copy(Map<String, Object> from, Map<String, Object> to, String... keys) {
        for (String k : keys) to.put(k, from.get(k));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
