package app.chat;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds one label. The layout must contain R.id.label, or the field is null.
 */
public final class LabelViewHolder extends BaseViewHolder {

    public final TextView label;

    public LabelViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.label);
        this.label = (TextView) viewFindViewById;
    }
}
