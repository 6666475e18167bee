// Stand-in for the water utility's HTTP server (not the real server): serves the app's endpoints from in-memory state loaded from stubs/utility-data.json, for tests and local runs.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Serves the app's endpoints from JSON data read once at start, and keeps every later change
 * (passwords, tokens, meter readings, photos, chats) in memory only, so it is lost when the
 * process stops. Every request goes through one synchronized handler, which tries the routes in
 * the order they are defined. Paths under /api/ first need an Authorization value that login
 * issued. The news and house pictures it serves are generated solid-colour PNGs, not real photos.
 */
public final class UtilityServer {
    static { System.setProperty("java.awt.headless", "true"); }

    private static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] PUBLIC_FIELDS =
            {"id", "controlNumber", "name", "address", "phone", "type", "regionCode", "regionName"};

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();

    private final String csPhone;
    private final Map<String, JsonObject> customers = new LinkedHashMap<>();
    private final Map<String, JsonArray> invoices = new HashMap<>();
    private final List<JsonObject> news = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> customer id
    private final Map<String, String> firebaseTokens = new HashMap<>();  // customer id -> token
    private final Map<String, String> appVersions = new HashMap<>();     // customer id -> version
    private final List<JsonObject> meterRecords = new ArrayList<>();
    private final Map<String, byte[]> meterPhotos = new HashMap<>();     // record id -> JPEG bytes
    private final Map<String, List<JsonObject>> chats = new HashMap<>(); // customer id -> messages
    private long nextRecordId = 1;
    private long nextChatId = 1;

    private record Req(HttpExchange ex, Matcher m, JsonObject me, Map<String, String> query) {
        String p(int i) { return m.group(i); }
    }

    private interface Handler { Object handle(Req r) throws IOException; }

    private record Route(String method, Pattern pattern, Handler handler) {}

    private record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {}

    @SuppressWarnings("serial")
    private static final class HttpError extends RuntimeException {
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    public static UtilityServer start(int port) {
        try {
            return new UtilityServer(port, Path.of(System.getProperty("stub.data", "stubs/utility-data.json")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private UtilityServer(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        csPhone = data.get("csPhone").getAsString();
        for (JsonElement c : data.getAsJsonArray("customers")) {
            customers.put(str(c.getAsJsonObject(), "id"), c.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("invoices").entrySet()) {
            invoices.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (JsonElement n : data.getAsJsonArray("news")) news.add(n.getAsJsonObject());
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        UtilityServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    public synchronized String password(String customerId) { return field(customerId, "password"); }
    public synchronized String firebaseToken(String customerId) { return firebaseTokens.get(customerId); }
    public synchronized String appVersion(String customerId) { return appVersions.get(customerId); }

    private String field(String customerId, String name) {
        JsonObject c = customers.get(customerId);
        return c == null ? null : str(c, name);
    }

    private void route(String method, String regex, Handler h) {
        routes.add(new Route(method, Pattern.compile(regex), h));
    }

    private void defineRoutes() {
        route("POST", "/rpi/auth/login", this::login);
        route("POST", "/rpi/customer/register", r -> {
            JsonObject b = json(r);
            JsonObject c = customerOr404(str(b, "customerId"));
            if (!str(b, "phone").isEmpty()) c.addProperty("phone", str(b, "phone"));
            if (!str(b, "email").isEmpty()) c.addProperty("email", str(b, "email"));
            return resetPassword(c);
        });
        route("POST", "/rpi/customer/forgot/password", r -> resetPassword(customerOr404(str(json(r), "customerId"))));
        route("GET", "/rpi/customer/check/([^/]+)", r -> publicView(customerOr404(r.p(1))));
        route("GET", "/rpi/customer/find/([^/]+)", r -> {
            String needle = r.p(1).toLowerCase();
            return customers.values().stream()
                    .filter(c -> str(c, "id").toLowerCase().contains(needle)).map(UtilityServer::publicView).toList();
        });
        route("GET", "/api/customer/group", r -> customers.values().stream()
                .filter(c -> c != r.me() && str(c, "group").equals(str(r.me(), "group")))
                .map(UtilityServer::publicView).toList());
        route("PUT", "/api/customer/change/password", r -> {
            JsonObject b = json(r);
            if (!str(b, "oldPassword").equals(str(r.me(), "password"))) throw new HttpError(400, "Password lama tidak valid");
            if (str(b, "newPassword").isBlank()) throw new HttpError(400, "Password baru tidak boleh kosong");
            r.me().addProperty("password", str(b, "newPassword"));
            r.me().addProperty("firstLogin", false);
            return null;
        });
        route("GET", "/api/customer/service/phone", r -> new JsonPrimitive(csPhone));
        route("PUT", "/api/customer/firebase/token", r -> {
            JsonObject b = json(r);
            firebaseTokens.put(str(r.me(), "id"), str(b, "token"));
            appVersions.put(str(r.me(), "id"), str(b, "appVersion"));
            return null;
        });
        route("GET", "/rpi/customer/invoice/([^/]+)", r -> invoices.getOrDefault(r.p(1), new JsonArray()));
        route("GET", "/api/customer/invoice/summary", r -> {
            JsonArray list = invoices.getOrDefault(str(r.me(), "id"), new JsonArray());
            long total = 0;
            for (JsonElement i : list) total += Long.parseLong(str(i.getAsJsonObject(), "total"));
            JsonObject o = new JsonObject();
            o.addProperty("total", total);
            o.addProperty("month", list.size());
            return o;
        });
        route("GET", "/rpi/info/headline", r -> news.stream().filter(n -> n.get("headline").getAsBoolean()).toList());
        route("GET", "/rpi/info", this::newsPage);
        route("GET", "/rpi/info/([^/]+)", r -> news.stream().filter(n -> str(n, "id").equals(r.p(1))).findFirst()
                .orElseThrow(() -> new HttpError(404, "Informasi tidak ditemukan")));
        route("POST", "/api/customer/meter/record/self", this::recordMeter);
        route("GET", "/api/customer/meter/record/self/([^/]+)", r -> meterRecords.stream()
                .filter(m -> str(m, "customerId").equals(r.p(1)))
                .sorted(Comparator.comparingLong((JsonObject m) -> Long.parseLong(str(m, "id"))).reversed()).toList());
        route("GET", "/rpi/customer/self/meter/record/photo/([^/]+)", r -> {
            byte[] jpeg = meterPhotos.get(r.p(1));
            if (jpeg == null) throw new HttpError(404, "Foto meter tidak ditemukan");
            return new Reply(200, "image/jpeg", jpeg, Map.of());
        });
        route("GET", "/rpi/customer/house/photo/([^/]+)", r -> {
            JsonObject c = customerOr404(r.p(1));
            if (!c.get("housePhoto").getAsBoolean()) throw new HttpError(404, "Foto rumah tidak ditemukan");
            return png("/house/" + str(c, "id"), 320, 240);
        });
        route("GET", "/image/thumbnail(/.+)", r -> newsImage(r.p(1), 160, 90));
        route("GET", "/image(/.+)", r -> newsImage(r.p(1), 640, 360));
        route("GET", "/api/chat", this::chatList);
        route("POST", "/api/chat/send", this::chatSend);
        route("PUT", "/api/chat/update", r -> {
            for (JsonObject m : chatsOf(r.me())) {
                if (str(m, "readDateTime").isEmpty()) m.addProperty("readDateTime", now());
                m.addProperty("status", "READ");
            }
            return null;
        });
        route("PUT", "/api/chat/edit/([^/]+)", r -> {
            JsonObject m = chatsOf(r.me()).stream().filter(x -> str(x, "id").equals(r.p(1))).findFirst()
                    .orElseThrow(() -> new HttpError(404, "Pesan tidak ditemukan"));
            JsonObject b = json(r);
            m.addProperty("refId", str(b, "refId"));
            m.addProperty("message", str(b, "message"));
            m.addProperty("edited", true);
            m.addProperty("editDateTime", now());
            return null;
        });
    }

    private Object login(Req r) throws IOException {
        Map<String, String> form = parseQuery(new String(r.ex().getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject c = customers.values().stream()
                .filter(x -> str(x, "username").equals(form.get("username")) && str(x, "password").equals(form.get("password")))
                .findFirst().orElseThrow(() -> new HttpError(401, "Username dan password tidak valid"));
        String token = "Bearer " + UUID.randomUUID();
        tokens.put(token, str(c, "id"));
        JsonObject o = publicView(c);
        o.addProperty("email", str(c, "email"));
        o.addProperty("firstLogin", c.get("firstLogin").getAsBoolean());
        return new Reply(200, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), Map.of("Authorization", token));
    }

    private Object resetPassword(JsonObject c) {
        String pw = randomPassword();
        c.addProperty("password", pw);
        c.addProperty("firstLogin", true);
        // A reset password is not delivered to the customer. It is only printed to standard output
        // next to the phone number, so a test has to read it from there or through password().
        System.out.println("WA to " + str(c, "phone") + ": password " + pw);
        return null;
    }

    private Object newsPage(Req r) {
        int page = intParam(r.query(), "page", 0), size = intParam(r.query(), "size", 20);
        if (page < 0 || size < 1) throw new HttpError(400, "Parameter halaman tidak valid");
        List<JsonObject> items = new ArrayList<>(news);
        String sort = r.query().getOrDefault("sort", "");
        boolean sorted = !sort.isBlank();
        if (sorted) {
            String[] parts = sort.split(",");
            String key = parts[0].trim();
            if (!news.isEmpty() && !news.get(0).has(key)) throw new HttpError(400, "Kolom urutan tidak dikenal: " + key);
            Comparator<JsonObject> cmp = (a, b) -> compareValues(a.get(key), b.get(key));
            cmp = cmp.thenComparing((a, b) -> compareValues(a.get("id"), b.get("id")));
            items.sort(parts.length > 1 && parts[1].trim().equalsIgnoreCase("desc") ? cmp.reversed() : cmp);
        }
        int total = items.size(), from = (int) Math.min((long) page * size, total), to = Math.min(from + size, total);
        int totalPages = (total + size - 1) / size;
        JsonArray content = GSON.toJsonTree(items.subList(from, to)).getAsJsonArray();
        JsonObject pageable = new JsonObject();
        pageable.add("sort", sortJson(sorted));
        pageable.addProperty("offset", (long) page * size);
        pageable.addProperty("pageNumber", page);
        pageable.addProperty("pageSize", size);
        pageable.addProperty("paged", true);
        pageable.addProperty("unpaged", false);
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.add("pageable", pageable);
        o.addProperty("last", page >= totalPages - 1);
        o.addProperty("totalPages", totalPages);
        o.addProperty("totalElements", total);
        o.addProperty("size", size);
        o.addProperty("number", page);
        o.add("sort", sortJson(sorted));
        o.addProperty("first", page == 0);
        o.addProperty("numberOfElements", content.size());
        o.addProperty("empty", content.isEmpty());
        return o;
    }

    private Object recordMeter(Req r) {
        JsonObject b = json(r);
        JsonObject c = customerOr404(str(b, "customerId"));
        byte[] photo;
        try {
            photo = Base64.getDecoder().decode(str(b, "photoMeter").replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "Foto meter tidak valid");
        }
        if (photo.length == 0) throw new HttpError(400, "Foto meter wajib diisi");
        int standMeter;
        try {
            standMeter = b.get("standMeter").getAsInt();
        } catch (RuntimeException e) {
            throw new HttpError(400, "Stand meter tidak valid");
        }
        String id = String.valueOf(nextRecordId++);
        JsonObject rec = new JsonObject();
        rec.addProperty("id", id);
        rec.addProperty("customerId", str(c, "id"));
        rec.addProperty("dateTime", now());
        rec.addProperty("standMeter", standMeter);
        rec.addProperty("gps", str(b, "gps"));
        rec.addProperty("status", "Menunggu Verifikasi");
        meterRecords.add(rec);
        meterPhotos.put(id, photo);
        return null;
    }

    private Object newsImage(String imageUrl, int w, int h) {
        boolean named = news.stream().anyMatch(n -> !str(n, "imageUrl").isEmpty() && str(n, "imageUrl").equals(imageUrl));
        if (!named) throw new HttpError(404, "Gambar tidak ditemukan");
        return png(imageUrl, w, h);
    }

    private Object chatList(Req r) {
        String raw = r.query().getOrDefault("lastId", "").trim();
        long lastId;
        try {
            lastId = raw.isEmpty() ? 0 : Long.parseLong(raw);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "lastId tidak valid");
        }
        return chatsOf(r.me()).stream().filter(m -> Long.parseLong(str(m, "id")) > lastId).toList();
    }

    private Object chatSend(Req r) {
        JsonObject b = json(r);
        if (str(b, "message").isBlank()) throw new HttpError(400, "Pesan tidak boleh kosong");
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(nextChatId++));
        m.addProperty("refId", str(b, "refId"));
        m.addProperty("sentDateTime", now());
        m.addProperty("readDateTime", "");
        m.addProperty("editDateTime", "");
        m.addProperty("deleteDateTime", "");
        m.addProperty("status", "SENT");
        m.addProperty("employeeId", "");
        m.addProperty("message", str(b, "message"));
        m.addProperty("edited", false);
        m.addProperty("deleted", false);
        chatsOf(r.me()).add(m);
        return m;
    }

    private List<JsonObject> chatsOf(JsonObject customer) {
        return chats.computeIfAbsent(str(customer, "id"), k -> new ArrayList<>());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Reply reply;
        try {
            reply = dispatch(ex, path);
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage(), path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "Terjadi kesalahan pada server", path);
        }
        reply.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (reply.contentType() != null) ex.getResponseHeaders().set("Content-Type", reply.contentType());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply dispatch(HttpExchange ex, String path) throws IOException {
        JsonObject me = null;
        if (path.startsWith("/api/")) {
            String id = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
            if (id == null) throw new HttpError(401, "Token tidak valid");
            me = customers.get(id);
        }
        for (Route route : routes) {
            Matcher m = route.pattern().matcher(path);
            if (route.method().equals(ex.getRequestMethod()) && m.matches()) {
                Object result = route.handler().handle(new Req(ex, m, me, parseQuery(ex.getRequestURI().getRawQuery())));
                if (result == null) return new Reply(200, null, new byte[0], Map.of());
                if (result instanceof Reply r) return r;
                return new Reply(200, "application/json", GSON.toJson(result).getBytes(StandardCharsets.UTF_8), Map.of());
            }
        }
        throw new HttpError(404, "Alamat tidak ditemukan");
    }

    private static Reply error(int status, String message, String path) {
        String reason = switch (status) {
            case 400 -> "Bad Request";
            case 401 -> "Unauthorized";
            case 404 -> "Not Found";
            default -> "Internal Server Error";
        };
        JsonObject o = new JsonObject();
        o.addProperty("timestamp", now());
        o.addProperty("status", status);
        o.addProperty("error", reason);
        o.addProperty("message", message);
        o.addProperty("path", path);
        return new Reply(status, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private JsonObject customerOr404(String id) {
        JsonObject c = customers.get(id);
        if (c == null) throw new HttpError(404, "ID Pelanggan tidak ditemukan");
        return c;
    }

    private static JsonObject publicView(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String f : PUBLIC_FIELDS) o.addProperty(f, str(c, f));
        return o;
    }

    private static JsonObject json(Req r) {
        try {
            JsonElement e = JsonParser.parseString(new String(r.ex().getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new HttpError(400, "Format permintaan tidak valid");
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new HttpError(400, "Format permintaan tidak valid");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static int intParam(Map<String, String> q, String key, int dflt) {
        try {
            return q.containsKey(key) ? Integer.parseInt(q.get(key).trim()) : dflt;
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Parameter " + key + " tidak valid");
        }
    }

    /** Numbers (or digit strings) compare numerically, everything else as text. */
    private static int compareValues(JsonElement a, JsonElement b) {
        String x = a == null || a.isJsonNull() ? "" : a.getAsString(), y = b == null || b.isJsonNull() ? "" : b.getAsString();
        if (x.matches("-?\\d+") && y.matches("-?\\d+")) return Long.compare(Long.parseLong(x), Long.parseLong(y));
        return x.compareTo(y);
    }

    private static JsonObject sortJson(boolean sorted) {
        JsonObject s = new JsonObject();
        s.addProperty("empty", !sorted);
        s.addProperty("sorted", sorted);
        s.addProperty("unsorted", !sorted);
        return s;
    }

    /** A plain solid picture whose colour comes from the seed (the image's path). */
    private static Reply png(String seed, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((seed.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", out.toByteArray(), Map.of());
    }

    private static String randomPassword() {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    private static String now() { return LocalDateTime.now().format(DATETIME); }
}
