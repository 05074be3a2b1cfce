// Stand-in for the SpeedQ app's remote HTTP backend, written from the app's callers (see below).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the SpeedQ app's remote HTTP backend, written from the app's callers (the
 * request and response fields each caller sends and reads). It keeps everything the app sends
 * in memory and computes every answer from that, so the app can run against loopback. The wire
 * format is the one StringRequestMethod sends: JSON text bodies, multipart parts "image" and
 * "param".
 * Use: {@code BackendServer.main(new String[]{"8099"})} runs until killed; tests call
 * {@link #start(int)}, {@link #port()} and {@link #stop()}.
 */
public final class BackendServer {

    /** One path's logic. A Map/List answer goes out as JSON, a byte[] as a JPEG, null as 404. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal that goes out as HTTP 409 with its message, which the app reads as a failed request. */
    static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    /** Path (without leading/trailing slash) to handler; later paths register here too. */
    private final Map<String, Handler> routes = new HashMap<>();
    final Store store = new Store();
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        route("photos", r -> store.photos.get(r.arg(0)));
        CoreRoutes.register(this);
        QueueRoutes.register(this);
        OfficeRoutes.register(this);
        SiteRoutes.register(this);
        CallingRoutes.register(this);
        VisitorRoutes.register(this);
        SettingRoutes.register(this);
        KioskRoutes.register(this);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(Integer.parseInt(args[0]));
        System.out.println("SpeedQ backend stand-in on http://127.0.0.1:" + s.port());
    }

    /** Starts on 127.0.0.1; port 0 picks a free one (see {@link #port()}). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Replaces the newest and minimum app versions that versi_android compares against. */
    public void setAppVersion(String newest, String minimum) {
        synchronized (store) {
            store.version().put("newest", newest);
            store.version().put("minimum", minimum);
        }
    }

    /** A copy of a table's records, for tests that check what the app sent. */
    public List<Map<String, Object>> rows(String table) {
        synchronized (store) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : store.table(table)) out.add(new LinkedHashMap<>(r));
            return out;
        }
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            List<String> segs = new ArrayList<>();
            for (String raw : ex.getRequestURI().getRawPath().split("/")) segs.add(decode(raw));
            if (!segs.isEmpty() && segs.get(0).isEmpty()) segs.remove(0);
            while (!segs.isEmpty() && segs.get(segs.size() - 1).isEmpty()) segs.remove(segs.size() - 1);
            // The longest registered prefix wins; the remaining segments are the path arguments.
            Handler h = null;
            int n = segs.size();
            while (n > 0 && (h = routes.get(String.join("/", segs.subList(0, n)))) == null) n--;
            if (h == null) {
                status = 404;
                answer = error("Unknown path " + ex.getRequestURI().getPath());
            } else {
                Req r = new Req(ex, segs.subList(n, segs.size()));
                synchronized (store) {
                    answer = h.handle(r);
                }
                if (answer == null) {
                    status = 404;
                    answer = error("Not found");
                }
            }
        } catch (Refused e) {
            status = 409;
            answer = error(e.getMessage());
        } catch (Exception e) {
            status = 500;
            answer = error(String.valueOf(e));
        }
        byte[] out;
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        } else {
            out = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", true);
        m.put("message", message);
        return m;
    }

    /** Percent-decodes one path segment; '+' stays '+', as Uri.encode writes a space as %20. */
    private static String decode(String raw) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int k = 0; k < raw.length(); k++) {
            char c = raw.charAt(k);
            if (c == '%' && k + 2 < raw.length()) {
                b.write(Integer.parseInt(raw.substring(k + 1, k + 3), 16));
                k += 2;
            } else {
                byte[] bs = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                b.write(bs, 0, bs.length);
            }
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    /** One request: path arguments, the JSON body (or multipart "param") and an uploaded image. */
    static final class Req {
        final List<String> args;
        final Map<String, Object> body;
        final byte[] image;
        /** host[:port] the app addressed, so photo URLs point back at this server. */
        final String host;

        @SuppressWarnings("unchecked")
        Req(HttpExchange ex, List<String> args) throws IOException {
            this.args = args;
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = type != null && type.startsWith("multipart/")
                    ? multipart(raw, type) : Collections.<String, byte[]>emptyMap();
            image = parts.get("image");
            String text = parts.isEmpty() ? new String(raw, StandardCharsets.UTF_8)
                    : parts.containsKey("param") ? new String(parts.get("param"), StandardCharsets.UTF_8) : "";
            Object parsed = text.trim().isEmpty() ? null : Json.parse(text);
            body = parsed instanceof Map ? (Map<String, Object>) parsed : new LinkedHashMap<>();
        }

        String arg(int k) {
            return k < args.size() ? args.get(k) : "";
        }

        /** A body field as text ("" when absent); 90.0 becomes "90", 90.5 stays "90.5". */
        String str(String key) {
            return Store.text(body.get(key));
        }

        /** URL of a stored photo on this server, or "" when there is none. */
        String photoUrl(Object name) {
            String n = Store.text(name);
            return n.isEmpty() ? "" : "http://" + host + "/photos/" + n;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int len; (len = in.read(buf)) > 0; ) b.write(buf, 0, len);
            return b.toByteArray();
        }

        /** Splits multipart/form-data into part name -> content bytes. */
        private static Map<String, byte[]> multipart(byte[] raw, String type) {
            Map<String, byte[]> parts = new HashMap<>();
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!bm.find()) return parts;
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(raw, delim, 0);
            while (at >= 0) {
                int start = at + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(raw, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (nm.find()) parts.put(nm.group(1), Arrays.copyOfRange(raw, headEnd + 4, next - 2));
                at = next;
            }
            return parts;
        }

        private static int indexOf(byte[] a, byte[] p, int from) {
            outer:
            for (int k = from; k <= a.length - p.length; k++) {
                for (int j = 0; j < p.length; j++) if (a[k + j] != p[j]) continue outer;
                return k;
            }
            return -1;
        }
    }
}
