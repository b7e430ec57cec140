/*
 * A coroutine body that votes for a clip in a list by calling ApiClient.vote with a path built
 * from the clip's id. Its path differs from the chart-entry vote in both the collection and the
 * action segment.
 */
package app.chat;

import app.viva.ApiClient;
import app.viva.Clip;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class VoteClipInListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Clip clip;

    public VoteClipInListContinuation(Clip clip, Continuation callback) {
        super(2, callback);
        this.clip = clip;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation callback = (Continuation) obj2;
        return ((VoteClipInListContinuation) create(obj, callback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation callback) {
        return new VoteClipInListContinuation(this.clip, callback);
    }

    /**
     * A failed resume is rethrown before the call; otherwise a clip id of 7 yields
     * /api/chart/clips/7/vote-clip.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return ApiClient.vote("/api/chart/clips/" + this.clip.id + "/vote-clip");
    }
}
