/*
 * A coroutine body that votes for one chart entry by calling ApiClient.vote with a path built from
 * the entry's id.
 */
package app.chat;

import app.viva.ApiClient;
import app.viva.ChartEntry;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class VoteChartClipContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChartEntry entry;

    public VoteChartClipContinuation(ChartEntry chartEntry, Continuation callback) {
        super(2, callback);
        this.entry = chartEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation callback = (Continuation) obj2;
        return ((VoteChartClipContinuation) create(obj, callback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation callback) {
        return new VoteChartClipContinuation(this.entry, callback);
    }

    /**
     * throwOnFailure rethrows if the coroutine resumed with a failure; otherwise an entry id of 42
     * yields the path /api/chart/clip/42/vote.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return ApiClient.vote("/api/chart/clip/" + this.entry.id + "/vote");
    }
}
