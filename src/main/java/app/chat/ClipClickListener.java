/*
 * Click handler for a clip button in ChartFragment. It disables the button at once, then launches
 * SubmitJobKt.submitClip with the fragment, the clip and the button through m3.x_2.k.
 */
package app.chat;

import android.view.View;
import android.widget.ImageButton;

import app.viva.Clip;
import kotlin.jvm.internal.Intrinsics;

public final class ClipClickListener implements View.OnClickListener {
    public final ChartFragment fragment;
    public final Clip clip;
    public final ImageButton button;

    public ClipClickListener(ChartFragment fragment, Clip clip, ImageButton button) {
        this.fragment = fragment;
        this.clip = clip;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        ChartFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Clip clip = this.clip;
        Intrinsics.checkNotNullParameter(clip, "$clip");
        ImageButton button = this.button;
        Intrinsics.checkNotNull(button);
        // The button is disabled before the launch, so repeated taps cannot start a second
        // submission while the first is running.
        button.setEnabled(false);
        m3.x_2.k(androidx.lifecycle.H_2.d(this$0.m()), null, (d3.p_2) (scope, cont) -> SubmitJobKt.submitClip(this$0, clip, button, (kotlin.coroutines.Continuation) cont), 3);
    }
}
