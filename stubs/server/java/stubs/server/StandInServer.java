/*
 * StandInServer: a stand-in for the app's API server (https://api.planner.example/api/...) and its
 * auth server (https://auth.planner.example/ and https://auth.app.example/, paths /connect/...),
 * in memory, for running and testing the app on this machine. The real servers cannot be had
 * here, so both base URLs of the app are pointed at this one server, which binds 127.0.0.1 only.
 *
 * It does the work the real servers do, with JDK classes and Gson only: accounts with passwords,
 * OAuth-style tokens (HS256 JWT access tokens, refresh and revoke), Google sign-in from an id_token
 * JWT, profiles, activities and their repetitions, activity and checklist actions, routines,
 * recent and premade activities, icons (with uploads), answers, devices and configuration.
 * What clients send is stored and returned; fixed content (questions, premade activities and
 * routines, icon catalogue, configuration, blog posts, checklist suggestion words, e-mail groups)
 * comes from the JSON files in stubs/server/data (or the folder named by -Dstandin.data).
 * Nothing is written to disk; a restart starts empty.
 *
 * Start: java -cp <classes>:gson-2.11.0.jar stubs.server.StandInServer [port]   (default 8089)
 * The app reaches it when run with -Dapp.server.url=http://127.0.0.1:<port> (API at /api/, auth at /).
 * In code: StandInServer s = StandInServer.start(0); ... s.port() ... s.stop();
 * Properties: standin.data (data folder), standin.tokenSeconds (access token lifetime, 3600),
 * standin.jwt.exp (false = leave exp out of the access token payload), standin.log (true = log).
 *
 * Files: StandInServer (HTTP, routing, JSON and date helpers, data, files), Accounts (users,
 * tokens, /connect, /api/user*), Plans (profiles, activities, routines, icons, premade content).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The app's GsonDateTimeAdapter pattern; LocalDate query values use LocalDate.toString(). */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final Path dataDir;
    final Map<String, JsonElement> data = new HashMap<>();
    final Accounts accounts;
    final Plans plans;
    private final boolean log = Boolean.getBoolean("standin.log");
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, byte[]> placeholders = new HashMap<>();

    private StandInServer(int port) throws IOException {
        dataDir = findDataDir();
        for (String name : new String[] {"configuration", "questionsets", "premade", "icons",
                "blogposts", "checklist-suggestions", "email-groups"}) {
            data.put(name, JsonParser.parseString(
                    Files.readString(dataDir.resolve(name + ".json"), StandardCharsets.UTF_8)));
        }
        accounts = new Accounts(this);
        plans = new Plans(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Replaces one of the fixed contents (named as its file in data/), as the real server's content changes. */
    public void replaceData(String name, String json) {
        data.put(name, JsonParser.parseString(json));
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer server = start(port);
        System.out.println("StandInServer on " + server.baseUrl() + " (data: " + server.dataDir + ")");
    }

    private static Path findDataDir() {
        String prop = System.getProperty("standin.data");
        if (prop != null) return Path.of(prop).toAbsolutePath();
        List<Path> roots = new ArrayList<>();
        roots.add(Path.of("").toAbsolutePath());
        try {
            roots.add(Path.of(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: only the working directory is searched
        }
        for (Path root : roots) {
            for (Path dir = root; dir != null; dir = dir.getParent()) {
                for (Path candidate : new Path[] {dir.resolve("stubs/server/data"), dir.resolve("data")}) {
                    if (Files.isRegularFile(candidate.resolve("premade.json"))) return candidate;
                }
            }
        }
        throw new IllegalStateException("stand-in data folder not found; set -Dstandin.data=<path to stubs/server/data>");
    }

    // ---------------------------------------------------------------- HTTP

    /** An HTTP error with the body shapes both of the app's error parsers read. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String error;

        HttpError(int code, String error, String description) {
            super(description);
            this.code = code;
            this.error = error;
        }
    }

    static HttpError error(int code, String error, String description) {
        return new HttpError(code, error, description);
    }

    /** A non-JSON answer (files). */
    record Raw(String contentType, byte[] bytes) { }

    /** One request: verb, decoded path segments, query, headers, body. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final List<String> seg = new ArrayList<>();
        final Map<String, String> query;
        final byte[] body;
        final String base;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.body = body;
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }

        String seg(int i) {
            return i < seg.size() ? seg.get(i) : null;
        }

        boolean is(String verb, int size) {
            return method.equals(verb) && seg.size() == size;
        }

        String q(String key) {
            return query.get(key);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            String t = text().trim();
            if (t.isEmpty()) return JsonNull.INSTANCE;
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException e) {
                throw error(400, "invalid_request", "body is not JSON: " + e.getMessage());
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw error(400, "invalid_request", "a JSON object body is required");
            return e.getAsJsonObject();
        }

        /** Form fields (application/x-www-form-urlencoded), or a JSON object's strings. */
        Map<String, String> form() {
            String type = header("Content-Type");
            if (type != null && type.contains("json")) {
                Map<String, String> m = new HashMap<>();
                jsonObject().entrySet().forEach(en -> m.put(en.getKey(), en.getValue().isJsonNull() ? null : en.getValue().getAsString()));
                return m;
            }
            return parseForm(text());
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        List<String> headers(String name) {
            List<String> v = ex.getRequestHeaders().get(name);
            return v == null ? List.of() : v;
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex, ex.getRequestBody().readAllBytes());
            Object result;
            synchronized (this) {
                plans.base = r.base;
                result = route(r);
            }
            if (result instanceof Raw raw) {
                type = raw.contentType();
                out = raw.bytes();
            } else {
                out = GSON.toJson(result == null ? new JsonObject() : (JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code;
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", e.code);
            body.addProperty("error", e.error);
            body.addProperty("error_description", e.getMessage());
            body.addProperty("errorDescription", e.getMessage());
            out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            if (code == 401) ex.getResponseHeaders().add("WWW-Authenticate", "Bearer error=\"invalid_token\"");
        } catch (RuntimeException e) {
            code = 500;
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 500);
            body.addProperty("error", "server_error");
            body.addProperty("error_description", String.valueOf(e));
            out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        if (log) System.err.println("[standin] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(Req r) {
        String first = r.seg(0);
        if (first == null) return info();
        switch (first) {
            case "connect":
                return accounts.connect(r);
            case "standin":
                return accounts.standin(r);
            case "files":
                if (!r.method.equals("GET")) throw error(405, "method_not_allowed", r.method);
                return file(r);
            case "api":
                return api(r);
            default:
                throw error(404, "not_found", "no such path: " + r.ex.getRequestURI().getPath());
        }
    }

    private Object api(Req r) {
        String a = r.seg(1);
        if (a == null) return info();
        // Reached before sign-in: configuration, questions, sign-up suggestions, sign-up, reset.
        switch (a) {
            case "info":
                return info();
            case "configuration":
                if (r.is("GET", 2)) return withBase(data.get("configuration"), r.base);
                break;
            case "questionsets":
                if (r.is("GET", 3)) return plans.questionSet(r, r.seg(2));
                break;
            case "users":
                if (r.is("POST", 3)) return accounts.createUser(r);
                if (r.is("POST", 4) && "reset-password".equals(r.seg(3))) return accounts.requestPasswordReset(r, r.seg(2));
                break;
            case "premade":
                if (r.is("POST", 3) && "signup-suggestions".equals(r.seg(2))) return plans.signupSuggestions(r);
                break;
            default:
                break;
        }
        Accounts.User user = accounts.requireUser(r);
        switch (a) {
            case "user":
                return accounts.userApi(r, user);
            case "profiles":
                return plans.profiles(r, user);
            case "premade":
                return plans.premade(r, user);
            case "answers":
                if (r.is("POST", 3)) return plans.answers(r, user, r.seg(2));
                break;
            case "icons":
                return plans.icons(r, user);
            case "static":
                if (r.is("GET", 3) && "blogposts.json".equals(r.seg(2))) return withBase(data.get("blogposts"), r.base);
                break;
            case "ai":
                if (r.is("GET", 3) && "checklist".equals(r.seg(2))) return plans.aiChecklist(r);
                break;
            default:
                if (r.is("POST", 3) && "device".equals(r.seg(2))) return plans.registerDevice(r, user, a);
                break;
        }
        throw error(404, "not_found", "no such endpoint: " + r.method + " " + r.ex.getRequestURI().getPath());
    }

    private JsonObject info() {
        JsonObject o = new JsonObject();
        o.addProperty("name", "StandInServer");
        o.addProperty("description", "in-memory stand-in for the app's API and auth servers");
        o.addProperty("time", fmt(LocalDateTime.now()));
        return o;
    }

    /** GET /files/uploads/{iconId}.{ext} gives stored bytes; any other /files path a PNG placeholder. */
    private Raw file(Req r) {
        if (r.seg.size() == 3 && "uploads".equals(r.seg(1))) {
            String name = r.seg(2);
            int dot = name.lastIndexOf('.');
            Plans.Upload up = plans.uploads.get(dot < 0 ? name : name.substring(0, dot));
            if (up == null) throw error(404, "not_found", "no such upload");
            return new Raw(up.contentType, up.bytes);
        }
        if (r.seg.size() < 2) throw error(404, "not_found", "no file");
        String key = String.join("/", r.seg.subList(1, r.seg.size()));
        return new Raw("image/png", placeholders.computeIfAbsent(key, StandInServer::placeholderPng));
    }

    // ---------------------------------------------------------------- JSON helpers

    /** Replaces "{base}" in data-file strings with this server's address as the client reached it. */
    static JsonElement withBase(JsonElement e, String base) {
        return JsonParser.parseString(GSON.toJson(e).replace("{base}", base));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long lng(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsBigDecimal().longValue();
        } catch (RuntimeException ex) {
            throw error(400, "invalid_request", k + " is not a number");
        }
    }

    static Boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) a.forEach(e -> { if (!e.isJsonNull()) l.add(e.getAsString()); });
        return l;
    }

    static JsonArray toArray(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) {
            if (i instanceof JsonElement je) a.add(je);
            else if (i instanceof Number n) a.add(n);
            else a.add(new JsonPrimitive(String.valueOf(i)));
        }
        return a;
    }

    // ---------------------------------------------------------------- dates

    static String fmt(LocalDateTime t) {
        return t == null ? null : DATE_TIME.format(t);
    }

    static LocalDateTime dt(JsonObject o, String k) {
        return parseDateTime(o == null ? null : o.get(k), k);
    }

    /**
     * Reads a date-time as the app may send it: the adapter's "yyyy-MM-ddTHH:mm:ss", ISO with
     * fraction or zone (the zone is dropped, as the app's adapter does), LocalDateTime.toString()
     * ("yyyy-MM-ddTHH:mm"), a date alone ("yyyy-MM-dd" or "yyyy/MM/dd"), epoch milliseconds, or
     * plain Gson's reflective threeten form {"date":{year,month,day},"time":{hour,minute,second,nano}}.
     */
    static LocalDateTime parseDateTime(JsonElement e, String what) {
        if (e == null || e.isJsonNull()) return null;
        try {
            if (e.isJsonObject()) {
                JsonObject d = obj(e.getAsJsonObject(), "date");
                JsonObject t = obj(e.getAsJsonObject(), "time");
                if (d == null) return null;
                LocalDateTime v = LocalDate.of(lng(d, "year").intValue(), lng(d, "month").intValue(), lng(d, "day").intValue()).atStartOfDay();
                if (t != null) {
                    v = v.withHour(lng(t, "hour").intValue()).withMinute(lng(t, "minute").intValue())
                            .withSecond(lng(t, "second") == null ? 0 : lng(t, "second").intValue());
                }
                return v;
            }
            if (e.getAsJsonPrimitive().isNumber()) {
                return LocalDateTime.ofInstant(Instant.ofEpochMilli(e.getAsLong()), ZoneId.systemDefault());
            }
            return parseDateTime(e.getAsString());
        } catch (HttpError he) {
            throw he;
        } catch (RuntimeException ex) {
            throw error(400, "invalid_request", "cannot read date " + what + ": " + e);
        }
    }

    static LocalDateTime parseDateTime(String s) {
        if (s == null || s.isBlank()) return null;
        String v = s.trim().replace('/', '-').replace(' ', 'T');
        if (v.length() == 10) return LocalDate.parse(v).atStartOfDay();
        if (v.endsWith("Z") || v.endsWith("z")) v = v.substring(0, v.length() - 1);
        int t = v.indexOf('T');
        if (t > 0) {
            int zone = Math.max(v.indexOf('+', t), v.indexOf('-', t));
            if (zone > 0) v = v.substring(0, zone);
        }
        return LocalDateTime.parse(v).withNano(0);
    }

    static LocalDate parseDate(String s, String what) {
        try {
            LocalDateTime v = parseDateTime(s);
            return v == null ? null : v.toLocalDate();
        } catch (RuntimeException e) {
            throw error(400, "invalid_request", "cannot read date " + what + ": " + s);
        }
    }

    // ---------------------------------------------------------------- placeholder images

    /** A 96x96 PNG: a coloured disc (colour from the name) with a white ring, no AWT needed. */
    static byte[] placeholderPng(String name) {
        int size = 96;
        int h = name.hashCode();
        int[] palette = {0xF4A261, 0x8ECAE6, 0x90BE6D, 0xE76F51, 0xCDB4DB, 0xFFD166, 0x48CAE4, 0x6D597A};
        int rgb = palette[Math.floorMod(h, palette.length)];
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        double c = (size - 1) / 2.0;
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                double d = Math.hypot(x - c, y - c);
                int px = d > c ? 0 : (d > c * 0.55 && d < c * 0.68) ? 0xFFFFFFFF : (0xFF000000 | rgb);
                raw.write(px >> 16 & 0xff);
                raw.write(px >> 8 & 0xff);
                raw.write(px & 0xff);
                raw.write(px >>> 24);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 6, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, body.length);
        out.writeBytes(t);
        out.writeBytes(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xff);
        out.write(v >>> 8 & 0xff);
        out.write(v & 0xff);
    }
}
