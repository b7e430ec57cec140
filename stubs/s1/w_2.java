package s1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bridge to RecyclerView.Adapter (R8 name s1.w_2): a item count, d bind, e create; the field a is
 * its data observable (b notifies a data change).
 */
public abstract class w_2 extends RecyclerView.Adapter<V_2> {
    public final Observable a = new Observable();

    public abstract int a();

    public abstract void d(V_2 holder, int position);

    public abstract V_2 e(ViewGroup parent, int viewType);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(V_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final V_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }

    /** RecyclerView.AdapterDataObservable. */
    public final class Observable {
        public void b() {
            notifyDataSetChanged();
        }
    }
}
