package weldevik.speedq;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;

/**
 * Every backend call of the app goes through here: one Volley request, answered on the main
 * thread with the body text or the VolleyError. The method is "GET" or "POST".
 */
public class StringRequestMethod {

    /** Replaces scheme+host[:port] of every URL when set, so the app can talk to another server. */
    private static final String BACKEND_PROPERTY = "speedq.backend";
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static RequestQueue requestQueue;

    private final String url;
    private final int method;
    /** Null means no body (GET) or Volley's default content type (empty POST). */
    private final byte[] body;
    private final String contentType;
    private CustomStrReqListener listener;

    public interface CustomStrReqListener {
        void onResponseCall(String response);

        void onResponseErrorCall(VolleyError error);
    }

    public StringRequestMethod(Context context, String url, String method) {
        this(context, url, "POST".equals(method), "POST".equals(method) ? new byte[0] : null, null);
    }

    public StringRequestMethod(Context context, String url, String method, String body) {
        this(context, url, "POST".equals(method), body.getBytes(StandardCharsets.UTF_8), JSON_TYPE);
    }

    public StringRequestMethod(Context context, String url, String method, JSONObject body) {
        this(context, url, method, body.toString());
    }

    public StringRequestMethod(Context context, String url, String method, byte[] image) {
        this(context, url, method, image, null);
    }

    /** Uploads the JPEG as part "image" and, when given, the JSON text as part "param". */
    public StringRequestMethod(Context context, String url, String method, byte[] image, String param) {
        this(context, url, "POST".equals(method), image, param,
                "SpeedQ" + UUID.randomUUID().toString().replace("-", ""));
    }

    private StringRequestMethod(Context context, String url, boolean post, byte[] image, String param,
                                String boundary) {
        this(context, url, post, multipart(boundary, image, param), "multipart/form-data; boundary=" + boundary);
    }

    private StringRequestMethod(Context context, String url, boolean post, byte[] body, String contentType) {
        this.url = url;
        this.method = post ? Request.Method.POST : Request.Method.GET;
        this.body = body;
        this.contentType = contentType;
    }

    public void setCustomListener(CustomStrReqListener listener) {
        this.listener = listener;
    }

    /** Queues the request; the listener hears back on the main thread. */
    public void call() {
        final CustomStrReqListener l = listener;
        Request<String> request = new Request<String>(method, backendUrl(url), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                l.onResponseErrorCall(error);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                return Response.success(new String(response.data, StandardCharsets.UTF_8),
                        HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(String response) {
                l.onResponseCall(response);
            }

            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            public String getBodyContentType() {
                return contentType != null ? contentType : super.getBodyContentType();
            }
        };
        // API answers change between calls, so nothing is cached; a failed call is not repeated.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        queue().add(request);
    }

    private static synchronized RequestQueue queue() {
        if (requestQueue == null) {
            // No disk cache: every request turns caching off anyway.
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    /** Keeps path and query; only the scheme and authority change when the setting is present. */
    private static String backendUrl(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.isEmpty()) return url;
        while (backend.endsWith("/")) backend = backend.substring(0, backend.length() - 1);
        return url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(backend));
    }

    private static byte[] multipart(String boundary, byte[] image, String param) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"image\"; filename=\"image.jpg\"\r\n"
                    + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(image);
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            if (param != null) {
                out.write(("--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"param\"\r\n\r\n"
                        + param + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A ByteArrayOutputStream does not throw.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
