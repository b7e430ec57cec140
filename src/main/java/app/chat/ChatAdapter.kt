/*
 * Turns the flat items list into rows of two view types, 0 for a DayItem and 1 for anything else,
 * which binding then treats as a MessageItem. Message rows get name, time and text, plus listeners
 * that pass the message's name to the holder's onReply. A row counts as the user's own when its
 * name equals currentUserId at bind time, so a new id only affects rows bound after it is set.
 */
package app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The chat list: a day header before each new day's messages and the messages themselves. Tapping a
 * sender's name or the reply control hands the name to [onReply]; the user's own messages offer no reply.
 */
class ChatAdapter(var currentUserId: String?, private val onReply: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled and changed by callers; nothing in this adapter calls a notify method, so whoever
     * edits the list must notify the RecyclerView.
     */
    val items = ArrayList<ChatItem>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is DayItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) return LabelViewHolder(inflater.inflate(R.layout.item_chat_day, parent, false))
        return MessageViewHolder(inflater.inflate(R.layout.item_chat_message, parent, false), onReply)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is DayItem) {
            (holder as LabelViewHolder).label.text = item.label
            return
        }
        val message = (item as MessageItem).message
        val row = holder as MessageViewHolder
        row.nameText.text = message.name
        row.timeText.text = message.time
        row.bodyText.text = message.text
        // A null currentUserId equals no name, so every message then shows the reply control.
        val own = message.name == currentUserId
        row.replyButton.visibility = if (own) View.GONE else View.VISIBLE
        row.nameText.setOnClickListener { row.onReply(message.name) }
        row.replyButton.setOnClickListener { row.onReply(message.name) }
        // Reset before any load, so a recycled row never keeps the previous message's avatar,
        // including when this message has none.
        row.avatar.setImageResource(R.drawable.avatar_placeholder)
        if (message.avatar != null) {
            val request = N1.h_2(row.avatar.context)
            request.c = message.avatar
            request.e(row.avatar)
            request.d(R.drawable.avatar_placeholder)
            request.c(R.drawable.avatar_placeholder)
            D1.a_2.a(row.avatar.context).b(request.a())
        }
    }
}
