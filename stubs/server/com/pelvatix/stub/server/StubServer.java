/*
 * Stand-in for the vendor's back end, which can't be had here: the router, login, every cloud
 * API path, the update check and the websocket push service, served on 127.0.0.1 from the seed
 * data in stubs/server/data. For the tests and the start command only.
 */
package com.pelvatix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    public static final String INVALID_TOKEN = "0011111100000001"; // ErrorUtil: makes the app log out
    static final String LOGIN_FAILED = "0011000100000001";
    static final String BAD_REQUEST = "0011000100000400";

    volatile Seeds seeds = new Seeds(new File("stubs/server/data"));
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>(); // token -> account
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>(); // "/upload/<file name>" -> the uploaded file
    private volatile JsonObject lastLogin; // getAuth hands its token to the last login
    private volatile JsonObject groupUser; // set by companyLogin, taken by the login that follows
    private HttpServer http;
    private PushServer push;
    private String host;
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswer;

    /** Starts on 127.0.0.1 (port 0 = any free one) and returns the base URL, e.g. http://127.0.0.1:PORT/. */
    public String start(int port) throws IOException {
        push = PushServer.open();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            busy.incrementAndGet();
            try {
                handle(ex);
            } finally {
                lastAnswer = System.currentTimeMillis();
                busy.decrementAndGet();
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        host = "127.0.0.1:" + http.getAddress().getPort();
        return "http://" + host + "/";
    }

    /** Back to the seed data: what earlier writes changed is forgotten (each test class starts from the seeds). */
    public void reset() {
        seeds = new Seeds(new File("stubs/server/data"));
        uploads.clear();
        Rules.reset();
    }

    /** True when no request is being answered and none was for ms milliseconds (the launcher waits for this). */
    public boolean quietFor(long ms) {
        return busy.get() == 0 && System.currentTimeMillis() - lastAnswer >= ms;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (push != null) push.close();
    }

    /** Sends a push to the connected app: a whole message, or the data part {traceID,type,...}. */
    public void push(String json) {
        json = Seeds.dates(json); // "@@<days>:<pattern>@@" as in the seed files
        synchronized (this) {
            Rules.pushed(seeds, json);
        }
        push.send(json);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        System.out.println("stand-in back end at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0)
                + " (push ws://127.0.0.1:" + server.push.port() + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        byte[] file = uploads.get(ex.getRequestURI().getPath()); // also when asked at any host through the proxy setting
        if (file != null) {
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        String[] parts = ex.getRequestURI().getPath().split("/");
        String path = parts.length == 0 ? "" : parts[parts.length - 1];
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String answer;
        if (path.endsWith(".apk")) { // the update package of checkVision: a placeholder
            answer = "placeholder update package";
        } else if (type != null && type.startsWith("multipart/")) { // uploadFile: the file is kept, the body is its path
            String bytes = new String(raw, StandardCharsets.ISO_8859_1); // one char a byte: offsets are byte offsets
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(bytes);
            boolean named = m.find();
            answer = "upload/" + (named ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "file");
            int from = bytes.indexOf("\r\n\r\n", named ? m.end() : 0) + 4;
            uploads.put("/" + answer, java.util.Arrays.copyOfRange(raw, from, Math.max(from, bytes.indexOf("\r\n--" + type.replaceAll(".*boundary=", ""), from))));
        } else {
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            params.putAll(form(body));
            try {
                answer = answer(path, params, ex).toString();
            } catch (RuntimeException e) { // a fault of the stand-in: show it, answer an error
                e.printStackTrace();
                answer = fail(BAD_REQUEST, "服务器错误：" + e).toString();
            }
            System.out.println("[stand-in] " + path + " " + params + " -> " + abbreviate(answer));
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (answer.startsWith("{") ? "application/json" : "text/plain") + ";charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonElement answer(String path, Map<String, String> p, HttpExchange ex) {
        switch (path) {
            case "global":
            case "group":
                return router();
            case "checkVision": // the update package lies on this server
                return parse(seeds.read("checkVision", null).toString().replace("{server}", "http://" + host + "/"));
            case "login":
                return login(p);
            case "companyLogin":
                return companyLogin(p);
            case "getAuth": // Basic credentials of the app (AuthHeader); the token goes to the caller's login
                if (!basic(ex)) return fail(LOGIN_FAILED, "认证失败");
                JsonObject owner = session(p, ex);
                if (owner == null) owner = lastLogin;
                if (owner == null) return fail(INVALID_TOKEN, "登录已失效，请重新登录");
                JsonObject auth = seeds.read("getAuth", null);
                auth.addProperty("authToken", issue(owner));
                return auth;
            default:
                if (!seeds.paths.has(path)) return fail(BAD_REQUEST, "接口不存在：" + path);
                JsonObject account = session(p, ex);
                if (account == null) return fail(INVALID_TOKEN, "登录已失效，请重新登录");
                String missing = Rules.missing(path, p, seeds.always(path));
                if (missing != null) return fail(BAD_REQUEST, "缺少参数：" + missing);
                String shop = account.get("shopID").getAsString();
                if (!Rules.isRead(path)) Rules.write(seeds, path, p, shop);
                JsonObject res = seeds.read(path, shop);
                Rules.read(seeds, path, p, shop, res, account);
                return res;
        }
    }

    private JsonObject router() {
        JsonObject zone = new JsonObject();
        zone.addProperty("api", host);
        zone.addProperty("pusher", "127.0.0.1:" + push.port());
        JsonObject data = new JsonObject();
        data.addProperty("isRetryLogin", "0");
        data.add("activeZone", zone);
        data.add("notActiveZone", zone.deepCopy());
        return Seeds.ok(data);
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject a = seeds.account("shop", p.get("groupUserName"), p.get("username"));
        if (a == null) return fail(LOGIN_FAILED, "账号不存在");
        if (!a.get("password").getAsString().equals(p.get("password"))) return fail(LOGIN_FAILED, "密码错误");
        a = a.deepCopy();
        if (groupUser != null) a.add("groupUserID", groupUser.get("groupUserID"));
        groupUser = null;
        lastLogin = a;
        JsonObject data = new JsonObject();
        data.addProperty("access_token", issue(a));
        data.addProperty("expire_time", "7200");
        return Seeds.ok(data);
    }

    /** The group account, or a user of the group's shops with the group's password; answers the group's shop users, that user first. */
    private JsonObject companyLogin(Map<String, String> p) {
        JsonObject res = seeds.read("companyLogin", null);
        JsonArray users = new JsonArray();
        for (boolean first : new boolean[]{true, false})
            for (JsonElement u : res.getAsJsonObject("data").getAsJsonArray("resModels"))
                if (u.getAsJsonObject().get("groupUserName").getAsString().equals(p.get("groupUserName"))
                        && u.getAsJsonObject().get("username").getAsString().equals(p.get("username")) == first) users.add(u);
        JsonObject a = seeds.account("company", p.get("groupUserName"), p.get("username"));
        if (a == null && users.size() > 0 && users.get(0).getAsJsonObject().get("username").getAsString().equals(p.get("username")))
            a = seeds.account("company", p.get("groupUserName"), null);
        if (a == null) return fail(LOGIN_FAILED, "账号不存在");
        if (!a.get("password").getAsString().equals(p.get("password"))) return fail(LOGIN_FAILED, "密码错误");
        groupUser = users.size() > 0 ? a : null; // no shop users: no login follows
        res.getAsJsonObject("data").add("resModels", users);
        return res;
    }

    private String issue(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        return token;
    }

    private boolean basic(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.startsWith("Basic ")) return false;
        String[] up = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        JsonObject a = seeds.account("client", "", up[0]);
        return a != null && up.length == 2 && a.get("password").getAsString().equals(up[1]);
    }

    /** The account whose token appears in any request header or form field. */
    private JsonObject session(Map<String, String> p, HttpExchange ex) {
        for (Map.Entry<String, JsonObject> s : sessions.entrySet()) {
            for (List<String> values : ex.getRequestHeaders().values())
                for (String v : values) if (v.contains(s.getKey())) return s.getValue();
            for (String v : p.values()) if (v != null && v.contains(s.getKey())) return s.getValue();
        }
        return null;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return o;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty() || s.startsWith("{")) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }

    static JsonElement parse(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
