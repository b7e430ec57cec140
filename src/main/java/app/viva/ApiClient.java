/*
 * Blocking calls to the site API. Each call builds a request with buildRequest against a fixed
 * site base, runs it through the shared httpClient, and turns the JSON reply into an ApiResult
 * whose data depends on the call. readBody treats any non-2xx status as an IOException, while
 * readResponse returns the status and body unchecked. As a result, login and fetchClips fail on
 * HTTP errors, but fetchProfile and vote still parse error bodies. login, fetchClips, fetchProfile
 * and vote catch Exception and return a failed ApiResult with the exception message, or a
 * network-unavailable text when that message is null.
 */
package app.viva;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import n.v_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u3.o_2;
import u3.r_2;
import u3.s_2;
import u3.u_2;
import u3.w_2;
import kotlin.io.CloseableKt;

/** HTTP-клиент к API сайта. Все вызовы — блокирующие. */
public abstract class ApiClient {

    /**
     * Content type of the JSON body that login posts.
     */
    public static final o_2 jsonMediaType = j.e.j("application/json; charset=utf-8");

    /**
     * Built once when the class loads and shared by every ApiClient request; LiveNowClient builds
     * its own client with different timeouts.
     */
    public static final s_2 httpClient;

    static {
        // Таймауты HTTP-клиента: 15, 25 и 25 секунд.
        r_2 builder = new r_2();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.r = v3.b_2.b(15L, unit);
        builder.s = v3.b_2.b(25L, unit);
        builder.t = v3.b_2.b(25L, unit);
        httpClient = new s_2(builder);
    }

    /** Превращает ссылку из API в абсолютную; для пустой строки возвращает null. */
    public static String resolveUrl(String raw) {
        // Blank input yields null, so an optional JSON field that reads as "" is treated as no
        // link at all.
        if (StringsKt.isBlank(raw)) {
            return null;
        }
        if (StringsKt.startsWith(raw, "http://", false) || StringsKt.startsWith(raw, "https://", false)) {
            return raw;
        }
        try {
            // The base has no trailing slash, so resolution replaces its last segment: "img/a.png"
            // becomes host + "/img/a.png", not a path under "/site/". A leading slash resolves
            // from the host root.
            return new URI("https://radio.example/site").resolve(raw).toString();
        } catch (Exception e) {
            return raw;
        }
    }

    /**
     * Posts name and password as JSON to serverUrl, which is taken as a path under the site base.
     * On success, data is an S2.d_2 built from the token and the display name.
     */
    public static ApiResult login(String serverUrl, String name, String password) {
        String body;
        try {
            body = new JSONObject()
                    .put("name", name)
                    .put("password", password)
                    .toString();
        } catch (JSONException e) {
            // JSONException is checked; sneakyThrow rethrows it unchanged without a throws clause.
            throw sneakyThrow(e);
        }

        D1.b_2 request = buildRequest(serverUrl, null);
        request.g("POST", j.e.e(body, jsonMediaType));
        v_2 call = request.c();
        try {
            // readBody throws on a non-2xx status, which lands in the catch below with an "HTTP
            // code: body" message.
            String responseText = readBody(call);
            JSONObject json = new JSONObject(responseText);
            boolean ok = json.optBoolean("ok", false);
            String message = json.optString("message", "");

            // A missing "ok" counts as false, and a blank server message is replaced by the
            // generic login-failed text.
            if (!ok) {
                String fail = StringsKt.isBlank(message) ? "Не удалось выполнить вход" : message;
                // Mask 12 has bit 4 set, so data is forced to null; success results use mask 8,
                // which keeps data.
                return new ApiResult(false, fail, null, 12, 0);
            }

            String token = json.optString("token", "");
            JSONObject user = json.optJSONObject("user");
            // A user object without a name key falls back to the submitted name; with no user
            // object at all, the submitted name is used directly.
            String userName = user != null ? user.optString("name", name) : null;
            String displayName = userName != null ? userName : name;

            // A reply with ok true but a blank or missing token is still reported as a failure.
            boolean tokenBlank = StringsKt.isBlank(token);
            if (!tokenBlank) {
                return new ApiResult(true, message, new S2.d_2(token, displayName), 8, 0);
            }
            return new ApiResult(false, "Сервер не вернул токен", null, 12, 0);
        } catch (Exception e) {
            // Network errors, HTTP errors from readBody and malformed JSON all end here alike.
            String fail = e.getMessage() != null ? e.getMessage() : "Сеть недоступна";
            return new ApiResult(false, fail, null, 12, 0);
        }
    }

    /**
     * Loads the clip list from serverUrl, a path under the site base, and returns an ArrayList of
     * Clip in data.
     */
    public static ApiResult fetchClips(String serverUrl) {
        try {
            D1.b_2 request = buildRequest(serverUrl, null);
            request.e();
            v_2 call = request.c();
            String responseText = readBody(call);
            JSONObject json = new JSONObject(responseText);
            JSONArray items = json.optJSONArray("items");
            // A reply without an "items" array counts as an empty list and still succeeds.
            if (items == null) {
                items = new JSONArray();
            }

            ArrayList<Clip> result = new ArrayList<>(items.length());
            int len = items.length();
            for (int i = 0; i < len; i++) {
                JSONObject obj = items.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so the result can be shorter than
                // the array.
                if (obj != null) {
                    // A missing id reads as 0, and a missing artist or title reads as "".
                    long id = obj.optLong("id");
                    String artist = obj.optString("artist");
                    String title = obj.optString("title");
                    // isNull is true both for an absent key and for an explicit null, so year is
                    // null in either case; a non-numeric value reads as 0.
                    Integer year = obj.isNull("year") ? null : Integer.valueOf(obj.optInt("year"));
                    String cover = obj.optString("cover");
                    boolean coverBlank = StringsKt.isBlank(cover);
                    // Unlike profile links, cover is kept as sent and not passed through
                    // resolveUrl; a blank cover becomes null.
                    String coverUrl = coverBlank ? null : cover;
                    // coverHash is always null for clips built here.
                    result.add(new Clip(id, artist, title, year, coverUrl, null));
                }
            }
            return new ApiResult(true, "", result, 8, 0);
        } catch (Exception e) {
            String fail = e.getMessage() != null ? e.getMessage() : "Сеть недоступна";
            return new ApiResult(false, fail, null, 12, 0);
        }
    }

    /** Тело ответа; при коде вне 2xx бросает IOException. */
    public static String readBody(v_2 call) {
        // Runs the call through httpClient; every path below closes response exactly once through
        // closeFinally.
        w_2 response = httpClient.a(call).e();
        String body;
        try {
            E1.o_2 responseBody = response.t;
            // A response with no body object reads as "", and so does a null string.
            body = responseBody != null ? responseBody.s() : null;
            if (body == null) {
                body = "";
            }
        } catch (Throwable th) {
            try {
                throw sneakyThrow(th);
            } finally {
                CloseableKt.closeFinally(response, th);
            }
        }
        int code = response.q;
        // Only codes 200 through 299 return the body.
        if (200 <= code && code < 300) {
            CloseableKt.closeFinally(response, null);
            return body;
        }
        // The message keeps at most the first 300 characters of the body, e.g. "HTTP 500:
        // <html>…", so a large error page does not end up whole in the message.
        IOException error = new IOException("HTTP " + code + ": " + StringsKt.take(body, 300));
        try {
            throw sneakyThrow(error);
        } finally {
            CloseableKt.closeFinally(response, error);
        }
    }

    /** Код ответа и тело без проверки кода. */
    public static S2.d_2 readResponse(v_2 call) {
        // Runs and closes the call the same way as readBody, but returns the status instead of
        // checking it, so callers also parse error bodies.
        w_2 response = httpClient.a(call).e();
        S2.d_2 result;
        try {
            Integer code = response.q;
            E1.o_2 responseBody = response.t;
            String body = responseBody != null ? responseBody.s() : null;
            if (body == null) {
                body = "";
            }
            // Holds the status code and the body text; callers read field o as the body string.
            result = new S2.d_2(code, body);
        } catch (Throwable th) {
            try {
                throw sneakyThrow(th);
            } finally {
                CloseableKt.closeFinally(response, th);
            }
        }
        CloseableKt.closeFinally(response, null);
        return result;
    }

    /** Аннулировать токен на сервере. Ошибки игнорируются. */
    public static void logout(String token) {
        try {
            // The token goes in a Bearer header; a null or blank token sends the request without
            // one.
            D1.b_2 request = buildRequest("/api/auth/logout", token);
            byte[] emptyBody = new byte[0];
            v3.b_2.c(0L, 0L, 0L);
            request.g("POST", new u_2(null, 0, emptyBody, 0));
            // readBody throws on a non-2xx status, and the catch drops that as well.
            readBody(request.c());
        } catch (Exception e) {
            // Ошибки сети и сервера игнорируются.
        }
    }

    /**
     * Returns null when the reply has no "user" object, which fetchProfile reports as a failure.
     */
    public static UserProfile parseProfile(JSONObject json) {
        JSONObject user = json.optJSONObject("user");
        if (user == null) {
            return null;
        }
        String name = user.optString("name");
        // A missing avatar_url or pending_url reads as "", which resolveUrl turns into null;
        // relative links are made absolute.
        String avatar = resolveUrl(user.optString("avatar_url"));
        String pending = resolveUrl(user.optString("pending_url"));
        // status defaults to "none" when the key is absent.
        return new UserProfile(name, avatar, pending, user.optString("status", "none"));
    }

    /** Профиль пользователя с сервера. */
    public static ApiResult fetchProfile(String token) {
        try {
            D1.b_2 request = buildRequest("/api/profile", token);
            request.e();
            v_2 call = request.c();
            // readResponse does not throw on statuses such as 401 or 500, so an error body with a
            // "message" still reaches the user check below.
            S2.d_2 response = readResponse(call);
            String responseBody = (String) response.o;
            JSONObject json = new JSONObject(responseBody);
            UserProfile profile = parseProfile(json);
            if (profile == null) {
                // With no user object, the server's message is used, or a login-required text if
                // the server sent none.
                String message = json.optString("message", "Требуется вход.");
                return new ApiResult(false, message, null, 12, 0);
            }
            return new ApiResult(true, "", profile, 8, 0);
        } catch (Exception e) {
            String fail = e.getMessage() != null ? e.getMessage() : "Сеть недоступна";
            return new ApiResult(false, fail, null, 12, 0);
        }
    }

    /**
     * path is appended to the site base after trailing slashes are trimmed, so it should start
     * with "/": "/api/profile" gives base + "/api/profile".
     */
    public static D1.b_2 buildRequest(String path, String token) {
        D1.b_2 request = new D1.b_2();
        request.h(StringsKt.trimEnd("https://radio.example/site", '/') + path);
        // A null or blank token adds no Authorization header.
        if (token != null && !StringsKt.isBlank(token)) {
            request.f("Authorization", "Bearer ".concat(token));
        }
        return request;
    }

    /** Голосование: пустой POST по указанному пути, в ответе — число голосов. */
    public static ApiResult vote(String path) {
        try {
            D1.b_2 request = buildRequest(path, null);
            byte[] emptyBody = new byte[0];
            v3.b_2.c(0L, 0L, 0L);
            request.g("POST", new u_2(null, 0, emptyBody, 0));
            // readResponse keeps a non-2xx reply from throwing, so ok and message come from the
            // body even on HTTP errors.
            S2.d_2 response = readResponse(request.c());
            String responseBody = (String) response.o;
            JSONObject json = new JSONObject(responseBody);
            // votes defaults to 0 and is boxed into data, which mask 8 keeps.
            return new ApiResult(
                    json.optBoolean("ok", false),
                    json.optString("message", ""),
                    json.optInt("votes", 0),
                    8, 0);
        } catch (Exception e) {
            String fail = e.getMessage() != null ? e.getMessage() : "Сеть недоступна";
            return new ApiResult(false, fail, null, 12, 0);
        }
    }

    /** Бросает исключение, не объявляя его в сигнатуре. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime and inferred as an unchecked type at call sites, so a checked
        // exception escapes undeclared. The RuntimeException return type only lets callers write
        // throw sneakyThrow(e); no value is ever returned.
        throw (T) thrown;
    }
}
