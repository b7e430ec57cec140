/*
 * Loads the chat feed from /api/chat/messages without a token and turns it into an ApiResult
 * holding ChatMessage objects. f creates a fresh task through g and runs j directly, so j does the
 * whole request, parse and mapping in one call. Every failure, whether from the network or from
 * malformed JSON, ends in a failed ApiResult rather than a thrown exception.
 */
package app.chat;

import app.viva.ApiClient;
import app.viva.ApiResult;
import app.viva.ChatMessage;

import D1.b_2;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.text.StringsKt;

// загрузка ленты сообщений чата
public final class FetchMessagesTask extends X2.h_2 implements d3.p_2 {

    public FetchMessagesTask(V2.d_2 $completion) {
        super($completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((FetchMessagesTask) this.g(scope, (V2.d_2) completion))
                .j(Unit.INSTANCE);
    }

    @Override
    public final V2.d_2 g(Object value, V2.d_2 completion) {
        return new FetchMessagesTask(completion);
    }

    @Override
    public final Object j(Object result) {
        ApiResult apiResult;
        try {
            b_2 request = ApiClient.buildRequest("/api/chat/messages", null);
            request.e();
            String message_raw = ApiClient.readBody(request.c());
            JSONArray json = new JSONObject(message_raw)
                    .optJSONArray("messages");

            // A body without a messages array still gives a successful result with an empty list.
            if (json == null) {
                json = new JSONArray();
            }

            int size = json.length();
            // The capacity equals the array length, but entries that are not objects are skipped
            // below. For example, [obj, 5, obj] yields two messages.
            ArrayList list_data = new ArrayList(size);

            int index = 0;

            for (int length = json.length(); index < length; ++index) {

                JSONObject obj = json.optJSONObject(index);
                if (obj != null) {
                    // optString returns an empty string for a missing key, so absent fields never
                    // become null.
                    String id = obj.optString("id");

                    String name = obj.optString("name");
                    // Blank names are shown as a dash.
                    if (StringsKt.isBlank(name)) {
                        name = "—";
                    }

                    String text = obj.optString("text");
                    String time = obj.optString("time");
                    String date = obj.optString("date");
                    String avatar = obj.optString("avatar");
                    String avatarUrl = ApiClient.resolveUrl(avatar);
                    boolean verified = obj.optBoolean("verified", false);
                    boolean on_air = obj.optBoolean("on_air", false);
                    String source = obj.optString("source");
                    boolean online = obj.optBoolean("online", false);
                    ChatMessage message = new ChatMessage(id, name, text, time, date, avatarUrl, verified, on_air, source, online);
                    list_data.add(message);
                }
            }

            // порядок сообщений переворачиваем
            Collections.reverse(list_data);
            // After the reversal, the last entry of the response comes first in the list.
            apiResult = new ApiResult(true, "", list_data, 8, 0);
        } catch (Exception e) {
            String errorMessage = e.getMessage();
            // An exception without a message gets a fixed fallback text.
            String msg = errorMessage != null ? errorMessage : "Сеть недоступна";
            apiResult = new ApiResult(false, msg, null, 12, 0);
        }
        return apiResult;
    }
}
