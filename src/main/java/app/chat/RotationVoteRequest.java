/*
 * Coroutine body that sends a vote for one clip in the rotation chart through ApiClient.vote and
 * returns whatever that call returns.
 */
package app.chat;


import app.viva.ApiClient;
import app.viva.ClipVote;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RotationVoteRequest extends X2.h_2 implements d3.p_2 {
    public final ClipVote channel;

    public RotationVoteRequest(ClipVote channel, V2.d_2 completion) {
        super(completion);
        this.channel = channel;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((RotationVoteRequest) g((m3.u_2) scope, (V2.d_2) continuation)).j(Unit.INSTANCE);
    }

    @Override
    public final V2.d_2 g(Object scope, V2.d_2 completion) {
        return new RotationVoteRequest(this.channel, completion);
    }

    @Override
    public final Object j(Object obj) {
        ResultKt.throwOnFailure(obj);
        u3.o_2 mediaType = ApiClient.jsonMediaType;
        // The path embeds the clip id, so a clipId of 42 gives /api/chart/rotation/42/vote.
        return ApiClient.vote("/api/chart/rotation/" + this.channel.clipId + "/vote");
    }
}
