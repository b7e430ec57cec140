/*
 * Screen that lists the signed-in user's orders. G creates the auth store, finds the empty text
 * and the progress bar, and attaches a new OrderAdapter to the list. C then either shows the
 * progress bar and launches loadList in a coroutine when signed in, or empties the list and shows
 * the empty text. fetchOrders runs FetchOrdersAction synchronously and returns its ApiResult. G
 * must run before C or fetchOrders, since both use fields that only G sets.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class OrdersFragment extends c0.u_2 {

    public ProgressBar progressBar;
    public TextView emptyView;
    public OrderAdapter adapter;
    /**
     * Set in G; C and FetchOrdersAction throw an uninitialized-property error if it is still null.
     */
    public app.auth.AuthStore store;

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558460, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void G(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.store = new app.auth.AuthStore(K());

        View findViewById = view.findViewById(2131362000);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.emptyView = (TextView) findViewById;

        View findViewById2 = view.findViewById(2131362265);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.progressBar = (ProgressBar) findViewById2;

        this.adapter = new OrderAdapter();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362124);
        K();
        recyclerView.setLayoutManager(new LinearLayoutManager(K()));
        OrderAdapter adapter = this.adapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void C() {
        R = true;
        app.auth.AuthStore store = this.store;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // Runs on every resume. When signed in, the progress bar is shown and the list is
        // reloaded.
        if (store.isLoggedIn()) {
            View view = this.progressBar;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progress");
                throw null;
            }
            view.setVisibility(0);
            // The coroutine is launched in the scope obtained from m(), and its lambda hands this
            // fragment to loadList.
            m3.x_2.k(
                    androidx.lifecycle.H_2.d(m()),
                    null,
                    (d3.p_2) (scope, cont) -> { LoadListTaskKt.loadList(this); return Unit.INSTANCE; },
                    3);
        } else {
            OrderAdapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Signed out: the shared orders list is cleared in place and refilled empty before
            // adapter.a.b() runs, so rows from an earlier load are dropped.
            List list = CollectionsKt.emptyList();
            ArrayList arrayList = adapter.orders;
            arrayList.clear();
            arrayList.addAll(list);
            adapter.a.b();

            TextView textView = this.emptyView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("empty");
                throw null;
            }
            // The empty view carries the signed-out message; this branch only shows it and never
            // hides it.
            textView.setText(l(2131886341));
            TextView textView2 = this.emptyView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("empty");
                throw null;
            }
            textView2.setVisibility(0);
        }
    }

    /** The signed-in user's orders (run off the main thread). */
    public final app.viva.ApiResult fetchOrders() {
        // Runs j on the calling thread with a null continuation, so it blocks on the network and
        // needs store already set by G.
        return (app.viva.ApiResult) new FetchOrdersAction(this, null).j(Unit.INSTANCE);
    }
}
