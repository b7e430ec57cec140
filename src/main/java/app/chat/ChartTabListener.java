/*
 * Turns tab events into chart loads for a ChartFragment. Selecting a tab switches chartKey to the
 * tab's String tag and shows the cached chart or loads it, while reselecting forces a reload.
 */
package app.chat;

import android.view.View;

import app.viva.Chart;
import tabs.TabEntry;
import tabs.TabSelectionListener;

public final class ChartTabListener implements TabSelectionListener {
    public final ChartFragment fragment;

    /**
     * Reselecting the current tab refetches the chart even when it is cached.
     */
    @Override
    public final void onTabReselected(TabEntry tab) {
        this.fragment.loadChart(true);
    }

    @Override
    public final void onTabSelected(TabEntry tab) {
        String str;
        Object obj = tab.tag;
        if (obj instanceof String) {
            str = (String) obj;
        } else {
            str = null;
        }
        // A tab without a String tag is ignored, and selecting the key already shown does nothing.
        if (str == null) {
            return;
        }
        ChartFragment chartFragment = this.fragment;
        if (str.equals(chartFragment.chartKey)) {
            return;
        }
        chartFragment.chartKey = str;
        View view = chartFragment.pickerView;
        view.setVisibility(str.equals("tip-top") ? 0 : 8);
        Chart chart = (Chart) chartFragment.chartCache.get(chartFragment.chartKey);
        if (chart != null) {
            chartFragment.showChart(chart);
        } else {
            chartFragment.loadChart(false);
        }
        // Suggestions reload only when switching to the "tip-top" tab.
        if (str.equals("tip-top")) {
            chartFragment.loadSuggestions();
        }
    }

    public ChartTabListener(ChartFragment chartFragment) {
        this.fragment = chartFragment;
    }
}
