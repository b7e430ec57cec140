/*
 * Sends one chat message. It posts {"text": ...} with the user's token to /api/chat/send and maps
 * the reply's ok and message fields into an ApiResult. Network and response errors become a failed
 * ApiResult, while an exception from building the body is rethrown unchecked.
 */
package app.chat;

import app.viva.ApiClient;
import app.viva.ApiResult;

import D1.b_2;

import org.json.JSONObject;
import kotlin.Unit;

public final class SendMessageTask extends X2.h_2 implements d3.p_2 {
    public final String text;
    public final ChatFragment owner;

    public SendMessageTask(ChatFragment chatFragment, V2.d_2 $completion, String text) {
        super($completion);
        this.text = text;
        this.owner = chatFragment;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((SendMessageTask) this.g(scope, (V2.d_2) completion))
                .j(Unit.INSTANCE);
    }

    @Override
    public final V2.d_2 g(Object value, V2.d_2 completion) {
        // The copy carries owner and text, so a rerun sends the same message for the same
        // fragment.
        return new SendMessageTask(owner, completion, text);
    }

    @Override
    public final Object j(Object result) {
        try {
            // The token is read when j runs, not when the task is built.
            String token = owner.authStore.getToken();
            String msg = (new JSONObject())
                    .put("text", this.text)
                    .toString();

            try {
                b_2 request = ApiClient.buildRequest("/api/chat/send", token);
                request.g("POST", j.e.e(msg, ApiClient.jsonMediaType));
                String res = ApiClient.readBody(request.c());
                JSONObject json = new JSONObject(res);
                boolean status_net = json.optBoolean("ok", false);
                String message = json.optString("message", "");
                // A reply without ok counts as a failure, and a missing message gives an empty
                // string.
                return new ApiResult(status_net, message, null, 12, 0);
            } catch (Exception dislay_err) {
                String err_net = dislay_err.getMessage();
                // An exception without a message falls back to a fixed text.
                if (err_net == null) {
                    err_net = "Сеть недоступна";
                }

                return new ApiResult(false, err_net, null, 12, 0);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // пробрасывает проверяемое исключение (JSONException из put) без объявления throws
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
