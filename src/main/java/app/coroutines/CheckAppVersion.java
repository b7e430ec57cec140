/*
 * Asks the server for the current app version and turns the reply into an ApiResult. g puts only
 * the completion into a fresh instance, f runs that instance's j with Unit, and j does the
 * request, the JSON parsing and the result building in one pass. A failure from the network, the
 * body or the checks becomes an unsuccessful ApiResult instead of an exception.
 */
package app.coroutines;

import org.json.JSONObject;

import app.viva.ApiClient;
import app.viva.ApiResult;
import app.viva.AppVersion;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class CheckAppVersion extends X2.h_2 implements d3.p_2 {

    public CheckAppVersion(V2.d_2 completion) {
        super(completion);
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 completion) {
        return new app.coroutines.CheckAppVersion(completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((app.coroutines.CheckAppVersion) g((m3.u_2) obj, (V2.d_2) obj2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        ApiResult apiResult;
        // When called from f the argument is Unit, so this passes; a failure value handed in
        // directly is rethrown here, outside the try.
        ResultKt.throwOnFailure(obj);
        u3.o_2 jsonMediaType = ApiClient.jsonMediaType;
        try {
            D1.b_2 httpRequest = ApiClient.buildRequest("/api/app/version", null);
            httpRequest.e();
            JSONObject json = new JSONObject(ApiClient.readBody(httpRequest.c()));
            // optString gives an empty string for a missing key, so
            // {"ok":true,"version":"","url":"x"} fails the blank check below and reports "message"
            // or the default text.
            String version = json.optString("version");
            String rawUrl = json.optString("url");
            Intrinsics.checkNotNullExpressionValue(rawUrl, "optString(...)");
            String url = ApiClient.resolveUrl(rawUrl);
            // Success needs "ok" true (a missing "ok" counts as false), a version that is not blank,
            // and a non-null resolved url. Otherwise the server's "message" or the default
            // text is reported.
            if (json.optBoolean("ok", false)) {
                Intrinsics.checkNotNull(version);
                if (!StringsKt.isBlank(version) && url != null) {
                    return new ApiResult(true, "", new AppVersion(version, url), 8, 0);
                }
            }
            String failMessage = json.optString("message", "Версия не найдена");
            Intrinsics.checkNotNullExpressionValue(failMessage, "optString(...)");
            apiResult = new ApiResult(false, failMessage, null, 12, 0);
        } catch (Exception e) {
            String message = e.getMessage();
            apiResult = new ApiResult(false, message == null ? "Сеть недоступна" : message, null, 12, 0);
        }
        return apiResult;
    }
}
