package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.ChartFragment;

/**
 * Swipe-to-refresh callbacks, chosen by id. 4: a swipe on the chart reloads it past the cache.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int id;
    public final Object owner;

    public RefreshListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        switch (this.id) {
            case 4:
                ((ChartFragment) this.owner).loadChart(true);
                break;
        }
    }
}
