// Stand-in for the app's REST back end (FactoryInters under <host>/api/V1/, its web pages and uploaded images).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;


public class StandInServer {
    public static final int OK = 200, FAILED = 400, KICKED = 401;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("DoctorApp/Login", "DoctorApp/GetDoctorJobOrg",
            "PublicAPI/GetSitePersonalization", "PublicAPI/SendSMS", "PublicAPI/VerifyCodeIsValid",
            "PublicAPI/GetTheSiteServerAddress", "PublicAPI/GetAppVersion", "PublicAPI/UploadBase64File",
            "PublicAPI/GetDivisions", "PublicAPI/GetAdInfosByAdcode"));

    interface H {
        Object run(Req r) throws Exception;
    }

    /** A rejected request: answered with an error envelope carrying this message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(FAILED, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters (form fields, JSON body or page query), the caller and the server's own address. */
    static class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, List<byte[]>> uploads;
        String base, method;
        Map<String, Object> doc;
        String org = "", team = "";

        Req(Map<String, List<byte[]>> uploads) {
            this.uploads = uploads;
        }

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        /** The first non-empty of several names the client may use for one value. */
        String any(String... keys) {
            for (String k : keys) if (!get(k).isEmpty()) return get(k);
            return "";
        }

        String need(String k, String msg) {
            if (get(k).isEmpty()) throw new Fail(msg);
            return get(k);
        }

        int num(String k, int def) {
            try {
                return (int) Double.parseDouble(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String docId() {
            return s(doc, "doctor_id");
        }

        String orgOr(String k) {
            return get(k).isEmpty() ? org : get(k);
        }

        String teamOr(String k) {
            return get(k).isEmpty() ? team : get(k);
        }

        String img(Object v) {
            String u = s(v);
            if (u.isEmpty() || u.startsWith("http")) return u;
            if (uploads.containsKey(u)) return base + "/upload/" + u + "/0";
            return u.startsWith("/") ? base + u : u;
        }

        List<String> imgs(Object guid) {
            List<String> out = new ArrayList<>();
            List<byte[]> files = uploads.get(s(guid));
            if (files != null) for (int i = 0; i < files.size(); i++) out.add(base + "/upload/" + s(guid) + "/" + i);
            else if (!s(guid).isEmpty()) out.add(img(guid));
            return out;
        }
    }

    final Map<String, List<Map<String, Object>>> db;
    final Map<String, H> api = new HashMap<>(), pages = new HashMap<>();
    final Map<String, String[]> sessions = new HashMap<>();
    final Map<String, List<byte[]>> uploads = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private int seq = 1000;

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("[stand-in server] listening on http://127.0.0.1:" + s.port());
    }

    public static StandInServer start(int port) throws Exception {
        return new StandInServer(port);
    }

    StandInServer(int port) throws Exception {
        System.setProperty("java.awt.headless", "true");
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8);
        db = GSON.fromJson(relativeDates(seed), new TypeToken<Map<String, List<Map<String, Object>>>>() {
        }.getType());
        for (Map<String, Object> u : t("uploads")) {
            List<byte[]> files = new ArrayList<>();
            for (String c : s(u, "colors").split(",")) files.add(solidPng(Color.decode(c)));
            uploads.put(s(u, "guid"), files);
        }
        SessionApi.register(this);
        PersonApi.register(this);
        TaskApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The rows of one table, for tests that check what a call stored or add what residents produce. */
    public synchronized List<Map<String, Object>> table(String name) {
        return t(name);
    }

    /** The SMS code last sent to a phone (no SMS leaves this machine; the server also prints it). */
    public synchronized String smsCode(String phone) {
        for (Map.Entry<String, String[]> e : smsCodes.entrySet())
            if (e.getKey().startsWith(phone + "|")) return e.getValue()[0];
        return null;
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Req r = new Req(uploads);
            r.method = ex.getRequestMethod();
            r.base = "http://" + (ex.getRequestHeaders().getFirst("Host") == null ? "127.0.0.1:" + port()
                    : ex.getRequestHeaders().getFirst("Host"));
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.contains("json") && !text.trim().isEmpty()) {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                    if (!f.getValue().isJsonNull())
                        r.p.put(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
            } else parseForm(text, r.p);
            if (path.startsWith("/api/V1/")) {
                String token = ex.getRequestHeaders().getFirst("token");
                reply(ex, "application/json", GSON.toJson(call(path.substring(8), r, token == null ? r.get("token") : token))
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/upload/")) {
                String[] parts = path.split("/");
                List<byte[]> files = uploads.get(parts[2]);
                byte[] f = files == null ? null : files.get(Math.min(parts.length > 3 ? Integer.parseInt(parts[3]) : 0, files.size() - 1));
                if (f == null) reply(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                else reply(ex, f[0] == (byte) 0x89 ? "image/png" : f[0] == (byte) 0xFF ? "image/jpeg" : "application/octet-stream", f);
            } else if (path.equals("/youtu/ocrapi/idcardocr")) {
                reply(ex, "application/json", GSON.toJson(ocr(r.get("image"))).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/qr")) {
                reply(ex, "image/png", qrPng(r.get("text")));
            } else {
                H page = pages.get(path);
                Object html;
                synchronized (this) {
                    html = page == null ? null : page.run(r);
                }
                if (html == null) reply(ex, 404, "text/html", page("未找到", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
                else reply(ex, "text/html", s(html).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    synchronized Map<String, Object> call(String name, Req r, String token) {
        H h = api.get(name);
        try {
            if (h == null) throw new Fail("接口不存在：" + name);
            if (!PUBLIC.contains(name) || token != null && sessions.containsKey(token)) {
                String[] s = token == null ? null : sessions.get(token);
                if (s == null) throw new Fail(KICKED, token == null || token.isEmpty() ? "请先登录" : "您的账号已在其他设备登录，请重新登录");
                r.doc = one("doctors", "doctor_id", s[0]);
                r.org = s[1];
                r.team = s[2];
            }
            return m("code", OK, "msg", "成功", "data", h.run(r));
        } catch (Fail f) {
            return m("code", f.code, "msg", f.getMessage(), "data", null);
        } catch (Exception e) {
            e.printStackTrace();
            return m("code", 500, "msg", "服务器出错：" + e, "data", null);
        }
    }

    // ---- domain lookups shared by the endpoint groups

    Map<String, Object> person(String empi) {
        return one("persons", "empi", empi);
    }

    Map<String, Object> byIdCard(String id, String type) {
        for (Map<String, Object> p : t("persons"))
            if (!id.isEmpty() && s(p, "id_card").equalsIgnoreCase(id)
                    && (type.isEmpty() || s(p, "id_card_type").isEmpty() || s(p, "id_card_type").equals(type))) return p;
        return null;
    }

    static boolean active(Map<String, Object> a) {
        return s(a, "status").equals("1") && daysTo(s(a, "end")) >= 0 && daysTo(s(a, "start")) <= 0;
    }

    /** The person's current agreement with an organisation (any organisation when org is empty). */
    Map<String, Object> agreement(String empi, String org) {
        Map<String, Object> found = null;
        for (Map<String, Object> a : t("agreements"))
            if (s(a, "empi").equals(empi) && (org.isEmpty() || s(a, "org_id").equals(org)) && active(a)) found = a;
        return found;
    }

    String names(Map<String, Object> row, String... codeKeys) {
        StringBuilder sb = new StringBuilder();
        for (String k : codeKeys) sb.append(s(one("divisions", "coding_id", s(row, k)), "coding_name"));
        return sb.toString();
    }

    String liveAddress(Map<String, Object> p) {
        return names(p, "live_province", "live_city", "live_district", "live_township", "live_neigh") + s(p, "current_address");
    }

    String householdAddress(Map<String, Object> p) {
        return names(p, "province", "city", "district", "township", "hj_neigh") + s(p, "resid_address");
    }

    void notify(String doctorId, int sendtype, int type, String title, String intro, String content) {
        t("messages").add(m("id", newId("M"), "doctor_id", doctorId, "sendtype", sendtype, "type", type, "title", title,
                "intro", intro, "content", content, "imgurl", "", "state", 2, "sendtime", now()));
    }

    // ---- uploads, images

    String upload(Req r) {
        String guid = r.get("guid").isEmpty() ? UUID.randomUUID().toString().replace("-", "") : r.get("guid");
        String raw = r.any("files", "file", "base64", "img", "image");
        if (raw.isEmpty()) throw new Fail("请选择要上传的图片");
        List<String> parts = new ArrayList<>();
        if (raw.startsWith("[")) for (JsonElement e : new JsonParser().parse(raw).getAsJsonArray()) parts.add(e.getAsString());
        else parts.add(raw);
        List<byte[]> files = uploads.computeIfAbsent(guid, k -> new ArrayList<>());
        for (String b : parts) {
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(b.substring(b.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw new Fail("图片数据无法识别");
            }
            if (data.length == 0) throw new Fail("图片数据无法识别");
            files.add(data);
        }
        return guid;
    }

    static byte[] solidPng(Color c) throws Exception {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c.getRGB());
        return png(img);
    }

    static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text.isEmpty() ? " " : text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        return png(img);
    }

    /**
     * Stand-in for the ID-card OCR service: no OCR engine can be had here, so it reads the card's fields (a JSON
     * object with the service's field names) from a QR code on the photo; a photo without one is unreadable.
     */
    static Map<String, Object> ocr(String image) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(image)));
            int w = img.getWidth(), h = img.getHeight();
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w))))).getText();
            Map<String, Object> card = GSON.fromJson(text, new TypeToken<Map<String, Object>>() {}.getType());
            card.put("errorcode", 0);
            return card;
        } catch (Exception e) {
            return m("errorcode", -1, "errormsg", "无法识别证件照片，请重新拍摄");
        }
    }

    static byte[] png(BufferedImage img) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- data helpers

    List<Map<String, Object>> t(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> one(String table, String key, String val) {
        for (Map<String, Object> row : t(table)) if (s(row, key).equals(val)) return row;
        return null;
    }

    Map<String, Object> need(String table, String key, String val, String msg) {
        Map<String, Object> row = val.isEmpty() ? null : one(table, key, val);
        if (row == null) throw new Fail(msg);
        return row;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    static String s(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    static String s(Map<String, ?> row, String k) {
        return row == null ? "" : s(row.get(k));
    }

    static double d(Map<String, ?> row, String k) {
        try {
            return Double.parseDouble(s(row, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(Map<String, ?> row, String k) {
        return (int) d(row, k);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** Copies the named fields of a row (as text), renaming "out=in" pairs. */
    static Map<String, Object> pick(Map<String, ?> row, String... names) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String n : names) {
            String[] io = n.split("=");
            out.put(io[0], s(row, io[io.length - 1]));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, ?> row, String k) {
        Object v = row.get(k);
        if (v == null) {
            v = new ArrayList<Map<String, Object>>();
            ((Map<String, Object>) row).put(k, v);
        }
        return (List<Map<String, Object>>) v;
    }

    static List<String> ids(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    static List<Map<String, Object>> jsonList(String json, String msg) {
        try {
            List<Map<String, Object>> l = GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            return l == null ? new ArrayList<>() : l;
        } catch (RuntimeException e) {
            throw new Fail(msg);
        }
    }

    /** One page of rows: {total, <key>: rows} from pageindex (or page) and pagesize (default 10). */
    static Map<String, Object> page(Req r, List<?> all, String key) {
        int size = Math.max(1, r.num("pagesize", 10)), index = Math.max(1, r.num("pageindex", r.num("page", 1)));
        int from = Math.min(all.size(), (index - 1) * size);
        return m("total", all.size(), key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    static boolean isMobile(String v) {
        return v.matches("1[3-9]\\d{9}");
    }

    static boolean validC1(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (id.charAt(k) - '0') * w[k];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ---- dates

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDate day(String v) {
        try {
            return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v, DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static long daysTo(String v) {
        LocalDate d = day(v);
        return d == null ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), d);
    }

    static String age(String birth) {
        LocalDate b = day(birth.replace('/', '-'));
        return b == null ? "" : String.valueOf(ChronoUnit.YEARS.between(b, LocalDate.now()));
    }

    /** Seed values "@d+3" (a date) and "@t-2 09:30" (a time) are days from the server's start. */
    static String relativeDates(String seed) {
        Matcher mt = Pattern.compile("\"@([dt])([+-]\\d+)( \\d\\d:\\d\\d)?\"").matcher(seed);
        StringBuffer sb = new StringBuffer();
        while (mt.find()) {
            String d = LocalDate.now().plusDays(Long.parseLong(mt.group(2))).format(DAY);
            if (mt.group(1).equals("t")) d += mt.group(3) == null ? " 09:00" : mt.group(3);
            mt.appendReplacement(sb, "\"" + d + "\"");
        }
        return mt.appendTail(sb).toString();
    }

    static <T> List<T> newestFirst(Collection<T> rows, java.util.function.Function<T, String> key) {
        return rows.stream().sorted(Comparator.comparing(key).reversed()).collect(Collectors.toList());
    }

    // ---- web pages

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(Object v) {
        return s(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- http plumbing

    static void parseForm(String text, Map<String, String> into) throws Exception {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void reply(HttpExchange ex, String type, byte[] data) throws Exception {
        reply(ex, 200, type, data);
    }

    static void reply(HttpExchange ex, int status, String type, byte[] data) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("text") || type.endsWith("json") ? ";charset=utf-8" : ""));
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }
}
