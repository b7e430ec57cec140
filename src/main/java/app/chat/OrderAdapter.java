/*
 * Recycler adapter over a mutable list of Order objects. a reports the row count, e inflates a row
 * and wraps it in an OrderViewHolder, and d fills that holder for one position. Callers change
 * orders directly and must then notify the adapter themselves, as OrdersFragment.C does.
 */
package app.chat;

import app.viva.Order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderAdapter extends s1.w_2 {

    /**
     * Edited in place by outside code; changes show only after the caller notifies the adapter.
     */
    public final ArrayList orders = new ArrayList();

    @Override
    public final int a() {
        return orders.size();
    }

    @Override
    public final void d(s1.V_2 viewHolder, int i) {
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        Order order = (Order) orders.get(i);
        Intrinsics.checkNotNullParameter(order, "order");
        holder.titleText.setText(order.artist);
        // Detail line joins title and creation time: title A with created_at B gives "A · B".
        holder.detailText.setText(order.title + " · " + order.createdAt);
        TextView textView = holder.statusText;
        String str = order.status;
        textView.setText(str);
        // Only the exact status "sent" gets the first colour; every other status, empty included,
        // gets the second.
        textView.setTextColor(Intrinsics.areEqual(str, "sent") ? -3735747 : -42130);
    }

    @Override
    public final s1.V_2 e(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new OrderViewHolder(inflate);
    }
}
