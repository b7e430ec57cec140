/*
 * Row view holder for ClipAdapter2. The constructor looks up the eight child views by id once and
 * keeps them in fields, and formatMeta builds the short meta line shown under the title. While
 * binding, the adapter fills these fields and reads its own section and likedIds back through the
 * adapter reference.
 */
package app.chat;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.viva.ChartEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ClipViewHolder2 extends s1.V_2 {
    /**
     * Back-reference used by the adapter's bind code to read section and likedIds for this row.
     */
    public final ClipAdapter2 adapter;
    public final TextView numberLabel;
    public final ImageView cover;
    public final TextView artist;
    public final TextView title;
    public final TextView details;
    public final View actionsContainer;
    public final ImageButton likeButton;
    public final TextView likeCount;

    public ClipViewHolder2(ClipAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View findViewById = itemView.findViewById(2131361917);
        // Each lookup is checked for null, so a layout that lacks one of these ids fails when the
        // holder is created, not later on bind.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.numberLabel = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(2131361912);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.cover = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(2131361911);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.artist = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(2131361922);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.title = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(2131361916);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.details = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(2131361923);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.actionsContainer = findViewById6;
        View findViewById7 = itemView.findViewById(2131361914);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.likeButton = (ImageButton) findViewById7;
        View findViewById8 = itemView.findViewById(2131361924);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.likeCount = (TextView) findViewById8;
    }

    /**
     * Joins the parts with " · ". With year 2019, delta -3, 1200 weekly plays and showTrend true,
     * it gives "2019 · ▼ 3 · " followed by the formatted plays string. With showTrend false only
     * the year remains, and an entry without a year then gives an empty string.
     */
    public final String formatMeta(ChartEntry entry, boolean showTrend) {
        String text;
        Context context = this.a.getContext();
        ArrayList parts = new ArrayList();
        Number number = entry.year;
        if (number != null) {
            parts.add(String.valueOf(number.intValue()));
        }
        if (showTrend) {
            // A new entry shows a localized label in place of the arrow, even when its delta is
            // non-zero.
            if (entry.isNew) {
                text = context.getString(2131886142);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            } else {
                int i = entry.delta;
                if (i > 0) {
                    text = "▲ " + i;
                } else if (i < 0) {
                    text = "▼ " + (-i);
                } else {
                    text = "—";
                }
            }
            parts.add(text);
            int i2 = entry.playsWeek;
            // Weekly plays are added only when the count is positive.
            if (i2 > 0) {
                String string = context.getString(2131886144, new Object[] { Integer.valueOf(i2) });
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                parts.add(string);
            }
        }
        // A limit of -1 means no truncation, so the "..." marker never appears.
        return CollectionsKt.joinToString(parts, " · ", "", "", -1, "...", null);
    }
}
