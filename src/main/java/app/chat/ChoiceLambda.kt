package app.chat

import androidx.lifecycle.lifecycleScope
import app.viva.ChartEntry
import kotlinx.coroutines.launch

/**
 * Голос за запись чарта: запускает голосование в области жизненного цикла представления.
 */
    fun ChartFragment.onVoteClick(entry: ChartEntry) {
        // Tied to the view lifecycle, so the vote is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { vote(entry) }
    }
