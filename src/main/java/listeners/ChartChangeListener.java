package listeners;

import app.chat.ChartFragment;
import kotlin.Unit;

/**
 * The app's no-argument callbacks, chosen by id. 1: a long press on a chart row reloads the chart.
 */
public final class ChartChangeListener implements d3.a_2 {
    public final int id;
    public final Object owner;

    public ChartChangeListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (this.id) {
            case 1:
                ((ChartFragment) this.owner).loadChart(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
