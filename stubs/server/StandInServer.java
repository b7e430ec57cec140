/*
 * Stand-in for the site's servers (radio.example/site, media-site.example, clips.example and the
 * HLS host): one HTTP server on loopback, routed by path only, doing each call's work on in-memory
 * state loaded from Seed. The one-shot read of the live state is GET /ultra/api/live/now: the same
 * JSON as the data line of one "event: state" of /ultra/api/live/events.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StandInServer {
    /** A stored file: its content type and bytes. */
    public record Blob(String type, byte[] bytes) {
    }

    /** An account; avatar and pending index avatars (-1: none); status none, pending or approved. */
    public static final class User {
        public String name;
        public String password;
        public String status = "none";
        public int avatar = -1;
        public int pending = -1;
    }

    /** The answer to a missing or unknown token: the app looks for "токен" within it. */
    public static final String TOKEN = "Токен недействителен, войдите снова";
    /** The answer to a repeated vote: the app looks for "голосовали" within it. */
    public static final String VOTED = "Вы уже голосовали за этот клип";

    public static final Map<String, User> users = new LinkedHashMap<>();
    /** token -> user name. */
    public static final Map<String, String> tokens = new HashMap<>();
    /** device -> the last app presence body (device, version, live, platform) plus "at" millis. */
    public static final Map<String, JSONObject> presence = new HashMap<>();
    /** chat name -> millis of its last chat presence or message. */
    public static final Map<String, Long> chatPresence = new HashMap<>();
    /** "tip-top:CLIP:VOTER" and "rotation:CLIP:VOTER"; the voter is the token, else the address. */
    public static final Set<String> votes = new HashSet<>();
    public static final Map<Long, Integer> rotationVotes = new HashMap<>();
    /** id, artist, title, year, hash. */
    public static final List<JSONObject> clips = new ArrayList<>();
    /** slug -> title, subtitle, kind, entries [{id, votes or plays_week, delta, is_new}]. */
    public static final Map<String, JSONObject> charts = new HashMap<>();
    /** name, clip_id, artist, title, status (new, then sent once aired), created_at. */
    public static final List<JSONObject> orders = new ArrayList<>();
    /** Oldest first: id, name, text, date, time, source, verified, on_air. */
    public static final List<JSONObject> messages = new ArrayList<>();
    public static final List<Blob> avatars = new ArrayList<>();
    public static final List<String> programs = new ArrayList<>();
    /** The current app version; the playlist list served at /iptv.m3u. */
    public static String version;
    public static String iptv;
    /** Index in clips of the live track; rev counts live changes; the track moves on after trackMillis (reset: 6 s). */
    public static int track;
    public static long rev;
    public static long trackMillis;
    private static long since;
    private static String base;

    private StandInServer() {
    }

    public static synchronized String start() {
        if (base == null) {
            reset();
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", StandInServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                }));
                // Started from a daemon thread, so its dispatcher thread is one too and never holds the JVM.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                base = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("ultra.server", base);
        return base;
    }

    public static synchronized void reset() {
        try {
            JSONObject seed = new JSONObject(Seed.JSON);
            users.clear();
            tokens.clear();
            presence.clear();
            chatPresence.clear();
            votes.clear();
            rotationVotes.clear();
            clips.clear();
            charts.clear();
            orders.clear();
            messages.clear();
            avatars.clear();
            programs.clear();
            version = seed.getString("version");
            iptv = "#EXTM3U\n#EXTINF:-1,Ультра\nhttps://media-site.example/live/playlist.m3u8\n";
            JSONArray a = seed.getJSONArray("users");
            for (int i = 0; i < a.length(); i++) {
                User u = new User();
                u.name = a.getJSONObject(i).getString("name");
                u.password = a.getJSONObject(i).getString("password");
                if (a.getJSONObject(i).getBoolean("avatar")) {
                    u.avatar = avatars.size();
                    u.status = "approved";
                    avatars.add(new Blob("image/png", png(u.name.hashCode())));
                }
                users.put(u.name, u);
            }
            a = seed.getJSONArray("clips");
            for (int i = 0; i < a.length(); i++) {
                JSONArray c = a.getJSONArray(i);
                clips.add(new JSONObject().put("id", c.getLong(0)).put("artist", c.getString(1))
                        .put("title", c.getString(2)).put("year", c.getInt(3)).put("hash", c.getString(4)));
            }
            JSONObject all = seed.getJSONObject("charts");
            for (Iterator<String> k = all.keys(); k.hasNext(); ) {
                String slug = k.next();
                JSONObject chart = all.getJSONObject(slug);
                JSONArray entries = new JSONArray();
                a = chart.getJSONArray("entries");
                for (int i = 0; i < a.length(); i++) {
                    JSONArray e = a.getJSONArray(i);
                    entries.put(new JSONObject().put("id", e.getLong(0))
                            .put(chart.getString("kind").equals("clips") ? "votes" : "plays_week", e.getInt(1))
                            .put("delta", e.optInt(2)).put("is_new", e.optInt(3) == 1));
                }
                charts.put(slug, chart.put("entries", entries));
            }
            a = seed.getJSONArray("programs");
            for (int i = 0; i < a.length(); i++) {
                programs.add(a.getString(i));
            }
            a = seed.getJSONArray("messages");
            for (int i = 0; i < a.length(); i++) {
                JSONArray m = a.getJSONArray(i);
                messages.add(new JSONObject().put("id", String.valueOf(i + 1)).put("name", m.getString(0))
                        .put("text", m.getString(1)).put("date", m.getString(2)).put("time", m.getString(3))
                        .put("source", m.getString(4)).put("verified", m.getBoolean(5)).put("on_air", m.getBoolean(6)));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        track = 0;
        trackMillis = 6000;
        changed();
    }

    /** The live track moves on: to the oldest clip ordered and not yet aired (now sent), else the next clip. */
    public static synchronized void advance() {
        int next = (track + 1) % clips.size();
        for (JSONObject o : orders) {
            if (o.optString("status").equals("new")) {
                try {
                    o.put("status", "sent");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                next = clips.indexOf(clip(o.optLong("clip_id")));
                break;
            }
        }
        track = next;
        changed();
    }

    /** Issues a new token for the user of that name, as a login does. */
    public static synchronized String issueToken(String name) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, name);
        return token;
    }

    private static void changed() {
        rev++;
        since = System.currentTimeMillis();
        StandInServer.class.notifyAll();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/ultra/api/live/events")) {
            try {
                events(ex);
            } catch (Exception e) {
                // The client has gone: the stream ends.
            }
            return;
        }
        int code = 200;
        Object reply;
        try {
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (StandInServer.class) {
                reply = route(ex, path, query, body);
            }
        } catch (Exception e) {
            code = 500;
            reply = new Blob("text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        }
        if (reply == null) {
            code = 404;
            reply = new Blob("text/plain; charset=utf-8", "Не найдено".getBytes(UTF_8));
        } else if (reply instanceof JSONObject) {
            reply = new Blob("application/json; charset=utf-8", reply.toString().getBytes(UTF_8));
        }
        Blob out = (Blob) reply;
        ex.getResponseHeaders().set("Content-Type", out.type());
        ex.sendResponseHeaders(code, out.bytes().length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.bytes());
        }
    }

    private static Object route(HttpExchange ex, String path, Map<String, String> query, byte[] body) throws Exception {
        String who = tokens.get(token(ex));
        switch (path) {
            case "/site/api/auth/login":
            case "/site/api/auth/register": {
                JSONObject in = new JSONObject(new String(body, UTF_8));
                String name = in.optString("name");
                User user = null;
                // Names match in any case: the app's sign-in form upper-cases what is typed.
                for (User known : users.values()) {
                    user = known.name.equalsIgnoreCase(name) ? known : user;
                }
                if (path.endsWith("register")) {
                    if (user != null) {
                        return fail("Это имя уже занято");
                    }
                    user = new User();
                    user.name = name;
                    user.password = in.optString("password");
                    users.put(name, user);
                } else if (user == null || !user.password.equals(in.optString("password"))) {
                    return fail("Неверное имя или пароль");
                }
                return ok("").put("token", issueToken(user.name)).put("user", new JSONObject().put("name", user.name));
            }
            case "/site/api/auth/logout":
                return tokens.remove(token(ex)) == null ? fail(TOKEN) : ok("");
            case "/site/api/profile":
                return who == null ? fail(TOKEN) : profile(who, "");
            case "/site/api/profile/avatar": {
                if (who == null) {
                    return fail(TOKEN);
                }
                Blob file = avatarPart(ex, body);
                if (file == null) {
                    return fail("Файл не получен");
                }
                User user = users.get(who);
                user.pending = avatars.size();
                user.status = "pending";
                avatars.add(file);
                return profile(who, "Аватар отправлен на модерацию");
            }
            case "/site/api/app/version":
                return ok("").put("version", version).put("url", "/site/downloads/ultra-" + version + ".apk");
            case "/site/api/app/presence": {
                JSONObject in = new JSONObject(new String(body, UTF_8));
                presence.put(in.optString("device"), in.put("at", System.currentTimeMillis()));
                return ok("");
            }
            case "/site/api/chart/clips/suggest": {
                JSONArray items = new JSONArray();
                int limit = Integer.parseInt(query.getOrDefault("limit", "3"));
                for (JSONObject c : clips) {
                    if (entry(c.getLong("id")) == null && items.length() < limit) {
                        items.put(clipJson(c));
                    }
                }
                return ok("").put("items", items);
            }
            case "/site/api/chart/clips/search":
                return page(query, 3);
            case "/site/api/you-decide/search":
                return page(query, 20);
            case "/site/api/you-decide/order": {
                if (who == null) {
                    return fail(TOKEN);
                }
                JSONObject c = clip(new JSONObject(new String(body, UTF_8)).optLong("clip_id"));
                if (c == null) {
                    return fail("Клип не найден");
                }
                for (JSONObject o : orders) {
                    if (o.getString("name").equals(who) && o.getLong("clip_id") == c.getLong("id")
                            && o.getString("status").equals("new")) {
                        return fail("Этот клип уже ждёт эфира");
                    }
                }
                orders.add(new JSONObject().put("name", who).put("clip_id", c.getLong("id"))
                        .put("artist", c.getString("artist")).put("title", c.getString("title")).put("status", "new")
                        .put("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
                return ok("Заказ принят: " + c.getString("artist") + " — " + c.getString("title"));
            }
            case "/site/api/you-decide/orders": {
                if (who == null) {
                    return fail(TOKEN);
                }
                JSONArray items = new JSONArray();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).getString("name").equals(who)) {
                        items.put(orders.get(i));
                    }
                }
                return ok("").put("items", items);
            }
            case "/site/api/chat/messages": {
                JSONArray items = new JSONArray();
                for (int i = messages.size() - 1; i >= 0 && items.length() < 50; i--) {
                    JSONObject m = new JSONObject(messages.get(i).toString());
                    User user = users.get(m.getString("name"));
                    items.put(m.put("avatar", user == null ? "" : avatarUrl(user.avatar))
                            .put("online", online(m.getString("name"))));
                }
                return ok("").put("messages", items);
            }
            case "/site/api/chat/send": {
                if (who == null) {
                    return fail(TOKEN);
                }
                String text = new JSONObject(new String(body, UTF_8)).optString("text").trim();
                if (text.isEmpty()) {
                    return fail("Пустое сообщение");
                }
                LocalDateTime now = LocalDateTime.now();
                messages.add(new JSONObject().put("id", String.valueOf(messages.size() + 1)).put("name", who)
                        .put("text", text).put("date", now.toLocalDate().toString())
                        .put("time", now.format(DateTimeFormatter.ofPattern("HH:mm"))).put("source", "app")
                        .put("verified", false).put("on_air", false));
                chatPresence.put(who, System.currentTimeMillis());
                return ok("");
            }
            case "/site/api/chat/presence": {
                String name = new JSONObject(new String(body, UTF_8)).optString("name");
                if (!name.isBlank()) {
                    chatPresence.put(name, System.currentTimeMillis());
                }
                int online = 0;
                for (String n : chatPresence.keySet()) {
                    online += online(n) ? 1 : 0;
                }
                return ok("").put("online", online);
            }
            case "/iptv.m3u":
                return new Blob("audio/x-mpegurl", iptv.getBytes(UTF_8));
            case "/ultra/api/live/now":
                return live(ex);
            case "/api/": {
                JSONObject c = byHash(query.get("hash"));
                return c == null || !"getAudioShort".equals(query.get("action")) ? null
                        : new Blob("audio/wav", wav(c.getString("hash").hashCode()));
            }
            default:
                break;
        }
        Matcher m = Pattern.compile("/site/api/chart/(clip|clips|rotation)/(\\d+)/vote(-clip)?").matcher(path);
        if (m.matches() && m.group(1).equals("clips") == (m.group(3) != null)) {
            return vote(m.group(1), Long.parseLong(m.group(2)), ex);
        }
        if (path.startsWith("/site/api/chart/")) {
            return chart(path.substring(16));
        }
        if (path.startsWith("/site/media/avatars/")) {
            int i = Integer.parseInt(path.substring(20));
            return i < avatars.size() ? avatars.get(i) : null;
        }
        if (path.startsWith("/video_clips_images/")) {
            JSONObject c = byHash(path.substring(path.lastIndexOf('/') + 1));
            return c == null ? null : new Blob("image/png", png(c.getString("hash").hashCode()));
        }
        // Any path ending in .m3u8 gets a playlist with only a target duration and a media
        // sequence number equal to rev, and no media segments, so a player that loads it has
        // nothing to play. A live HLS host's playlist, unlike this one, lists the stream's
        // segments.
        if (path.endsWith(".m3u8")) {
            return new Blob("application/vnd.apple.mpegurl",
                    ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:" + rev + "\n").getBytes(UTF_8));
        }
        return null;
    }

    /** Server-sent events: the live state at once and after every change; the track moves on while open. */
    private static void events(HttpExchange ex) throws Exception {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            long seen = -1;
            while (true) {
                String data;
                synchronized (StandInServer.class) {
                    if (seen == rev) {
                        StandInServer.class.wait(trackMillis);
                        if (seen == rev && System.currentTimeMillis() - since >= trackMillis) {
                            advance();
                        }
                        continue;
                    }
                    seen = rev;
                    data = live(ex).toString();
                }
                out.write(("event: state\ndata: " + data + "\n\n").getBytes(UTF_8));
                out.flush();
            }
        }
    }

    private static JSONObject live(HttpExchange ex) throws Exception {
        JSONObject c = clips.get(track);
        long id = c.getLong("id");
        JSONObject vote = new JSONObject().put("clip_id", id)
                .put("voted", votes.contains("rotation:" + id + ":" + voter(ex)));
        if (entry(id) != null) {
            vote.put("entry_id", id);
        }
        return new JSONObject()
                .put("track", new JSONObject().put("artist", c.getString("artist")).put("title", c.getString("title")))
                .put("program", new JSONObject().put("title", programs.get(LocalTime.now().getHour() * programs.size() / 24)))
                .put("clip_vote", vote);
    }

    /** One vote a voter: "clip" for a tip-top entry, "clips" also puts the clip in tip-top, "rotation" for the live clip. */
    private static JSONObject vote(String kind, long id, HttpExchange ex) throws Exception {
        JSONObject entry = entry(id);
        if (clip(id) == null || kind.equals("clip") && entry == null) {
            return fail("Клип не найден");
        }
        boolean again = !votes.add((kind.equals("rotation") ? "rotation:" : "tip-top:") + id + ":" + voter(ex));
        int count;
        if (kind.equals("rotation")) {
            count = rotationVotes.merge(id, again ? 0 : 1, Integer::sum);
            changed();
        } else {
            if (entry == null) {
                entry = new JSONObject().put("id", id).put("votes", 0).put("is_new", true);
                charts.get("tip-top").getJSONArray("entries").put(entry);
            }
            count = entry.optInt("votes") + (again ? 0 : 1);
            entry.put("votes", count);
        }
        return (again ? fail(VOTED) : ok("Голос принят")).put("votes", count);
    }

    private static JSONObject chart(String slug) throws Exception {
        JSONObject chart = charts.get(slug);
        if (chart == null) {
            return null;
        }
        List<JSONObject> entries = new ArrayList<>();
        JSONArray a = chart.getJSONArray("entries");
        for (int i = 0; i < a.length(); i++) {
            entries.add(a.getJSONObject(i));
        }
        if (chart.getString("kind").equals("clips")) {
            entries.sort((x, y) -> y.optInt("votes") - x.optInt("votes"));
        }
        JSONArray out = new JSONArray();
        for (JSONObject e : entries) {
            JSONObject row = clipJson(clip(e.getLong("id"))).put("position", out.length() + 1);
            for (Iterator<String> k = e.keys(); k.hasNext(); ) {
                String key = k.next();
                row.put(key, e.get(key));
            }
            // Clip charts name the cover by its hash; other kinds give a ready URL.
            row.remove(chart.getString("kind").equals("clips") ? "cover" : "cover_hash");
            out.put(row);
        }
        return ok("").put("kind", chart.getString("kind")).put("entries", out)
                .put("chart", new JSONObject().put("title", chart.getString("title")).put("subtitle", chart.getString("subtitle")));
    }

    /** Clips whose artist or title holds q, shuffled by seed when given, one page of per (default) and the total. */
    private static JSONObject page(Map<String, String> query, int per) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        String q = query.getOrDefault("q", "").trim().toLowerCase();
        for (JSONObject c : clips) {
            if ((c.getString("artist") + " " + c.getString("title")).toLowerCase().contains(q)) {
                found.add(c);
            }
        }
        if (query.containsKey("seed")) {
            Collections.shuffle(found, new Random(Long.parseLong(query.get("seed"))));
        }
        int n = Integer.parseInt(query.getOrDefault("per", String.valueOf(per)));
        int from = Math.min(found.size(), (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * n);
        JSONArray items = new JSONArray();
        for (JSONObject c : found.subList(from, Math.min(found.size(), from + n))) {
            items.put(clipJson(c));
        }
        return ok("").put("items", items).put("total", found.size());
    }

    private static JSONObject profile(String name, String message) throws Exception {
        User u = users.get(name);
        return ok(message).put("user", new JSONObject().put("name", name).put("avatar_url", avatarUrl(u.avatar))
                .put("pending_url", avatarUrl(u.pending)).put("status", u.status));
    }

    /** The multipart part named "avatar". */
    private static Blob avatarPart(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String sep = "--" + type.substring(type.indexOf("boundary=") + 9);
        String s = new String(body, ISO_8859_1);
        for (int i = s.indexOf(sep); i >= 0; i = s.indexOf(sep, i + 1)) {
            int head = s.indexOf("\r\n\r\n", i);
            int end = s.indexOf("\r\n" + sep, head);
            if (head < 0 || end < 0) {
                break;
            }
            if (s.substring(i, head).contains("name=\"avatar\"")) {
                Matcher m = Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(s.substring(i, head));
                return new Blob(m.find() ? m.group(1) : "application/octet-stream", s.substring(head + 4, end).getBytes(ISO_8859_1));
            }
            i = end;
        }
        return null;
    }

    private static JSONObject clipJson(JSONObject c) throws Exception {
        String hash = c.getString("hash");
        return new JSONObject().put("id", c.getLong("id")).put("artist", c.getString("artist"))
                .put("title", c.getString("title")).put("year", c.getInt("year")).put("cover_hash", hash)
                .put("cover", "https://clips.example/video_clips_images/" + hash.charAt(0) + "/" + hash);
    }

    private static JSONObject clip(long id) {
        for (JSONObject c : clips) {
            if (c.optLong("id") == id) {
                return c;
            }
        }
        return null;
    }

    private static JSONObject byHash(String hash) {
        for (JSONObject c : clips) {
            if (c.optString("hash").equals(hash)) {
                return c;
            }
        }
        return null;
    }

    /** The clip's entry in tip-top. */
    private static JSONObject entry(long id) throws Exception {
        JSONArray a = charts.get("tip-top").getJSONArray("entries");
        for (int i = 0; i < a.length(); i++) {
            if (a.getJSONObject(i).getLong("id") == id) {
                return a.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean online(String name) {
        return System.currentTimeMillis() - chatPresence.getOrDefault(name, 0L) < 60_000;
    }

    private static String avatarUrl(int i) {
        return i < 0 ? "" : "/site/media/avatars/" + i;
    }

    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth == null ? null : auth.substring(7);
    }

    private static String voter(HttpExchange ex) {
        String token = token(ex);
        return token != null ? token : ex.getRemoteAddress().getAddress().getHostAddress();
    }

    private static JSONObject ok(String message) throws Exception {
        return new JSONObject().put("ok", true).put("message", message);
    }

    private static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("ok", false).put("message", message);
    }

    /** An 8x8 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int i = 0; i < 8 * 25; i++) {
                z.write(i % 25 == 0 ? 0 : rgb >> (16 - (i % 25 - 1) % 3 * 8));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** A quarter second of a square tone as 8 kHz 8-bit mono WAV. */
    private static byte[] wav(int seed) {
        int n = 2000;
        int half = 4 + Math.floorMod(seed, 12);
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(ISO_8859_1)).putInt(36 + n).put("WAVEfmt ".getBytes(ISO_8859_1)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(ISO_8859_1)).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (i / half % 2 == 0 ? 96 : 160));
        }
        return b.array();
    }
}
