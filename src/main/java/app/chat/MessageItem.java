/*
 * A chat list item wrapping one ChatMessage; two MessageItems are equal when their messages are
 * equal by ChatMessage.equals.
 */
package app.chat;

import java.util.Objects;

import app.viva.ChatMessage;

public final class MessageItem extends ChatItem {

    public final ChatMessage message;

    public MessageItem(ChatMessage chatMessage) {
        this.message = chatMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageItem)) {
            return false;
        }
        MessageItem messageItem = (MessageItem) obj;
        return Objects.equals(this.message, messageItem.message);
    }

    /**
     * message must be non-null here because its hashCode is called directly, whereas equals
     * tolerates null.
     */
    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Msg(message=" + this.message + ")";
    }
}
