package app.chat

import app.viva.ApiResult

/** The site's API as the screens call it: each member runs the app's Java task for that call. */
object VivaApi {
    // live
    fun findPlaylistUrl() = PlaylistUrlFinder(null).j(Unit) as String?

    fun submitVote(vote: app.viva.ClipVote) = RotationVoteRequest(vote, null).j(Unit) as ApiResult

    /** One read of the live state: data is the LiveNow, or null when the answer cannot be read. */
    fun info(): ApiResult = try {
        val request = D1.b_2()
        request.h("https://media-site.example/ultra/api/live/now")
        request.e()
        val now = app.viva.LiveNowClient.parseLiveNow(app.viva.ApiClient.readBody(request.c()))
        ApiResult(now != null, "", now?.n, 8, 0)
    } catch (e: Exception) {
        ApiResult(false, e.message ?: "Сеть недоступна", null, 12, 0)
    }

    // you-decide
    fun orderInfo(clip: app.viva.Clip, owner: ClipSearchFragment) = OrderLoader(clip, owner, null).j(Unit) as ApiResult

    // charts
    fun chart(kind: String) = ChartLoader(kind, null).j(Unit) as ApiResult
    fun voteClip(entry: app.viva.ChartEntry) = VoteChartClipContinuation(entry, null).invokeSuspend(Unit) as ApiResult
    fun voteClipInList(clip: app.viva.Clip) = VoteClipInListContinuation(clip, null).invokeSuspend(Unit) as ApiResult
    fun suggest() = SuggestLoader(null).j(Unit) as ApiResult
    fun searchClips(query: String) = SearchClipsContinuation(query, null).invokeSuspend(Unit) as ApiResult

    // chat
    fun messages() = FetchMessagesTask(null).j(Unit) as ApiResult

    fun sendMessage(owner: ChatFragment, text: String) = SendMessageTask(owner, null, text).j(Unit) as ApiResult

    fun runQuery(name: String) = PresenceUpdateTask(name, null).j(Unit)
}
