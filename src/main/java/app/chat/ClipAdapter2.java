/*
 * List adapter that shows the ChartEntry rows held in entries, each bound into a ClipViewHolder2.
 * section controls each row: when it equals "clips", the meta line drops the trend and the like
 * controls are shown, and likedIds marks the entries already liked. a reports the entry count, e
 * inflates a row view and wraps it, and d fills the row, starts the cover load and wires the like
 * and long-click listeners.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.viva.ChartEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClipAdapter2 extends s1.w_2 {
    public final d3.l_2 owner;
    public final ArrayList entries = new ArrayList();
    /**
     * Ids of liked entries. A row whose entry id is in this set gets a disabled, dimmed like
     * button.
     */
    public final LinkedHashSet likedIds = new LinkedHashSet();
    /**
     * Read on every bind, so a new value only shows in rows that are bound again.
     */
    public String section = "clips";
    public d3.a_2 onChange;

    public ClipAdapter2(MessageCallback onClip) {
        this.owner = onClip;
    }

    @Override
    public int a() {
        return this.entries.size();
    }

    @Override
    public void d(s1.V_2 holder, int position) {
        ClipViewHolder2 holder2 = (ClipViewHolder2) holder;
        ChartEntry entry = (ChartEntry) this.entries.get(position);
        Intrinsics.checkNotNullParameter(entry, "entry");
        holder2.numberLabel.setText(String.valueOf(entry.position));
        String artist = entry.artist;
        // A blank artist is shown as a dash instead of an empty label.
        holder2.artist.setText(StringsKt.isBlank(artist) ? "—" : artist);
        holder2.title.setText(entry.title);
        ImageView coverImage = holder2.cover;
        String coverUrl = entry.coverUrl;
        // A row without a cover URL hides the image view entirely (GONE) instead of leaving an
        // empty slot.
        if (coverUrl != null) {
            coverImage.setVisibility(0);
            D1.l_2 imageLoader = D1.a_2.a(coverImage.getContext());
            N1.h_2 request = new N1.h_2(coverImage.getContext());
            request.c = coverUrl;
            request.e(coverImage);
            request.b();
            request.d(2131099751);
            request.c(2131099751);
            imageLoader.b(request.a());
        } else {
            coverImage.setVisibility(8);
        }
        // The trend and weekly plays are shown only outside the clips section.
        String meta = Intrinsics.areEqual(holder2.adapter.section, "clips") ? holder2.formatMeta(entry, false) : holder2.formatMeta(entry, true);
        holder2.details.setText(meta);
        boolean isClips = Intrinsics.areEqual(holder2.adapter.section, "clips");
        holder2.actionsContainer.setVisibility(isClips ? 0 : 8);
        if (isClips) {
            LinkedHashSet likedSet = holder2.adapter.likedIds;
            Long entryId = entry.id;
            boolean isLiked = likedSet.contains(entryId);
            ImageButton likeButton = holder2.likeButton;
            // A liked entry gets a disabled button at 45% opacity, so the same row cannot send a
            // second like.
            likeButton.setEnabled(!isLiked);
            likeButton.setAlpha(isLiked ? 0.45f : 1.0f);
            int votes = entry.votes;
            // A zero or negative vote count shows no number at all.
            holder2.likeCount.setText(votes > 0 ? String.valueOf(votes) : "");
            likeButton.setOnClickListener(new ItemClickListener(isLiked, holder2.adapter, entry, 0));
            likeButton.setContentDescription(holder2.a.getContext().getString(isLiked ? 2131886151 : 2131886150));
        }
        // The long-click listener is attached to rows in every section, unlike the like controls,
        // which apply only to clips.
        holder2.a.setOnLongClickListener(new ItemLongClickListener(holder2.adapter));
    }

    @Override
    public s1.V_2 e(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558464, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new ClipViewHolder2(this, itemView);
    }
}
