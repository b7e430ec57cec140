/*
 * Holds a session string and, when run, passes it to ApiClient.logout. f builds a copy through g,
 * which carries the same session over to the new completion, runs its j, and discards the outcome
 * by returning Unit itself.
 */
package app.coroutines;

import app.viva.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ClearSession extends X2.h_2 implements d3.p_2 {

    public final String $session;

    public ClearSession(String str, V2.d_2 completion) {
        super(completion);
        this.$session = str;
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 completion) {
        return new app.coroutines.ClearSession(this.$session, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        app.coroutines.ClearSession clearSession = (app.coroutines.ClearSession) g((m3.u_2) obj, (V2.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        clearSession.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        ResultKt.throwOnFailure(obj);
        u3.o_2 jsonMediaType = ApiClient.jsonMediaType;
        // Exceptions from logout are not caught here and reach the caller.
        ApiClient.logout(this.$session);
        return Unit.INSTANCE;
    }
}
