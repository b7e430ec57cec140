/*
 * Holds the three text views of one order row, looked up once when the holder is built, so
 * OrderAdapter.d can bind without searching the row again. Each lookup goes through a null check,
 * so a row layout that lacks one of the ids fails at construction rather than at binding.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class OrderViewHolder extends s1.V_2 {

    public final TextView titleText;
    public final TextView detailText;
    public final TextView statusText;

    public OrderViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.order_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleText = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.order_detail);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.detailText = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.order_status);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.statusText = (TextView) findViewById3;
    }
}
