/*
 * Holds a dedicated HTTP client with its own timeouts and volatile running and call fields.
 * parseLiveNow turns the live-now JSON into a LiveNow and an optional ClipVote.
 */
package app.viva;

import app.chat.ChartUpdateAction;

import d3.p_2;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import u3.r_2;
import u3.s_2;

public final class LiveNowClient {

    /**
     * Separate from ApiClient.httpClient: the first two timeouts are 15 and 40 seconds here,
     * instead of 15 and 25.
     */
    public final s_2 httpClient;

    public final p_2 api;
    /**
     * Declared volatile, so a write from one thread is seen by other threads without locking.
     */
    public volatile boolean running;
    public volatile y3.j_2 call;

    public LiveNowClient(ChartUpdateAction chartUpdateAction) {
        // The given ChartUpdateAction is stored under the p_2 type it implements.
        this.api = chartUpdateAction;
        r_2 builder = new r_2();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.r = v3.b_2.b(15L, unit);
        builder.s = v3.b_2.b(40L, unit);
        builder.f = true;
        this.httpClient = new s_2(builder);
    }

    /** Разбор ответа: текущий эфир и состояние голосования за клип; null при ошибке разбора. */
    public static S2.d_2 parseLiveNow(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject track = root.optJSONObject("track");
            JSONObject program = root.optJSONObject("program");
            // optString never returns null, so these nulls arise only when the whole track or
            // program object is missing; either way they end up as "".
            String artist = track != null ? track.optString("artist") : null;
            String title = track != null ? track.optString("title") : null;
            String programTitle = program != null ? program.optString("title") : null;
            LiveNow liveNow = new LiveNow(
                    artist == null ? "" : artist,
                    title == null ? "" : title,
                    programTitle != null ? programTitle : "");
            JSONObject clipJson = root.optJSONObject("clip_vote");
            ClipVote clipVote = null;
            if (clipJson != null) {
                long clipId = clipJson.optLong("clip_id", 0L);
                // A missing or non-positive clip_id means no vote data, and clipVote stays null.
                if (clipId > 0) {
                    clipVote = new ClipVote(
                            clipId,
                            clipJson.isNull("entry_id") ? null : Long.valueOf(clipJson.optLong("entry_id")),
                            clipJson.optBoolean("voted", false));
                }
            }
            // The second value may be null; the first is always a LiveNow.
            return new S2.d_2(liveNow, clipVote);
        } catch (Exception e) {
            // Malformed JSON makes the whole result null instead of throwing.
            return null;
        }
    }
}
