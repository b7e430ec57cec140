package s1;

import androidx.recyclerview.widget.RecyclerView;

/** Bridge to RecyclerView.OnScrollListener (R8 name s1.H_2): b is onScrolled. */
public abstract class H_2 extends RecyclerView.OnScrollListener {
    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
