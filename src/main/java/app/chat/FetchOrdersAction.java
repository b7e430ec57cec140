/*
 * Loads the signed-in user's order list from the server and turns the JSON reply into an
 * ApiResult. f gets a fresh instance from g for the given continuation and runs its j, while
 * OrdersFragment.fetchOrders calls j directly with a null continuation. j reads the token from the
 * fragment's store, so the fragment's G must have set store first, or j throws before any request
 * is made. An exception thrown during the request or the parsing becomes a failed ApiResult
 * instead of propagating.
 */
package app.chat;

import app.viva.ApiClient;
import app.viva.ApiResult;
import app.viva.Order;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

public final class FetchOrdersAction extends X2.h_2 implements d3.p_2 {

    /**
     * Source of the auth store that j reads on each run; every copy made by g shares this same
     * fragment.
     */
    public final OrdersFragment fragment;

    public FetchOrdersAction(
            OrdersFragment ordersFragment, V2.d_2 continuation) {
        super(continuation);
        this.fragment = ordersFragment;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((FetchOrdersAction)
                        g((m3.u_2) obj, (V2.d_2) obj2))
                .j(Unit.INSTANCE);
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 continuation) {
        return new FetchOrdersAction(this.fragment, continuation);
    }

    @Override
    public final Object j(Object obj) {
        // Throws if obj carries a failed result; the Unit passed by f and fetchOrders goes through
        // unchanged.
        ResultKt.throwOnFailure(obj);
        u3.o_2 jsonMediaType = ApiClient.jsonMediaType;
        app.auth.AuthStore store = this.fragment.store;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // The stored token is what goes to buildRequest together with the orders path.
        String phone = store.getToken();
        ApiResult result;
        try {
            D1.b_2 request = ApiClient.buildRequest("/api/you-decide/orders", phone);
            request.e();
            String body = ApiClient.readBody(request.c());
            JSONObject jSONObject = new JSONObject(body);
            // optJSONArray gives null when items is absent or is not an array, and both cases
            // become an empty order list rather than an error.
            JSONArray optJSONArray = jSONObject.optJSONArray("items");
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            ArrayList arrayList = new ArrayList(optJSONArray.length());
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so the list can be shorter than
                // the array: [obj, 5, obj] gives two orders.
                if (optJSONObject != null) {
                    // optString without a default returns an empty string for a missing key, so an
                    // order may carry blank fields but never null ones.
                    String optString = optJSONObject.optString("artist");
                    Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                    String optString2 = optJSONObject.optString("title");
                    Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                    String optString3 = optJSONObject.optString("status");
                    Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                    String optString4 = optJSONObject.optString("created_at");
                    Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
                    arrayList.add(new Order(optString, optString2, optString3, optString4));
                }
            }
            // ok defaults to false and message to empty, so a reply with items but no ok flag is
            // reported as a failure that still holds the parsed orders.
            boolean optBoolean = jSONObject.optBoolean("ok", false);
            String optString5 = jSONObject.optString("message", "");
            Intrinsics.checkNotNullExpressionValue(optString5, "optString(...)");
            result = new ApiResult(optBoolean, optString5, arrayList, 8, 0);
        } catch (Exception e) {
            // Network, body-reading and JSON errors all end here; a null message falls back to the
            // fixed text, and no order list is passed.
            String message = e.getMessage();
            if (message == null) {
                message = "Сеть недоступна";
            }
            result = new ApiResult(false, message, null, 12, 0);
        }
        return result;
    }
}
