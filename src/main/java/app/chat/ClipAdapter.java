/*
 * Shows each Clip in clips as an item_clip row titled "artist — title": a() gives the row count
 * from clips, e() inflates a row, and d() fills one by position. The order control goes through
 * ItemClickListener with the clip; the preview control calls onPreview.c with the clip.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import app.viva.Clip;

/**
 * Rows of clips, each with an order control (onClipClick) and a preview control (onPreview).
 */
public final class ClipAdapter extends s1.w_2 {
    public final d3.l_2 onClipClick;
    public final d3.l_2 onPreview;
    /**
     * Raw list read by position; d() casts each element to Clip.
     */
    public final ArrayList clips = new ArrayList();

    public ClipAdapter(d3.l_2 order, d3.l_2 preview) {
        this.onClipClick = order;
        this.onPreview = preview;
    }

    @Override
    public int a() {
        return this.clips.size();
    }

    @Override
    public void d(s1.V_2 holder, int position) {
        Clip clip = (Clip) this.clips.get(position);
        View row = holder.a;
        ((TextView) row.findViewById(R.id.clipRowTitle)).setText(clip.artist + " — " + clip.title);
        row.findViewById(R.id.clipRowOrder).setOnClickListener(new ItemClickListener(true, this, clip, 1));
        row.findViewById(R.id.clipRowPreview).setOnClickListener(v -> this.onPreview.c(clip));
    }

    @Override
    public s1.V_2 e(ViewGroup parent, int viewType) {
        return new s1.V_2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clip, parent, false)) {
        };
    }
}
