/*
 * Votes for a chart entry off the main thread. If the call succeeds, or if the reply says the user
 * has already voted, it marks the entry liked and updates its count. While the fragment is added,
 * a toast reports the result.
 */
package app.chat

import android.widget.Toast
import app.viva.ChartEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Голос за запись чарта: при успехе или повторном голосе отмечаем запись
 *  и обновляем её число голосов в списке адаптера. */
    suspend fun ChartFragment.vote(e: ChartEntry) {
        val r = withContext(Dispatchers.IO) { VivaApi.voteClip(e) }
        if (!isAdded) return
        // A null count keeps the current value, so an entry with 12 votes stays at 12.
        val votes = r.data as Int? ?: e.votes
        val alreadyVoted = r.message.let {
            !r.ok && it.contains("голосовали", true)
        }
        if (r.ok || alreadyVoted) {
            chartAdapter.likedIds.add(e.id)
            val list = chartAdapter.entries as ArrayList<ChartEntry>
            val idx = list.indexOfFirst { it.id == e.id }
            if (idx >= 0) {
                val old = list[idx]
                // The entry is rebuilt in place with only votes changed and just that row is
                // redrawn; an id missing from the list changes nothing.
                list[idx] = ChartEntry(
                    old.id, old.position, old.artist, old.title, old.year,
                    old.coverUrl, votes, old.delta, old.isNew, old.playsWeek,
                )
                chartAdapter.notifyItemChanged(idx)
            }
        }
        val msg = r.message.ifBlank {
            getString(if (r.ok) R.string.vote_ok else R.string.vote_error)
        }
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
