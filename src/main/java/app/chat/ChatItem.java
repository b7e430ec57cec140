package app.chat;

/** One row of the chat list: a day header (DayItem) or a message (MessageItem). */
public abstract class ChatItem {
}
