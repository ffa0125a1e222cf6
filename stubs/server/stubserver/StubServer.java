/*
 * Stand-in for the rental back end (the real one can't be had): a small working HTTP server on the
 * JDK's com.sun.net.httpserver with in-memory state (State, seeded from seed.json). It serves every
 * path the app's Retrofit services name (data/user/UserService, data/rent/RentService,
 * data/pay/PayService) the way ApiConverterFactory talks: requests carry JSON in the "data" query
 * parameter (signed ones with "sign"), or as a JSON body ({"requestParam": ..., "sign": ...} once
 * the app holds a session); every answer is {"codeId", "codeDes", "resData"} with codeId 1 = ok,
 * -99 = session expired, other codes with their message.
 *
 * Stand-in-only requests (things outside services would do), all GET or POST with query parameters,
 * each answering in the same envelope:
 *   /stub/pay?outTradeNo=X                  payment notice: marks the order paid, credits balance or deposit
 *   /stub/reply?id=N&reply=TEXT             customer service replies to a suggestion
 *   /stub/lock?bicycleNo=B&siteId=S[&lockTime=ms]
 *                                           the dock/lock reports the bike locked: ends the temporary-stop
 *                                           step, or ends the ride at site S (charged by the tariff, bill
 *                                           written, push 3 queued)
 *   /stub/lend_failed?bicycleNo=B           the dock reports it could not release a lent bike (push 9)
 *   /stub/version?version=V&bugType=1&url=U&versionDescribe=D   sets the newest app version
 *   /stub/push?clientId=C                   takes the queued push messages of a push client (resData: list)
 *   /stub/sms?mobileNo=P                    the last SMS code sent to a phone (resData)
 * Uploaded pictures are served back under their file path (GET /files/...).
 *
 * Tests: StubServer s = StubServer.start(0); s.url(); ...; s.stop(). Command line:
 * java -cp <classes>:<gson> stubserver.StubServer [port]   (default 8089)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** A request answered with an error code and message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One multipart part. */
    public static class Part {
        public String name, fileName;
        public byte[] bytes;
    }

    /** A parsed request. */
    public static class Req {
        public String method, path, host;
        public final Map<String, String> query = new HashMap<>();
        public byte[] body = new byte[0];
        public final List<Part> parts = new ArrayList<>();

        public String q(String name) {
            return query.get(name);
        }

        public Part file() {
            for (Part p : parts) {
                if (p.fileName != null) {
                    return p;
                }
            }
            return null;
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    /** Marks a handler answer that already is the whole envelope. */
    static class Envelope {
        final int code;
        final String des;
        final Object data;

        Envelope(int code, String des, Object data) {
            this.code = code;
            this.des = des;
            this.data = data;
        }
    }

    static final Gson GSON = new Gson();

    final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private String url;

    private StubServer(State state) {
        this.state = state;
        new AccountApi(this).register(routes);
        new RentApi(this).register(routes);
        new FeedbackApi(this).register(routes);
        new PayApi(this).register(routes);
        routes.put("stub/push", r -> {
            List<JsonObject> list = state.pushes.remove(r.q("clientId"));
            return list == null ? new ArrayList<>() : list;
        });
        routes.put("stub/sms", r -> lastSmsCode(r.q("mobileNo")));
        routes.put("stub/version", r -> {
            setNewestVersion(r.q("version"), r.q("bugType") == null ? 1 : Integer.parseInt(r.q("bugType")),
                    r.q("url"), r.q("versionDescribe"));
            return null;
        });
    }

    // ------------------------------------------------------------------ public API

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(new State(State.readSeed()));
        s.http = HttpServer.create(new InetSocketAddress(port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4));
        s.http.start();
        s.url = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        System.out.println("[stub-server] listening on " + s.url);
        return s;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    /** Base URL, ending in '/'. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public State state() {
        return state;
    }

    /** The last SMS verification code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            String[] c = state.smsCodes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** Takes (and clears) the queued push messages of a push client id, as JSON text. */
    public List<String> takePushes(String clientId) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            List<JsonObject> list = state.pushes.remove(clientId);
            if (list != null) {
                for (JsonObject m : list) {
                    out.add(m.toString());
                }
            }
            return out;
        }
    }

    public void setNewestVersion(String version, int bugType, String downloadUrl, String describe) {
        synchronized (state) {
            JsonObject v = new JsonObject();
            v.addProperty("version", version);
            v.addProperty("bugType", bugType);
            v.addProperty("url", downloadUrl);
            v.addProperty("versionDescribe", describe);
            v.addProperty("md5", "");
            state.newestVersion = v;
        }
    }

    /** Payment notice for an order; see PayApi. */
    public void markPaid(String outTradeNo) {
        call("stub/pay", "outTradeNo", outTradeNo);
    }

    public void replyAdvice(long adviceId, String reply) {
        call("stub/reply", "id", String.valueOf(adviceId), "reply", reply);
    }

    /** The dock reports the bike locked at siteId (0 = no dock, for the temporary stop); lockTime 0 = now. */
    public void lockBike(String bicycleNo, int siteId, long lockTime) {
        call("stub/lock", "bicycleNo", bicycleNo, "siteId", String.valueOf(siteId),
                "lockTime", lockTime == 0 ? null : String.valueOf(lockTime));
    }

    public void failLend(String bicycleNo) {
        call("stub/lend_failed", "bicycleNo", bicycleNo);
    }

    private void call(String path, String... kv) {
        Req r = new Req();
        r.method = "POST";
        r.path = path;
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                r.query.put(kv[i], kv[i + 1]);
            }
        }
        synchronized (state) {
            routes.get(path).handle(r);
        }
    }

    // ------------------------------------------------------------------ helpers for the API classes

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static int num(JsonObject o, String name, int dflt) {
        String s = str(o, name);
        try {
            return s == null || s.isEmpty() ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The JSON of the "data" query parameter. */
    static JsonObject data(Req r) {
        String d = r.q("data");
        if (d == null || d.isEmpty()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(d).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(-1, "请求参数错误");
        }
    }

    /** The JSON body; {"requestParam": x, "sign": s} is unwrapped to x. */
    static JsonObject body(Req r) {
        try {
            JsonObject o = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            return o.has("requestParam") ? o.getAsJsonObject("requestParam") : o;
        } catch (RuntimeException e) {
            throw new ApiError(-1, "请求参数错误");
        }
    }

    State.Rider session(String sessionId) {
        State.Rider rider = sessionId == null ? null : state.sessions.get(sessionId);
        if (rider == null) {
            throw new ApiError(-99, "登录已失效,请重新登录");
        }
        return rider;
    }

    /** Rider of a request signed in the query (data + sign): session known and sign valid. */
    State.Rider signed(Req r, JsonObject data) {
        State.Rider rider = session(str(data, "sessionId"));
        if (!State.verifySign(rider.publicKey, r.q("data"), r.q("sign"))) {
            throw new ApiError(-98, "签名校验失败");
        }
        return rider;
    }

    /** Rider of a JSON body request; the app signs the Gson text of requestParam. */
    State.Rider signedBody(Req r) {
        JsonObject whole;
        try {
            whole = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(-1, "请求参数错误");
        }
        JsonObject param = whole.has("requestParam") ? whole.getAsJsonObject("requestParam") : whole;
        State.Rider rider = session(str(param, "sessionId"));
        if (!State.verifySign(rider.publicKey, GSON.toJson(param), str(whole, "sign"))) {
            throw new ApiError(-98, "签名校验失败");
        }
        return rider;
    }

    /** Stores an uploaded file and returns its path (served back by GET). */
    String storeFile(String folder, Part part) {
        if (part == null) {
            return null;
        }
        String name = part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "files/" + folder + "/" + state.nextId() + "_" + name;
        state.files.put(path, part.bytes);
        return path;
    }

    static Map<String, Object> page(List<?> all, JsonObject data) {
        int pageSize = Math.max(1, num(data, "pageSize", 10));
        int pageNo = Math.max(1, num(data, "pageNo", 1));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> p = new java.util.LinkedHashMap<>();
        p.put("totalCount", all.size());
        p.put("totalPage", (all.size() + pageSize - 1) / pageSize);
        p.put("pageNo", pageNo);
        p.put("pageSize", pageSize);
        p.put("list", new ArrayList<>(all.subList(from, to)));
        return p;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            r.host = ex.getRequestHeaders().getFirst("Host");
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            r.body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(type, r);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(r.body, StandardCharsets.UTF_8), r.query);
            }

            if (r.path.startsWith("files/")) {
                byte[] file;
                synchronized (state) {
                    file = state.files.get(r.path);
                }
                send(ex, file == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK,
                        file == null ? new byte[0] : file, "image/jpeg");
                return;
            }
            Handler h = routes.get(r.path);
            if (h == null) {
                // a base URL with a path prefix: match the known path at its end
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    if (r.path.endsWith("/" + e.getKey())) {
                        h = e.getValue();
                    }
                }
            }
            JsonObject answer = new JsonObject();
            if (h == null) {
                send(ex, HttpURLConnection.HTTP_NOT_FOUND, "{\"codeId\":-404,\"codeDes\":\"no such path\"}".getBytes(StandardCharsets.UTF_8),
                        "application/json;charset=utf-8");
                return;
            }
            try {
                Object result;
                synchronized (state) {
                    result = h.handle(r);
                }
                if (result instanceof Envelope) {
                    Envelope env = (Envelope) result;
                    answer.addProperty("codeId", env.code);
                    answer.addProperty("codeDes", env.des);
                    result = env.data;
                } else {
                    answer.addProperty("codeId", 1);
                    answer.addProperty("codeDes", "成功");
                }
                if (result != null) {
                    answer.add("resData", GSON.toJsonTree(result));
                }
            } catch (ApiError e) {
                answer.addProperty("codeId", e.code);
                answer.addProperty("codeDes", e.getMessage());
            }
            System.out.println("[stub-server] " + r.method + " /" + r.path + " -> " + answer.get("codeId"));
            send(ex, HttpURLConnection.HTTP_OK, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, ("{\"codeId\":-500,\"codeDes\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8),
                    "application/json;charset=utf-8");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String contentType, Req r) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = headerValue(headers, "name");
            p.fileName = headerValue(headers, "filename");
            int contentEnd = next - 2; // CRLF before the delimiter
            p.bytes = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, contentEnd));
            r.parts.add(p);
            if (p.fileName == null && p.name != null) {
                r.query.putIfAbsent(p.name, new String(p.bytes, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
