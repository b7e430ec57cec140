/*
 * Looks up the playlist address in the background and starts loading tracks from it, or from a
 * fixed stream address when the lookup returns null.
 */
package app.chat

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PlayerFragment.loadStreamUrl() {
    lifecycleScope.launch {
        // Если адрес плейлиста не найден, играем известный поток
        val discovered = withContext(Dispatchers.IO) { VivaApi.findPlaylistUrl() }
        if (!isAdded) return@launch
        // It is set before loadTracks is called.
        usingDefaultStream = discovered == null
        PlayerFragment.loadTracks(this@loadStreamUrl, discovered ?: "https://hls.goodgame.ru/hls/180805.m3u8")
    }
}
