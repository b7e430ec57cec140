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
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatFragment : Fragment() {

    private lateinit var adapter: ChatAdapter
    private lateinit var input: EditText
    private lateinit var replyBar: View
    private lateinit var replyLabel: TextView
    private lateinit var emojiScroll: HorizontalScrollView
    private lateinit var auth: AuthStore
    private var mentions: String? = null

    /**
     * Main-thread handler, so each polling tick starts on the UI thread.
     */
    private val loop = Handler(Looper.getMainLooper())
    private var polling = false
    private val poll = object : Runnable {
        override fun run() {
            // A run already queued before onPause stops here instead of rescheduling itself.
            if (!polling) return
            loadMessages(silent = true)
            loop.postDelayed(this, POLL_MS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        auth = AuthStore(requireContext())

        adapter = ChatAdapter(auth.getUserId()) { name -> handleProfileClick(name) }
        val recycler = view.findViewById<RecyclerView>(R.id.messages)
        recycler.layoutManager = LinearLayoutManager(requireContext()).apply {
            // Stacks items from the bottom, so the end of the list stays in view.
            stackFromEnd = true
        }
        recycler.adapter = adapter

        input = view.findViewById(R.id.input)
        replyBar = view.findViewById(R.id.replyPanel)
        replyLabel = view.findViewById(R.id.statusText)
        emojiScroll = view.findViewById(R.id.emojiScroll)

        view.findViewById<View>(R.id.send).setOnClickListener { sendMessage() }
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
                // Posted so the scroll runs after the row has been made visible and laid out.
                emojiScroll.post { emojiScroll.fullScroll(View.FOCUS_RIGHT) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The user id is reread on every resume because the saved login may have changed.
        adapter.currentUserId = auth.getUserId()
        polling = true
        loadMessages(silent = false)
        // The first poll waits POLL_MS because an immediate load was just started.
        loop.postDelayed(poll, POLL_MS)
    }

    override fun onPause() {
        polling = false
        // Drops the queued run so no request fires while paused.
        loop.removeCallbacks(poll)
        super.onPause()
    }

    private fun loadMessages(silent: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    VivaApi.getMessages(session().getString("cookie", "") ?: "")
                }
                if (!isAdded) return@launch
                // Keeps the current messages when the reply fails or has no data.
                if (result.ok && result.data != null) adapter.submit(result.data)
            } catch (_: Exception) {
                // polling — без UI-ошибок
            }
        }
    }

    private fun sendMessage() {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return

        val cookie = session().getString("cookie", "") ?: ""
        // An empty cookie means there is no session, so no request is sent.
        if (cookie.isEmpty()) {
            Toast.makeText(requireContext(), R.string.chat_error, Toast.LENGTH_SHORT).show()
            return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val msg = text
            // The mention is read at launch, so clearing it during the request does not change the
            // recipient.
            val to = mentions
            val result = withContext(Dispatchers.IO) {
                VivaApi.sendMessage(cookie, msg, to)
            }
            if (!isAdded) return@launch
            if (result.ok) {
                input.setText("")
                mentions = null
                replyBar.visibility = View.GONE
                // Reloads at once so the sent message appears without waiting for the next poll.
                loadMessages(silent = true)
            } else {
                Toast.makeText(
                    requireContext(),
                    result.message.ifBlank { getString(R.string.chat_error) },
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    /**
     * Подставляет ник в строку ответа чата, показывает её и открывает клавиатуру.
     */
    private fun handleProfileClick(name: String) {
        val target = name.trim()
        // Blank names are ignored, so no empty mention is set.
        if (target.isEmpty()) return

        mentions = target
        replyLabel.text = getString(R.string.chat_reply, target)
        replyBar.visibility = View.VISIBLE
        input.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun session() = requireContext().getSharedPreferences("session", 0)

    companion object {
        private const val POLL_MS = 5_000L
    }
}
