/*
 * Sends the current url as a SetTitleEvent for the host to show.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

internal suspend fun emitTitleContinuation(viewModel: GuideArticleViewModel) {
    viewModel.eventChannel.send(SetTitleEvent(viewModel.state.value.currentUrl))
}
