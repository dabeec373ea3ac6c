package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import java.util.Date
import java.util.UUID
import zendesk.android.events.ArticleBrowserClicked
import zendesk.android.events.ArticleBrowserData
import zendesk.core.android.internal.toEpochSeconds

/**
 * Opens the url outside of the article viewer, then goes back to the previous article or
 * dismisses the viewer when there is none, and reports the opened url.
 */
internal suspend fun articleViewedContinuation(viewModel: GuideArticleViewModel, action: LoadArticle) {
    // The url is sent to the screen before the viewer goes back or is dismissed.
    viewModel.eventChannel.send(OpenUrlEvent(action.url))
    // Going back reloads the previous article as a refresh, so no article confirmed event is
    // dispatched again.
    if (viewModel.state.value.viewHistory.isNotEmpty()) {
        viewModel.handleAction(ArticleViewerAction.ReturnFromExternalUrl)
    } else {
        viewModel.eventChannel.send(ArticleDismissed)
    }
    // Each event gets a new random id and the current time in epoch seconds.
    viewModel.messagingEventDispatcher.eventListener.invoke(
        ArticleBrowserClicked(
            UUID.randomUUID().toString(),
            Date().toEpochSeconds(),
            ArticleBrowserData(action.url),
        ),
    )
}
