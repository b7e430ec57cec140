/*
 * Displays a chart screen whose two tabs, tagged "tip-top" and "ultra-top-20", each pick a chart
 * by key. chartKey names the current chart, and chartCache maps keys to Chart objects already
 * held. On a cache hit showChart draws the chart at once. On a miss or a forced refresh, the
 * progress bar is shown and the key is handed to LoadCachedTaskKt.loadCached. ChartTabListener,
 * registered in onViewCreated, changes chartKey when the tab changes and follows the same
 * cache-or-load path, while bindClipRows separately fills a LinearLayout with clip rows that carry
 * their own vote buttons.
 */
package app.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viva.Chart;
import app.viva.Clip;
import kotlin.collections.CollectionsKt;
import coroutines.CoroutineLauncher;
import fragment.BaseFragment;
import images.ImageFetcher;
import images.Images;
import listeners.ChartChangeListener;
import refresh.RefreshListener;
import requests.ImageRequestBuilder;
import tabs.TabEntry;
import tabs.TabEntryView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ChartFragment extends BaseFragment {

    /**
     * Created in onViewCreated; showChart writes into its entries, section and likedIds, so it
     * must exist before any chart is shown.
     */
    public ClipAdapter2 chartAdapter;
    public TabLayout chartTabs;
    public TextView subtitle;
    public ProgressBar progressBar;
    public TextView emptyText;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Shown or hidden by showChart according to the chart kind, and by ChartTabListener according
     * to the selected key.
     */
    public View pickerView;
    public LinearLayout tipsLayout;
    public LinearLayout clipsLayout;

    /**
     * Keyed by chart key; a missing or null value means the chart has to be fetched before it can
     * be shown.
     */
    public final LinkedHashMap chartCache = new LinkedHashMap();
    /**
     * Starts as the tag of the first tab added in onViewCreated, so the initial chart matches that
     * tab.
     */
    public String chartKey = "tip-top";
    /**
     * Bound to the main looper so queued runnables run on the UI thread; pendingRunnable is the
     * one callback removed from it in onDestroyView.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;

    /**
     * Replaces every row in layout with one inflated row per Clip in list; an empty list leaves
     * the layout empty. The fragment supplies the inflation context and is handed to each row's
     * vote listener, so it must be attached when this is called.
     */
    public static final void bindClipRows(ChartFragment fragment, LinearLayout layout, List list) {
        layout.removeAllViews();
        if (!list.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
            for (Clip clip : (List<Clip>) list) {
                // attachToRoot is false so the row takes layout params from the parent, but it is
                // only added by addView below, after it has been filled.
                View view = inflater.inflate(R.layout.item_chart_clip, layout, false);
                ((TextView) view.findViewById(R.id.clipTitle)).setText(clip.title);
                TextView metaView = (TextView) view.findViewById(R.id.clipMeta);
                String meta = clip.artist;
                Integer count = clip.year;
                // The year is appended only when present: artist "A" with year 1999 reads "A ·
                // 1999", and a null year leaves just "A".
                if (count != null) {
                    meta = meta + " \u00b7 " + count;
                }
                metaView.setText(meta);
                ImageView coverView = (ImageView) view.findViewById(R.id.clipCover);
                String imageUrl = clip.cover;
                // A cover URL is loaded asynchronously through the image loader, crossfading in,
                // with the avatar background color shown while loading or on error; without a URL
                // that color is set directly.
                if (imageUrl != null) {
                    ImageFetcher loader = Images.loader(coverView.getContext());
                    ImageRequestBuilder builder = new ImageRequestBuilder(coverView.getContext());
                    builder.data = imageUrl;
                    builder.target(coverView);
                    builder.crossfade();
                    builder.placeholder(R.color.avatarBackground);
                    builder.error(R.color.avatarBackground);
                    loader.enqueue(builder.build());
                } else {
                    coverView.setImageResource(R.color.avatarBackground);
                }
                ImageButton button = (ImageButton) view.findViewById(R.id.clipVote);
                // Each button gets its own listener bound to its clip and to the button itself.
                button.setOnClickListener(new ClipClickListener(fragment, clip, button));
                layout.addView(view);
            }
        }
    }

    /**
     * Removes the queued runnable, if any, so it cannot run after the view is gone, and clears the
     * reference before the view is torn down.
     */
    @Override
    public final void onDestroyView() {
        Runnable runnable = this.pendingRunnable;
        Handler handler = this.handler;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        this.pendingRunnable = null;
        super.onDestroyView();
    }

    /**
     * Unless force is true, a non-null cached entry for chartKey is rendered at once with no
     * progress indicator. Otherwise the progress bar is made visible (0 is VISIBLE), the empty
     * text is hidden (8 is GONE) and loadCached starts for the key. Tab reselection passes true so
     * the chart is refetched even when it is cached.
     */
    public final void loadChart(boolean force) {
        String str = this.chartKey;
        if (!force) {
            LinkedHashMap cache = this.chartCache;
            if (cache.get(str) != null) {
                Object cached = cache.get(str);
                if (cached == null && !cache.containsKey(str)) {
                    throw new NoSuchElementException("Key " + str + " is missing in the map.");
                }
                showChart((Chart) cached);
                return;
            }
        }
        ProgressBar progressBar = this.progressBar;
        progressBar.setVisibility(0);
        TextView textView = this.emptyText;
        textView.setVisibility(8);
        LoadCachedTaskKt.loadCached(this, str);
    }

    /**
     * Starts SuggestionsJobKt.loadSuggestions for this fragment through CoroutineLauncher, using a
     * value derived from the view lifecycle owner; getViewLifecycleOwner throws if the view does
     * not exist yet.
     */
    public final void loadSuggestions() {
        CoroutineLauncher.launch(androidx.lifecycle.H_2.d(getViewLifecycleOwner()), null, (d3.p_2) (scope, cont) -> SuggestionsJobKt.loadSuggestions(this, (kotlin.coroutines.Continuation) cont), 3);
    }

    /**
     * A "clips" chart is cut to its first 10 entries, so 25 entries show as 10 and 4 show as 4;
     * any other kind shows all of its entries. The adapter list is cleared and refilled, its
     * section is set to the kind and its likedIds are emptied before notifyDataSetChanged, so
     * nothing from the previous chart carries over.
     */
    public final void showChart(Chart chart) {
        List listO0;
        TextView textView = this.subtitle;
        textView.setText(chart.subtitle);
        String str2 = chart.kind;
        if (Objects.equals(str2, "clips")) {
            listO0 = CollectionsKt.take(chart.entries, 10);
        } else {
            listO0 = chart.entries;
        }
        ClipAdapter2 clipAdapter2 = this.chartAdapter;
        ArrayList items = clipAdapter2.entries;
        items.clear();
        items.addAll(listO0);
        clipAdapter2.section = str2;
        clipAdapter2.likedIds.clear();
        clipAdapter2.notifyDataSetChanged();
        View view = this.pickerView;
        // The picker is visible only for the "clips" kind, which overrides whatever visibility
        // ChartTabListener set from the key.
        view.setVisibility(Objects.equals(str2, "clips") ? 0 : 8);
        TextView textView2 = this.emptyText;
        // The empty text shows when the displayed list has no entries, counted after any
        // truncation.
        textView2.setVisibility(listO0.isEmpty() ? 0 : 8);
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        // Stops the swipe-refresh spinner on every render.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Inflates with attachToRoot false and returns the view unattached.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_chart, viewGroup, false);
        return viewInflate;
    }

    /**
     * Binds the views, builds the adapter, wires the search, refresh and tab listeners and adds
     * the two tabs. Only then does it show or load the current chart and start suggestions. Every
     * view field and the adapter are set before showChart or loadChart runs, since both read them.
     */
    @Override
    public final void onViewCreated(View view) {
        View viewFindViewById = view.findViewById(R.id.chartTabs);
        this.chartTabs = (TabLayout) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.chartSubtitle);
        this.subtitle = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.chartProgress);
        this.progressBar = (ProgressBar) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.chartEmpty);
        this.emptyText = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.chartRefresh);
        this.refreshLayout = (SwipeRefreshLayout) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.chartPicker);
        this.pickerView = viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.chartTips);
        this.tipsLayout = (LinearLayout) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.chartClips);
        this.clipsLayout = (LinearLayout) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.chartSearch);
        EditText editText = (EditText) viewFindViewById9;
        editText.addTextChangedListener(new DebounceTextWatcher(0, this));
        MessageCallback messageCallback = new MessageCallback(0, this);
        // The adapter takes a MessageCallback for this fragment and gets a ChartChangeListener as
        // its onChange hook.
        this.chartAdapter = new ClipAdapter2(messageCallback);
        ChartChangeListener changeListener = new ChartChangeListener(1, this);
        this.chartAdapter.onChange = changeListener;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.chartList);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ClipAdapter2 clipAdapter22 = this.chartAdapter;
        recyclerView.setAdapter(clipAdapter22);
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        swipeRefreshLayout.setColorSchemeResources(R.color.pink);
        SwipeRefreshLayout swipeRefreshLayout2 = this.refreshLayout;
        swipeRefreshLayout2.setProgressBackgroundColorSchemeResource(R.color.chrome);
        SwipeRefreshLayout swipeRefreshLayout3 = this.refreshLayout;
        swipeRefreshLayout3.setOnRefreshListener(new RefreshListener(4, this));

        // Adds the "tip-top" tab and shifts the positions of the tabs after it.
        TabLayout tabLayout = this.chartTabs;
        TabEntry tipTopTab = tabLayout.e();
        View tipTopParent = tipTopTab.parent;
        if (tipTopParent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        // The label comes from a string resource read through the tab's parent, which must be
        // attached or the check above throws.
        CharSequence charSequenceA = tipTopParent.getResources().getText(R.string.chart_tab_tip_top);
        // A content description is taken from the label only when none exists yet and the label is
        // non-empty.
        if (TextUtils.isEmpty(tipTopTab.contentDescription) && !TextUtils.isEmpty(charSequenceA)) {
            tipTopTab.view.setContentDescription(charSequenceA);
        }
        tipTopTab.text = charSequenceA;
        TabEntryView customView = tipTopTab.view;
        if (customView != null) {
            customView.update();
        }
        // This tag is the chart key that ChartTabListener reads back when the tab is selected.
        tipTopTab.tag = "tip-top";
        ArrayList tabList = tabLayout.o;
        boolean wasEmpty = tabList.isEmpty();
        int size = tabList.size();
        if (tipTopTab.parent != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        // The tab is appended: its position is the list size before insertion, so on an empty list
        // it gets 0 and the second tab gets 1, and the same index places its view below.
        tipTopTab.position = size;
        tabList.add(size, tipTopTab);
        int count = tabList.size();
        int indicator = -1;
        for (int i = size + 1; i < count; i++) {
            if (((TabEntry) tabList.get(i)).position == tabLayout.n) {
                indicator = i;
            }
            ((TabEntry) tabList.get(i)).position = i;
        }
        tabLayout.n = indicator;
        TabEntryView tipTopView = tipTopTab.view;
        tipTopView.setSelected(false);
        tipTopView.setActivated(false);
        int tipTopPosition = tipTopTab.position;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
        // When P is 1 and M is 0 the tab view gets zero width and weight 1, so it shares the row
        // equally; otherwise it wraps its content.
        if (tabLayout.P == 1 && tabLayout.M == 0) {
            params.width = 0;
            params.weight = 1.0F;
        } else {
            params.width = -2;
            params.weight = 0.0F;
        }
        tabLayout.q.addView(tipTopView, tipTopPosition, params);
        if (wasEmpty) {
            TabLayout tipTopOwner = tipTopTab.parent;
            if (tipTopOwner == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            tipTopOwner.g(tipTopTab);
        }

        // Adds the "ultra-top-20" tab the same way.
        TabLayout tabLayout2 = this.chartTabs;
        TabEntry ultraTab = tabLayout2.e();
        View ultraParent = ultraTab.parent;
        if (ultraParent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        CharSequence charSequenceA2 = ultraParent.getResources().getText(R.string.chart_tab_ultra_top_20);
        if (TextUtils.isEmpty(ultraTab.contentDescription) && !TextUtils.isEmpty(charSequenceA2)) {
            ultraTab.view.setContentDescription(charSequenceA2);
        }
        ultraTab.text = charSequenceA2;
        TabEntryView customView2 = ultraTab.view;
        if (customView2 != null) {
            customView2.update();
        }
        // This tag, "ultra-top-20", becomes chartKey when the second tab is selected.
        ultraTab.tag = "ultra-top-20";
        ArrayList tabList2 = tabLayout2.o;
        boolean wasEmpty2 = tabList2.isEmpty();
        int size2 = tabList2.size();
        if (ultraTab.parent != tabLayout2) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        ultraTab.position = size2;
        tabList2.add(size2, ultraTab);
        int count2 = tabList2.size();
        int indicator2 = -1;
        for (int i = size2 + 1; i < count2; i++) {
            if (((TabEntry) tabList2.get(i)).position == tabLayout2.n) {
                indicator2 = i;
            }
            ((TabEntry) tabList2.get(i)).position = i;
        }
        tabLayout2.n = indicator2;
        TabEntryView ultraView = ultraTab.view;
        ultraView.setSelected(false);
        ultraView.setActivated(false);
        int ultraPosition = ultraTab.position;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-2, -1);
        if (tabLayout2.P == 1 && tabLayout2.M == 0) {
            params2.width = 0;
            params2.weight = 1.0F;
        } else {
            params2.width = -2;
            params2.weight = 0.0F;
        }
        tabLayout2.q.addView(ultraView, ultraPosition, params2);
        if (wasEmpty2) {
            TabLayout ultraOwner = ultraTab.parent;
            if (ultraOwner == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            ultraOwner.g(ultraTab);
        }

        TabLayout tabLayout3 = this.chartTabs;
        // The tab listener is added only after both tabs exist.
        ChartTabListener tabListener = new ChartTabListener(this);
        ArrayList listeners = tabLayout3.b0;
        if (!listeners.contains(tabListener)) {
            listeners.add(tabListener);
        }
        // The picker starts visible; showChart hides it again if the current chart is not of the
        // "clips" kind.
        View view2 = this.pickerView;
        view2.setVisibility(0);
        // A chart cached for chartKey is drawn directly; otherwise loadChart(false) starts a
        // fetch.
        Chart chart = (Chart) this.chartCache.get(this.chartKey);
        if (chart != null) {
            showChart(chart);
        } else {
            loadChart(false);
        }
        // Suggestions are requested on every view creation, whichever chart is current.
        loadSuggestions();
    }
}
