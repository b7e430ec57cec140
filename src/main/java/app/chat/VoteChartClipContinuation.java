package app.chat;

import app.viva.ApiClient;
import app.viva.ChartEntry;
import continuations.SuspendCallback;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Sends a vote for one chart entry. Each create wraps the same entry in a new instance.
 */
public final class VoteChartClipContinuation extends SuspendBlock implements TwoArgFunction {

    public final ChartEntry entry;

    public VoteChartClipContinuation(ChartEntry chartEntry, SuspendCallback callback) {
        super(callback);
        this.entry = chartEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendCallback callback = (SuspendCallback) obj2;
        return ((VoteChartClipContinuation) create(obj, callback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final SuspendCallback create(Object obj, SuspendCallback callback) {
        return new VoteChartClipContinuation(this.entry, callback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // For example, an entry with id 42 posts to "/api/chart/clip/42/vote".
        return ApiClient.vote("/api/chart/clip/" + this.entry.id + "/vote");
    }
}
