/*
 * Loads data for a session through ApiClient.fetchProfile. g copies the session into a new
 * instance bound to the given completion, and f returns j's value directly, so the caller receives
 * whatever fetchProfile returns and any exception it throws.
 */
package app.coroutines;

import app.viva.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;

public final class FetchConfig extends X2.h_2 implements d3.p_2 {

    public final String $session;

    public FetchConfig(String str, V2.d_2 completion) {
        super(completion);
        this.$session = str;
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 completion) {
        return new app.coroutines.FetchConfig(this.$session, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((app.coroutines.FetchConfig) g((m3.u_2) obj, (V2.d_2) obj2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        ResultKt.throwOnFailure(obj);
        u3.o_2 jsonMediaType = ApiClient.jsonMediaType;
        return ApiClient.fetchProfile(this.$session);
    }
}
