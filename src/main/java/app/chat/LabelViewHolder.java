/*
 * Holds a RecyclerView row and caches its TextView with id label, which is looked up once when the
 * holder is created.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {

    public final TextView label;

    public LabelViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.label);
        this.label = (TextView) viewFindViewById;
    }
}
