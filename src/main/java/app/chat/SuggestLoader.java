/*
 * Requests suggested clips from the clip chart with a limit of 3 through ApiClient.fetchClips. f
 * builds a fresh instance through g and runs j, which returns whatever fetchClips gives.
 */
package app.chat;

import app.viva.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SuggestLoader extends X2.h_2 implements d3.p_2 {
    public SuggestLoader(V2.d_2 continuation) {
        super(continuation);
    }

    @Override
    public Object f(Object p0, Object p1) {
        return ((SuggestLoader) g((m3.u_2) p0, (V2.d_2) p1)).j(Unit.INSTANCE);
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 continuation) {
        return new SuggestLoader(continuation);
    }

    @Override
    public final Object j(Object result) {
        // A failed incoming result is rethrown before any request is made.
        ResultKt.throwOnFailure(result);
        return ApiClient.fetchClips("/api/chart/clips/suggest?limit=3");
    }
}
