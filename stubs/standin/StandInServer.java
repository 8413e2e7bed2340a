package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (the API host of BaseServiceRepository, http://www.api.example) and the
 * subtitle host of CastDeviceManager (http://www.subtitle-host.example), which cannot be had: an
 * HTTP server on loopback answering the Retrofit endpoints of com.common.net.ApiService and
 * ConfigService in the app's envelope {code, msg, data}, GET /movie/getMovieSubUrl, and the files
 * the data points to (HLS playlists and segments, subtitles, images). Data and rules: Store.
 * The hosts that com.king reads (film site, embed host, stream API, video CDN) are served too: Sites.
 */
public final class StandInServer {
    private static final Gson GSON = new Gson();
    private static final int[] GLYPHS = {31599, 11415, 29671, 29647, 23497, 31183, 31215, 29257, 31727, 31695};
    private static final Pattern SUB = Pattern.compile("/sub/(\\d+)/(\\d+)/(\\d+)/(\\w+)\\.(srt|vtt)");
    /** e.g. http://127.0.0.1:41234 (no trailing slash). */
    public final String baseUrl;
    public final Store store;
    private final Sites sites;
    private final HttpServer http;

    private StandInServer(HttpServer http) {
        this.http = http;
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(baseUrl);
        sites = new Sites(store);
    }

    /**
     * Starts on the loopback port that api.base.url names, if free (an app process keeps the services
     * it built on that URL, and tests share the process), else on a free one.
     */
    public static StandInServer start() throws IOException {
        Matcher m = Pattern.compile("http://127\\.0\\.0\\.1:(\\d+)").matcher(System.getProperty("api.base.url", ""));
        try {
            return start(m.matches() ? Integer.parseInt(m.group(1)) : 0);
        } catch (BindException e) {
            return start(0);
        }
    }

    private static StandInServer shared;

    /**
     * One server for the class loader's life, never stopped, with api.base.url pointing at it: the app's
     * Retrofit services keep the first base URL they are built with, and a Robolectric sandbox (with them)
     * outlives a test class.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) System.setProperty("api.base.url", (shared = start()).baseUrl);
        return shared;
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** Args: [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.store.verbose = true;
        System.out.println("stand-in server at " + s.baseUrl);
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath(), type = "application/json; charset=utf-8";
            String raw = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> p = params(x.getRequestURI().getRawQuery(), raw);
            String[] seg = path.split("/"), site;
            byte[] body = null;
            if ((site = sites.answer(path, p, raw)) != null) {
                type = site[0];
                body = site[1] == null ? null : site[1].getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/login/captcha")) {
                String session = UUID.randomUUID().toString();
                x.getResponseHeaders().add("Set-Cookie", "captcha_id=" + session + "; Path=/");
                body = png(store.captcha(session), 6, 100, 44, 0xF2F2F2, 0x202020, true);
                type = "image/png";
            } else if (path.equals("/movie/getMovieSubUrl")) {
                // url: a subtitle's address; format as the app sends it (".vtt")
                String url = p.getOrDefault("url", ""),
                        format = p.getOrDefault("format", "vtt").replaceFirst("^\\.", "");
                Matcher m = SUB.matcher(url.startsWith(baseUrl + "/") ? URI.create(url).getPath() : "");
                String text = m.matches() ? store.subtitle(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                        Integer.parseInt(m.group(3)), m.group(4), format.equals("null") ? "vtt" : format) : null;
                body = text == null ? null : text.getBytes(StandardCharsets.UTF_8);
                type = "text/" + (format.equals("srt") ? "plain" : "vtt") + "; charset=utf-8";
            } else if (SUB.matcher(path).matches()) {
                Matcher m = SUB.matcher(path);
                m.matches();
                String text = store.subtitle(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                        Integer.parseInt(m.group(3)), m.group(4), m.group(5));
                body = text == null ? null : text.getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else if (seg.length == 6 && seg[1].equals("hls") && path.matches("/hls/\\d+/\\d+/\\d+/(index\\.m3u8|\\d+\\.ts)")) {
                int id = Integer.parseInt(seg[2]), s = Integer.parseInt(seg[3]), e = Integer.parseInt(seg[4]);
                if (seg[5].endsWith(".ts")) {
                    body = store.segment(id, s, e, Integer.parseInt(seg[5].replace(".ts", "")));
                    type = "video/mp2t";
                } else {
                    String text = store.playlist(id, s, e);
                    body = text == null ? null : text.getBytes(StandardCharsets.UTF_8);
                    type = "application/vnd.apple.mpegurl";
                }
            } else if (path.matches("/img/[vct]/\\d+\\.png")) {
                String id = seg[3].replace(".png", "");
                body = png(id, 8, 120, 180, Color.HSBtoRGB(Integer.parseInt(id) * 0.137f % 1, 0.5f, 0.7f), 0xFFFFFF, false);
                type = "image/png";
            } else {
                JsonObject env = new JsonObject();
                int status = 200;
                try {
                    Object data = store.api(x.getRequestMethod(), path, p, x.getRequestHeaders().getFirst("token"),
                            cookie(x, "captcha_id"));
                    env.addProperty("code", 0);
                    env.addProperty("msg", "success");
                    env.add("data", GSON.toJsonTree(data));
                } catch (Store.Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("msg", f.getMessage());
                    status = f.code == 404 || f.code == 405 ? f.code : 200;
                } catch (RuntimeException e) {
                    env.addProperty("code", 1);
                    env.addProperty("msg", "Bad request: " + e.getMessage());
                }
                send(x, status, type, GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (body == null) send(x, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            else send(x, 200, type, body);
        } catch (RuntimeException e) {
            send(x, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        x.getResponseBody().write(body);
    }

    /** The query and the url-encoded form body, as one map. */
    private static Map<String, String> params(String q, String body) {
        Map<String, String> p = new HashMap<>();
        String all = (q == null ? "" : q) + "&" + body;
        for (String kv : all.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static String cookie(HttpExchange x, String name) {
        for (String h : x.getRequestHeaders().getOrDefault("Cookie", java.util.List.of()))
            for (String c : h.split(";"))
                if (c.trim().startsWith(name + "=")) return c.trim().substring(name.length() + 1);
        return null;
    }

    /** A PNG of w x h pixels showing the digits in a 3x5 pixel font scaled k times (with noise for captchas). */
    static byte[] png(String digits, int k, int w, int h, int bg, int fg, boolean noise) throws IOException {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        k = Math.min(k, (w - 4) / (digits.length() * 4));
        java.util.Random r = new java.util.Random();
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) im.setRGB(x, y, noise && r.nextInt(8) == 0 ? r.nextInt(0xFFFFFF) : bg);
        int x0 = (w - digits.length() * 4 * k + k) / 2, y0 = (h - 5 * k) / 2;
        for (int i = 0; i < digits.length(); i++) {
            int g = GLYPHS[digits.charAt(i) - '0'], dy = noise ? r.nextInt(5) - 2 : 0;
            for (int b = 0; b < 15; b++)
                if ((g >> (14 - b) & 1) != 0)
                    for (int y = 0; y < k; y++)
                        for (int x = 0; x < k; x++)
                            im.setRGB(x0 + (i * 4 + b % 3) * k + x, y0 + dy + b / 3 * k + y, fg);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}
