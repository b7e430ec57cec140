/*
 * Runs a server logout for a stored session string. g rebuilds the object with the same session
 * and a new completion. f runs j on that copy and returns Unit whatever j returns, so callers get
 * no value back from the logout call.
 */
package app.coroutines;

import app.viva.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ClearLocalData extends X2.h_2 implements d3.p_2 {

    public final String $session;

    public ClearLocalData(String str, V2.d_2 completion) {
        super(completion);
        this.$session = str;
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 completion) {
        return new app.coroutines.ClearLocalData(this.$session, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        app.coroutines.ClearLocalData clearLocalData = (app.coroutines.ClearLocalData) g((m3.u_2) obj, (V2.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        clearLocalData.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        ResultKt.throwOnFailure(obj);
        u3.o_2 jsonMediaType = ApiClient.jsonMediaType;
        ApiClient.logout(this.$session);
        return Unit.INSTANCE;
    }
}
