/*
 * Turns the keyboard's send action in the chat input into a call to ChatFragment.sendMessage.
 */
package app.chat;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ChatInputActionListener implements TextView.OnEditorActionListener {

    public final ChatFragment chatFragment;

    public ChatInputActionListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ChatFragment fragment = this.chatFragment;

        // 4 — IME_ACTION_SEND
        if (actionId == 4) {
            // отправляем сообщение
            fragment.sendMessage();
            // Returning true marks the action as consumed. Any other action returns false, so the
            // editor's default handling still runs.
            return true;
        } else {
            return false;
        }
    }
}
