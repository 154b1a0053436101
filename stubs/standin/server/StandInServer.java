/*
 * Stand-in backend, not part of the app: a small working replacement for the app's server, which cannot be had.
 * One program on the JDK's HTTP server and gson. State is in memory, seeded from stubs/standin/server/seed.json.
 * Routing: the path alone counts (the placeholder host is ignored), case-insensitive, /index.php/api/X == /api/X.
 * Requests are form POSTs (urlencoded or multipart); replies are the envelope {"status":1|0,"info":...,"data":...}.
 * Endpoints live in the area classes (UserApi, ...), each registering its routes in register(StandInServer).
 *
 * Start standalone: java -cp <classpath> standin.server.StandInServer 8080
 * In-process (tests): StandInServer s = StandInServer.start(0); s.url() gives http://127.0.0.1:PORT.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint. It returns the reply, or throws ApiError for a status-0 answer. */
    public interface Handler {
        Reply handle(Request request) throws ApiError;
    }

    /** A status-0 answer with its message. */
    public static final class ApiError extends Exception {
        public ApiError(String info) {
            super(info);
        }
    }

    /** One uploaded file part. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** What an endpoint sees of a request. */
    public static final class Request {
        public final String method;
        /** The normalized route, e.g. "user/login", or the path below /api/ for pages such as "exam/chart/token/x". */
        public final String route;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        public final String token;
        /** http://host:port as the client reached us, for absolute URLs of stored files. */
        public final String origin;
        public final byte[] body;

        Request(String method, String route, String origin, String token, byte[] body) {
            this.method = method;
            this.route = route;
            this.origin = origin;
            this.token = token;
            this.body = body;
        }

        public String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int intParam(String key, int def) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The 1-based page "p", 1 when missing. */
        public int page() {
            return Math.max(1, intParam("p", 1));
        }

        /** Page "p" of the list, size items a page (a copy; empty past the end). */
        public <T> List<T> page(List<T> all, int size) {
            int from = (page() - 1) * size;
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)));
        }
    }

    /** A reply: the envelope, or a raw body (bare JSON arrays, HTML pages, files). */
    public static final class Reply {
        final int httpStatus;
        final String contentType;
        final byte[] body;
        /** Extra response headers (e.g. the bucket's ETag). */
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int httpStatus, String contentType, byte[] body) {
            this.httpStatus = httpStatus;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply ok(String info, Object data) {
            return envelope(1, info, data);
        }

        public static Reply fail(String info) {
            return envelope(0, info, null);
        }

        public static Reply envelope(int status, String info, Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("info", info);
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            return json(GSON.toJson(o));
        }

        public static Reply json(String text) {
            return raw("application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply html(String html) {
            return raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply raw(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    /** The shared state: seed data, uploaded files. */
    public final Store store;
    /** The areas, each holding its own state and endpoints. */
    public final UserApi users;
    public final MineApi mine;
    public final ExamApi exam;
    public final ShopApi shop;
    public final DiscoverApi discover;

    private StandInServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        }));
        users = UserApi.register(this);
        mine = MineApi.register(this);
        exam = ExamApi.register(this);
        shop = ShopApi.register(this);
        discover = DiscoverApi.register(this);
    }

    /** Starts on the port (0 = a free one) with the default seed file. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port, new Store(Store.defaultSeed()));
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint by its path below /api/, e.g. "User/login". */
    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** Registers a handler for every path starting with the prefix, e.g. "Exam/chart/token/". */
    public void routePrefix(String prefix, Handler handler) {
        prefixRoutes.put(prefix.toLowerCase(Locale.ROOT), handler);
    }

    static String normalize(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.startsWith("/index.php")) {
            p = p.substring("/index.php".length());
        }
        if (p.startsWith("/api/")) {
            p = p.substring("/api/".length());
        } else if (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String route = normalize(URLDecoder.decode(rawPath, "UTF-8"));
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Upload> files = new LinkedHashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, files);
            } else if (body.length > 0 && !"PUT".equals(ex.getRequestMethod())) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }
            String token = params.get("token");
            if (token == null || token.isEmpty()) {
                token = ex.getRequestHeaders().getFirst("token");
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if ((token == null || token.isEmpty()) && auth != null && auth.startsWith("Bearer ")) {
                token = auth.substring("Bearer ".length());
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            Request request = new Request(ex.getRequestMethod(), route, origin, token == null ? "" : token, body);
            request.params.putAll(params);
            request.files.putAll(files);
            reply = dispatch(request);
            log(ex.getRequestMethod() + " " + rawPath + " " + params.keySet() + " -> "
                    + (reply.body.length > 200 ? reply.body.length + " bytes" : new String(reply.body, StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.fail("服务器错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(reply.httpStatus, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Request request) {
        Handler h = routes.get(request.route);
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                if (request.route.startsWith(e.getKey())) {
                    h = e.getValue();
                    break;
                }
            }
        }
        if (h == null) {
            if (request.route.startsWith(Store.FILES_ROUTE)) {
                Upload u = store.file(request.route.substring(Store.FILES_ROUTE.length()));
                return u == null ? Reply.notFound() : Reply.raw(u.contentType, u.bytes);
            }
            return Reply.notFound();
        }
        try {
            synchronized (store) {
                return h.handle(request);
            }
        } catch (ApiError e) {
            return Reply.fail(e.getMessage());
        }
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Map<String, String> params,
                                       Map<String, Upload> files) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int partStart = pos + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    String type = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                            type = line.substring("content-type:".length()).trim();
                        }
                    }
                    files.put(name, new Upload(fileName, type, data));
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int start = i + marker.length();
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        log("listening on " + s.url() + " (seed " + new File(Store.defaultSeed()).getAbsolutePath() + ")");
    }

    static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] digest(String algorithm, String text) {
        return digest(algorithm, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Lower-case hex. */
    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Text (or an attribute value) escaped for HTML. */
    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String readFile(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
