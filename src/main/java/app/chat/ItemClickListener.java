/*
 * One click listener class serves two adapters and chooses between them by kind. Kind 0 treats
 * adapter as ClipAdapter2 and item as ChartEntry; any other kind treats them as ClipAdapter and
 * Clip. The checked flag gates the callback in opposite senses for the two cases.
 */
package app.chat;

import app.viva.ChartEntry;
import app.viva.Clip;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; if the kind does not match the runtime types of adapter and
     * item, the cast there throws ClassCastException.
     */
    public final int kind;
    public final boolean checked;
    public final s1.w_2 adapter;
    public final Object item;

    public ItemClickListener(boolean z, s1.w_2 adapter, Object obj, int i) {
        this.kind = i;
        this.checked = z;
        this.adapter = adapter;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ClipAdapter2 clipAdapter2 = (ClipAdapter2) this.adapter;
                Intrinsics.checkNotNullParameter(clipAdapter2, "this$0");
                ChartEntry chartEntry = (ChartEntry) this.item;
                Intrinsics.checkNotNullParameter(chartEntry, "$entry");
                // Kind 0 calls the owner with the entry only when checked is false.
                if (!this.checked) {
                    clipAdapter2.owner.c(chartEntry);
                }
                return;
            }
            default: {
                ClipAdapter clipAdapter = (ClipAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(clipAdapter, "this$0");
                Clip clip = (Clip) this.item;
                Intrinsics.checkNotNullParameter(clip, "$clip");
                // Other kinds call onClipClick with the clip only when checked is true.
                if (this.checked) {
                    clipAdapter.onClipClick.c(clip);
                }
                return;
            }
        }
    }
}
