// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.CoreRoutes.list;
import static backend.CoreRoutes.obj;

/**
 * Office: profile edit, other settings and the kiosk setup page. The settings live on the office
 * record (table "sites") under the names profile_site and loginSite answer with, so what the
 * settings page saves is what the kiosk and the sign-in read back.
 */
final class SiteRoutes {

    /**
     * Each settings update path: the field it posts, the office field it writes and the values
     * it takes (greeting: 0 smartphone, 1 kiosk, 2 none; static form: none or the standard one, as a
     * custom form (2) is set up by the support center).
     */
    private static final String[][] UPDATES = {
            {"UpdateDinamicQR", "status_dinamicqr", "qrcode_dinamis", "01"},
            {"UpdateGreeting", "status_greeting", "greating", "012"},
            {"UpdateShowLimit", "status_showlimit", "tampil_count", "01"},
            {"UpdateAutoCheckout", "status_autocheckout", "force_out", "01"},
            {"UpdateGuestBookMode", "status_guestbook", "buku_tamu", "01"},
            {"UpdateKioskKamera", "status_kamera", "scan_method", "01"},
            {"UpdateStaticForm", "static_form", "static_form", "01"},
            {"UpdateInputKiosk", "input_kiosk", "input_kiosk", "01"},
    };

    private SiteRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The office phone of the sign-up (telepon) is the WhatsApp number this page edits.
        s.route("get_ProfileSite", r -> {
            Map<String, Object> site = st.find("sites", r.str("id_site"));
            if (site == null) return obj("success", false, "message", "Office not found");
            Map<String, Object> d = obj("no_wa", Store.text(site.get("telepon")));
            for (String k : Arrays.asList("nama", "id_jenis", "deskripsi", "running_tv", "id_prov", "id_kab",
                    "alamat", "email")) d.put(k, Store.text(site.get(k)));
            // An office not placed on the map yet is at 0, 0, which the page asks to change.
            for (String k : Arrays.asList("lat", "longt")) d.put(k, Store.text(site.get(k)).isEmpty() ? "0" : site.get(k));
            return obj("success", true, "message", "Success", "data", list(d));
        });

        s.route("update_ProfileSite", r -> {
            Map<String, Object> site = st.find("sites", r.str("id_site"));
            String fail = site == null ? "Office not found" : !hasDistrict(st, r.str("id_prov"), r.str("id_kab"))
                    ? "Please choose a district of the province" : null;
            if (fail != null) return obj("success", false, "message", fail);
            for (String k : Arrays.asList("nama", "alamat", "deskripsi", "id_jenis", "lat", "longt", "running_tv",
                    "id_prov", "id_kab")) site.put(k, r.str(k));
            site.put("telepon", r.str("no_wa"));
            // An empty password keeps the old one.
            if (!r.str("password").isEmpty()) site.put("password", r.str("password"));
            return obj("success", true, "message", "Profile updated");
        });

        s.route("getOtherSettingSite", r -> {
            Map<String, Object> site = st.find("sites", r.str("id_site"));
            if (site == null) return obj("success", false, "message", "Office not found");
            return obj("success", true, "message", "Success", "data", list(obj(
                    "status_uniq", site.get("only_uniq"), "keyword_uniq", site.get("keyword"),
                    "input_kiosk", site.get("input_kiosk"), "static_form", site.get("static_form"),
                    "kamera_kiosk", site.get("scan_method"), "status_buku_tamu", site.get("buku_tamu"),
                    "force_checkout", site.get("force_out"), "tampil_count", site.get("tampil_count"),
                    "greeting", site.get("greating"), "qrcode_dinamis", site.get("qrcode_dinamis"),
                    "sound", site.get("sound"), "text_call", Store.text(site.get("call_text")),
                    "text_call_eng", Store.text(site.get("call_text_eng")))));
        });

        // The keyword is how visitors find the office, so another office's keyword is refused.
        s.route("UpdateKeyword", r -> {
            Map<String, Object> site = st.find("sites", r.str("id_site"));
            String keyword = r.str("keyword_uniq");
            Map<String, Object> owner = keyword.isEmpty() ? null : st.first("sites", "keyword", keyword);
            String fail = site == null ? "Office not found" : !keyword.matches("[a-zA-Z0-9]*") || !r.str("status_uniq").matches("[01]")
                    ? "Invalid value" : owner != null && owner != site ? "Keyword already used" : null;
            if (fail != null) throw new BackendServer.Refused(fail);
            site.put("keyword", keyword);
            site.put("only_uniq", r.str("status_uniq"));
            return obj("success", true, "message", "Success");
        });

        for (String[] u : UPDATES) {
            s.route(u[0], r -> {
                Map<String, Object> site = st.find("sites", r.str("id_site"));
                String v = r.str(u[1]);
                if (site == null) return obj("success", false, "message", "Office not found");
                if (v.length() != 1 || u[3].indexOf(v.charAt(0)) < 0) return obj("success", false, "message", "Invalid value");
                site.put(u[2], v);
                return obj("success", true, "message", "Success");
            });
        }
    }

    /** True when the district belongs to the province (reference data). */
    private static boolean hasDistrict(Store st, String prov, String kab) {
        List<Map<String, Object>> districts = st.refList("districts");
        for (Map<String, Object> k : districts)
            if (Store.text(k.get("id")).equals(kab) && Store.text(k.get("id_provinsi")).equals(prov)) return true;
        return false;
    }
}
