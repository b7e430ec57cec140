/*
 * Text watcher that debounces typing for one of two fragments, chosen by mode. Mode 0 targets
 * ChartFragment with a 300 ms delay; any other value targets ClipSearchFragment with 350 ms. Each
 * change cancels the fragment's pending runnable and posts a new DebounceRunnable carrying the
 * Editable, so only the last edit in a delay window runs. The other two callbacks have no effect.
 */
package app.chat;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.DebounceRunnable;

public final class DebounceTextWatcher implements TextWatcher {
    public final int mode;
    /**
     * Cast to the concrete fragment type in afterTextChanged, so it must match mode or the cast
     * fails.
     */
    public final fragment.BaseFragment owner;

    public DebounceTextWatcher(int i, fragment.BaseFragment owner) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                ChartFragment chartFragment = (ChartFragment) owner;
                // The previous task is removed before a new one is posted, so each fragment keeps
                // at most one pending run. Typing "abc" quickly leaves only the run posted after
                // "c".
                Runnable pending = chartFragment.pendingRunnable;
                if (pending != null) {
                    chartFragment.handler.removeCallbacks(pending);
                }
                Runnable task = new DebounceRunnable(chartFragment, 5, editable);
                chartFragment.handler.postDelayed(task, 300L);
                // Stored so the next keystroke can cancel this task.
                chartFragment.pendingRunnable = task;
                break;
            default:
                ClipSearchFragment searchFragment = (ClipSearchFragment) owner;
                Runnable pending2 = searchFragment.pendingRunnable;
                if (pending2 != null) {
                    searchFragment.handler.removeCallbacks(pending2);
                }
                Runnable task2 = new DebounceRunnable(searchFragment, 6, editable);
                searchFragment.handler.postDelayed(task2, 350L);
                searchFragment.pendingRunnable = task2;
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int mode = this.mode;
    }
}
