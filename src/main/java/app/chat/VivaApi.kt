package app.chat

import app.viva.ApiResult

/** The site's API as the screens call it: each member runs the app's Java task for that call. */
object VivaApi {
    // live

    // you-decide

    // charts

    // chat
}
