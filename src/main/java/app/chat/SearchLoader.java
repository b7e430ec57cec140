/*
 * Runs a clip search for the query and seed held by the owning ClipSearchFragment, returning the
 * matches as Clip objects in an ApiResult. f builds a fresh instance through g, then runs j. j
 * reads owner.query and owner.lastSessionId at run time, requests the first page, and maps each
 * object in items to a Clip with an optional year, cover URL and cover hash. Errors during the
 * request or parsing become a failed ApiResult holding the exception message.
 */
package app.chat;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.viva.ApiClient;
import app.viva.ApiResult;
import app.viva.Clip;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SearchLoader extends X2.h_2 implements d3.p_2 {
    public final ClipSearchFragment owner;

    public SearchLoader(ClipSearchFragment clipSearchFragment, V2.d_2 continuation) {
        super(continuation);
        this.owner = clipSearchFragment;
    }

    @Override
    public Object f(Object p0, Object p1) {
        return ((SearchLoader) g((m3.u_2) p0, (V2.d_2) p1)).j(Unit.INSTANCE);
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 continuation) {
        return new SearchLoader(this.owner, continuation);
    }

    @Override
    public final Object j(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            String q = this.owner.query;
            // The fragment's lastSessionId is sent as the seed. Both fields are read when the job
            // runs, not when it was created.
            int i = this.owner.lastSessionId;
            u3.o_2 mediaType = ApiClient.jsonMediaType;
            Intrinsics.checkNotNullParameter(q, "query");
            // Only page 1 is requested. A query "a b" with seed 7 gives ?q=a+b&page=1&seed=7.
            String pathAndQuery = "/api/you-decide/search?q=" + URLEncoder.encode(q, "UTF-8") + "&page=1&seed=" + i;
            ApiResult apiResult;
            try {
                D1.b_2 httpRequest = ApiClient.buildRequest(pathAndQuery, null);
                httpRequest.e();
                String response = ApiClient.readBody(httpRequest.c());
                JSONObject jSONObject = new JSONObject(response);
                JSONArray arr = jSONObject.optJSONArray("items");
                // A missing items array gives an empty result list instead of an error.
                if (arr == null) {
                    arr = new JSONArray();
                }
                ArrayList arrayList = new ArrayList(arr.length());
                for (int i2 = 0; i2 < arr.length(); i2 += 1) {
                    JSONObject item = arr.optJSONObject(i2);
                    if (item != null) {
                        long id = item.optLong("id");
                        String artist = item.optString("artist");
                        Intrinsics.checkNotNullExpressionValue(artist, "optString(...)");
                        String text = item.optString("title");
                        Intrinsics.checkNotNullExpressionValue(text, "optString(...)");
                        // A null or missing year stays null rather than becoming 0.
                        Integer num = item.isNull("year") ? null : Integer.valueOf(item.optInt("year"));
                        String strOptString = item.optString("cover");
                        Intrinsics.checkNotNull(strOptString);
                        // Blank cover and cover_hash values become null, so consumers test for
                        // their presence with a null check.
                        if (StringsKt.isBlank(strOptString)) {
                            strOptString = null;
                        }
                        String str = strOptString;
                        String strOptString2 = item.optString("cover_hash");
                        Intrinsics.checkNotNull(strOptString2);
                        arrayList.add(new Clip(id, artist, text, num, str, !StringsKt.isBlank(strOptString2) ? strOptString2 : null));
                    }
                }
                // total falls back to the number of parsed clips when the reply omits it, so 5
                // clips and no total gives 5.
                apiResult = new ApiResult(jSONObject.optInt("total", arrayList.size()), arrayList, "", true);
            } catch (Exception e) {
                String strMsg = e.getMessage();
                if (strMsg == null) {
                    strMsg = "Сеть недоступна";
                }
                apiResult = new ApiResult(false, strMsg, null, 12, 0);
            }
            return apiResult;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
