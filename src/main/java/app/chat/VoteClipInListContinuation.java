package app.chat;

import app.viva.ApiClient;
import app.viva.Clip;
import continuations.SuspendCallback;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Sends a vote for a clip shown in a list. It uses the plural "clips" path, not the chart entry
 * one.
 */
public final class VoteClipInListContinuation extends SuspendBlock implements TwoArgFunction {

    public final Clip clip;

    public VoteClipInListContinuation(Clip clip, SuspendCallback callback) {
        super(callback);
        this.clip = clip;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendCallback callback = (SuspendCallback) obj2;
        return ((VoteClipInListContinuation) create(obj, callback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final SuspendCallback create(Object obj, SuspendCallback callback) {
        return new VoteClipInListContinuation(this.clip, callback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // For example, a clip with id 7 posts to "/api/chart/clips/7/vote-clip".
        return ApiClient.vote("/api/chart/clips/" + this.clip.id + "/vote-clip");
    }
}
