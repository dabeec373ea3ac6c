/*
 * Fetches the article for a url through GuideKit, fills the state with its content, saves the
 * article and, unless refreshing, dispatches an article confirmed event. A GuideKitException
 * launches articleViewedContinuation to open the url outside the viewer.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zendesk.guidekit.android.exception.GuideKitException

internal suspend fun loadArticleContinuation(viewModel: GuideArticleViewModel, action: LoadArticle, refresh: Boolean) {
    try {
        // getOrThrow turns a failed Result into its exception, so a parse or fetch failure goes
        // straight to the catch branches.
        val guideData = viewModel.guideKit.parseArticleUrl(action.url).getOrThrow()
        val article = viewModel.guideKit.getArticle(guideData.articleId, guideData.locale, action.url).getOrThrow()
        // History and url come from the state at update time, and a missing title or body becomes
        // an empty string.
        viewModel.mutableState.update {
            ArticleContentState(
                it.viewHistory,
                it.currentUrl,
                article.title ?: "",
                article.body ?: "",
                com.google.firebase.messaging.d.t0(article.attachments),
                it.theme,
            )
        }
        viewModel.guideKit.saveArticle(
            guideData.articleId,
            com.google.firebase.firestore.pipeline.N.O(article.locale),
            guideData.url,
        )
        // A refresh after returning from an external url does not dispatch the event again.
        if (!refresh) {
            viewModel.messagingEventDispatcher.dispatchArticleConfirmedEvent(
                guideData.articleId,
                article.title ?: "",
            )
        }
    } catch (e: GuideKitException) {
        // The url can't be shown in the viewer, so it is opened elsewhere.
        viewModel.viewModelScope.launch {
            articleViewedContinuation(viewModel = viewModel, action = action)
        }
    } catch (e: Exception) {
        // Any other exception keeps the history, url and theme but shows ErrorState, from which
        // Reload can try again.
        viewModel.mutableState.update {
            ErrorState(
                viewHistory = it.viewHistory,
                currentUrl = it.currentUrl,
                theme = it.theme,
            )
        }
    }
}
