package app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import functions.OneArgFunction
import recycler.BaseViewHolder

/**
 * The chat list: a day header before each new day's messages and the messages themselves. Tapping a
 * sender's name or the reply control hands the name to [onReply]; the user's own messages offer no reply.
 */
class ChatAdapter(var currentUserId: String?, private val onReply: (String) -> Unit) :
    RecyclerView.Adapter<BaseViewHolder>() {

    val items = ArrayList<ChatItem>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is DayItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) return LabelViewHolder(inflater.inflate(R.layout.item_chat_day, parent, false))
        val reply = object : OneArgFunction {
            override fun c(name: Any?): Any? {
                onReply(name as String)
                return null
            }
        }
        return MessageViewHolder(inflater.inflate(R.layout.item_chat_message, parent, false), reply)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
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
        val own = message.name == currentUserId
        row.replyButton.visibility = if (own) View.GONE else View.VISIBLE
        row.nameText.setOnClickListener { row.onReply.c(message.name) }
        row.replyButton.setOnClickListener { row.onReply.c(message.name) }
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
