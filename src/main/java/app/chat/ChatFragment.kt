/*
 * Shows a chat screen with a message list anchored to its bottom, an input with a send button, a
 * reply bar naming a user picked from the list, and a toggle between the soft keyboard and an
 * emoji row. While resumed, it reloads history right away and then every five seconds through a
 * runnable that reposts itself on the main-thread handler, and it posts the presence task; onPause
 * stops both. The views and the auth store are assigned in onViewCreated, so the lateinit fields
 * must not be read before it runs.
 */
package app.chat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.TextView
import app.auth.AuthStore
import fragment.BaseFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatFragment : BaseFragment() {

    lateinit var adapter: ChatAdapter
    lateinit var input: EditText
    lateinit var replyBar: View
    private lateinit var replyLabel: TextView
    lateinit var emojiScroll: HorizontalScrollView
    lateinit var authStore: AuthStore
    lateinit var send: View
    lateinit var list: RecyclerView
    @JvmField var autoScroll = true
    /**
     * Nickname chosen by tapping a profile in the list, or null when no reply target is set; the
     * clear button on the reply bar resets it.
     */
    var mentions: String? = null
    private val presence = PeriodicTask(this, 1)

    @JvmField val handler = Handler(Looper.getMainLooper())
    private var polling = false
    /**
     * Each run loads once and schedules the next run POLL_MS later, so there is one chain of runs;
     * the flag check ends the chain even if a run is already queued when polling stops.
     */
    private val poll = object : Runnable {
        override fun run() {
            if (!polling) return
            loadNowPlaying()
            handler.postDelayed(this, POLL_MS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        authStore = AuthStore(requireContext())

        // The adapter gets the stored user id and a callback that routes profile taps to the reply
        // bar.
        adapter = ChatAdapter(authStore.getUserId()) { name -> handleProfileClick(name) }
        val recycler = view.findViewById<RecyclerView>(R.id.messages)
        list = recycler
        recycler.addOnScrollListener(ScrollStateListener(0, this))
        recycler.layoutManager = LinearLayoutManager(requireContext()).apply {
            // Items fill from the bottom, so a short history sits next to the input, where the
            // newest messages appear.
            stackFromEnd = true
        }
        recycler.adapter = adapter

        input = view.findViewById(R.id.input)
        input.setOnEditorActionListener(ChatInputActionListener(this))
        replyBar = view.findViewById(R.id.replyPanel)
        replyLabel = view.findViewById(R.id.statusText)
        emojiScroll = view.findViewById(R.id.emojiScroll)

        send = view.findViewById(R.id.send)
        send.setOnClickListener { sendMessage() }
        view.findViewById<View>(R.id.mentionClear).setOnClickListener {
            mentions = null
            replyBar.visibility = View.GONE
        }
        view.findViewById<View>(R.id.emojiBtn).setOnClickListener {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (emojiScroll.visibility == View.VISIBLE) {
                emojiScroll.visibility = View.GONE
                input.requestFocus()
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            } else {
                emojiScroll.visibility = View.VISIBLE
                imm.hideSoftInputFromWindow(input.windowToken, 0)
                // Posting the scroll lets the row lay out after becoming visible, so the scroll
                // reaches its real right edge.
                emojiScroll.post { emojiScroll.fullScroll(View.FOCUS_RIGHT) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The user id is read again on each resume, so the adapter follows any change made in the
        // store while the screen was paused.
        adapter.currentUserId = authStore.getUserId()
        polling = true
        loadNowPlaying()
        // The first poll is delayed because a load has just run, which avoids two requests back to
        // back.
        handler.postDelayed(poll, POLL_MS)
        handler.post(presence)
    }

    override fun onPause() {
        polling = false
        handler.removeCallbacks(poll)
        handler.removeCallbacks(presence)
        super.onPause()
    }

    fun loadNowPlaying() = loadHistory()

    fun sendMessage() {
        val text = input.text.toString().trim()
        // Input made only of whitespace trims to empty and is not sent; for anything else, the
        // button stays disabled while submitMessage handles the text.
        if (text.isEmpty()) return
        send.isEnabled = false
        submitMessage(text)
    }

    /**
     * Подставляет ник в строку ответа чата, показывает её и открывает клавиатуру.
     */
    private fun handleProfileClick(name: String) {
        val target = name.trim()
        // Blank names are ignored; a name such as "  Ann " becomes the target "Ann".
        if (target.isEmpty()) return

        mentions = target
        replyLabel.text = getString(R.string.chat_reply, target)
        replyBar.visibility = View.VISIBLE
        input.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        private const val POLL_MS = 5_000L
    }
}
