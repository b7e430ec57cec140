package tabs;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for Material's TabLayout.TabView under the code's name tabs.TabEntryView: shows the tab's text; a tap selects the tab. */
public class TabEntryView extends TextView {
    public final TabEntry tab;

    public TabEntryView(Context context, TabEntry tab) {
        super(context);
        this.tab = tab;
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> tab.parent.g(tab));
    }

    public final void update() {
        setText(tab.text);
    }
}
