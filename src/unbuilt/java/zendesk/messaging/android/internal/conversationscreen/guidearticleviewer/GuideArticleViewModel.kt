/*
 * Holds the article viewer's state in a StateFlow and turns viewer events into state changes and
 * one-off effects. handleAction is the entry point: loading goes through checkArticleContinuation
 * and loadArticleContinuation, which replace the state through mutableState, while effects are
 * sent on eventChannel and read by the host through events. The view history works as a stack of
 * earlier urls that Back and ReturnFromExternalUrl pop through loadArticle.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zendesk.guidekit.android.GuideKit
import zendesk.messaging.android.internal.events.ConversationEventDispatcher
import zendesk.messaging.android.internal.model.MessagingTheme

/**
 * A ViewModel for the Guide article viewer.
 */
internal class GuideArticleViewModel(
    internal val guideKit: GuideKit,
    internal val messagingEventDispatcher: ConversationEventDispatcher,
) : ViewModel() {

    /**
     * Starts in LoadingState with an empty history, an empty current url and the default theme.
     */
    internal val mutableState =
        MutableStateFlow<ViewState>(LoadingState(viewHistory = emptyList(), currentUrl = "", theme = MessagingTheme.DEFAULT))
    internal val state: StateFlow<ViewState> = mutableState.asStateFlow()

    // One-off effects, such as urls to open outside of the viewer, for the hosting screen.
    internal val eventChannel = Channel<GuideArticleViewerEffect>()

    /**
     * The effects sent through [eventChannel].
     */
    public val events = eventChannel.receiveAsFlow()

    /**
     * Back and ReturnFromExternalUrl differ only in refresh, which later decides whether the
     * article confirmed event is dispatched; work that suspends is launched in viewModelScope.
     */
    fun handleAction(event: GuideArticleViewerEvent) {
        when (event) {
            ArticleViewerAction.ReturnFromExternalUrl -> loadArticle(refresh = true)
            ArticleViewerAction.Back -> loadArticle(refresh = false)
            is LoadArticle -> viewModelScope.launch { checkArticleContinuation(viewModel = this@GuideArticleViewModel, action = event) }
            is RefreshTheme -> {
                // Only a different theme updates the state, and copyWith keeps the history and
                // url.
                if (event.theme != state.value.theme) {
                    mutableState.update { it.copyWith(it.viewHistory, it.currentUrl, event.theme) }
                }
            }

            ArticleViewerAction.Reload -> {
                // Takes the full LoadArticle path, so when content for this url is already shown
                // the url is not pushed onto the history again.
                handleAction(LoadArticle(state.value.currentUrl))
            }
            is OpenAttachment -> viewModelScope.launch { openAttachmentContinuation(viewModel = this@GuideArticleViewModel, action = event) }
            ArticleViewerAction.EmitTitle -> viewModelScope.launch { emitTitleContinuation(viewModel = this@GuideArticleViewModel) }
        }
    }

    // Takes the most recent url off the history and loads it,
    // or dismisses the viewer when the history is empty.
    internal fun loadArticle(refresh: Boolean) {
        val articleUrl = state.value.viewHistory.lastOrNull()
        if (articleUrl != null) {
            // With history [A, B], B is loaded with history [A]; the next pop loads A with an
            // empty history, and the pop after that dismisses the viewer.
            val newUrl = state.value.viewHistory.dropLast(1)
            mutableState.update { LoadingState(viewHistory = newUrl, currentUrl = articleUrl, theme = it.theme) }
            viewModelScope.launch {
                loadArticleContinuation(viewModel = this@GuideArticleViewModel, action = LoadArticle(articleUrl), refresh = refresh)
            }
        } else {
            viewModelScope.launch {
                eventChannel.send(ArticleDismissed)
            }
        }
    }
}
