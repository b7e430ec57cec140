package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class OrdersFragment extends c0.u_2 {

    public ProgressBar progressBar;
    public TextView emptyView;
    public OrderAdapter adapter;
    public app.auth.AuthStore store;

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        e3.g_2.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558460, viewGroup, false);
        e3.g_2.d(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Must run before C(), which throws if store, adapter, progressBar or emptyView is still null.
     */
    @Override
    public final void G(View view) {
        e3.g_2.e(view, "view");
        this.store = new app.auth.AuthStore(K());

        View findViewById = view.findViewById(2131362000);
        e3.g_2.d(findViewById, "findViewById(...)");
        this.emptyView = (TextView) findViewById;

        View findViewById2 = view.findViewById(2131362265);
        e3.g_2.d(findViewById2, "findViewById(...)");
        this.progressBar = (ProgressBar) findViewById2;

        this.adapter = new OrderAdapter();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362124);
        K();
        recyclerView.setLayoutManager(new LinearLayoutManager(K()));
        OrderAdapter adapter = this.adapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        } else {
            e3.g_2.h("adapter");
            throw null;
        }
    }

    @Override
    public final void C() {
        R = true;
        app.auth.AuthStore store = this.store;
        if (store == null) {
            e3.g_2.h("store");
            throw null;
        }
        // Runs on every resume. When signed in, the progress bar is shown and the list is
        // reloaded.
        if (store.isLoggedIn()) {
            View view = this.progressBar;
            if (view == null) {
                e3.g_2.h("progress");
                throw null;
            }
            view.setVisibility(0);
            m3.x_2.k(
                    androidx.lifecycle.H_2.d(m()),
                    null,
                    (d3.p_2) (scope, cont) -> { LoadListTaskKt.loadList(this); return S2.h_2.c; },
                    3);
        } else {
            OrderAdapter adapter = this.adapter;
            if (adapter == null) {
                e3.g_2.h("adapter");
                throw null;
            }
            // Otherwise the list is emptied, the adapter is notified and the empty text is shown.
            T2.p_2 list = T2.p_2.n;
            ArrayList arrayList = adapter.orders;
            arrayList.clear();
            arrayList.addAll(list);
            adapter.a.b();

            TextView textView = this.emptyView;
            if (textView == null) {
                e3.g_2.h("empty");
                throw null;
            }
            textView.setText(l(2131886341));
            TextView textView2 = this.emptyView;
            if (textView2 == null) {
                e3.g_2.h("empty");
                throw null;
            }
            textView2.setVisibility(0);
        }
    }

    /** The signed-in user's orders (run off the main thread). */
    public final app.viva.ApiResult fetchOrders() {
        return (app.viva.ApiResult) new FetchOrdersAction(this, null).j(S2.h_2.c);
    }
}
