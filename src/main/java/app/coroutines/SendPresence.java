/*
 * Reports this device's presence to the server: device id, a fixed version string, whether
 * playback is live, and the platform. g builds a fresh instance from the activity and the flag,
 * and f runs j and returns Unit. j posts the JSON and ignores both the reply and any request
 * error.
 */
package app.coroutines;

import org.json.JSONObject;

import ru.ixnoria.ultra.MainActivity;
import app.viva.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SendPresence extends X2.h_2 implements d3.p_2 {

    public final MainActivity $this_sendPresence;
    public final boolean $playing;
    public final String $version;

    public SendPresence(MainActivity mainActivity, boolean z, V2.d_2 completion) {
        super(completion);
        this.$this_sendPresence = mainActivity;
        this.$playing = z;
        this.$version = "1.0.9";
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 completion) {
        return new app.coroutines.SendPresence(this.$this_sendPresence, this.$playing, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        app.coroutines.SendPresence sendPresence = (app.coroutines.SendPresence) g((m3.u_2) obj, (V2.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        sendPresence.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            u3.o_2 jsonMediaType = ApiClient.jsonMediaType;
            String deviceId = this.$this_sendPresence.deviceId;
            // A null deviceId means the activity never assigned it; the throw is caught below and
            // rethrown unchanged.
            if (deviceId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                throw null;
            }
            String str = this.$version;
            Intrinsics.checkNotNullParameter(str, "version");
            // live is sent as a number: playing true gives 1, false gives 0.
            String string = new JSONObject().put("device", deviceId).put("version", str).put("live", this.$playing ? 1 : 0).put("platform", "android").toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            // Request and response failures are swallowed, so a missed presence report still ends
            // the call quietly with Unit.
            try {
                D1.b_2 httpRequest = ApiClient.buildRequest("/api/app/presence", null);
                httpRequest.g("POST", j.e.e(string, ApiClient.jsonMediaType));
                ((Number) ApiClient.readResponse(httpRequest.c()).n).intValue();
            } catch (Exception unused) {
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the caught Throwable leave unchanged without wrapping. The
        // method never returns, and its return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
