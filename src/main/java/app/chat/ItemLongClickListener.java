/*
 * A long press on a ClipAdapter2 row calls the adapter's onChange callback when one is set.
 */
package app.chat;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ClipAdapter2 adapter;

    public ItemLongClickListener(ClipAdapter2 clipAdapter2) {
        this.adapter = clipAdapter2;
    }

    @Override
    public final boolean onLongClick(View view) {
        ClipAdapter2 clipAdapter2 = this.adapter;
        Intrinsics.checkNotNullParameter(clipAdapter2, "this$0");
        d3.a_2 onChange = clipAdapter2.onChange;
        if (onChange != null) {
            onChange.a();
        }
        // Returning true consumes the long press even when no callback is set, so no ordinary
        // click follows it.
        return true;
    }
}
