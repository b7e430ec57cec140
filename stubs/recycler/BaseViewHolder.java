package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Bridge to RecyclerView.ViewHolder (the code's recycler.BaseViewHolder). */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
