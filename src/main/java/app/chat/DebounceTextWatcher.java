package app.chat;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.DebounceRunnable;

/**
 * Debounces edits. Mode 0 runs the chart task 300 ms after the last change, and any other mode
 * runs the search task after 350 ms.
 */
public final class DebounceTextWatcher implements TextWatcher {
    public final int mode;
    public final c0.u_2 owner;

    public DebounceTextWatcher(int i, c0.u_2 owner) {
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
                Runnable pending = chartFragment.pendingTask;
                // The earlier pending task is removed so only the last edit in a burst runs. Three
                // keystrokes 100 ms apart run once, 300 ms after the third.
                if (pending != null) {
                    chartFragment.mainHandler.removeCallbacks(pending);
                }
                Runnable task = new DebounceRunnable(chartFragment, 5, editable);
                chartFragment.mainHandler.postDelayed(task, 300L);
                // Stored so the next edit can cancel it.
                chartFragment.pendingTask = task;
                break;
            default:
                ClipSearchFragment searchFragment = (ClipSearchFragment) owner;
                Runnable pending2 = searchFragment.pendingTask;
                if (pending2 != null) {
                    searchFragment.mainHandler.removeCallbacks(pending2);
                }
                Runnable task2 = new DebounceRunnable(searchFragment, 6, editable);
                searchFragment.mainHandler.postDelayed(task2, 350L);
                searchFragment.pendingTask = task2;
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
