package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the video-source hosts that com.king reads, served by StandInServer from Store's
 * catalogue: the film site (king.site.host: search, pages, ajax seasons/episodes/servers,
 * get_link, watch pages), the embed host (king.embed.host: embed page, getSources, master
 * playlist), the stream API (king.stream.host) and the video CDN API (king.cdn.host, signed
 * links). Ids: a video is its seed id, a season id*100+s, an episode id*10000+s*100+e (a movie is
 * episode 1 of season 1), a server episode*10+k (k 1 Vidcloud, 2 Streamlare); the CDN uses the
 * same ones.
 */
final class Sites {
    private static final String HTML = "text/html; charset=utf-8", JSON = "application/json; charset=utf-8";
    private static final String[] SERVERS = {"Vidcloud", "Streamlare"};
    private static final Pattern PAGE = Pattern.compile("/(watch-)?(movie|tv)/watch-[a-z0-9-]*-(\\d{1,5})(?:\\.(\\d{1,12}))?");
    private final Store st;

    Sites(Store st) {
        this.st = st;
    }

    static String md5(Object v) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(v).getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static long num(String v) {
        return v != null && v.matches("\\d{1,12}") ? Long.parseLong(v) : -1;
    }

    /** The video having episode k, or null. */
    JsonObject ep(long k) {
        JsonObject m = k < 0 ? null : st.movies.get((int) (k / 10000));
        return m != null && k % 100 >= 1 && k % 100 <= Store.episodes(m, (int) (k / 100 % 100)) ? m : null;
    }

    String hls(long k, String file) {
        return st.base + "/hls/" + k / 10000 + "/" + k / 100 % 100 + "/" + k % 100 + "/" + file;
    }

    static String page(JsonObject m) {
        return (Store.tv(m) ? "/tv" : "/movie") + "/watch-" + Store.s(m, "title").toLowerCase()
                .replaceAll("[^a-z0-9]+", "-") + "-" + Store.n(m, "id");
    }

    /** Where a server's player is: the embed page (Vidcloud) or the stream host's (Streamlare). */
    String link(long server) {
        return st.base + (server % 10 == 1 ? "/embed-4/" + server + "?z=" : "/e/" + server);
    }

    List<JsonObject> find(String q, String type, String area) {
        List<String> words = List.of(q.toLowerCase().trim().split("[\\s-]+"));
        return st.movies.values().stream().filter(m -> words.stream().allMatch(Store.s(m, "title").toLowerCase()::contains)
                && (type == null || Store.s(m, "type").equals(type)) && (area.isEmpty()
                || Store.s(m, "country").equalsIgnoreCase(area) || Store.s(m, "country").equals(st.name("countries", "code", area))))
                .collect(Collectors.toList());
    }

    /** Subtitles of episode k, as getSources' tracks or as the CDN's subtitle list. */
    JsonArray subs(long k, boolean cdn) {
        JsonArray a = new JsonArray();
        for (JsonElement t : st.subs(ep(k), (int) (k / 100 % 100), (int) (k % 100), false)) {
            String url = Store.s(t.getAsJsonObject(), "url"), lan = Store.s(t.getAsJsonObject(), "lan");
            String code = url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.'));
            JsonObject o = new JsonObject();
            o.addProperty(cdn ? "sub" : "file", cdn ? url : url.replace(".srt", ".vtt"));
            o.addProperty(cdn ? "l_display" : "label", lan);
            o.addProperty(cdn ? "lang" : "kind", cdn ? code : "captions");
            if (cdn) o.addProperty("l_short", code);
            if (cdn) o.addProperty("t_name", k + "_" + code + ".srt");
            a.add(o);
        }
        return a;
    }

    /** {content type, text (null: not found)} for a path of these hosts; null for any other path. */
    String[] answer(String path, Map<String, String> p, String body) {
        String[] seg = path.split("/");
        long n = num(seg.length > 1 ? seg[seg.length - 1] : ""), k = n / 10;
        JsonObject m = n < 0 || n > 99999 ? null : st.movies.get((int) n), o = new JsonObject();
        StringBuilder b = new StringBuilder();
        Matcher w = PAGE.matcher(path);
        if (path.startsWith("/search/") || path.equals("/ajax/search")) {
            boolean ajax = seg[1].equals("ajax");
            List<JsonObject> l = find(ajax ? p.getOrDefault("keyword", "") : path.substring(8), null, "");
            for (JsonObject v : ajax ? l.subList(0, Math.min(5, l.size())) : l) {
                String t = Store.s(v, "title"), img = st.base + "/img/v/" + Store.n(v, "id") + ".png";
                b.append(ajax ? "<a href=\"" + page(v) + "\" class=\"nav-item\"><img src=\"" + img + "\" class=\"film-poster-img\">"
                        + "<div class=\"srp-detail\"><h3 class=\"film-name\">" + t + "</h3><div class=\"film-infor\"><span>"
                        + Store.year(v) + "</span>" + Store.s(v, "type") + "</div></div></a>\n"
                        : "<div class=\"flw-item\"><div class=\"film-poster\"><img class=\"film-poster-img\" data-src=\"" + img
                        + "\"></div><div class=\"film-detail\"><h2 class=\"film-name\"><a href=\"" + page(v) + "\" title=\"" + t
                        + "\">" + t + "</a></h2><div class=\"fd-infor\"><span class=\"fdi-item\">" + Store.year(v)
                        + "</span><span class=\"fdi-type\">" + Store.s(v, "type") + "</span></div></div></div>\n");
            }
        } else if (w.matches()) {
            JsonObject v = st.movies.get(Integer.parseInt(w.group(3)));
            long server = num(w.group(4));
            if (v == null || Store.tv(v) != w.group(2).equals("tv") || (w.group(1) == null) != (server < 0)
                    || server >= 0 && (ep(server / 10) != v || server % 10 != 1 && server % 10 != 2)) return new String[]{HTML, null};
            b.append(w.group(1) == null ? "<div id=\"main-wrapper\"><div class=\"detail_page-watch\" data-id=\"" + Store.n(v, "id")
                    + "\" data-type=\"" + (Store.tv(v) ? 2 : 1) + "\"></div><h2 class=\"heading-name\">" + Store.s(v, "title")
                    + "</h2><div class=\"description\">" + Store.s(v, "description") + "</div></div>"
                    : "<div id=\"main-wrapper\"><iframe id=\"iframe-embed\" src=\"" + link(server) + "\"></iframe></div>");
        } else if (path.startsWith("/ajax/v2/tv/seasons/")) {
            if (m == null || !Store.tv(m)) return new String[]{HTML, null};
            for (int s = 1; Store.episodes(m, s) > 0; s++)
                b.append("<a data-id=\"").append(n * 100 + s).append("\" class=\"dropdown-item ss-item\" href=\"javascript:;\">Season ")
                        .append(s).append("</a>\n");
        } else if (path.startsWith("/ajax/v2/season/episodes/")) {
            if (ep(n * 100 + 1) == null || !Store.tv(ep(n * 100 + 1))) return new String[]{HTML, null};
            for (long e = n * 100 + 1; ep(e) != null; e++)
                b.append("<li class=\"nav-item\"><a id=\"episode-").append(e).append("\" data-id=\"").append(e)
                        .append("\" class=\"nav-link eps-item\" href=\"javascript:;\" title=\"Eps ").append(e % 100)
                        .append(": Episode ").append(e % 100).append("\"><strong>Eps ").append(e % 100).append(":</strong> Episode ")
                        .append(e % 100).append("</a></li>\n");
        } else if (path.startsWith("/ajax/movie/episodes/") || path.startsWith("/ajax/v2/episode/servers/")) {
            boolean movie = seg[2].equals("movie");
            long e = movie ? n * 10000 + 101 : n;
            JsonObject v = n < 0 ? null : ep(e);
            if (v == null || Store.tv(v) == movie) return new String[]{HTML, null};
            for (int i = 0; i < SERVERS.length; i++)
                b.append("<li class=\"nav-item\"><a data-id=\"").append(e * 10 + i + 1).append("\" class=\"nav-link link-item\" href=\"")
                        .append(movie ? page(v).replace("/movie/", "/watch-movie/") + "." + (e * 10 + i + 1) : "javascript:;")
                        .append("\" title=\"").append(SERVERS[i]).append("\"><span>").append(SERVERS[i]).append("</span></a></li>\n");
        } else if (path.startsWith("/ajax/get_link/")) {
            if (ep(k) == null || n % 10 < 1 || n % 10 > 2) return new String[]{JSON, null};
            o.addProperty("type", "iframe");
            o.addProperty("link", link(n));
            o.add("sources", new JsonArray());
            o.add("tracks", new JsonArray());
            o.addProperty("title", "");
            return new String[]{JSON, o.toString()};
        } else if (path.startsWith("/embed-4/")) {
            if (ep(k) == null || n % 10 != 1) return new String[]{HTML, null};
            b.append("<div id=\"vidcloud-player\"></div><script>fetch(\"/ajax/embed-4/getSources?id=").append(n).append("&_token=")
                    .append(md5(n)).append("&_number=").append(k % 100).append("\").then(r => r.json()).then(play)</script>");
        } else if (path.equals("/ajax/embed-4/getSources")) {
            long id = num(p.get("id"));
            JsonArray sources = new JsonArray();
            boolean ok = id % 10 == 1 && ep(id / 10) != null && md5(id).equals(p.get("_token"));
            if (ok) {
                JsonObject f = new JsonObject();
                f.addProperty("file", hls(id / 10, "master.m3u8"));
                f.addProperty("type", "hls");
                sources.add(f);
            }
            o.add("sources", sources);
            o.add("tracks", ok ? subs(id / 10, false) : new JsonArray());
            return new String[]{JSON, o.toString()};
        } else if (path.equals("/api/video/stream/get")) {
            long id = num(JsonParser.parseString(body).getAsJsonObject().get("id").getAsString());
            boolean ok = id % 10 == 2 && ep(id / 10) != null;
            o.addProperty("status", ok ? "success" : "error");
            if (ok) o.add("result", new JsonObject());
            if (ok) o.getAsJsonObject("result").addProperty("file", hls(id / 10, "index.m3u8"));
            else o.addProperty("message", "Video not found");
            return new String[]{JSON, o.toString()};
        } else if (path.matches("/hls/\\d{1,6}/\\d{1,2}/\\d{1,2}/master\\.m3u8")) {
            long e = Long.parseLong(seg[2]) * 10000 + Long.parseLong(seg[3]) * 100 + Long.parseLong(seg[4]);
            return new String[]{"application/vnd.apple.mpegurl", ep(e) == null ? null : "#EXTM3U\n#EXT-X-STREAM-INF:PROGRAM-ID=1,"
                    + "BANDWIDTH=" + Store.segments((int) (e / 10000), (int) (e / 100 % 100), (int) (e % 100)) * 48000
                    + ",RESOLUTION=1920x1080\n" + hls(e, "index.m3u8") + "\n"};
        } else if (path.matches("/(101|202|203|151|317|163)/")) {
            JsonElement data = cdn(seg[1], p);
            o.addProperty("status", data == null ? 404 : 200);
            if (data == null) o.addProperty("msg", "Not Find Cdn Video Source");
            else o.add("data", data);
            return new String[]{JSON, o.toString()};
        } else return null;
        return new String[]{HTML, b.toString()};
    }

    /** The CDN API's data for an operation, or null when it has no such video. */
    private JsonElement cdn(String op, Map<String, String> p) {
        if (p.getOrDefault("deviceNo", "").isEmpty()) return null;
        JsonArray a = new JsonArray();
        JsonObject o = new JsonObject();
        switch (op) {
            case "101":
                for (JsonObject m : find(p.getOrDefault("keyword", ""), "2".equals(p.get("v_type")) ? "TV" : "Movie",
                        p.getOrDefault("area", "").trim())) {
                    JsonObject i = new JsonObject();
                    i.addProperty("id", Store.s(m, "id"));
                    i.addProperty("title", Store.s(m, "title"));
                    i.addProperty("year", String.valueOf(Store.year(m)));
                    a.add(i);
                }
                return a;
            case "202": {
                long id = num(p.get("tt_id"));
                JsonObject m = ep(id * 10000 + 101);
                if (m == null || !Store.tv(m)) return null;
                for (int s = 1; Store.episodes(m, s) > 0; s++) {
                    JsonObject i = new JsonObject();
                    i.addProperty("id", id * 100 + s);
                    i.addProperty("title", "Season " + s);
                    a.add(i);
                }
                o.addProperty("source", "cdn");
                o.add("ssn_list", a);
                return o;
            }
            case "203": {
                long s = num(p.get("ssn_id"));
                if (s < 0 || ep(s * 100 + 1) == null || !Store.tv(ep(s * 100 + 1))) return null;
                for (long e = s * 100 + 1; ep(e) != null; e++) {
                    JsonObject i = new JsonObject();
                    i.addProperty("id", e);
                    i.addProperty("epi_num", e % 100);
                    i.addProperty("title", "Episode " + e % 100);
                    a.add(i);
                }
                o.add("eps_list", a);
                return o;
            }
            case "151":
            case "317": {
                // the signature: md5 of deviceNo + unixtime, the time within five minutes of ours
                long e = op.equals("151") ? num(p.get("tt_id")) : num(p.get("id")) * 10000 + 101, t = num(p.get("unixtime"));
                if (e < 0 || ep(e) == null || Store.tv(ep(e)) != op.equals("151")) return null;
                boolean signed = md5(p.get("deviceNo") + t).equals(p.get("sig"))
                        && Math.abs(System.currentTimeMillis() / 1000 - t) <= 300;
                o.addProperty("cflink", signed ? hls(e, "index.m3u8") : "");
                return o;
            }
            default: {
                long id = num(p.get("v_id")), e = "2".equals(p.get("v_type")) ? id : id * 10000 + 101;
                if (id < 0 || ep(e) == null || Store.tv(ep(e)) != "2".equals(p.get("v_type"))) return null;
                o.add("subtitle", subs(e, true));
                return o;
            }
        }
    }
}
