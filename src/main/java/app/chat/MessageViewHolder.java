/*
 * Holds one chat message row. The avatar, name, time, body, like count, reply count and reply
 * views are looked up once at construction, so binding code can set them without repeated
 * findViewById calls. It also keeps the onReply callback and a mutable highlightAnimator slot.
 */
package app.chat;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Supplied at construction and kept unchanged; it takes a String and returns Unit.
     */
    public final Function1<String, Unit> onReply;

    public final ImageView avatar;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView bodyText;
    public final TextView likeCount;
    public final TextView replyCount;
    public final View replyButton;
    /**
     * Not final and not set in the constructor, so it starts null and can be replaced later.
     */
    public ObjectAnimator highlightAnimator;

    public MessageViewHolder(View view, Function1<String, Unit> onReply) {
        super(view);

        this.onReply = onReply;

        View viewFindViewById = view.findViewById(R.id.avatar);
        this.avatar = (ImageView) viewFindViewById;

        View viewFindViewById2 = view.findViewById(R.id.name);
        this.nameText = (TextView) viewFindViewById2;

        View viewFindViewById3 = view.findViewById(R.id.time);
        this.timeText = (TextView) viewFindViewById3;

        View viewFindViewById4 = view.findViewById(R.id.body);
        this.bodyText = (TextView) viewFindViewById4;

        View viewFindViewById5 = view.findViewById(R.id.likeCount);
        this.likeCount = (TextView) viewFindViewById5;

        View viewFindViewById6 = view.findViewById(R.id.replyCount);
        this.replyCount = (TextView) viewFindViewById6;

        View viewFindViewById7 = view.findViewById(R.id.reply);
        this.replyButton = viewFindViewById7;

    }

}
