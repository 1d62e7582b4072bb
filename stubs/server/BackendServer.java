/*
 * Stand-in for the app's backend, which can't be had: a small working replacement on the JDK's
 * HTTP server, bound to 127.0.0.1. It serves the domain file (its own base URL), the API that the
 * app's net.api interfaces call, in the envelope {"code", "msg", "data"} with 200 for success, the
 * images, packages and pages its answers link to, and the line socket (LineServer). Every answer
 * is computed from the games catalogue (catalogue.json) and from its own state: users made on SMS
 * or WeChat login, SMS codes (printed to its log), sessions, and the feedback, game requests,
 * speed-up logs and reports it keeps.
 *
 * Run it with "java server.BackendServer [port]": it prints its address and domain file URL.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {
    public static final int OK = 200;
    public static final int MISSING_FIELD = 1001;
    public static final int BAD_PHONE = 1011;
    public static final int CODE_STILL_VALID = 1012;
    public static final int WRONG_CODE = 1013;
    public static final int NOT_LOGGED_IN = 1401;
    public static final int NOT_FOUND = 1404;
    private static final long CODE_VALID_MILLIS = 60_000;

    private final HttpServer http;
    private final LineServer line;
    private final JsonObject catalogue;
    private final String base;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, long[]> smsCodes = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private JsonObject update;
    private int nextUserId = 10001;
    private int nextLogId = 1;

    private BackendServer(int port) throws IOException {
        catalogue = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        line = new LineServer(this);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the server on the port, or on a free port when it is 0. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend: " + server.baseUrl());
        System.out.println("domain file: " + server.domainUrl());
        System.out.println("line socket: 127.0.0.1:" + server.line.port());
    }

    public String baseUrl() {
        return base;
    }

    /** The URL of the domain file, which the app's domain setting points at. */
    public String domainUrl() {
        return base + "domain/app.txt";
    }

    public LineServer lineServer() {
        return line;
    }

    public void stop() throws IOException {
        http.stop(0);
        line.close();
    }

    /** Offers a new version of the app, forced or not; a null version withdraws the offer. */
    public synchronized void publishUpdate(String version, String desc, boolean force) {
        if (version == null) {
            update = null;
            return;
        }
        update = new JsonObject();
        update.addProperty("version", version);
        update.addProperty("desc", desc);
        update.addProperty("force", force);
    }

    /** The last SMS code sent to the phone for the type (login, bind), or null. */
    public synchronized String smsCode(String phone, String type) {
        long[] sent = smsCodes.get(phone + "|" + type);
        return sent == null ? null : String.format(Locale.ROOT, "%04d", sent[0]);
    }

    /** What the server kept of a kind: feedback, game_request, speed_log, report, heartbeat, login_log, download. */
    public synchronized List<JsonObject> records(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, new ArrayList<>()));
    }

    /** The user with the phone, or null. */
    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (phone.equals(str(user, "phone"))) {
                return user.deepCopy();
            }
        }
        return null;
    }

    synchronized boolean checkLine(String username, String password) {
        for (JsonObject user : users.values()) {
            if (username.equals(str(user, "username")) && password.equals(str(user, "password"))) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ HTTP

    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                params.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (path.equals("/domain/app.txt")) {
                send(ex, 200, "text/plain", base.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/")) {
                send(ex, 200, "image/png", image(path.substring(8)));
            } else if (path.startsWith("/files/")) {
                String name = path.substring(7);
                synchronized (this) {
                    keep("download", Map.of("file", name, "range", String.valueOf(header(ex, "Range"))), "file", "range");
                }
                byte[] file = file(name);
                if (file == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    download(ex, file);
                }
            } else if (path.startsWith("/pages/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(7)).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject envelope = new JsonObject();
                try {
                    JsonElement data;
                    synchronized (this) {
                        data = api(path, params, header(ex, "session"));
                    }
                    envelope.addProperty("code", OK);
                    envelope.addProperty("msg", "ok");
                    envelope.add("data", data);
                } catch (ApiError e) {
                    envelope.addProperty("code", e.code);
                    envelope.addProperty("msg", e.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement api(String path, Map<String, String> p, String session) throws ApiError {
        switch (path) {
            case "/config/settings":
                return settings();
            case "/config/versions":
                return versions();
            case "/sms/send":
                return sendSms(need(p, "phone"), need(p, "type"));
            case "/session/login":
                return login(p);
            case "/session/log":
                return loginLog(session);
            case "/session/logout":
                sessions.remove(userOf(session) == null ? "" : session);
                return null;
            case "/game/zones":
                return page(filter(p.get("area_id"), p.get("type"), null, null), p.get("page"), p.get("size"));
            case "/game/search":
                return filter(null, null, p.get("keyword"), p.get("package"));
            case "/game/hot":
                return filter("1", null, null, null);
            case "/game/favorites":
                keep("search", p, "user_id", "keyword");
                return filter(null, null, p.get("keyword"), null);
            case "/game/detail":
                return game(need(p, "game_id"));
            case "/game/areas":
                return catalogue.getAsJsonArray("areas");
            case "/game/banner":
                return banners(p.get("position"));
            case "/game/line":
                return bestLine(p.get("region"));
            case "/game/speed/log": {
                JsonObject log = keep("speed_log", p, "game_id", "line_id", "line_name");
                log.addProperty("log_id", nextLogId++);
                log.addProperty("user_id", userOf(session) == null ? "" : str(userOf(session), "id"));
                JsonObject data = new JsonObject();
                data.addProperty("log_id", log.get("log_id").getAsInt());
                return data;
            }
            case "/game/speed/report":
                need(p, "contact");
                need(p, "message");
                keep("report", p, "log_id", "type", "contact", "message");
                return null;
            case "/game/feedback":
                need(p, "game_name");
                need(p, "area");
                keep("game_request", p, "user_id", "game_name", "area");
                return null;
            case "/game/heartbeat":
                keep("heartbeat", p, "game_id");
                return null;
            case "/user/info":
                return user(need(p, "user_id"));
            case "/user/phone":
                return bindPhone(need(p, "user_id"), need(p, "phone"), need(p, "code"));
            case "/user/feedback":
                need(p, "content");
                need(p, "contact");
                keep("feedback", p, "type", "content", "contact", "user_id");
                return null;
            case "/content/issues":
                return issues(p.get("page_num"), p.get("page_size"));
            case "/content/notices":
                return notices();
            default:
                throw new ApiError(NOT_FOUND, "未知接口 " + path);
        }
    }

    private JsonObject settings() {
        JsonObject s = new JsonObject();
        s.addProperty("dns_abroad", "8.8.8.8");
        s.addProperty("dns_china", "223.5.5.5");
        s.addProperty("privacy_protocol", base + "pages/privacy.html");
        s.addProperty("register_agreement", base + "pages/agreement.html");
        s.addProperty("service_email", "service@yinli.example");
        s.addProperty("service_group", "QQ群 100200300");
        s.addProperty("service_qq", "QQ 800100200");
        s.addProperty("service_yunque", base + "pages/service.html");
        s.addProperty("up_switch", update == null ? 0 : 1);
        s.addProperty("versionCode", update == null ? "1.0.0" : str(update, "version"));
        return s;
    }

    private JsonObject versions() {
        JsonObject v = new JsonObject();
        v.addProperty("flag", String.valueOf(update != null));
        if (update != null) {
            v.addProperty("desc", str(update, "desc"));
            v.addProperty("download_path", base + "files/yinli-" + str(update, "version") + ".apk");
            v.addProperty("force_update", String.valueOf(update.get("force").getAsBoolean()));
        }
        return v;
    }

    private JsonElement sendSms(String phone, String type) throws ApiError {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(BAD_PHONE, "手机号格式不正确");
        }
        long[] sent = smsCodes.get(phone + "|" + type);
        long now = System.currentTimeMillis();
        if (sent != null && now - sent[1] < CODE_VALID_MILLIS) {
            throw new ApiError(CODE_STILL_VALID, "验证码已发送，请稍后再试");
        }
        int code = random.nextInt(10000);
        smsCodes.put(phone + "|" + type, new long[]{code, now});
        System.out.printf(Locale.ROOT, "[backend] SMS code for %s (%s): %04d%n", phone, type, code);
        return null;
    }

    private void checkCode(String phone, String type, String code) throws ApiError {
        long[] sent = smsCodes.get(phone + "|" + type);
        if (sent == null || !String.format(Locale.ROOT, "%04d", sent[0]).equals(code)) {
            throw new ApiError(WRONG_CODE, "验证码错误");
        }
        smsCodes.remove(phone + "|" + type);
    }

    private JsonObject login(Map<String, String> p) throws ApiError {
        String type = need(p, "type");
        JsonObject user;
        if (type.equals("sms")) {
            String phone = need(p, "account");
            checkCode(phone, "login", need(p, "code"));
            user = userByField("phone", phone);
            if (user == null) {
                user = newUser(phone, "");
            }
        } else if (type.equals("wechat")) {
            String unionId = "wx" + sha1(need(p, "wechat_code").getBytes(StandardCharsets.UTF_8)).substring(0, 24);
            user = userByField("wx_unionid", unionId);
            if (user == null) {
                user = newUser("", unionId);
            }
        } else {
            throw new ApiError(MISSING_FIELD, "不支持的登录方式");
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, str(user, "id"));
        JsonObject result = new JsonObject();
        result.add("info", user.deepCopy());
        result.addProperty("session_id", session);
        return result;
    }

    private JsonObject loginLog(String session) throws ApiError {
        JsonObject user = userOf(session);
        if (user == null) {
            throw new ApiError(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        JsonObject log = new JsonObject();
        log.addProperty("user_id", str(user, "id"));
        records.computeIfAbsent("login_log", k -> new ArrayList<>()).add(log);
        JsonObject result = new JsonObject();
        result.add("info", user.deepCopy());
        result.addProperty("session_id", session);
        return result;
    }

    private JsonObject newUser(String phone, String unionId) {
        String id = String.valueOf(nextUserId++);
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("username", "yl" + id);
        user.addProperty("password", Long.toHexString(random.nextLong()));
        user.addProperty("phone", phone);
        user.addProperty("wx_unionid", unionId);
        user.addProperty("nick_name", phone.isEmpty() ? "微信用户" + id : "用户" + phone.substring(7));
        user.addProperty("avatar", base + "images/avatar-" + id + ".png");
        user.addProperty("vip_type", 0);
        user.addProperty("left_hour", 24);
        user.addProperty("create_time", System.currentTimeMillis() / 1000);
        users.put(id, user);
        return user;
    }

    private JsonObject userByField(String field, String value) {
        for (JsonObject user : users.values()) {
            if (value.equals(str(user, field))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject userOf(String session) {
        String id = session == null ? null : sessions.get(session);
        return id == null ? null : users.get(id);
    }

    private JsonObject user(String id) throws ApiError {
        JsonObject user = users.get(id);
        if (user == null) {
            throw new ApiError(NOT_FOUND, "用户不存在");
        }
        return user.deepCopy();
    }

    private JsonElement bindPhone(String id, String phone, String code) throws ApiError {
        JsonObject user = users.get(id);
        if (user == null) {
            throw new ApiError(NOT_FOUND, "用户不存在");
        }
        checkCode(phone, "bind", code);
        user.addProperty("phone", phone);
        return null;
    }

    // ------------------------------------------------------------------ games

    private JsonArray filter(String areaId, String type, String keyword, String packageName) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            if ("1".equals(areaId) && !g.get("hot").getAsBoolean()) {
                continue;
            }
            if (notEmpty(type) && !type.equals(str(g, "type"))) {
                continue;
            }
            if (notEmpty(keyword) && !str(g, "game_name").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))
                    && !str(g, "name").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (notEmpty(packageName) && !packageName.equals(str(g.getAsJsonObject("package"), "name"))) {
                continue;
            }
            out.add(toApp(g));
        }
        return out;
    }

    private static JsonArray page(JsonArray games, String page, String size) {
        int n = notEmpty(page) ? Math.max(1, Integer.parseInt(page)) : 1;
        int per = notEmpty(size) ? Math.max(1, Integer.parseInt(size)) : 20;
        JsonArray out = new JsonArray();
        for (int i = (n - 1) * per; i < Math.min(games.size(), n * per); i++) {
            out.add(games.get(i));
        }
        return out;
    }

    private JsonObject game(String id) throws ApiError {
        for (JsonElement e : catalogue.getAsJsonArray("games")) {
            if (id.equals(str(e.getAsJsonObject(), "game_id"))) {
                return toApp(e.getAsJsonObject());
            }
        }
        throw new ApiError(NOT_FOUND, "游戏不存在");
    }

    /** A catalogue game as the app reads it: links to this server, areas, tags as a JSON string. */
    private JsonObject toApp(JsonObject g) {
        JsonObject out = g.deepCopy();
        String id = str(g, "game_id");
        out.remove("hot");
        out.remove("areas");
        for (int i = 1; i <= 3; i++) {
            out.addProperty("img" + i, base + "images/game-" + id + "-" + i + ".png");
        }
        out.addProperty("tags", g.get("tags").toString());
        if (g.get("js_type").getAsInt() != 1) {
            out.addProperty("js_url", base + "pages/play-" + id + ".html");
        }
        JsonArray areas = new JsonArray();
        if (g.has("areas")) {
            for (JsonElement val : g.getAsJsonArray("areas")) {
                areas.add(area(val.getAsString()));
            }
        }
        out.add("region_v2", areas);
        JsonObject pack = out.getAsJsonObject("package");
        String file = packageFile(g);
        if (file != null) {
            byte[] bytes = file(file);
            pack.addProperty("url", base + "files/" + file);
            pack.addProperty("size", bytes.length);
            pack.addProperty("sha1", sha1(bytes));
        } else {
            pack.addProperty("url", "");
        }
        return out;
    }

    private static String packageFile(JsonObject g) {
        JsonObject pack = g.getAsJsonObject("package");
        if (str(pack, "name").isEmpty() || (pack.has("url") && str(pack, "url").isEmpty())) {
            return null;
        }
        return str(pack, "name") + "." + str(pack, "type");
    }

    private JsonObject area(String val) {
        for (JsonElement e : catalogue.getAsJsonArray("areas")) {
            if (val.equals(str(e.getAsJsonObject(), "val"))) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("name", val);
        a.addProperty("val", val);
        return a;
    }

    private JsonObject bestLine(String region) throws ApiError {
        JsonObject best = null;
        for (JsonElement e : catalogue.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "region").equals(region) && (best == null || l.get("load").getAsInt() < best.get("load").getAsInt())) {
                best = l;
            }
        }
        if (best == null) {
            throw new ApiError(NOT_FOUND, "该区服暂无线路");
        }
        JsonObject out = best.deepCopy();
        out.remove("region");
        out.addProperty("ip", "127.0.0.1");
        out.addProperty("port", line.port() - 1);
        out.addProperty("pwd", "");
        return out;
    }

    private JsonObject banners(String position) {
        JsonObject ad = new JsonObject();
        ad.add("ucenter", new JsonArray());
        ad.add("game_center", new JsonArray());
        for (JsonElement e : catalogue.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (position != null && !position.equals(str(b, "position"))) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("name", str(b, "name"));
            out.addProperty("img_path", base + "images/banner-" + str(b, "name").hashCode() + ".png");
            out.addProperty("link_ps", str(b, "link_ps"));
            out.addProperty("link_type", str(b, "link_type"));
            out.addProperty("url", str(b, "page").isEmpty() ? "" : base + "pages/" + str(b, "page") + ".html");
            ad.getAsJsonArray(str(b, "position")).add(out);
        }
        return ad;
    }

    private JsonArray issues(String pageNum, String pageSize) {
        JsonArray all = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("issues")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("id", i.get("id").getAsInt());
            out.addProperty("title", str(i, "title"));
            out.addProperty("sub_title", str(i, "sub_title"));
            out.addProperty("img_url", base + "images/" + str(i, "image") + ".png");
            out.addProperty("update_time", 1_765_000_000L + i.get("id").getAsInt() * 86_400L);
            all.add(out);
        }
        return page(all, pageNum, pageSize);
    }

    private JsonArray notices() {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("create_time", 1_765_000_000L + n.get("id").getAsInt() * 86_400L);
            out.add(n);
        }
        return out;
    }

    // ------------------------------------------------------------------ files and pages

    /** A game's package (an apk, or an xapk holding the apk) or the app's update apk, made from its name. */
    private byte[] file(String name) {
        for (JsonElement e : catalogue.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            if (name.equals(packageFile(g))) {
                JsonObject pack = g.getAsJsonObject("package");
                byte[] apk = zip(new String[]{"classes.dex"}, new byte[][]{noise(name, pack.get("size").getAsInt())});
                if (str(pack, "type").equals("xapk")) {
                    byte[] manifest = ("{\"package_name\":\"" + str(pack, "name") + "\",\"version_name\":\"" + str(pack, "version") + "\"}")
                            .getBytes(StandardCharsets.UTF_8);
                    return zip(new String[]{str(pack, "name") + ".apk", "manifest.json"}, new byte[][]{apk, manifest});
                }
                return apk;
            }
        }
        if (update != null && name.equals("yinli-" + str(update, "version") + ".apk")) {
            return zip(new String[]{"classes.dex"}, new byte[][]{noise(name, 65536)});
        }
        return null;
    }

    private static byte[] noise(String seed, int size) {
        byte[] bytes = new byte[size];
        new Random(seed.hashCode()).nextBytes(bytes);
        return bytes;
    }

    /** Every entry has this time, so a file has the same bytes, ETag and sha1 on every request. */
    private static final long FILE_TIME = 1_600_000_000_000L;

    private static byte[] zip(String[] names, byte[][] contents) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < names.length; i++) {
                ZipEntry entry = new ZipEntry(names[i]);
                entry.setTime(FILE_TIME);
                zip.putNextEntry(entry);
                zip.write(contents[i]);
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A plain picture of one colour, made from its name. */
    private static byte[] image(String name) {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private String page(String name) {
        String title;
        String body;
        switch (name) {
            case "agreement.html":
                title = "用户协议";
                body = "<p>欢迎使用引力加速器。使用本服务即表示您同意遵守本协议。</p>";
                break;
            case "privacy.html":
                title = "隐私政策";
                body = "<p>我们仅收集提供加速服务所需的设备信息与手机号，不会出售您的个人信息。</p>";
                break;
            case "service.html":
                title = "在线客服";
                body = "<p>客服在线时间 9:00-22:00，请描述您遇到的问题。</p>";
                break;
            default:
                title = name.replace(".html", "");
                body = "<p>" + title + "</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject keep(String kind, Map<String, String> p, String... fields) {
        JsonObject r = new JsonObject();
        for (String f : fields) {
            r.addProperty(f, p.getOrDefault(f, ""));
        }
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(r);
        return r;
    }

    private static String need(Map<String, String> p, String field) throws ApiError {
        String v = p.get(field);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(MISSING_FIELD, "缺少参数 " + field);
        }
        return v.trim();
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? null : URLDecoder.decode(v, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /**
     * Sends a file as a network would, a piece at a time; a "Range: bytes=a-b" or "bytes=a-"
     * request gets 206 with just those bytes.
     */
    private static void download(HttpExchange ex, byte[] file) throws IOException {
        Matcher range = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        int from = 0;
        int to = file.length - 1;
        boolean partial = range.matches();
        if (partial) {
            from = (int) Math.min(file.length, Long.parseLong(range.group(1)));
            if (!range.group(2).isEmpty()) {
                to = (int) Math.min(to, Long.parseLong(range.group(2)));
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.getResponseHeaders().set("ETag", "\"" + sha1(file) + "\"");
        ex.sendResponseHeaders(partial ? 206 : 200, to + 1 - from);
        try (OutputStream out = ex.getResponseBody()) {
            for (int at = from; at <= to; at += 8192) {
                out.write(file, at, Math.min(8192, to + 1 - at));
                out.flush();
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
