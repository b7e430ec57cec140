/*
 * Sends an order request for one clip on behalf of the signed-in user and reports the server's
 * answer as an ApiResult. f builds a fresh instance through g with the same clip and fragment,
 * then runs j. j reads the session token from the fragment's AuthStore, POSTs a JSON body holding
 * the clip id, and copies the reply's ok flag and message into the result. Errors during the
 * request or parsing become a failed result; errors before that, such as an unset store, propagate
 * out of j.
 */
package app.chat;

import org.json.JSONObject;

import app.auth.AuthStore;
import app.viva.ApiClient;
import app.viva.ApiResult;
import app.viva.Clip;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

public final class OrderLoader extends X2.h_2 implements d3.p_2 {
    public final Clip clip;
    public final ClipSearchFragment owner;

    public OrderLoader(Clip clip, ClipSearchFragment clipSearchFragment, V2.d_2 continuation) {
        super(continuation);
        this.clip = clip;
        this.owner = clipSearchFragment;
    }

    @Override
    public Object f(Object p0, Object p1) {
        return ((OrderLoader) g((m3.u_2) p0, (V2.d_2) p1)).j(Unit.INSTANCE);
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 continuation) {
        return new OrderLoader(this.clip, this.owner, continuation);
    }

    @Override
    public final Object j(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            long longValue = this.clip.id;
            AuthStore store = this.owner.store;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            String sessionId = store.getToken();
            u3.o_2 mediaType = ApiClient.jsonMediaType;
            // The body is a one-field object, for example {"clip_id":42} for clip id 42.
            String json = new JSONObject().put("clip_id", longValue).toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            ApiResult apiResult;
            try {
                String pathAndQuery = "/api/you-decide/order";
                // The token is handed to buildRequest so the order is tied to the current session.
                D1.b_2 httpRequest = ApiClient.buildRequest(pathAndQuery, sessionId);
                httpRequest.g("POST", j.e.e(json, ApiClient.jsonMediaType));
                String body = (String) ApiClient.readResponse(httpRequest.c()).o;
                JSONObject response = new JSONObject(body);
                // A reply without ok counts as a failure, and a missing message becomes an empty
                // string.
                boolean ok = response.optBoolean("ok", false);
                String message = response.optString("message", "");
                Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                apiResult = new ApiResult(ok, message, null, 12, 0);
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
