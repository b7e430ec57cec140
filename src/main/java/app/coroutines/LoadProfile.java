/*
 * Fetches a profile for the held session token. f calls g to make a copy with the same session and
 * the new completion, then returns that copy's j result, which is ApiClient.fetchProfile's return
 * value passed through unchanged; errors are not caught.
 */
package app.coroutines;

import app.viva.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LoadProfile extends X2.h_2 implements d3.p_2 {

    public final String $session;

    public LoadProfile(String str, V2.d_2 completion) {
        super(completion);
        this.$session = str;
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 completion) {
        return new app.coroutines.LoadProfile(this.$session, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((app.coroutines.LoadProfile) g((m3.u_2) obj, (V2.d_2) obj2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        ResultKt.throwOnFailure(obj);
        u3.o_2 jsonMediaType = ApiClient.jsonMediaType;
        return ApiClient.fetchProfile(this.$session);
    }
}
