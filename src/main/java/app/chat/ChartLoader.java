/*
 * Loads one chart by its slug from the chart API and turns the JSON reply into a Chart wrapped in
 * an ApiResult. f builds a fresh instance through g, carrying the slug and the given continuation,
 * and then runs j with Unit. j makes a blocking request and reads the kind, the optional chart
 * header and the entries array, building one ChartEntry per object element. Exceptions raised
 * while requesting or parsing are caught and become a failed ApiResult holding the exception
 * message, so j returns a result instead of throwing for those errors.
 */
package app.chat;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.viva.ApiClient;
import app.viva.ApiResult;
import app.viva.Chart;
import app.viva.ChartEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ChartLoader extends X2.h_2 implements d3.p_2 {
    /**
     * Chart identifier. It is URL-encoded into the request path and copied unchanged into the
     * resulting Chart.
     */
    public final String slug;

    public ChartLoader(String str, V2.d_2 continuation) {
        super(continuation);
        this.slug = str;
    }

    @Override
    public Object f(Object p0, Object p1) {
        return ((ChartLoader) g((m3.u_2) p0, (V2.d_2) p1)).j(Unit.INSTANCE);
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 continuation) {
        return new ChartLoader(this.slug, continuation);
    }

    @Override
    public final Object j(Object result) {
        ApiResult apiResult;
        // A failed incoming result is rethrown here, before the try, so such a failure is not
        // turned into an ApiResult.
        ResultKt.throwOnFailure(result);
        u3.o_2 mediaType = ApiClient.jsonMediaType;
        String slug = this.slug;
        Intrinsics.checkNotNullParameter(slug, "slug");
        try {
            // URLEncoder uses form encoding, so a slug such as "top 40" becomes "top+40" in the
            // path.
            String str = "/api/chart/" + URLEncoder.encode(slug, "UTF-8");
            D1.b_2 httpRequest = ApiClient.buildRequest(str, null);
            httpRequest.e();
            String response = ApiClient.readBody(httpRequest.c());
            JSONObject jSONObject = new JSONObject(response);
            // A missing kind defaults to "tracks", so only an explicit "clips" switches to covers
            // built from hashes below.
            String kind = jSONObject.optString("kind", "tracks");
            JSONObject chartObject = jSONObject.optJSONObject("chart");
            // A missing entries array is treated as empty, which gives a Chart with no entries
            // rather than an error.
            JSONArray arr = jSONObject.optJSONArray("entries");
            if (arr == null) {
                arr = new JSONArray();
            }
            ArrayList arrayList = new ArrayList(arr.length());
            for (int i = 0; i < arr.length(); i += 1) {
                JSONObject item = arr.optJSONObject(i);
                // Non-object elements are skipped, so when position is absent the numbers taken
                // from the array index can leave gaps.
                if (item != null) {
                    String cover;
                    // Clip charts build the cover from cover_hash in the clip image store. Other
                    // kinds carry a ready cover URL.
                    if (!Intrinsics.areEqual(kind, "clips")) {
                        cover = item.optString("cover");
                        Intrinsics.checkNotNull(cover);
                        if (StringsKt.isBlank(cover)) {
                            cover = null;
                        }
                    } else {
                        String coverHash = item.optString("cover_hash");
                        Intrinsics.checkNotNull(coverHash);
                        if (StringsKt.isBlank(coverHash)) {
                            coverHash = null;
                        }
                        if (coverHash == null) {
                            cover = null;
                        } else {
                            // Trailing slashes are stripped from the base so the joined URL has
                            // single separators. A hash "ab12" yields base/a/ab12.
                            String base = StringsKt.trimEnd("https://clips.example/video_clips_images", '/');
                            if (coverHash.length() == 0) {
                                throw new NoSuchElementException("Char sequence is empty.");
                            }
                            // images are sharded by the first character of the hash
                            cover = base + "/" + coverHash.charAt(0) + "/" + coverHash;
                        }
                    }
                    long id = item.optLong("id");
                    // When an entry has no position, it falls back to the 1-based array index, so
                    // the element at index 2 gets 3.
                    int position = item.optInt("position", i + 1);
                    String artist = item.optString("artist");
                    Intrinsics.checkNotNullExpressionValue(artist, "optString(...)");
                    String title = item.optString("title");
                    Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
                    // isNull is true for a missing key or a JSON null, so year stays null in both
                    // cases instead of becoming the 0 that optInt would return.
                    Integer year = item.isNull("year") ? null : Integer.valueOf(item.optInt("year"));
                    int votes = item.optInt("votes", 0);
                    int delta = item.optInt("delta", 0);
                    boolean isNew = item.optBoolean("is_new", false);
                    int playsWeek = item.optInt("plays_week", 0);
                    arrayList.add(new ChartEntry(id, position, artist, title, year, cover, votes, delta, isNew, playsWeek));
                }
            }
            String title;
            if (chartObject != null) {
                title = chartObject.optString("title");
            } else {
                title = null;
            }
            // optString never returns null, so this fallback only applies when the chart object is
            // absent, leaving the title empty.
            if (title == null) {
                title = "";
            }
            String subtitle;
            if (chartObject != null) {
                subtitle = chartObject.optString("subtitle");
            } else {
                subtitle = null;
            }
            if (subtitle == null) {
                subtitle = "";
            }
            Intrinsics.checkNotNull(kind);
            Chart chart = new Chart(slug, title, subtitle, kind, arrayList);
            apiResult = new ApiResult(true, "", chart, 8, 0);
        } catch (Exception e) {
            String strMsg = e.getMessage();
            if (strMsg == null) {
                // An exception without a message falls back to a fixed text, so a failure result
                // always carries a non-null message.
                strMsg = "Сеть недоступна";
            }
            apiResult = new ApiResult(false, strMsg, null, 12, 0);
        }
        return apiResult;
    }
}
