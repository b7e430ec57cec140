package s1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Bridge to RecyclerView.ViewHolder (R8 name s1.V_2): a the item view. */
public abstract class V_2 extends RecyclerView.ViewHolder {
    public final View a;

    public V_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
