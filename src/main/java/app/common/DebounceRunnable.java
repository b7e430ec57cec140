package app.common;

import android.text.Editable;

import app.chat.ChartFragment;
import app.chat.ClipSearchFragment;
import app.chat.ResultsJobKt;

/** The app's debounced text lambdas merged by id: what runs once typing pauses. */
public final class DebounceRunnable implements Runnable {
    public final Object fragment;
    public final int id;
    public final Editable text;

    public DebounceRunnable(Object fragment, int id, Editable text) {
        this.fragment = fragment;
        this.id = id;
        this.text = text;
    }

    @Override
    public void run() {
        switch (this.id) {
            case 5: {
                // The chart tab's clip search.
                ChartFragment chart = (ChartFragment) this.fragment;
                String query = String.valueOf(this.text).trim();
                m3.x_2.k(androidx.lifecycle.H_2.d(chart.getViewLifecycleOwner()), null, (d3.p_2) (scope, cont) -> ResultsJobKt.runSearch(chart, query, (kotlin.coroutines.Continuation) cont), 3);
                break;
            }
            case 6: {
                // The typed query is searched (loadMore draws a new seed).
                ClipSearchFragment search = (ClipSearchFragment) this.fragment;
                search.query = String.valueOf(this.text).trim();
                search.loadMore();
                break;
            }
        }
    }
}
