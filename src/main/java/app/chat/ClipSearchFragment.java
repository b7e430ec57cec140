/*
 * Runs a paged clip search screen: onViewCreated wires the results list, a debounced search field
 * and a "more" button, then loads the first page. Each loadMore call advances page, stores a new
 * random lastSessionId, shows the progress bar in place of the more button and passes the page
 * number to LoadPageTaskKt.loadPage. searchPage makes a single request through SearchLoader, and
 * onDestroyView cancels any queued runnable and releases the media player.
 */
package app.chat;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import clicks.MoreClickListener;
import app.auth.AuthStore;
import app.viva.ApiResult;
import coroutines.CoroutineLauncher;
import fragment.BaseFragment;
import kotlin.random.Random;
import kotlin.Unit;

public final class ClipSearchFragment extends BaseFragment {

    public AuthStore store;
    public TextView statusText;
    public ProgressBar progressBar;

    /**
     * Replaced with a new random value at the start of every loadMore call.
     */
    public int lastSessionId;
    public Button moreButton;
    public ClipAdapter resultsAdapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;
    /**
     * The last page requested; it starts at 0, so the first loadMore asks for page 1, the next for
     * page 2.
     */
    public int page;
    public MediaPlayer player;
    public String query = "";

    /**
     * The queued runnable is removed, and the player is released and nulled so no later code finds
     * a released MediaPlayer in player.
     */
    @Override
    public final void onDestroyView() {
        Runnable runnable = this.pendingRunnable;
        Handler handler = this.handler;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.player = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view) {
        this.store = new AuthStore(requireContext());
        View findViewById = view.findViewById(R.id.status);
        this.statusText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.progress);
        this.progressBar = (ProgressBar) findViewById2;
        View findViewById3 = view.findViewById(R.id.more);
        this.moreButton = (Button) findViewById3;
        // The adapter gets two ClipActionHandler instances for this fragment, told apart only by
        // their second argument.
        ClipActionHandler primaryAction = new ClipActionHandler(this, 0);
        ClipActionHandler secondaryAction = new ClipActionHandler(this, 1);
        this.resultsAdapter = new ClipAdapter(primaryAction, secondaryAction);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.feed);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ClipAdapter clipAdapter = this.resultsAdapter;
        recyclerView.setAdapter(clipAdapter);
        TextView editText = (TextInputEditText) view.findViewById(R.id.editTextText);
        editText.addTextChangedListener(new DebounceTextWatcher(1, this));
        Button button = this.moreButton;
        button.setOnClickListener(new MoreClickListener(1, this));
        // The first page loads as soon as the view is set up.
        loadMore();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_clip_search, viewGroup, false);
        return inflate;
    }

    /**
     * The more button is hidden while the page loads, so it cannot be pressed again until
     * something shows it.
     */
    public final void loadMore() {
        this.lastSessionId = Random.Default.nextInt();
        int nextPage = page + 1;
        page = nextPage;
        ProgressBar progressBar = this.progressBar;
        progressBar.setVisibility(0);
        Button button = this.moreButton;
        button.setVisibility(8);
        LoadPageTaskKt.loadPage(this, nextPage);
    }

    /** One search request for the current query and seed (run off the main thread). */
    public final ApiResult searchPage() {
        return (ApiResult) new SearchLoader(this, null).j(Unit.INSTANCE);
    }
}
