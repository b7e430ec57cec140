/*
 * Reports the user's presence by posting a JSON body with the name and a fixed source of "app" to
 * /api/chat/presence, without a token. The response is parsed but its values are discarded, and f
 * always returns Unit, so callers learn nothing about success.
 */
package app.chat;

import app.viva.ApiClient;

import D1.b_2;

import org.json.JSONObject;
import kotlin.Unit;

public final class PresenceUpdateTask extends X2.h_2 implements d3.p_2 {
    public final String userName;

    public PresenceUpdateTask(String str, V2.d_2 completion) {
        super(completion);
        this.userName = str;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        PresenceUpdateTask task = (PresenceUpdateTask) g(scope, (V2.d_2) completion);
        Unit unit = Unit.INSTANCE;
        task.j(unit);
        return unit;
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 completion) {
        // The copy keeps userName, so the rerun posts the same name.
        return new PresenceUpdateTask(this.userName, completion);
    }

    @Override
    public final Object j(Object data) {
        try {
            String str = this.userName;
            // In org.json, putting a null value removes the key, so a null userName sends only the
            // source field.
            String string = new JSONObject()
                    .put("name", str)
                    .put("source", "app")
                    .toString();
            try {
                b_2 request = ApiClient.buildRequest("/api/chat/presence", null);
                request.g("POST", j.e.e(string, ApiClient.jsonMediaType));
                String response = ApiClient.readBody(request.c());
                JSONObject json = new JSONObject(response);
                json.optBoolean("ok", false);
                json.optString("message", "");
            } catch (Exception e) {
                e.getMessage();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // пробрасывает проверяемое исключение (JSONException из put) без объявления throws
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
