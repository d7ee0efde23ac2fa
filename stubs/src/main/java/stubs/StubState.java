// Stand-in for the app's backend (local test server): its data, per-account state and JSON shapes.
package stubs;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.Json.obj;

/**
 * Holds what the stand-in server knows: the shipped data file (accounts, channels with their daily
 * programmes, radio, catalogues, dashboard, ad policy) and what changes while it runs (sessions,
 * hidden channels, favourites, settings, parental code, search history, sharing). Callers lock the
 * instance around each request.
 */
final class StubState {
    static final int MAX_HISTORY = 20;
    static final long ARCHIVE_DAYS = 14;

    final Map<String, Object> data;
    final long startedAt = now();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> sessions = new LinkedHashMap<>();
    /** Requests seen, as "METHOD /path?query" followed by the body if any; tests may read it. */
    final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** Mobile catalogue state: sessions, favourites and watch times (seconds) per content id. */
    final Map<String, Long> mobileSessions = new LinkedHashMap<>();
    final Set<String> mobileFavorites = new LinkedHashSet<>();
    /** Start catalogue sign-ins: token to the account login it was given for. */
    final Map<String, Long> startTokens = new LinkedHashMap<>();
    final Map<String, Long> mobileWatchTime = new LinkedHashMap<>();
    /** Views the statistics host was told of: view id to {login, content id}. */
    final Map<String, Object[]> views = new LinkedHashMap<>();
    final List<Map<String, Object>> purchases = new ArrayList<>();
    private long nextLogin = 900001;

    /** One subscriber account and everything the server keeps for it. */
    static final class Account {
        long login;
        String password;
        long protectCode;
        long expireAt;
        String packetTitle;
        boolean packetArchive;
        final Map<String, Object> settings = new LinkedHashMap<>();
        final Set<Integer> hidden = new LinkedHashSet<>();
        /** service ("channels", "mediateka", ...) to id to the time (seconds) it was added. */
        final Map<String, Map<String, Long>> favorites = new LinkedHashMap<>();
        final LinkedList<String> history = new LinkedList<>();
        /** Content (film or episode) id to the last position (seconds) its heartbeats gave, the latest last. */
        final LinkedHashMap<String, Long> watched = new LinkedHashMap<>();
        String shareCode;
        final List<Long> friends = new ArrayList<>();
        Account sharedBy;
    }

    StubState(Map<String, Object> data) {
        this.data = data;
        for (Map<String, Object> a : maps(data.get("accounts"))) {
            Account acc = new Account();
            acc.login = num(a.get("login"));
            acc.password = (String) a.get("password");
            acc.protectCode = num(a.get("protect_code"));
            acc.expireAt = startedAt + num(a.get("expires_in_days")) * 86400L;
            Map<String, Object> packet = map(a.get("packet"));
            acc.packetTitle = (String) packet.get("title");
            acc.packetArchive = !Boolean.FALSE.equals(packet.get("archive"));
            addAccount(acc);
            // A listed friend: the account that invited it (listed before it) shares its subscription.
            if (a.get("shared_by") != null) {
                acc.sharedBy = accounts.get(num(a.get("shared_by")));
                acc.sharedBy.friends.add(acc.login);
            }
        }
    }

    private void addAccount(Account acc) {
        for (Map.Entry<String, Object> e : map(data.get("settings")).entrySet()) {
            acc.settings.put(e.getKey(), map(e.getValue()).get("value"));
        }
        acc.shareCode = Long.toString(acc.login, 36).toUpperCase(Locale.ROOT) + "-" + (acc.login % 97);
        accounts.put(acc.login, acc);
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    // ---- accounts and sessions ----

    Account login(String login, String password) {
        Account acc;
        try {
            acc = accounts.get(Long.parseLong(login.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        return acc != null && acc.password.equals(password) ? acc : null;
    }

    String openSession(Account acc) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, acc);
        return sid;
    }

    Map<String, Object> accountJson(Account acc, String sid) {
        Map<String, Object> s = acc.settings;
        return obj("login", acc.login, "expire_at", acc.expireAt,
                "packet", obj("title", acc.packetTitle, "archive", acc.packetArchive),
                // A friend's account lives on its inviter's subscription (FREE); an account of its own is GENERAL.
                "security", obj("MW_SSID", sid, "level", acc.sharedBy != null ? "FREE" : "GENERAL"),
                "settings", obj("catchup", num(s.get("catchup")), "standard", String.valueOf(s.get("standard")),
                        "timeshift", num(s.get("timeshift")), "teleteka", Boolean.TRUE.equals(s.get("teleteka"))));
    }

    boolean expired(Account acc) {
        return acc.expireAt <= now();
    }

    // ---- stream settings ----

    Map<String, Object> settingsJson(Account acc) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map(data.get("settings")).entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>(map(e.getValue()));
            item.put("value", acc.settings.get(e.getKey()));
            out.put(e.getKey(), item);
        }
        return out;
    }

    /** Sets one stream setting; returns an error message, or null when the value was taken. */
    String setSetting(Account acc, String name, String value) {
        Map<String, Object> def = map(map(data.get("settings")).get(name));
        if (def.isEmpty()) return "Unknown setting: " + name;
        Object old = def.get("value");
        Object parsed = value;
        if (old instanceof Boolean) {
            if (!value.matches("true|false|1|0")) return "Bad value for " + name;
            parsed = value.equals("true") || value.equals("1");
        } else if (old instanceof Number) {
            if (!value.matches("-?\\d{1,9}")) return "Bad value for " + name;
            parsed = Long.parseLong(value);
        }
        List<Object> allowed = list(def.get("allowed"));
        if (!allowed.isEmpty()) {
            boolean ok = false;
            for (Object a : allowed) {
                Object v = a instanceof Map ? ((Map<?, ?>) a).get("value") : a;
                ok |= String.valueOf(v).equals(String.valueOf(parsed));
            }
            if (!ok) return "Value not allowed for " + name + ": " + value;
        }
        acc.settings.put(name, parsed);
        return null;
    }

    // ---- channels and programmes ----

    List<Map<String, Object>> groups() {
        return maps(data.get("channel_groups"));
    }

    /** The channel's data and its group's data, or null. */
    Map<String, Object>[] channel(int id) {
        for (Map<String, Object> g : groups()) {
            for (Map<String, Object> c : maps(g.get("channels"))) {
                if (num(c.get("id")) == id) {
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    Map<String, Object>[] pair = new Map[] {c, g};
                    return pair;
                }
            }
        }
        return null;
    }

    Map<String, Object> channelsJson(Account acc, String base, boolean withHidden) {
        List<Object> groups = new ArrayList<>();
        int order = 0;
        for (Map<String, Object> g : groups()) {
            List<Object> channels = new ArrayList<>();
            for (Map<String, Object> c : maps(g.get("channels"))) {
                order++;
                if (!withHidden && acc.hidden.contains((int) num(c.get("id")))) continue;
                channels.add(channelJson(acc, base, c, g, order));
            }
            groups.add(obj("id", num(g.get("id")), "title", g.get("title"), "channels", channels));
        }
        return obj("groups", groups);
    }

    Map<String, Object> channelJson(Account acc, String base, Map<String, Object> c, Map<String, Object> g, int order) {
        int id = (int) num(c.get("id"));
        Long fav = acc.favorites.getOrDefault("channels", Collections.emptyMap()).get(String.valueOf(id));
        String p = "/v3/channel/" + id;
        List<Map<String, Object>> live = epg(base, c, now(), now() + 1);
        return obj("id", id, "title", c.get("title"), "logo", base + "/img/channel-" + id + ".png",
                "background", base + "/img/channel-" + id + "-bg.png",
                "archive", Boolean.TRUE.equals(c.get("archive")), "type", "channel",
                "protected", Boolean.TRUE.equals(c.get("protected")), "hidden", acc.hidden.contains(id),
                "timeshift", Boolean.TRUE.equals(c.get("timeshift")),
                "epg", live.isEmpty() ? obj() : liveItem(live.get(0)),
                "_links", links("self", p, "fetch", p, "play", p + "/play", "seek", p + "/seek", "epg", p + "/epg",
                        "add_to_favorites", "/v3/favorites/channels/" + id,
                        "remove_from_favorites", "/v3/favorites/channels/" + id),
                "order", order, "ratio", 0, "favorite", fav == null ? 0L : fav,
                "group_id", num(g.get("id")), "group_title", g.get("title"));
    }

    /** A channel's current programme as the channel list carries it (EpgLiveItem): no title_id, no channel_id. */
    static Map<String, Object> liveItem(Map<String, Object> programme) {
        Map<String, Object> out = new LinkedHashMap<>(programme);
        out.remove("title_id");
        out.remove("channel_id");
        return out;
    }

    /** Programmes of a channel overlapping [from, to): each day repeats the channel's list from local midnight. */
    List<Map<String, Object>> epg(String base, Map<String, Object> c, long from, long to) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> programs = maps(c.get("programs"));
        if (programs.isEmpty()) return out;
        int id = (int) num(c.get("id"));
        boolean archive = Boolean.TRUE.equals(c.get("archive"));
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = LocalDate.ofEpochDay(Math.floorDiv(from, 86400L)).minusDays(1);
        long now = now();
        while (true) {
            long t = day.atStartOfDay(zone).toEpochSecond();
            long dayEnd = day.plusDays(1).atStartOfDay(zone).toEpochSecond();
            if (t >= to) break;
            for (int k = 0; t < dayEnd; k = (k + 1) % programs.size()) {
                Map<String, Object> pr = programs.get(k);
                long end = Math.min(dayEnd, t + num(pr.get("minutes")) * 60L);
                if (end > from && t < to) {
                    String ts = String.valueOf(t);
                    boolean teleteka = archive && end <= now && t >= now - ARCHIVE_DAYS * 86400L;
                    out.add(obj("start", t, "end", end, "title", pr.get("title"), "title_id", id + "-" + ts,
                            "subtitle", "", "description", pr.getOrDefault("description", ""),
                            "category", pr.getOrDefault("category", ""), "age_limit", pr.get("age_limit"),
                            "background", base + "/img/program-" + id + "-" + k + ".png",
                            "_links", links("play", "/v3/channel/" + id + "/play?ts=" + ts,
                                    "seek", "/v3/channel/" + id + "/seek?ts=" + ts,
                                    "self", "/v3/channel/" + id + "/epg?from=" + ts + "&to=" + end),
                            "teleteka", teleteka ? 1 : 0, "channel_id", id));
                }
                t = end;
            }
            day = day.plusDays(1);
        }
        return out;
    }

    // ---- radio ----

    Map<String, Object> radioJson(String base) {
        List<Object> list = new ArrayList<>();
        int order = 0;
        for (Map<String, Object> r : maps(data.get("radio"))) {
            long id = num(r.get("id"));
            String logo = base + "/img/radio-" + id + ".png";
            list.add(obj("id", id, "title", r.get("title"), "type", "radio", "description", r.get("description"),
                    "icon", obj("icon1x1", logo, "icon2x3", logo, "icon16x9", logo, "icon16x9Logo", logo),
                    "_links", links("self", "/v3/radio/" + id, "play", "/v3/radio/" + id + "/play"),
                    "ratio", 0, "order", ++order));
        }
        return obj("data", list);
    }

    boolean hasRadio(long id) {
        for (Map<String, Object> r : maps(data.get("radio"))) if (num(r.get("id")) == id) return true;
        return false;
    }

    // ---- catalogues ----

    List<Map<String, Object>> services() {
        return maps(data.get("services"));
    }

    Map<String, Object> service(String id) {
        for (Map<String, Object> s : services()) if (id.equals(s.get("id"))) return s;
        return null;
    }

    Map<String, Object> item(String service, String id) {
        Map<String, Object> s = service(service);
        if (s == null) return null;
        for (Map<String, Object> it : maps(s.get("items"))) if (id.equals(it.get("id"))) return it;
        return null;
    }

    Map<String, Object> serviceEntry(String base, Map<String, Object> s) {
        String id = (String) s.get("id");
        // The keys the app decodes (ChannelEntry): the VOD board shows the selected services' image, title and subtitle.
        return obj("id", id, "title", s.get("title"), "source", id, "selected", true,
                "subtitle", s.get("subtitle"), "image", base + "/img/service-" + id + ".png");
    }

    /** A catalogue item in the home/list block shape (BlockItem). */
    Map<String, Object> blockItem(Account acc, String base, String service, Map<String, Object> it) {
        String id = (String) it.get("id");
        String p = "/v3/" + service + "/" + id;
        String img = base + "/img/" + service + "-" + id + ".png";
        return obj("id", id, "title", it.get("title"), "description", it.get("description"),
                "genres", list(it.get("genres")), "duration", it.get("duration"), "year", it.get("year"),
                // The mobile and start catalogues' items name their address on that catalogue's own
                // API ("{video|compilation}/v7?id=", "/mobile/vod/{id}"), which their details load.
                "_links", links("fetch", p + "/content", "self", service.equals("startru") ? "/mobile/vod/" + id
                                : !service.equals("iviru") ? p + "/content"
                                : (list(it.get("seasons")).isEmpty() ? "video" : "compilation") + "/v7?id=" + id,
                        "play", p + "/play",
                        "add_to_favorites", "/v3/favorites/" + service + "/" + id,
                        "remove_from_favorites", "/v3/favorites/" + service + "/" + id),
                "backgrounds", obj("horizontal", img, "vertical", img),
                "type", list(it.get("seasons")).isEmpty() ? "movie" : "series", "source", service, "logo", img,
                "rating", it.get("rating"), "position", 0);
    }

    /** Full details of a catalogue item, with seasons and episodes. */
    Map<String, Object> contentJson(Account acc, String base, String service, Map<String, Object> it) {
        String id = (String) it.get("id");
        String p = "/v3/" + service + "/" + id;
        String img = base + "/img/" + service + "-" + id + ".png";
        List<Object> seasons = new ArrayList<>();
        for (Map<String, Object> s : maps(it.get("seasons"))) {
            long n = num(s.get("number"));
            List<Object> episodes = new ArrayList<>();
            int e = 0;
            for (Map<String, Object> ep : maps(s.get("episodes"))) {
                e++;
                String epId = id + "-s" + n + "e" + e;
                episodes.add(obj("id", epId, "title", ep.get("title"), "description", ep.get("description"),
                        "number", e, "background", img,
                        "_links", links("play", p + "/play?episode=" + epId, "self", p + "/content"),
                        "position", null, "duration", ep.get("duration"),
                        "last_access", null));
            }
            seasons.add(obj("id", id + "-s" + n, "title", "Season " + n, "number", n, "episodes", episodes));
        }
        List<Object> related = new ArrayList<>();
        for (Map<String, Object> other : maps(service(service).get("items"))) {
            if (other == it) continue;
            String oid = (String) other.get("id");
            String oimg = base + "/img/" + service + "-" + oid + ".png";
            related.add(obj("id", oid, "source", service, "posters", posters(oimg),
                    "_links", links("fetch", "/v3/" + service + "/" + oid + "/content")));
        }
        String text = (String) it.get("title");
        String desc = (String) it.get("description");
        return obj("id", id, "original_id", id, "stream_id", id, "genres", list(it.get("genres")),
                "is_favorite", acc.favorites.getOrDefault(service, Collections.emptyMap()).containsKey(id),
                "seasons", seasons, "related", related, "rating", it.getOrDefault("rating", obj()),
                "directors", it.get("directors"), "actors", it.get("actors"),
                "position", null, "duration", it.get("duration"),
                "year", it.get("year"), "age_limit", it.get("age_limit"),
                "title", obj("original", text, "short", text, "normal", text, "long", text),
                "description", obj("original", desc, "short", desc, "normal", desc, "long", desc),
                "posters", posters(img),
                "_links", links("self", p + "/content", "play", p + "/play",
                        "add_to_favorites", "/v3/favorites/" + service + "/" + id,
                        "remove_from_favorites", "/v3/favorites/" + service + "/" + id),
                "time", System.currentTimeMillis());
    }

    /** Episode or film ids a catalogue item can play. */
    boolean playable(Map<String, Object> it, String episode) {
        if (episode == null || episode.isEmpty()) return list(it.get("seasons")).isEmpty();
        String id = (String) it.get("id");
        for (Map<String, Object> s : maps(it.get("seasons"))) {
            for (int e = 1; e <= maps(s.get("episodes")).size(); e++) {
                if (episode.equals(id + "-s" + num(s.get("number")) + "e" + e)) return true;
            }
        }
        return false;
    }

    static boolean matches(Map<String, Object> it, String query) {
        String q = query.toLowerCase(Locale.ROOT);
        if (String.valueOf(it.get("title")).toLowerCase(Locale.ROOT).contains(q)) return true;
        for (Object g : list(it.get("genres"))) if (String.valueOf(g).toLowerCase(Locale.ROOT).contains(q)) return true;
        return false;
    }

    // ---- helpers for the JSON shapes ----

    static Map<String, Object> posters(String img) {
        return obj("2x3", img, "4x3", img, "16x9", img);
    }

    /** links("play", "/v3/...", ...) gives {"play":{"path":"/v3/..."}, ...}. */
    static Map<String, Object> links(String... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put(kv[k], obj("path", kv[k + 1]));
        return m;
    }

    long newLogin() {
        while (accounts.containsKey(nextLogin)) nextLogin++;
        return nextLogin++;
    }

    /** A new account of its own (account setup): no subscription yet, so it starts expired. */
    Account addAccount() {
        Account acc = new Account();
        acc.login = newLogin();
        acc.password = UUID.randomUUID().toString().substring(0, 8);
        acc.expireAt = now();
        acc.packetTitle = "";
        acc.packetArchive = false;
        addAccount(acc);
        return acc;
    }

    Account addFriend(Account owner) {
        Account acc = new Account();
        acc.login = newLogin();
        acc.password = UUID.randomUUID().toString().substring(0, 8);
        acc.protectCode = 0;
        acc.expireAt = owner.expireAt;
        acc.packetTitle = owner.packetTitle;
        acc.packetArchive = owner.packetArchive;
        acc.sharedBy = owner;
        addAccount(acc);
        owner.friends.add(acc.login);
        return acc;
    }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
        if (o == null) return 0;
        return Long.parseLong(o.toString().trim());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }
}
