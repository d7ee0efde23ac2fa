// Stand-in for the app's backend (local test server): HTTP server and router.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static stubs.Json.obj;
import static stubs.StubState.Account;
import static stubs.StubState.list;
import static stubs.StubState.map;
import static stubs.StubState.maps;
import static stubs.StubState.num;

/**
 * A small HTTP server answering the routes the app calls on its backend, on the mobile catalogue
 * API, on the ad server and on the statistics hosts, from {@link StubState}. It listens on
 * 127.0.0.1 only; every URL it hands out is built from the request's Host header.
 *
 * <pre>
 * BackendStub server = BackendStub.start(0);   // 0 = a free port
 * String base = server.baseUrl();              // e.g. http://127.0.0.1:41234
 * server.stop();
 * </pre>
 */
public final class BackendStub {
    private final HttpServer http;
    private final ExecutorService pool;
    private final StubState state;

    private BackendStub(HttpServer http, ExecutorService pool, StubState state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
    }

    /** Starts on the given port (0 = any free port) with the shipped data file. */
    public static BackendStub start(int port) throws IOException {
        return start(port, loadData(null));
    }

    /** Starts on the given port with {@code data}, the shipped data file's content ({@link #loadData}) or another. */
    public static BackendStub start(int port, Map<String, Object> data) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        BackendStub server = new BackendStub(http, pool, new StubState(data));
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Requests received so far, each "METHOD /path?query" plus " " and the body when there is one. */
    public List<String> requests() {
        synchronized (state.received) {
            return new ArrayList<>(state.received);
        }
    }

    /** Purchase token (issued by Play) to the login it pays for; 0 until an account sends it. */
    private final Map<String, Long> playTokens = new LinkedHashMap<>();

    /** Registers the token of a purchase made in Play (a test sets the same purchase on Play's stand-in). */
    public void registerPlayPurchase(String token) {
        synchronized (playTokens) {
            playTokens.putIfAbsent(token, 0L);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Usage: BackendStub [port] [data.json]; prints the base URL and serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendStub server = start(port, loadData(args.length > 1 ? args[1] : null));
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    /** The content of the data file {@code file}, or of the shipped one when it is null. */
    public static Map<String, Object> loadData(String file) throws IOException {
        String text;
        if (file != null) {
            text = Files.readString(Paths.get(file));
        } else {
            try (InputStream in = BackendStub.class.getResourceAsStream("data.json")) {
                Path local = Paths.get("stubs/src/main/resources/stubs/data.json");
                if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                else if (Files.exists(local)) text = Files.readString(local);
                else throw new IOException("stubs/data.json not found on the class path");
            }
        }
        return map(Json.parse(text));
    }

    // ---- request and response ----

    /** One parsed request. */
    static final class Req {
        String method;
        String path;
        String base;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        String body = "";
        String sid;

        String q(String name) {
            List<String> v = query.get(name);
            if (v != null && !v.isEmpty()) return v.get(0);
            return form.get(name);
        }

        Map<String, Object> json() {
            try {
                return map(Json.parse(body));
            } catch (RuntimeException e) {
                return new LinkedHashMap<>();
            }
        }
    }

    /** One response. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Resp json(Object value) {
        return json(200, value);
    }

    static Resp json(int status, Object value) {
        return new Resp(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    /** The error form the app reads: X-Api-Error-Code/Message headers and {error{message,code},message}. */
    static Resp error(int status, int code, String message) {
        return error(status, code, message, obj());
    }

    static Resp error(int status, int code, String message, Map<String, Object> extra) {
        Map<String, Object> body = obj("error", obj("message", message, "code", code), "message", message);
        body.putAll(extra);
        return json(status, body).header("X-Api-Error-Code", String.valueOf(code))
                .header("X-Api-Error-Message", message);
    }

    static Resp raw(String type, byte[] body) {
        return new Resp(200, type, body);
    }

    static Resp ok() {
        return json(obj());
    }

    static Resp message(String text) {
        return json(obj("message", obj("text", text, "code", 0)));
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = parse(ex);
            String line = req.method + " " + ex.getRequestURI().getRawPath()
                    + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
            state.received.add(req.body.isEmpty() ? line : line + " " + req.body);
            synchronized (state) {
                resp = route(req);
            }
            if (resp == null) resp = error(404, 4, "Not found: " + req.method + " " + req.path);
        } catch (RuntimeException e) {
            resp = error(400, 5, "Bad request: " + e.getMessage());
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.getResponseHeaders().set("X-Api-Servertime", String.valueOf(StubState.now()));
        for (Map.Entry<String, String> h : resp.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getRawPath();
        // Calls made without the api/json prefix ("GET {path}") go to the same routes.
        if (req.path.startsWith("/v3/")) req.path = "/api/json" + req.path;
        String host = ex.getRequestHeaders().getFirst("Host");
        req.base = host != null ? "http://" + host : baseUrl();
        parsePairs(ex.getRequestURI().getRawQuery(), req.query);
        try (InputStream in = ex.getRequestBody()) {
            req.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> form = new LinkedHashMap<>();
            parsePairs(req.body, form);
            for (Map.Entry<String, List<String>> e : form.entrySet()) req.form.put(e.getKey(), e.getValue().get(0));
        }
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : header.split(";")) {
                if (c.trim().startsWith("MW_SSID=")) req.sid = c.trim().substring("MW_SSID=".length());
            }
        }
        return req;
    }

    private static void parsePairs(String raw, Map<String, List<String>> out) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** Matches "/a/*&#47;b" against a path; returns the segments matched by "*" or null. */
    static String[] match(String pattern, String path) {
        String[] p = pattern.split("/", -1);
        String[] s = path.split("/", -1);
        if (p.length != s.length) return null;
        List<String> groups = new ArrayList<>();
        for (int k = 0; k < p.length; k++) {
            String seg = URLDecoder.decode(s[k], StandardCharsets.UTF_8);
            if (p[k].equals("*")) groups.add(seg);
            else if (!p[k].equals(seg)) return null;
        }
        return groups.toArray(new String[0]);
    }

    // ---- router ----

    private Resp route(Req r) {
        String p = r.path;
        String m = r.method;
        String[] g;
        if (m.equals("GET") && p.equals("/check.html")) return raw("text/html; charset=utf-8", "StreamBox".getBytes(StandardCharsets.UTF_8));
        if (m.equals("GET") && (g = match("/media/*", p)) != null) return raw("audio/wav", wav(g[0]));
        if (m.equals("GET") && (g = match("/img/*", p)) != null) return raw("image/png", png(g[0]));
        if (p.startsWith("/mobileapi/") || p.equals("/light/")) return mobile(r);
        // The start catalogue host (its service paths, device "mobile" first): catalogue "startru" of the data file.
        if (m.equals("POST") && p.equals("/catalog")) return startLogin(r);
        if (p.startsWith("/mobile/")) return startCatalog(r);
        if (m.equals("POST") && p.equals("/profile")) return startProfile(r);
        Resp ad = ads(r);
        if (ad != null) return ad;
        Resp sink = sinks(r);
        if (sink != null) return sink;
        if (m.equals("POST") && p.equals("/api/json/v3/login")) return login(r);
        if (m.equals("POST") && p.equals("/api/v4/sharing/redeem")) return redeem(r);
        if (m.equals("POST") && p.startsWith("/api/v4/account/setup")) return setupAccount(r);
        if (!p.startsWith("/api/") && !p.startsWith("/store-kit/")) return null;

        Account acc = r.sid == null ? null : state.sessions.get(r.sid);
        if (acc == null) return error(401, 2, "Authorization required");

        if (m.equals("GET") && p.equals("/api/json/v3/account")) return json(state.accountJson(acc, r.sid));
        if (m.equals("POST") && p.equals("/api/json/v3/logout")) {
            state.sessions.remove(r.sid);
            return ok().header("Set-Cookie", "MW_SSID=deleted; Path=/; Max-Age=0");
        }
        if (p.startsWith("/api/json/v3/channel")) return channels(r, acc);
        if (p.startsWith("/api/json/v3/favorites/")) return favorites(r, acc);
        if (p.startsWith("/api/json/v3/search")) return search(r, acc);
        if (p.startsWith("/api/json/v3/dashboard")) return dashboard(r, acc);
        if (p.startsWith("/api/json/v3/settings") || p.equals("/api/json/v3/protected")) return settings(r, acc);
        if (p.startsWith("/api/v4/sharing/")) return sharing(r, acc);
        if (m.equals("GET") && p.equals("/api/v4/radio")) return json(state.radioJson(r.base));
        if (m.equals("GET") && (g = match("/api/json/v3/radio/*/play", p)) != null) {
            if (!state.hasRadio(num(g[0]))) return error(404, 4, "No such radio channel");
            return json(obj("url", r.base + "/media/radio-" + g[0] + ".wav"));
        }
        if (m.equals("GET") && p.equals("/api/json/v3/billing/health")) {
            return json(obj("google", obj("status", "ok", "available", true),
                    "apple", obj("status", "unavailable", "available", false),
                    "amazon", obj("status", "unavailable", "available", false)));
        }
        if (m.equals("POST") && (g = match("/store-kit/google/*", p)) != null) {
            // Billing stand-in: every purchase sent is recorded; without a Play purchase nothing is granted.
            Map<String, Object> purchase = r.json();
            purchase.put("route", g[0]);
            purchase.put("login", acc.login);
            state.purchases.add(purchase);
            // Only a token Play issued for a purchase (a test registers it) pays: 30 days for the
            // account that sends it first; that account's credentials come back for it.
            Long holder;
            synchronized (playTokens) {
                holder = playTokens.get(String.valueOf(purchase.get("token")));
                if (holder != null && holder == 0L) {
                    holder = acc.login;
                    playTokens.put(String.valueOf(purchase.get("token")), holder);
                    acc.expireAt = Math.max(StubState.now(), acc.expireAt) + 30 * 86400L;
                }
            }
            if (holder == null || holder != acc.login) return error(402, 7, "No active subscription");
            return json(obj("login", String.valueOf(acc.login), "password", acc.password, "expiry",
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(acc.expireAt))));
        }
        if (m.equals("GET") && p.equals("/api/json/v3/services")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : state.services()) out.add(state.serviceEntry(r.base, s));
            return json(out);
        }
        return catalogue(r, acc);
    }

    private Resp login(Req r) {
        String login = r.q("login");
        String pass = r.q("pass");
        if (login == null || login.isEmpty() || pass == null) return error(400, 5, "Login and password are required");
        Account acc = state.login(login, pass);
        if (acc == null) return error(403, 1, "Wrong login or password");
        String sid = state.openSession(acc);
        return json(state.accountJson(acc, sid)).header("Set-Cookie", "MW_SSID=" + sid + "; Path=/; HttpOnly");
    }

    private Resp channels(Req r, Account acc) {
        String p = r.path;
        String m = r.method;
        String[] g;
        if (m.equals("GET") && p.equals("/api/json/v3/channels")) {
            boolean show = "1".equals(r.q("show")) || "true".equals(r.q("show"));
            if (show && !protectOk(r, acc)) return wrongCode();
            return json(state.channelsJson(acc, r.base, show));
        }
        if (m.equals("DELETE") && p.equals("/api/json/v3/channel/reset")) {
            if (!protectOk(r, acc)) return wrongCode();
            acc.hidden.clear();
            return ok();
        }
        if ((g = match("/api/json/v3/channel/*", p)) != null || (g = match("/api/json/v3/channel/*/*", p)) != null) {
            Map<String, Object>[] ch;
            try {
                ch = state.channel(Integer.parseInt(g[0]));
            } catch (NumberFormatException e) {
                ch = null;
            }
            if (ch == null) return error(404, 4, "No such channel: " + g[0]);
            int id = Integer.parseInt(g[0]);
            String action = g.length > 1 ? g[1] : "";
            if (m.equals("GET") && action.isEmpty()) return json(state.channelJson(acc, r.base, ch[0], ch[1], 0));
            if (m.equals("POST") && (action.equals("show") || action.equals("hide"))) {
                if (!protectOk(r, acc)) return wrongCode();
                if (action.equals("hide")) acc.hidden.add(id);
                else acc.hidden.remove(id);
                return ok();
            }
            if (m.equals("GET") && action.equals("epg")) {
                // A day (date=yyyy-MM-dd or day=epoch seconds, default today) or from/to in epoch seconds.
                String day = r.q("date") != null ? r.q("date") : r.q("day");
                LocalDate d = day == null ? LocalDate.now() : day.contains("-") ? LocalDate.parse(day)
                        : Instant.ofEpochSecond(num(day)).atZone(ZoneId.systemDefault()).toLocalDate();
                long from = r.q("from") != null ? num(r.q("from")) : d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                long to = r.q("to") != null ? num(r.q("to")) : from + 86400L;
                return json(state.epg(r.base, ch[0], from, to));
            }
            if (m.equals("GET") && (action.equals("play") || action.equals("seek"))) {
                if (state.expired(acc)) return error(403, 6, "Subscription expired");
                String ts = r.q("ts") != null ? r.q("ts") : r.q("gmt");
                long now = StubState.now();
                if (ts == null || ts.isEmpty() || num(ts) >= now) {
                    return json(obj("url", r.base + "/media/channel-" + id + ".wav", "type", "live"));
                }
                boolean archive = Boolean.TRUE.equals(ch[0].get("archive")) && acc.packetArchive;
                if (!archive) return error(403, 6, "Archive is not available for this channel");
                if (num(ts) < now - StubState.ARCHIVE_DAYS * 86400L) return error(404, 4, "Archive is not kept that long");
                return json(obj("url", r.base + "/media/channel-" + id + ".wav?ts=" + ts, "type", "archive"));
            }
        }
        return null;
    }

    private boolean protectOk(Req r, Account acc) {
        String code = r.q("protect");
        try {
            return code != null && Long.parseLong(code.trim()) == acc.protectCode;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static Resp wrongCode() {
        return error(403, 3, "Wrong parental code");
    }

    private Resp settings(Req r, Account acc) {
        String[] g;
        if (r.method.equals("GET") && r.path.equals("/api/json/v3/settings")) return json(state.settingsJson(acc));
        if (r.method.equals("POST") && r.path.equals("/api/json/v3/protected")) {
            return protectOk(r, acc) ? message("Parental code accepted") : wrongCode();
        }
        if (r.method.equals("POST") && r.path.equals("/api/json/v3/settings/protected")) {
            if (r.q("old") == null || num(r.q("old")) != acc.protectCode) return wrongCode();
            String fresh = r.q("new");
            if (fresh == null || !fresh.equals(r.q("confirm"))) return error(400, 5, "The new codes do not match");
            if (!fresh.matches("\\d{1,8}")) return error(400, 5, "The code must be digits");
            acc.protectCode = Long.parseLong(fresh);
            return message("Parental code changed");
        }
        if (r.method.equals("POST") && (g = match("/api/json/v3/settings/*/*", r.path)) != null) {
            String problem = state.setSetting(acc, g[0], g[1]);
            return problem == null ? message("Settings saved") : error(400, 5, problem);
        }
        return null;
    }

    private Resp favorites(Req r, Account acc) {
        String[] g;
        String m = r.method;
        if (m.equals("GET") && r.path.equals("/api/json/v3/favorites/channels/list")) {
            return json(obj("items", favoriteChannels(r, acc)));
        }
        if (m.equals("GET") && r.path.equals("/api/json/v3/favorites/services/list")) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> s : state.services()) items.addAll(favoriteItems(r, acc, (String) s.get("id")));
            return json(obj("service", "services", "items", items));
        }
        if (m.equals("GET") && (g = match("/api/json/v3/favorites/*", r.path)) != null) {
            List<Object> out = new ArrayList<>();
            if (g[0].equals("channels")) {
                out.add(obj("service", "channels", "items", channelBlockItems(favoriteChannels(r, acc))));
            } else if (g[0].equals("services")) {
                for (Map<String, Object> s : state.services()) {
                    String id = (String) s.get("id");
                    out.add(obj("service", id, "items", favoriteItems(r, acc, id)));
                }
            } else if (state.service(g[0]) != null) {
                out.add(obj("service", g[0], "items", favoriteItems(r, acc, g[0])));
            } else {
                return error(404, 4, "No such favourites list: " + g[0]);
            }
            return json(out);
        }
        if ((g = match("/api/json/v3/favorites/*/*", r.path)) != null
                && (m.equals("PUT") || m.equals("POST") || m.equals("DELETE"))) {
            boolean known = g[0].equals("channels") ? isChannel(g[1]) : state.item(g[0], g[1]) != null;
            if (!known) return error(404, 4, "No such item: " + g[0] + "/" + g[1]);
            Map<String, Long> set = acc.favorites.computeIfAbsent(g[0], k -> new LinkedHashMap<>());
            if (m.equals("DELETE")) set.remove(g[1]);
            else set.put(g[1], StubState.now());
            return ok();
        }
        return null;
    }

    private boolean isChannel(String id) {
        try {
            return state.channel(Integer.parseInt(id)) != null;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private List<Object> favoriteChannels(Req r, Account acc) {
        List<Object> out = new ArrayList<>();
        for (String id : acc.favorites.getOrDefault("channels", Collections.emptyMap()).keySet()) {
            Map<String, Object>[] ch = state.channel(Integer.parseInt(id));
            out.add(state.channelJson(acc, r.base, ch[0], ch[1], 0));
        }
        return out;
    }

    /** Channels (as listed) in the block-item shape of dashboards and favourites blocks: string id, epg, backgrounds. */
    private static List<Object> channelBlockItems(List<Object> channels) {
        List<Object> out = new ArrayList<>();
        for (Object o : channels) {
            Map<String, Object> c = map(o);
            Map<String, Object> epg = map(c.get("epg"));
            out.add(obj("id", String.valueOf(c.get("id")), "title", c.get("title"),
                    "description", epg.get("title"), "_links", c.get("_links"),
                    "backgrounds", obj("horizontal", epg.get("background"), "vertical", c.get("background")),
                    "type", "channel", "source", "channels", "logo", c.get("logo"), "epg", epg, "position", 0));
        }
        return out;
    }

    private List<Object> favoriteItems(Req r, Account acc, String service) {
        List<Object> out = new ArrayList<>();
        for (String id : acc.favorites.getOrDefault(service, Collections.emptyMap()).keySet()) {
            out.add(state.blockItem(acc, r.base, service, state.item(service, id)));
        }
        return out;
    }

    private Resp search(Req r, Account acc) {
        String m = r.method;
        String p = r.path;
        if (p.equals("/api/json/v3/search-history")) {
            String q = r.q("q");
            if (m.equals("GET")) {
                List<String> out = new ArrayList<>();
                for (String h : acc.history) if (q == null || h.toLowerCase(Locale.ROOT).startsWith(q.toLowerCase(Locale.ROOT))) out.add(h);
                return json(out);
            }
            if (m.equals("POST")) {
                if (q == null || q.trim().isEmpty()) return error(400, 5, "Query is empty");
                acc.history.remove(q.trim());
                acc.history.addFirst(q.trim());
                while (acc.history.size() > StubState.MAX_HISTORY) acc.history.removeLast();
                return ok();
            }
            if (m.equals("DELETE")) {
                if (q != null && !q.isEmpty()) acc.history.remove(q);
                else acc.history.clear();
                return ok();
            }
            return null;
        }
        if (!m.equals("GET")) return null;
        if (p.equals("/api/json/v3/search/services/genres")) {
            TreeSet<String> genres = new TreeSet<>();
            for (Map<String, Object> s : state.services()) {
                for (Map<String, Object> it : maps(s.get("items"))) for (Object o : list(it.get("genres"))) genres.add((String) o);
            }
            return json(new ArrayList<>(genres));
        }
        String query = r.q("query") == null ? "" : r.q("query").trim();
        if (p.equals("/api/json/v3/search/channels")) {
            List<Object> out = new ArrayList<>();
            for (Object g : list(state.channelsJson(acc, r.base, false).get("groups"))) {
                for (Object c : list(map(g).get("channels"))) {
                    if (String.valueOf(map(c).get("title")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) out.add(searchChannel(map(c)));
                }
            }
            return json(out);
        }
        if (p.equals("/api/json/v3/search/services")) {
            int limit = r.q("limit") == null ? 20 : (int) num(r.q("limit"));
            // The app sends the flag as a bare name (?with-epg); "1" or "true" also turn it on.
            boolean withEpg = "".equals(r.q("with-epg")) || "1".equals(r.q("with-epg")) || "true".equals(r.q("with-epg"));
            List<Object> items = new ArrayList<>();
            if (!query.isEmpty()) {
                for (Map<String, Object> s : state.services()) {
                    String service = (String) s.get("id");
                    for (Map<String, Object> it : maps(s.get("items"))) {
                        if (!StubState.matches(it, query)) continue;
                        Map<String, Object> hit = state.blockItem(acc, r.base, service, it);
                        items.add(searchItem(hit, null, StubState.posters((String) hit.get("logo")), it.get("age_limit")));
                    }
                }
                if (withEpg) items.addAll(searchEpg(r, acc, query));
            }
            int total = items.size();
            return json(obj("total", total, "offset", 0, "limit", limit,
                    "items", items.subList(0, Math.min(limit, total))));
        }
        return null;
    }

    /** Links keys the app's Links DTO declares; search answers carry no others. */
    private static final List<String> LINK_KEYS = List.of("fetch", "fetch-new", "self", "play", "seek", "epg",
            "add_to_favorites", "remove_from_favorites");

    /**
     * A search/services item in the app's MediatekaSearchItem shape (id, source, channel, title, description,
     * posters, genres, duration as text, rating, year as text, age_limit as a number, _links).
     */
    private static Map<String, Object> searchItem(Map<String, Object> hit, Map<String, Object> channel,
            Map<String, Object> posters, Object ageLimit) {
        Object duration = hit.get("duration");
        Object year = hit.get("year");
        Object age = ageLimit == null || String.valueOf(ageLimit).isEmpty() ? null
                : (int) num(String.valueOf(ageLimit).replace("+", ""));
        return obj("id", String.valueOf(hit.get("id")), "source", hit.get("source"), "channel", channel,
                "title", hit.get("title"), "description", hit.get("description"), "posters", posters,
                "genres", list(hit.get("genres")), "duration", duration == null ? null : String.valueOf(duration),
                "rating", hit.get("rating"), "year", year == null ? null : String.valueOf(year),
                "age_limit", age, "_links", knownLinks(map(hit.get("_links"))));
    }

    /** A search/channels entry: the channel as listed, its live programme in the app's EpgLiveItem shape. */
    private static Map<String, Object> searchChannel(Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        Map<String, Object> live = new LinkedHashMap<>(map(c.get("epg")));
        live.keySet().retainAll(List.of("start", "end", "title", "subtitle", "description", "age_limit",
                "category", "teleteka", "background", "_links"));
        if (live.get("age_limit") != null) live.put("age_limit", String.valueOf(live.get("age_limit")));
        if (live.containsKey("_links")) live.put("_links", knownLinks(map(live.get("_links"))));
        out.put("epg", live);
        out.put("_links", knownLinks(map(c.get("_links"))));
        return out;
    }

    private static Map<String, Object> knownLinks(Map<String, Object> links) {
        Map<String, Object> out = new LinkedHashMap<>(links);
        out.keySet().retainAll(LINK_KEYS);
        return out;
    }

    /** Today's programmes whose title matches, in the EPG search shape (channel + programme). */
    private List<Object> searchEpg(Req r, Account acc, String query) {
        List<Object> out = new ArrayList<>();
        long from = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (Map<String, Object> g : state.groups()) {
            for (Map<String, Object> c : maps(g.get("channels"))) {
                int id = (int) num(c.get("id"));
                if (acc.hidden.contains(id)) continue;
                String logo = r.base + "/img/channel-" + id + ".png";
                for (Map<String, Object> e : state.epg(r.base, c, from, from + 86400L)) {
                    if (!String.valueOf(e.get("title")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) continue;
                    Map<String, Object> hit = new LinkedHashMap<>(e);
                    hit.put("id", e.get("title_id"));
                    hit.put("source", "epg");
                    hit.put("genres", new ArrayList<>(List.of(String.valueOf(e.get("category")))));
                    Map<String, Object> channel = obj("id", id, "title", c.get("title"), "logo", logo,
                            "_links", StubState.links("play", "/v3/channel/" + id + "/play", "epg", "/v3/channel/" + id + "/epg"));
                    out.add(searchItem(hit, channel, StubState.posters((String) e.get("background")), e.get("age_limit")));
                }
            }
        }
        return out;
    }

    private Resp dashboard(Req r, Account acc) {
        if (!r.method.equals("GET")) return null;
        List<Map<String, Object>> blocks = maps(state.data.get("dashboard"));
        String[] g = match("/api/json/v3/dashboard/*", r.path);
        List<Object> out = new ArrayList<>();
        int order = 0;
        for (Map<String, Object> b : blocks) {
            order++;
            if (g != null && !g[0].equals(b.get("id"))) continue;
            // The continue-watching block is listed without items; its fetch link answers it (PlaybackBlock shape).
            if (g != null && "playback".equals(b.get("type"))) return json(playbackBlock(r, acc, b, order));
            Map<String, Object> block = obj("id", b.get("id"), "title", b.get("title"), "type", b.get("type"),
                    "items", blockItems(r, acc, b), "_links", StubState.links("fetch", "/v3/dashboard/" + b.get("id"),
                            "self", "/v3/dashboard/" + b.get("id")), "order", order);
            if (g != null) return json(block);
            out.add(block);
        }
        return g != null ? error(404, 4, "No such block: " + g[0]) : json(obj("blocks", out));
    }

    /** The account's continue-watching block: the films and episodes its views reached, the latest first, with their positions. */
    private Map<String, Object> playbackBlock(Req r, Account acc, Map<String, Object> b, int order) {
        List<Map.Entry<String, Long>> watched;
        synchronized (acc.watched) {
            watched = new ArrayList<>(acc.watched.entrySet());
        }
        Collections.reverse(watched);
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, Long> w : watched) {
            for (Map<String, Object> s : state.services()) {
                String service = (String) s.get("id");
                for (Map<String, Object> it : maps(s.get("items"))) {
                    String id = (String) it.get("id");
                    String p = "/v3/" + service + "/" + id;
                    String img = r.base + "/img/" + service + "-" + id + ".png";
                    Object duration = w.getKey().equals(id) && list(it.get("seasons")).isEmpty() ? it.get("duration") : null;
                    String subtitle = null;
                    for (Map<String, Object> season : maps(it.get("seasons"))) {
                        List<Map<String, Object>> episodes = maps(season.get("episodes"));
                        for (int e = 1; e <= episodes.size(); e++) {
                            if (w.getKey().equals(id + "-s" + num(season.get("number")) + "e" + e)) {
                                duration = episodes.get(e - 1).get("duration");
                                subtitle = (String) episodes.get(e - 1).get("title");
                            }
                        }
                    }
                    if (duration == null) continue;
                    String play = p + "/play" + (subtitle == null ? "" : "?episode=" + w.getKey());
                    items.add(obj("id", w.getKey(), "source", service, "title", it.get("title"), "logo", img,
                            "details", obj("title", it.get("title"), "subtitle", subtitle, "description", it.get("description"),
                                    "background", img, "content_id", w.getKey(), "type", subtitle == null ? "movie" : "episode",
                                    "position", w.getValue(), "duration", duration),
                            "_links", StubState.links("content", p + "/content", "play", play)));
                }
            }
        }
        return obj("id", b.get("id"), "title", b.get("title"), "type", "playback", "items", items,
                "_links", StubState.links("fetch", "/v3/dashboard/" + b.get("id"), "self", "/v3/dashboard/" + b.get("id")), "order", order);
    }

    private List<Object> blockItems(Req r, Account acc, Map<String, Object> b) {
        List<Object> items = new ArrayList<>();
        String type = (String) b.get("type");
        // A block listed with its own items (the subscription tile) answers them as listed.
        if (b.get("items") != null) items.addAll(list(b.get("items")));
        // A channel carousel ("small_list"): the channels as listed.
        if ("small_list".equals(type)) {
            for (Object grp : list(state.channelsJson(acc, r.base, false).get("groups"))) {
                for (Object o : list(map(grp).get("channels"))) {
                    Map<String, Object> c = map(o);
                    Map<String, Object> epg = map(c.get("epg"));
                    items.add(obj("id", String.valueOf(c.get("id")), "title", c.get("title"),
                            "description", epg.get("title"), "_links", c.get("_links"),
                            "backgrounds", obj("horizontal", epg.get("background"), "vertical", c.get("background")),
                            "type", "live", "source", "channels", "logo", c.get("logo"), "epg", epg, "position", 0));
                }
            }
        } else if ("favorites".equals(type)) {
            items.addAll(channelBlockItems(favoriteChannels(r, acc)));
            for (Map<String, Object> s : state.services()) items.addAll(favoriteItems(r, acc, (String) s.get("id")));
        } else if ("invite_type".equals(type)) {
            // The share-invite banner: one item while the account can invite (not itself a shared account).
            if (acc != null && acc.sharedBy == null) items.add(obj("id", "invite", "type", type, "position", 0));
        } else if (b.get("source") != null && state.service((String) b.get("source")) != null) {
            String service = (String) b.get("source");
            for (Map<String, Object> it : maps(state.service(service).get("items"))) items.add(state.blockItem(acc, r.base, service, it));
        }
        return items;
    }

    /** /v3/{service}, /v3/{service}/{id}/content and /v3/{service}/{id}/play. */
    private Resp catalogue(Req r, Account acc) {
        String[] g;
        if (!r.method.equals("GET")) return null;
        if ((g = match("/api/json/v3/*", r.path)) != null && state.service(g[0]) != null) {
            Map<String, Object> s = state.service(g[0]);
            String genre = r.q("genre");
            int offset = r.q("offset") == null ? 0 : (int) num(r.q("offset"));
            int limit = r.q("limit") == null ? 50 : (int) num(r.q("limit"));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> it : maps(s.get("items"))) {
                if (genre == null || list(it.get("genres")).contains(genre)) items.add(state.blockItem(acc, r.base, g[0], it));
            }
            items = items.subList(Math.min(offset, items.size()), Math.min(items.size(), offset + limit));
            return json(obj("id", g[0], "title", s.get("title"), "type", "list", "items", items,
                    "_links", StubState.links("self", "/v3/" + g[0]), "order", 0));
        }
        if ((g = match("/api/json/v3/*/*/*", r.path)) != null && state.service(g[0]) != null) {
            Map<String, Object> it = state.item(g[0], g[1]);
            if (it == null) return error(404, 4, "No such item: " + g[0] + "/" + g[1]);
            if (g[2].equals("content")) return json(state.contentJson(acc, r.base, g[0], it));
            if (g[2].equals("play")) {
                if (state.expired(acc)) return error(403, 6, "Subscription expired");
                String episode = r.q("episode");
                if (!state.playable(it, episode)) return error(400, 5, "Choose an episode to play");
                String name = g[0] + "-" + (episode == null || episode.isEmpty() ? g[1] : episode);
                return json(obj("url", r.base + "/media/" + name + ".wav", "type", "vod"));
            }
        }
        return null;
    }

    private Resp sharing(Req r, Account acc) {
        int slots = (int) num(state.data.get("share_slots"));
        String p = r.path;
        if (r.method.equals("GET") && p.equals("/api/v4/sharing/status")) {
            // The invitation status, named as the app's RegistrationStatus: a friend's is active while its
            // inviter's subscription runs and needs a subscription once that expired; an own account's needs nothing.
            String invitation = acc.sharedBy == null ? "not_required" : state.expired(acc.sharedBy) ? "subscription_required" : "active";
            return json(obj("friend_status", acc.sharedBy != null ? "friend" : "none", "invitation_status", invitation));
        }
        if (r.method.equals("GET") && p.equals("/api/v4/sharing/link")) {
            if (acc.sharedBy != null) return error(403, 8, "A shared account cannot invite");
            return json(obj("link", r.base + "/invite/" + acc.shareCode, "available_slots", slots - acc.friends.size(),
                    "used_slots", acc.friends.size(), "time", StubState.now()));
        }
        if (!r.method.equals("POST")) return null;
        Map<String, Object> body = r.json();
        if (p.equals("/api/v4/sharing/code")) {
            if (body.get("profileId") != null) {
                // Ends sharing with one friend: the friend's slot is free again.
                long friend = num(body.get("profileId"));
                if (!acc.friends.remove(Long.valueOf(friend))) return error(404, 4, "No such friend: " + friend);
                StubState.Account gone = state.accounts.remove(friend);
                state.sessions.values().removeIf(a -> a == gone);
            } else if (body.get("code") != null) {
                // Issues a new invite code; the old one stops working.
                if (!acc.shareCode.equals(String.valueOf(body.get("code")))) return error(400, 8, "Unknown invite code");
                acc.shareCode = acc.shareCode.split("-")[0] + "-" + (System.nanoTime() % 100000);
            } else {
                return error(400, 5, "profileId or code is required");
            }
            return json(obj("available_slots", slots - acc.friends.size(), "used_slots", acc.friends.size(),
                    "link", r.base + "/invite/" + acc.shareCode));
        }
        if (p.equals("/api/v4/sharing/account")) {
            List<Object> friends = new ArrayList<>();
            for (Long f : acc.friends) friends.add(obj("login", f));
            return json(obj("available_slots", slots - acc.friends.size(), "used_slots", acc.friends.size(),
                    "friends", friends));
        }
        return null;
    }

    private Resp redeem(Req r) {
        Map<String, Object> body = r.json();
        String code = body.get("code") == null ? "" : String.valueOf(body.get("code"));
        int slots = (int) num(state.data.get("share_slots"));
        for (Account owner : state.accounts.values()) {
            if (owner.sharedBy != null || !owner.shareCode.equalsIgnoreCase(code)) continue;
            if (owner.friends.size() >= slots) return redeemError("No free places", "All places of this invitation are taken");
            if (state.expired(owner)) return redeemError("Invitation expired", "The inviting account has expired");
            Account friend = state.addFriend(owner);
            return json(obj("login", String.valueOf(friend.login), "password", friend.password));
        }
        return redeemError("Invalid code", "The invitation code is not valid");
    }

    // ---- account setup by e-mail or phone code ----

    /** Codes sent per address (e-mail or phone), as the mail or SMS would deliver them. */
    private final Map<String, String> setupCodes = new LinkedHashMap<>();
    /** Accounts created by account setup, per address. */
    private final Map<String, Long> setupAccounts = new LinkedHashMap<>();
    private final java.util.Random setupRandom = new java.util.Random();

    /** The last code sent to an address by account setup (what the mail or SMS delivers), or null. */
    public String setupCode(String address) {
        synchronized (state) {
            return setupCodes.get(address);
        }
    }

    /** The login of the account set up for an address, or null. */
    public Long setupAccountLogin(String address) {
        synchronized (state) {
            return setupAccounts.get(address);
        }
    }

    /**
     * POST api/v4/account/setup/code {email|phone}: sends a new six-digit code to the address
     * (answer {request_id, expires_at}); POST api/v4/account/setup {email|phone, code}: checks the
     * code, creates the account (no subscription yet) and answers its {login, password}.
     */
    private Resp setupAccount(Req r) {
        Map<String, Object> body = r.json();
        Object email = body.get("email");
        Object phone = body.get("phone");
        if ((email == null) == (phone == null)) return error(400, 10, "Give an e-mail address or a phone number");
        String address = String.valueOf(email != null ? email : phone).trim();
        if (email != null ? !address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !address.matches("\\+\\d{4,20}")) {
            return error(400, 11, "Invalid " + (email != null ? "e-mail address" : "phone number"));
        }
        if (setupAccounts.containsKey(address)) return error(409, 12, "An account for " + address + " exists already");
        if (r.path.equals("/api/v4/account/setup/code")) {
            String code = String.format(Locale.ROOT, "%06d", setupRandom.nextInt(1000000));
            setupCodes.put(address, code);
            return json(obj("request_id", java.util.UUID.randomUUID().toString(), "expires_at", StubState.now() + 600));
        }
        if (!r.path.equals("/api/v4/account/setup")) return null;
        String sent = setupCodes.get(address);
        if (sent == null || !sent.equals(String.valueOf(body.get("code")))) return error(400, 13, "Wrong code");
        setupCodes.remove(address);
        StubState.Account acc = state.addAccount();
        setupAccounts.put(address, acc.login);
        return json(obj("login", String.valueOf(acc.login), "password", acc.password));
    }

    private static Resp redeemError(String title, String text) {
        return error(400, 8, text, obj("error_title", title, "error_message", text));
    }

    // ---- mobile catalogue API (/mobileapi/..., /light/) ----

    // ---- start catalogue (CatalogApiService paths) ----

    /**
     * The start catalogue's routes: its blocks (status), genres (data/genres), profiles
     * (profile/list), the block of one genre (resource/genres/{id}), an item's details
     * (vod/{id}, the url each item carries) and the stream address of a film or episode (play/{id},
     * its playback_options). Items come from the data file's "startru" service.
     */
    /**
     * The start catalogue's sign-in (POST catalog {torrovo_id}): an account login of the data file
     * gets a token (StartLogin), with its subscription while the account is paid.
     */
    private Resp startLogin(Req r) {
        Object id = r.json().get("torrovo_id");
        Account acc = id == null || !id.toString().matches("\\d{1,18}") ? null : state.accounts.get(Long.parseLong(id.toString()));
        if (acc == null) return error(403, 403, "Unknown account: " + id);
        String token = "st" + Long.toHexString(System.nanoTime());
        state.startTokens.put(token, acc.login);
        List<Map<String, Object>> profiles = maps(map(state.service("startru")).get("profiles"));
        String profile = startProfiles.getOrDefault(acc.login, profiles.isEmpty() ? "p" + acc.login : (String) profiles.get(0).get("_id"));
        return json(obj("authentication_token", token, "profile_id", profile,
                "subscriptions", state.expired(acc) ? List.of() : List.of("startru")));
    }

    /** The start catalogue profile each account picked last (POST profile {profile_id}). */
    private final Map<Long, String> startProfiles = new LinkedHashMap<>();

    /** The pick of a start catalogue profile (one of the data file's "profiles"), kept for the signed-in account. */
    private Resp startProfile(Req r) {
        Long login = state.startTokens.get(r.q("auth_token"));
        if (login == null) return error(401, 401, "Sign in first");
        Object id = r.json().get("profile_id");
        for (Map<String, Object> profile : maps(map(state.service("startru")).get("profiles"))) {
            if (profile.get("_id").equals(id)) {
                startProfiles.put(login, (String) id);
                return json(profile);
            }
        }
        return error(404, 404, "No such profile: " + id);
    }

    private Resp startCatalog(Req r) {
        if (!r.method.equals("GET")) return null;
        if (!state.startTokens.containsKey(r.q("auth_token"))) return error(401, 401, "Sign in first");
        Map<String, Object> catalogue = state.service("startru");
        List<Map<String, Object>> all = catalogue == null ? new ArrayList<>() : maps(catalogue.get("items"));
        List<String> genres = new ArrayList<>();
        for (Map<String, Object> it : all) {
            for (Object genre : list(it.get("genres"))) if (!genres.contains(genre)) genres.add((String) genre);
        }
        String p = r.path;
        String[] g;
        if (p.equals("/mobile/status")) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> it : all) items.add(startItem(it, genres));
            return json(List.of(obj("alias", "all", "title", catalogue == null ? "" : catalogue.get("title"), "items", items)));
        }
        if (p.equals("/mobile/data/genres")) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < genres.size(); i++) out.add(obj("_id", i + 1, "title", genres.get(i)));
            return json(out);
        }
        if (p.equals("/mobile/profile/list")) return json(list(catalogue == null ? null : catalogue.get("profiles")));
        if ((g = match("/mobile/resource/genres/*", p)) != null) {
            int index = g[0].matches("\\d{1,9}") ? Integer.parseInt(g[0]) - 1 : -1;
            if (index < 0 || index >= genres.size()) return error(404, 404, "No such genre: " + g[0]);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> it : all) {
                if (list(it.get("genres")).contains(genres.get(index))) items.add(startItem(it, genres));
            }
            return json(obj("alias", "genre-" + g[0], "title", genres.get(index), "items", items));
        }
        if ((g = match("/mobile/vod/*", p)) != null) {
            Map<String, Object> it = state.item("startru", g[0]);
            if (it == null) return error(404, 404, "No such content: " + g[0]);
            Map<String, Object> info = startItem(it, genres);
            info.remove("url");
            List<Object> seasons = new ArrayList<>();
            for (Map<String, Object> season : maps(it.get("seasons"))) {
                long number = num(season.get("number"));
                List<Object> episodes = new ArrayList<>();
                int n = 0;
                for (Map<String, Object> e : maps(season.get("episodes"))) {
                    n++;
                    episodes.add(obj("uid", g[0] + "-" + number + "-" + n, "num", n, "title", e.get("title"),
                            "duration", e.get("duration"), "playback_options", "/mobile/play/" + g[0] + "-" + number + "-" + n));
                }
                seasons.add(obj("uid", g[0] + "-" + number, "title", "Season " + number, "number", number, "items", episodes));
            }
            info.put("items", seasons);
            info.put("playback_options", seasons.isEmpty() ? "/mobile/play/" + g[0] : "");
            return json(info);
        }
        if ((g = match("/mobile/play/*", p)) != null) {
            // The stream address of a film ("{id}") or an episode ("{id}-{season}-{n}"), the playback_options
            // the details give; only while the account's subscription runs.
            if (state.expired(state.accounts.get(state.startTokens.get(r.q("auth_token"))))) return error(403, 403, "Product not available");
            String[] ids = g[0].split("-");
            Map<String, Object> it = state.item("startru", ids[0]);
            boolean known = it != null && ids.length == 1 && maps(it.get("seasons")).isEmpty();
            for (Map<String, Object> season : it == null || ids.length != 3 ? List.<Map<String, Object>>of() : maps(it.get("seasons"))) {
                known |= String.valueOf(num(season.get("number"))).equals(ids[1]) && ids[2].matches("\\d{1,4}")
                        && Integer.parseInt(ids[2]) >= 1 && Integer.parseInt(ids[2]) <= maps(season.get("episodes")).size();
            }
            if (!known) return error(404, 404, "No such content: " + g[0]);
            return json(obj("url", r.base + "/media/startru-" + g[0] + ".wav", "type", "vod"));
        }
        return null;
    }

    /** A start catalogue item (StartVodItem): its ids, texts, genres (ids by [genres]) and details url. */
    private static Map<String, Object> startItem(Map<String, Object> it, List<String> genres) {
        List<Object> itemGenres = new ArrayList<>();
        for (Object genre : list(it.get("genres"))) itemGenres.add(obj("_id", genres.indexOf(genre) + 1, "title", genre));
        Map<String, Object> rating = map(it.get("rating"));
        Map<String, Object> out = obj("_id", it.get("id"), "uid", it.get("id"), "title", it.get("title"),
                "description", it.get("description"), "genres", itemGenres, "url", "/mobile/vod/" + it.get("id"),
                "year", num(it.get("year")), "duration", it.get("duration"));
        if (it.get("age_limit") != null) out.put("rating_age", it.get("age_limit") + "+");
        if (rating.get("kinopoisk") != null) out.put("rating_kp", rating.get("kinopoisk"));
        if (rating.get("imdb") != null) out.put("rating_imdb", rating.get("imdb"));
        return out;
    }

    private Resp mobile(Req r) {
        String p = r.path;
        String[] g;
        Map<String, Object> catalogue = state.service("iviru");
        List<Map<String, Object>> all = catalogue == null ? new ArrayList<>() : maps(catalogue.get("items"));
        if (p.equals("/light/") && r.method.equals("POST") && "content.files".equals(r.json().get("method"))) {
            // A film's or an episode's files: its stream (a small media file); an unknown id or IVI session fails.
            String id = String.valueOf(r.json().get("id"));
            String session = String.valueOf(r.json().getOrDefault("session", ""));
            if (!session.isEmpty() && !state.mobileSessions.containsKey(session)) return mobileError(401, "Unknown session");
            boolean known = mobileFind(all, id) != null;
            for (Map<String, Object> it : all) known |= mobileEpisodes(r, it, null).stream().anyMatch(e -> id.equals(e.get("id")));
            if (!known) return mobileError(404, "No such content: " + id);
            return json(obj("result", obj("id", id, "files", List.of(obj("content_format", "wav", "url", r.base + "/media/iviru-" + id + ".wav")))));
        }
        if (p.equals("/light/") && r.method.equals("POST")) {
            return json(obj("result", obj("device", r.json(), "country", "XX", "actual_app_version", 4855)));
        }
        if (!r.method.equals("GET") && !r.method.equals("POST")) return null;
        if (p.equals("/mobileapi/geocheck/whoami/v7")) {
            return json(obj("result", obj("actual_app_version", 4855, "country_code", "XX", "user_agent", r.q("user_agent"))));
        }
        if (p.equals("/mobileapi/user/login/verimatrix/v5")) {
            String key = r.q("verimatrix");
            if (key == null || key.isEmpty()) return mobileError(400, "verimatrix is required");
            String session = "m" + Integer.toHexString(key.hashCode()) + Long.toHexString(System.nanoTime());
            long id = 5000 + state.mobileSessions.size();
            state.mobileSessions.put(session, id);
            return json(obj("result", obj("id", id, "session", session)));
        }
        if (p.equals("/mobileapi/search/v7") || p.equals("/mobileapi/hydra/get/recommendation/v7")
                || p.equals("/mobileapi/user/favourites/v7")) {
            // Search filters by the query, recommendations are the other items, favourites the saved ones.
            String q = r.q("query") == null ? "" : r.q("query");
            int top = r.q("top") == null ? all.size() : (int) num(r.q("top"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> it : all) {
                boolean take = p.contains("/search/") ? !q.isEmpty() && StubState.matches(it, q)
                        : p.contains("/hydra/") ? !it.get("id").equals(r.q("id"))
                        : state.mobileFavorites.contains(it.get("id"));
                if (take && out.size() < top) out.add(mobileItem(r, it));
            }
            return json(obj("result", out));
        }
        if ((g = match("/mobileapi/*/favourite/v5/*", p)) != null && r.method.equals("POST")) {
            String id = r.q("id");
            if (id == null || mobileFind(all, id) == null) return mobileError(404, "No such content: " + id);
            if (g[1].equals("add")) state.mobileFavorites.add(id);
            else state.mobileFavorites.remove(id);
            // IviMessage: "result" is a string.
            return json(obj("result", "true"));
        }
        if (p.equals("/mobileapi/video/watchtime/v6")) {
            List<Object> out = new ArrayList<>();
            for (String id : r.query.getOrDefault("id", new ArrayList<>())) {
                for (String one : id.split(",")) {
                    Long t = state.mobileWatchTime.get(one);
                    if (t != null) out.add(obj("id", num(one), "watch_time", t));
                }
            }
            return json(obj("result", out));
        }
        if (p.equals("/mobileapi/compilation/watchtime/v6")) {
            Map<String, Object> it = mobileFind(all, r.q("id"));
            List<Object> out = new ArrayList<>();
            if (it != null) {
                for (Map<String, Object> e : mobileEpisodes(r, it, null)) {
                    Long t = state.mobileWatchTime.get(String.valueOf(e.get("id")));
                    if (t != null) out.add(obj("id", num(e.get("id")), "time", t, "compilation", it.get("id")));
                }
            }
            return json(obj("result", out));
        }
        if (p.equals("/mobileapi/videofromcompilation/v7")) {
            Map<String, Object> it = mobileFind(all, r.q("id"));
            if (it == null) return mobileError(404, "No such compilation: " + r.q("id"));
            List<Map<String, Object>> eps = mobileEpisodes(r, it, r.q("season"));
            int from = r.q("from") == null ? 0 : (int) num(r.q("from"));
            int to = r.q("to") == null ? eps.size() - 1 : (int) num(r.q("to"));
            return json(obj("result", eps.subList(Math.min(from, eps.size()), Math.min(eps.size(), to + 1))));
        }
        if (p.equals("/mobileapi/categories")) {
            // The catalogue's categories (IviCategoriesEntity), each with the genres of its items; the first,
            // id 0, is the whole catalogue.
            List<Map<String, Object>> categories = new ArrayList<>();
            categories.add(obj("id", 0, "title", catalogue == null ? "" : catalogue.get("title"), "items", null));
            categories.addAll(maps(catalogue == null ? null : catalogue.get("categories")));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : categories) {
                List<Object> genres = new ArrayList<>();
                for (Map<String, Object> it : all) {
                    if (c.get("items") != null && !list(c.get("items")).contains(it.get("id"))) continue;
                    List<Object> ids = list(it.get("genre_ids"));
                    for (int i = 0; i < ids.size(); i++) {
                        Map<String, Object> genre = obj("id", num(ids.get(i)), "title", list(it.get("genres")).get(i));
                        if (!genres.contains(genre)) genres.add(genre);
                    }
                }
                out.add(obj("id", num(c.get("id")), "title", c.get("title"), "genres", genres));
            }
            return json(obj("result", out));
        }
        if (p.equals("/mobileapi/catalogue")) {
            // The items of a category (0: all of them), narrowed to one of their genres (0: all).
            long category = r.q("category") == null ? 0 : num(r.q("category"));
            long genre = r.q("genre") == null ? 0 : num(r.q("genre"));
            List<Object> members = null;
            for (Map<String, Object> c : maps(catalogue == null ? null : catalogue.get("categories"))) {
                if (num(c.get("id")) == category) members = list(c.get("items"));
            }
            if (category != 0 && members == null) return mobileError(404, "No such category: " + category);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> it : all) {
                if (members != null && !members.contains(it.get("id"))) continue;
                if (genre != 0 && list(it.get("genre_ids")).stream().noneMatch(id -> num(id) == genre)) continue;
                out.add(mobileItem(r, it));
            }
            return json(obj("result", out));
        }
        // An item's details, at the address of its list entry ({video|compilation}/v7) or of its info
        // (IviVodItem.toBlockItem: {videoinfo|compilationinfo}/v7).
        if ((g = match("/mobileapi/*/v7", p)) != null && g[0].matches("video|compilation|videoinfo|compilationinfo")) {
            Map<String, Object> it = mobileFind(all, r.q("id"));
            if (it == null) return mobileError(404, "No such content: " + r.q("id"));
            // One item's details come in the IviVodInfo shape: without the list items' image and watch time keys.
            Map<String, Object> info = mobileItem(r, it);
            info.keySet().removeAll(List.of("background", "thumbs", "watch_time"));
            return json(obj("result", info));
        }
        return null;
    }

    private static Map<String, Object> mobileFind(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> it : all) if (it.get("id").equals(id)) return it;
        return null;
    }

    private static Resp mobileError(int status, String message) {
        return error(status, status, message, obj("result", null));
    }

    /** An item in the mobile catalogue shape (IviVodItem / IviVodInfo field names). */
    private Map<String, Object> mobileItem(Req r, Map<String, Object> it) {
        String id = (String) it.get("id");
        String img = r.base + "/img/iviru-" + id + ".png";
        List<Object> seasons = new ArrayList<>();
        int episodes = 0;
        for (Map<String, Object> s : maps(it.get("seasons"))) {
            int count = maps(s.get("episodes")).size();
            episodes += count;
            long n = num(s.get("number"));
            seasons.add(obj("id", num(id) * 10 + n, "title", "Season " + n, "number", n, "episodeCount", count));
        }
        Map<String, Object> rating = map(it.get("rating"));
        long year = it.get("year") == null ? 0 : num(it.get("year"));
        Object duration = it.get("duration");
        return obj("id", id, "title", it.get("title"), "year", year, "years", List.of(year),
                "kind", seasons.isEmpty() ? 1 : 2, "episode_count", episodes,
                "synopsis", it.get("description"),
                "imdb_rating", String.valueOf(rating.getOrDefault("imdb", "0.0")),
                "kp_rating", String.valueOf(rating.getOrDefault("kinopoisk", "0.0")),
                "restrict", it.get("age_limit") == null ? "" : it.get("age_limit") + "+",
                "genres", list(it.get("genre_ids")), "seasons", seasons, "background", obj("path", img),
                "posters", List.of(obj("type", "poster-horizontal", "url", img)),
                "thumbs", List.of(obj("type", "thumb", "url", img)),
                "localizations", duration == null ? List.of() : List.of(obj("duration", duration)),
                "additional_data", new ArrayList<>(), "genre", list(it.get("genres")),
                "watch_time", state.mobileWatchTime.get(id), "fakeSeasons", false);
    }

    private List<Map<String, Object>> mobileEpisodes(Req r, Map<String, Object> it, String season) {
        List<Map<String, Object>> out = new ArrayList<>();
        String id = (String) it.get("id");
        for (Map<String, Object> s : maps(it.get("seasons"))) {
            long n = num(s.get("number"));
            if (season != null && num(season) != n) continue;
            int e = 0;
            for (Map<String, Object> ep : maps(s.get("episodes"))) {
                e++;
                String epId = String.valueOf(num(id) * 1000 + n * 100 + e);
                String img = r.base + "/img/iviru-" + epId + ".png";
                // An episode in the IviEpisode shape (only the keys it declares).
                out.add(obj("id", epId, "title", ep.get("title"), "synopsis", ep.get("description"),
                        "description", ep.get("description"), "short_description", ep.get("description"),
                        "localizations", List.of(obj("duration", ep.get("duration"))),
                        "thumbs", List.of(obj("type", "thumb", "url", img)),
                        "episode", e, "duration", ep.get("duration")));
            }
        }
        return out;
    }

    // ---- ad server routes ----

    private Resp ads(Req r) {
        if (!r.method.equals("GET")) return null;
        String p = r.path;
        if (p.equals("/api/json/ad") || p.equals("/api/v2/vod/ad")) {
            String login = r.q("login");
            if (login == null || login.isEmpty()) return error(400, 5, "login is required");
            String key = p.equals("/api/json/ad") ? "cid=" + r.q("cid") : "vod_id=" + r.q("vod_id");
            String tag = r.base + "/ad/vast.xml?" + key + "&counter=" + r.q("counter");
            // The channel and VOD ad answers are the app's GoogleAd (its one key "tag").
            return json(obj("tag", tag));
        }
        if (p.equals("/api/json/policy")) return json(state.data.get("ad_policy"));
        if (p.equals("/api/v2/vod/policy")) {
            // The VOD ad policy of one content item ("{provider}/{vod_id}"); an item the data does not name shows no ads.
            String login = r.q("login");
            if (login == null || login.isEmpty()) return error(400, 5, "login is required");
            Object policy = map(state.data.get("vod_ad_policy")).get(r.q("provider") + "/" + r.q("vod_id"));
            return json(policy != null ? policy : obj("show_time", 0, "start_pause", 0, "pause", 0));
        }
        if (p.equals("/ad/vast.xml")) {
            String media = r.base + "/media/ad.wav";
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<VAST version=\"3.0\"><Ad id=\"stub-ad\"><InLine><AdSystem>stub</AdSystem><AdTitle>Ad</AdTitle>"
                    + "<Impression><![CDATA[" + r.base + "/ad/impression]]></Impression><Creatives><Creative><Linear>"
                    + "<Duration>00:00:03</Duration><MediaFiles><MediaFile delivery=\"progressive\" type=\"audio/wav\" "
                    + "width=\"16\" height=\"9\"><![CDATA[" + media + "]]></MediaFile></MediaFiles>"
                    + "</Linear></Creative></Creatives></InLine></Ad></VAST>\n";
            return raw("application/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        }
        if (p.equals("/ad/impression")) return ok();
        return null;
    }

    // ---- statistics and other fixed outside URLs: recorded, answered with success ----

    private Resp sinks(Req r) {
        String p = r.path;
        if (r.method.equals("GET") && p.equals("/apple/ios/share_subscription.json")) return json(state.data.get("share_texts"));
        if (p.equals("/logger/content/time") && r.method.equals("POST")) {
            String id = r.q("contentid");
            if (id == null || r.q("seconds") == null) return error(400, 5, "contentid and seconds are required");
            state.mobileWatchTime.put(id, num(r.q("seconds")));
            return json(obj("result", "ok"));
        }
        // The statistics host: a view event names the account and the content of a view; the view's heartbeats
        // carry its position (seconds), which the account's continue-watching block ("playback") then shows.
        if (r.method.equals("POST") && match("/app/*/*/view", p) != null) {
            Map<String, Object> v = r.json();
            String login = String.valueOf(v.get("kartinatv_user_id"));
            if (v.get("view_id") != null && v.get("content_id") != null && login.matches("\\d{1,18}")
                    && state.accounts.containsKey(Long.parseLong(login))) {
                synchronized (state.views) {
                    state.views.put(String.valueOf(v.get("view_id")), new Object[]{Long.parseLong(login), String.valueOf(v.get("content_id"))});
                }
            }
        }
        if (r.method.equals("POST") && match("/etc/*/*/hb", p) != null) {
            Map<String, Object> hb = r.json();
            Object[] view;
            synchronized (state.views) {
                view = state.views.get(String.valueOf(hb.get("view_id")));
            }
            if (view != null && hb.get("position") != null) {
                Account acc = state.accounts.get((Long) view[0]);
                synchronized (acc.watched) {
                    acc.watched.remove((String) view[1]);
                    acc.watched.put((String) view[1], num(hb.get("position")));
                }
            }
        }
        boolean stats = match("/app/*/*/view", p) != null || match("/etc/*/*/hb", p) != null
                || p.equals("/shot/statistics") || match("/shot/playback/*", p) != null
                || match("/analytics/events/*", p) != null;
        return stats ? ok() : null;
    }

    // ---- generated media ----

    /** A 3-second 16-bit mono 8 kHz WAV tone; the pitch depends on the name. */
    static byte[] wav(String name) {
        int rate = 8000;
        int samples = rate * 3;
        double freq = 220 + Math.floorMod(name.hashCode(), 8) * 55;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int k = 0; k < samples; k++) b.putShort((short) (Math.sin(2 * Math.PI * freq * k / rate) * 8000));
        return b.array();
    }

    /** A small one-colour 16:9 PNG; the colour depends on the name. */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.5f, 0.8f);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 18; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
