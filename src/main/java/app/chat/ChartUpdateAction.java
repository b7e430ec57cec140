/*
 * Callback for a live-state update that takes a LiveNow and the current ClipVote and hands both,
 * with the fragment, to a BindOrderRunnable posted on the fragment's view T.
 */
package app.chat;

import android.view.View;

import app.viva.ClipVote;
import app.viva.LiveNow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChartUpdateAction extends Lambda<Object> implements d3.p_2 {
    public final PlayerFragment fragment;

    public ChartUpdateAction(PlayerFragment playerFragment) {
        super(2);
        this.fragment = playerFragment;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        LiveNow liveNow = (LiveNow) obj;
        ClipVote currentClip = (ClipVote) obj2;
        Intrinsics.checkNotNullParameter(liveNow, "now");
        c0.u_2 fragment = this.fragment;
        // Only the LiveNow argument is null-checked, and currentClip is passed on as it is. The
        // update is dropped when fragment.p() returns false or when T is null.
        if (!fragment.p()) {
            return Unit.INSTANCE;
        }
        View view = fragment.T;
        if (view != null) {
            view.post(new BindOrderRunnable(fragment, currentClip, liveNow, 1));
        }
        return Unit.INSTANCE;
    }
}
