/*
 * Routes a LoadArticle request. A guide article url moves the state to ArticleUrlState and starts
 * loading in the view model's scope; any other url is sent out as an OpenUrlEvent.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun checkArticleContinuation(viewModel: GuideArticleViewModel, action: LoadArticle) {
    if (viewModel.guideKit.isGuideArticleUrl(action.url)) {
        // The history grows only when content with a different url is on screen: showing A and
        // loading B gives history [A] and current B, while loading A again leaves the history as
        // it is.
        viewModel.mutableState.update {
            ArticleUrlState(
                viewHistory = if (it is ArticleContentState && it.currentUrl != action.url) {
                    it.viewHistory + it.currentUrl
                } else {
                    it.viewHistory
                },
                currentUrl = action.url,
                theme = it.theme,
            )
        }
        viewModel.viewModelScope.launch {
            loadArticleContinuation(viewModel = viewModel, action = action, refresh = false)
        }
    } else {
        viewModel.eventChannel.send(OpenUrlEvent(action.url))
    }
}
