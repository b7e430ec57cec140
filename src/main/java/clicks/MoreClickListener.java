package clicks;

import android.view.View;

import app.chat.ClipSearchFragment;

/** The app's click lambdas merged by id: 1 asks the clip search for a new page. */
public final class MoreClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public MoreClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.id) {
            case 1:
                ((ClipSearchFragment) this.owner).loadMore();
                break;
        }
    }
}
