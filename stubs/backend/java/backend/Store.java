// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's memory: named tables of records (field -> value, with an "id" assigned in
 * order per table), uploaded photos by name, and the reference data from
 * /backend-reference.json. Tables in use: sites, spots, spotTokens, queues, optDays, offDays and what the route classes name.
 */
final class Store {

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    final Map<String, byte[]> photos = new HashMap<>();
    private int photoSeq;
    /** Parsed backend-reference.json; per server instance, so setAppVersion stays local. */
    final Map<String, Object> ref;

    @SuppressWarnings("unchecked")
    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/backend-reference.json")) {
            if (in == null) throw new IllegalStateException("backend-reference.json not on the classpath");
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int len; (len = in.read(buf)) > 0; ) b.write(buf, 0, len);
            ref = (Map<String, Object>) Json.parse(new String(b.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> version() {
        return (Map<String, Object>) ref.get("version");
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> refList(String name) {
        return (List<Map<String, Object>>) ref.get(name);
    }

    /** A fresh copy of a defaults object from the reference data (siteDefaults, spotDefaults). */
    @SuppressWarnings("unchecked")
    Map<String, Object> defaults(String name) {
        return new LinkedHashMap<>((Map<String, Object>) ref.get(name));
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the record with the table's next id (1, 2, ...) and returns it. */
    Map<String, Object> insert(String table, Map<String, Object> rec) {
        int id = lastIds.merge(table, 1, Integer::sum);
        rec.put("id", id);
        table(table).add(rec);
        return rec;
    }

    /** Records whose field, compared as text, equals the value. */
    List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (text(r.get(key)).equals(text(value))) out.add(r);
        return out;
    }

    Map<String, Object> first(String table, String key, Object value) {
        List<Map<String, Object>> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    Map<String, Object> find(String table, Object id) {
        return first(table, "id", id);
    }

    /** Keeps the bytes under a new unique name (so cached old images never shadow new ones). */
    String savePhoto(String prefix, byte[] bytes) {
        String name = prefix + "_" + (++photoSeq) + ".jpg";
        photos.put(name, bytes);
        return name;
    }

    /** Any value as the text the app expects: null -> "", 3.0 -> "3". */
    static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }
}
