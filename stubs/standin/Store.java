package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Data and rules of the stand-in backend (see StandInServer): the catalogue of standin/seed.json
 * (on the class path), and in memory the accounts and tokens, captchas, mailed codes, orders,
 * events and search counts.
 */
public final class Store {
    /** An answer with a non-zero envelope code (9 makes the app log out). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        int id;
        String name, pass, email = "", token = "", type = "", push = "";
        long vip;

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("token", token);
            o.addProperty("username", name);
            o.addProperty("email", email);
            o.addProperty("login_type", type);
            o.addProperty("vip_end_time", vip);
            return o;
        }
    }

    final String base;
    final JsonObject seed;
    final Map<Integer, JsonObject> movies = new LinkedHashMap<>();
    final Random rnd = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>(), codes = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, Integer> searches = new LinkedHashMap<>(), devices = new HashMap<>();
    /** Events saved by /statistics/saveEvent: {event, info}. */
    public final List<String[]> events = Collections.synchronizedList(new ArrayList<>());
    boolean verbose;
    private final int newest;

    Store(String base) {
        this.base = base;
        seed = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(
                Store.class.getResourceAsStream("seed.json"), "standin/seed.json not on the class path"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject m : list("movies")) movies.put(n(m, "id"), m);
        newest = movies.values().stream().mapToInt(Store::year).max().orElse(0);
    }

    /** The code last mailed to an address by /login/sendEmail and not yet used, or null. */
    public synchronized String mailedCode(String email) {
        return codes.get(email.toLowerCase());
    }

    /** Sets (or adds) a config row, e.g. ("and_config", "b", "0") or ("campaign", "default", "0"). */
    public synchronized void config(String type, String name, String value) {
        JsonArray rows = seed.getAsJsonArray("config");
        rows.asList().removeIf(r -> r.getAsJsonArray().get(0).getAsString().equals(type)
                && r.getAsJsonArray().get(1).getAsString().equals(name));
        JsonArray r = new JsonArray();
        r.add(type);
        r.add(name);
        r.add(value);
        rows.add(r);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static int year(JsonObject m) {
        String y = s(m, "video_year");
        return y.length() >= 4 ? Integer.parseInt(y.substring(0, 4)) : 0;
    }

    List<JsonObject> list(String key) {
        return seed.getAsJsonArray(key).asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    static <T> List<T> page(List<T> l, int page, int limit) {
        int from = (Math.max(page, 1) - 1) * limit;
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + limit));
    }

    String digits(int k) {
        StringBuilder b = new StringBuilder();
        while (b.length() < k) b.append(rnd.nextInt(10));
        return b.toString();
    }

    synchronized String captcha(String session) {
        String text = digits(4);
        captchas.put(session, text);
        return text;
    }

    // ---- catalogue ----

    JsonObject movie(int id) {
        JsonObject m = movies.get(id);
        if (m == null) throw new Fail(1, "No such video: " + id);
        return m;
    }

    static boolean tv(JsonObject m) {
        return m.has("seasons");
    }

    /** Episodes in season s (a movie is one episode, season 1). */
    static int episodes(JsonObject m, int s) {
        if (!tv(m)) return s == 1 ? 1 : 0;
        JsonArray a = m.getAsJsonArray("seasons");
        return s >= 1 && s <= a.size() ? a.get(s - 1).getAsInt() : 0;
    }

    static int segments(int id, int s, int e) {
        return 3 + (id + s + e) % 3;
    }

    String playlistUrl(int id, int s, int e) {
        return base + "/hls/" + id + "/" + s + "/" + e + "/index.m3u8";
    }

    /** Subtitle tracks of an episode: the first 1 to 3 languages of the seed, by video id. */
    JsonArray subs(JsonObject m, int s, int e, boolean videoBean) {
        JsonArray a = new JsonArray();
        int id = n(m, "id"), i = 0;
        for (Map.Entry<String, JsonElement> l : seed.getAsJsonObject("subs").entrySet()) {
            if (i++ > id % 3) break;
            String url = base + "/sub/" + id + "/" + s + "/" + e + "/" + l.getKey() + ".srt";
            JsonObject o = new JsonObject();
            o.addProperty("lan", l.getValue().getAsString());
            if (videoBean) {
                o.addProperty("src", url);
                o.addProperty("path", id + "_" + s + "_" + e + "_" + l.getKey() + ".srt");
            } else o.addProperty("url", url);
            a.add(o);
        }
        return a;
    }

    /** A MovieBean; the detail also carries "seasons" (SeasonsData with EpisodesData plus each episode's playlist "path"). */
    JsonObject out(JsonObject m, boolean detail) {
        JsonObject o = m.deepCopy();
        int id = n(m, "id");
        o.remove("seasons");
        o.remove("line");
        o.addProperty("img_path", base + "/img/v/" + id + ".png");
        o.addProperty("video_path", Sites.page(m)); // the film site's page, which line #3 opens
        o.addProperty("isNew", year(m) >= newest - 1 ? 1 : 0);
        int eps = 0;
        for (int s = 1; episodes(m, s) > 0; s++) eps += episodes(m, s);
        o.addProperty("tag", tv(m) ? eps + " EPS" : "HD");
        o.add("subTitle", subs(m, 1, 1, true));
        if (detail) {
            JsonArray seasons = new JsonArray();
            for (int s = 1; tv(m) && episodes(m, s) > 0; s++) {
                JsonObject so = new JsonObject(), eo;
                JsonArray list = new JsonArray();
                so.addProperty("id", id * 100 + s);
                so.addProperty("name", "Season " + s);
                so.addProperty("num", s);
                for (int e = 1; e <= episodes(m, s); e++) {
                    list.add(eo = new JsonObject());
                    eo.addProperty("id", id * 10000 + s * 100 + e);
                    eo.addProperty("name", "Episode " + e);
                    eo.addProperty("num", e);
                    eo.addProperty("path", playlistUrl(id, s, e));
                    eo.add("subTitle", subs(m, s, e, false));
                }
                so.add("list", list);
                seasons.add(so);
            }
            o.add("seasons", seasons);
        }
        return o;
    }

    List<JsonObject> out(List<JsonObject> l) {
        return l.stream().map(m -> out(m, false)).collect(Collectors.toList());
    }

    /** The name of the genre/country whose key matches, or a name no video has. */
    String name(String list, String key, String v) {
        for (JsonObject o : list(list)) if (s(o, key).equalsIgnoreCase(v)) return s(o, "name");
        return "\0";
    }

    static List<String> split(String csv) {
        return Arrays.asList(csv.toLowerCase().split(","));
    }

    /** getMovies' filters; blank ones (and genre 0) are left out. year "2019" is that year, "-2018" before it. */
    List<JsonObject> find(String genre, String type, String title, String cc, String year, String sort) {
        Stream<JsonObject> st = movies.values().stream();
        if (!genre.isEmpty() && !genre.equals("0")) {
            String g = name("genres", "id", genre).toLowerCase();
            st = st.filter(m -> split(s(m, "genres")).contains(g));
        }
        if (!type.isEmpty()) st = st.filter(m -> s(m, "type").equalsIgnoreCase(type));
        if (!title.isEmpty()) st = st.filter(m -> s(m, "title").toLowerCase().contains(title.toLowerCase()));
        if (!cc.isEmpty()) {
            String c = name("countries", "code", cc);
            st = st.filter(m -> s(m, "country").equals(c));
        }
        if (!year.isEmpty()) {
            int y = Integer.parseInt(year.replace("-", ""));
            st = st.filter(m -> year.startsWith("-") ? year(m) < y : year(m) == y);
        }
        if (sort.equals("new")) st = st.sorted(Comparator.comparing((JsonObject m) -> s(m, "video_year")).reversed());
        if (sort.equals("rank")) st = st.sorted(Comparator.comparingDouble(m -> -m.get("imdb").getAsDouble()));
        return st.collect(Collectors.toList());
    }

    /** A HomeBean: the row's GenreBean (a filter preset) and its first six videos. */
    JsonObject row(JsonObject g) {
        JsonObject h = new JsonObject(), genre = g.deepCopy();
        if (!genre.has("open_type")) genre.addProperty("open_type", 4);
        h.add("genre", genre);
        JsonArray l = new JsonArray();
        page(find(s(g, "id"), s(g, "type"), "", s(g, "country_code"), s(g, "year"), s(g, "sort")), 1, 6)
                .forEach(m -> l.add(out(m, false)));
        h.add("list", l);
        return h;
    }

    /** The column with this id, or else the genre feed column with this genre_id. */
    JsonObject column(int id) {
        List<JsonObject> cols = list("columns");
        for (JsonObject c : cols) if (n(c, "id") == id) return c;
        for (JsonObject c : cols) if (id >= 100 && n(c, "genre_id") == id) return c;
        throw new Fail(1, "No such column: " + id);
    }

    List<JsonObject> rows(JsonObject col) {
        return col.getAsJsonArray("rows").asList().stream().map(r -> row(r.getAsJsonObject())).collect(Collectors.toList());
    }

    JsonArray hot(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject m : page(l, 1, 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", n(m, "id"));
            o.addProperty("title", s(m, "title"));
            a.add(o);
        }
        return a;
    }

    List<JsonObject> configRows(String type) {
        List<JsonObject> l = new ArrayList<>();
        int id = 0;
        for (JsonElement e : seed.getAsJsonArray("config")) {
            JsonArray r = e.getAsJsonArray();
            id++;
            if (!r.get(0).getAsString().equals(type)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("type", type);
            o.addProperty("name", r.get(1).getAsString());
            o.addProperty("value", r.get(2).getAsString());
            o.addProperty("remark", r.size() > 3 ? r.get(3).getAsString() : "");
            l.add(o);
        }
        return l;
    }

    JsonObject vip(String id) {
        for (JsonObject v : list("vip")) if (s(v, "id").equals(id)) return v;
        throw new Fail(1, "No such VIP scheme: " + id);
    }

    // ---- HLS and subtitles ----

    /** The episode's media playlist, its segments at absolute URLs; null if there is no such episode. */
    String playlist(int id, int s, int e) {
        JsonObject m = movies.get(id);
        if (m == null || e < 1 || e > episodes(m, s)) return null;
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int k = 0; k < segments(id, s, e); k++) b.append("#EXTINF:10.0,\n").append(base).append("/hls/")
                .append(id).append('/').append(s).append('/').append(e).append('/').append(k).append(".ts\n");
        return b.append("#EXT-X-ENDLIST\n").toString();
    }

    byte[] segment(int id, int s, int e, int k) {
        return playlist(id, s, e) == null || k < 0 || k >= segments(id, s, e) ? null
                : ("TS" + id + "." + s + "." + e + "." + k).getBytes(StandardCharsets.US_ASCII);
    }

    /** The episode's subtitle in srt or vtt; null if there is no such track. */
    String subtitle(int id, int s, int e, String lang, String format) {
        JsonObject m = movies.get(id);
        if (m == null || e < 1 || e > episodes(m, s)) return null;
        String lan = null;
        for (JsonElement t : subs(m, s, e, false))
            if (s(t.getAsJsonObject(), "url").endsWith("/" + lang + ".srt")) lan = s(t.getAsJsonObject(), "lan");
        boolean vtt = "vtt".equalsIgnoreCase(format);
        if (lan == null || !vtt && !"srt".equalsIgnoreCase(format)) return null;
        StringBuilder b = new StringBuilder(vtt ? "WEBVTT\n\n" : "");
        String sep = vtt ? "." : ",";
        for (int k = 0; k < segments(id, s, e); k++)
            b.append(k + 1).append('\n').append(String.format("00:%02d:%02d%s000 --> 00:%02d:%02d%s000\n",
                    k * 10 / 60, k * 10 % 60, sep, (k * 10 + 4) / 60, (k * 10 + 4) % 60, sep))
                    .append(lan).append(": ").append(s(m, "title")).append(" S").append(s).append('E').append(e)
                    .append(" #").append(k + 1).append("\n\n");
        return b.toString();
    }

    // ---- the API ----

    static String req(Map<String, String> p, String k) {
        String v = p.getOrDefault(k, "").trim();
        if (v.isEmpty()) throw new Fail(1, k + " is required");
        return v;
    }

    static int num(Map<String, String> p, String k, int def) {
        String v = p.getOrDefault(k, "").trim();
        return v.isEmpty() ? def : Integer.parseInt(v);
    }

    User user(String token) {
        User u = token == null || token.isEmpty() ? null : tokens.get(token);
        if (u == null) throw new Fail(9, "Please log in again");
        return u;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User newUser(String name, String pass) {
        User u = new User();
        u.id = users.size() + 1;
        u.name = name;
        u.pass = pass;
        users.put(name.toLowerCase(), u);
        return u;
    }

    JsonObject login(User u, String type) {
        tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.type = type;
        tokens.put(u.token, u);
        return u.json();
    }

    void checkCode(String email, String code) {
        if (!code.equals(codes.get(email.toLowerCase()))) throw new Fail(1, "Wrong or expired code");
        codes.remove(email.toLowerCase());
    }

    void freeName(String name, User self) {
        User o = users.get(name.toLowerCase());
        if (o != null && o != self) throw new Fail(1, "Username already taken");
    }

    void freeEmail(String email, User self) {
        User o = byEmail(email);
        if (o != null && o != self) throw new Fail(1, "Email already bound to another account");
    }

    Object order(JsonObject scheme, String imei, User u) {
        JsonObject o = new JsonObject();
        String no = "SO" + System.currentTimeMillis() + String.format("%04d", orders.size() + 1);
        o.addProperty("orderNo", no);
        o.addProperty("scheme", n(scheme, "id"));
        o.addProperty("imei", imei);
        o.addProperty("user", u == null ? 0 : u.id);
        o.addProperty("paid", false);
        orders.put(no, o);
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", no);
        return r;
    }

    /** Answers one API call; returns the envelope's data or throws Fail. */
    synchronized Object api(String method, String path, Map<String, String> p, String token, String session) {
        if (!method.equals("POST") && path.matches("/(login|api|movie|statistics|pay)/\\w+")) throw new Fail(405, "Use POST");
        switch (path) {
            // -- accounts --
            case "/login/register": {
                String name = req(p, "username"), pass = req(p, "password");
                freeName(name, null);
                return login(newUser(name, pass), "account");
            }
            case "/login/login": {
                User u = users.get(req(p, "username").toLowerCase());
                if (u == null || !u.pass.equals(req(p, "password"))) throw new Fail(1, "Wrong username or password");
                return login(u, "account");
            }
            case "/login/sendEmail": {
                String email = req(p, "email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(1, "Invalid email");
                String want = captchas.remove(session == null ? "" : session);
                if (want == null || !want.equalsIgnoreCase(p.getOrDefault("captcha", "").trim()))
                    throw new Fail(1, "Wrong captcha");
                String code = digits(6);
                codes.put(email.toLowerCase(), code);
                if (verbose) System.out.println("mail to " + email + ": code " + code);
                return null;
            }
            case "/login/emailLogin": {
                String email = req(p, "email");
                checkCode(email, req(p, "code"));
                User u = byEmail(email);
                if (u == null) (u = newUser("IMID" + digits(20), digits(12))).email = email;
                return login(u, "email");
            }
            case "/login/checkEmail": {
                String email = req(p, "email");
                User u = users.get(req(p, "username").toLowerCase());
                if (u == null) throw new Fail(1, "No such user");
                freeEmail(email, u);
                checkCode(email, req(p, "code"));
                u.email = email;
                return null;
            }
            case "/login/changePassword": {
                String email = req(p, "email"), name = p.getOrDefault("username", "").trim();
                User u = name.isEmpty() ? byEmail(email) : users.get(name.toLowerCase());
                if (u == null || !u.email.equalsIgnoreCase(email)) throw new Fail(1, "Email does not match the account");
                String pass = req(p, "password");
                checkCode(email, req(p, "code"));
                u.pass = pass;
                return new JsonObject(); // ResetPasswordSuccessHandler counts null data as not done
            }
            case "/api/updateUsername": {
                User u = user(token);
                String name = req(p, "username"), pass = req(p, "password"), email = req(p, "email");
                freeName(name, u);
                freeEmail(email, u);
                checkCode(email, req(p, "code"));
                users.remove(u.name.toLowerCase());
                u.name = name;
                users.put(name.toLowerCase(), u);
                u.pass = pass;
                u.email = email;
                return u.json();
            }
            case "/login/updatePassword": {
                User u = user(token);
                if (!u.pass.equals(p.getOrDefault("password", ""))) throw new Fail(1, "Wrong password");
                u.pass = req(p, "new_password");
                return null;
            }
            case "/login/getUserInfo": // a guest (no token) has no user: no data, and no forced logout
                return token == null || token.isEmpty() ? null : user(token).json();
            case "/login/savePushToken":
                user(token).push = req(p, "push_token");
                return null;
            // -- catalogue --
            case "/movie/getColumns":
                return list("columns").stream().map(c -> {
                    JsonObject o = new JsonObject();
                    o.add("id", c.get("id"));
                    o.add("genre_id", c.get("genre_id"));
                    o.add("title", c.get("title"));
                    return o;
                }).collect(Collectors.toList());
            case "/movie/getMain":
                return page(rows(column(num(p, "column_id", 0))), num(p, "page", 1), 3);
            case "/movie/getColumnData":
                return rows(column(num(p, "column_id", 0)));
            case "/movie/getBanners":
                return column(num(p, "column_id", 0)).getAsJsonArray("banners").asList().stream().map(id -> {
                    JsonObject o = out(movie(id.getAsInt()), false);
                    o.addProperty("value", id.getAsInt());
                    return o;
                }).collect(Collectors.toList());
            case "/movie/getBannerTxt":
                return column(num(p, "column_id", 0)).getAsJsonArray("hot");
            case "/movie/getGenres":
                return seed.get("genres");
            case "/movie/getCountries":
                return seed.get("countries");
            case "/movie/getMovies": {
                String title = p.getOrDefault("title", "").trim();
                if (!title.isEmpty()) searches.merge(title.toLowerCase(), 1, Integer::sum);
                return out(page(find(p.getOrDefault("genre_id", ""), p.getOrDefault("type", ""), title,
                        p.getOrDefault("country_code", ""), p.getOrDefault("video_year", ""), p.getOrDefault("sort", "")),
                        num(p, "page", 1), Math.min(num(p, "limit", 20), 100)));
            }
            case "/movie/getMovieByID":
                return out(movie(num(p, "id", 0)), true);
            case "/movie/getVideoLike": {
                JsonObject m = movie(num(p, "video_id", 0));
                List<String> g = split(s(m, "genres"));
                Map<JsonObject, Long> shared = new HashMap<>();
                for (JsonObject o : movies.values())
                    if (o != m) shared.put(o, split(s(o, "genres")).stream().filter(g::contains).count()
                            * 2 + (s(o, "type").equals(s(m, "type")) ? 1 : 0));
                return out(shared.keySet().stream().filter(o -> shared.get(o) > 1)
                        .sorted(Comparator.comparing((JsonObject o) -> -shared.get(o))
                                .thenComparingDouble(o -> -o.get("imdb").getAsDouble()))
                        .limit(9).collect(Collectors.toList()));
            }
            case "/movie/getVideoCasts": {
                JsonArray a = new JsonArray();
                List<JsonObject> casts = list("casts");
                for (String name : s(movie(num(p, "video_id", 0)), "casts").split(",")) {
                    JsonObject c = new JsonObject();
                    c.addProperty("name", name);
                    for (int i = 0; i < casts.size(); i++)
                        if (s(casts.get(i), "name").equals(name)) {
                            c = casts.get(i).deepCopy();
                            c.addProperty("avatar", base + "/img/c/" + (i + 1) + ".png");
                        }
                    a.add(c);
                }
                return a;
            }
            case "/movie/getVideosByCast": {
                String cast = req(p, "cast").toLowerCase();
                return out(page(movies.values().stream().filter(m -> split(s(m, "casts")).contains(cast))
                        .collect(Collectors.toList()), num(p, "page", 1), Math.min(num(p, "limit", 20), 100)));
            }
            case "/movie/getTopic":
            case "/movie/getTopicVideos": {
                int id = num(p, "id", 0);
                JsonObject t = list("topics").stream().filter(o -> n(o, "id") == id).findFirst()
                        .orElseThrow(() -> new Fail(1, "No such topic: " + id));
                if (path.endsWith("Videos"))
                    return out(page(t.getAsJsonArray("videos").asList().stream().map(v -> movie(v.getAsInt()))
                            .collect(Collectors.toList()), num(p, "page", 1), Math.min(num(p, "limit", 20), 100)));
                JsonObject o = t.deepCopy();
                o.remove("videos");
                o.addProperty("img", base + "/img/t/" + id + ".png");
                return o;
            }
            case "/movie/searchLucene": {
                String q = req(p, "title").toLowerCase();
                searches.merge(q, 1, Integer::sum);
                List<String> words = Arrays.asList(q.split("\\s+"));
                return out(movies.values().stream()
                        .filter(m -> words.stream().allMatch(s(m, "title").toLowerCase()::contains))
                        .sorted(Comparator.comparing((JsonObject m) -> !s(m, "title").toLowerCase().startsWith(q))
                                .thenComparingDouble(m -> -m.get("imdb").getAsDouble()))
                        .limit(20).collect(Collectors.toList()));
            }
            case "/movie/getTopSearchData": {
                JsonObject o = new JsonObject();
                o.add("movieTop", hot(find("", "Movie", "", "", "", "rank")));
                o.add("tvTop", hot(find("", "TV", "", "", "", "rank")));
                String anim = list("genres").stream().filter(g -> s(g, "name").equals("Animation"))
                        .map(g -> s(g, "id")).findFirst().orElse("-1");
                o.add("animaTop", hot(find(anim, "", "", "", "", "rank")));
                List<String> keys = searches.keySet().stream().sorted(Comparator.comparing(k -> -searches.get(k)))
                        .limit(10).collect(Collectors.toList());
                if (keys.isEmpty()) seed.getAsJsonArray("keywords").forEach(k -> keys.add(k.getAsString()));
                JsonArray a = new JsonArray();
                for (String k : keys) {
                    JsonObject i = new JsonObject();
                    i.addProperty("id", a.size() + 1);
                    i.addProperty("title", k);
                    a.add(i);
                }
                o.add("keyTop", a);
                return o;
            }
            case "/movie/getSubtitle": {
                JsonObject m = movie(num(p, "video_id", 0));
                int s = tv(m) ? num(p, "season_num", 1) : 1, e = tv(m) ? num(p, "episodes_num", 1) : 1;
                if (e < 1 || e > episodes(m, s)) throw new Fail(1, "No such episode");
                return subs(m, s, e, true);
            }
            case "/movie/getMovieService": {
                req(p, "packageName");
                String line = s(movie(num(p, "id", 0)), "line");
                List<JsonObject> l = configRows("movie_service");
                if (!line.isEmpty()) l.forEach(r -> r.addProperty("remark", s(r, "value").equals(line) ? "1" : ""));
                return l;
            }
            case "/api/getNotice": { // its image is the topic's it opens
                JsonObject o = seed.getAsJsonObject("notice").deepCopy();
                o.addProperty("img", base + "/img/t/" + s(o, "open_value") + ".png");
                return o;
            }
            case "/api/getSysConfig":
                return configRows(req(p, "type"));
            case "/api/getAndConfig": {
                JsonObject info = JsonParser.parseString(req(p, "info")).getAsJsonObject();
                String device = Stream.of("android_id", "device_id", "gaid").map(k -> s(info, k))
                        .filter(v -> !v.isEmpty()).findFirst().orElseThrow(() -> new Fail(1, "No device id"));
                JsonObject o = new JsonObject();
                // as strings: the app reads the envelope through Moshi's JSON values, where a number turns "4.0"
                for (JsonObject r : configRows("and_config")) o.addProperty(s(r, "name"), s(r, "value"));
                o.addProperty("count", devices.merge(device, 1, Integer::sum));
                return o;
            }
            case "/api/getDeviceCampaign": {
                req(p, "android_id");
                String info = p.getOrDefault("info", "");
                List<JsonObject> rows = configRows("campaign");
                return rows.stream().filter(r -> !s(r, "name").equals("default") && info.contains(s(r, "name")))
                        .findFirst().or(() -> rows.stream().filter(r -> s(r, "name").equals("default")).findFirst())
                        .map(r -> n(r, "value")).orElse(0);
            }
            case "/statistics/saveEvent": {
                String event = req(p, "event"), info = p.getOrDefault("info", "");
                if (!info.isEmpty()) JsonParser.parseString(info).getAsJsonObject();
                events.add(new String[]{event, info});
                return null;
            }
            case "/api/getVipConfigs":
                return list("vip").stream().map(v -> {
                    JsonObject o = v.deepCopy();
                    o.addProperty("discountRate", String.format(Locale.US, "(Save $%.2f)",
                            v.get("old_price").getAsDouble() - v.get("price").getAsDouble()));
                    return o;
                }).collect(Collectors.toList());
            case "/pay/createNoUserOrder":
                return order(vip(req(p, "query_id")), req(p, "imei"), null);
            case "/pay/createNoPaymentOrder":
                return order(vip(req(p, "query_id")), "", token == null ? null : tokens.get(token));
            case "/pay/googlePayCallback": {
                if (!orders.containsKey(req(p, "orderNo"))) throw new Fail(1, "No such order");
                req(p, "orderToken");
                // Only a purchase token that Play billing issued marks an order paid; here billing issues none.
                throw new Fail(1, "Purchase not verified");
            }
            default:
                throw new Fail(404, "Not found: " + path);
        }
    }
}
