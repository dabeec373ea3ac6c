package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.firestore.pipeline.U
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ArticleEventCollector

/**
 * Waits for the view lifecycle to reach the created state, then loads the article whose URL was
 * passed in the fragment arguments, dismissing the sheet when no URL is present.
 */
internal class AwaitCreatedStateCoroutine(private val fragment: GuideArticleViewerBottomSheetFragment) {
    /**
     * The block is cancelled once the view lifecycle drops below CREATED, which happens only when
     * the view is destroyed.
     */
    suspend operator fun invoke(): Unit =
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.awaitViewReady()
            // When loading is not driven by arguments, nothing below runs, including event
            // collection.
            if (!fragment.shouldLoadFromArguments) {
                return@repeatOnLifecycle
            }

            val articleUrl =
                fragment.arguments?.getString("GuideArticleViewerBottomSheetFragment.ARG_GUIDE_ARTICLE_URL")
            // A missing URL argument closes the sheet instead of showing an empty viewer.
            if (articleUrl == null) {
                fragment.dismissSheet()
                return@repeatOnLifecycle
            }
            fragment.guideArticleViewerViewModel.handleAction(
                GuideArticleViewerAction.RefreshTheme(
                    theme = U.v(
                        fragment.requireContext(),
                        fragment.messagingSettings,
                        fragment.userLightColors,
                        fragment.userDarkColors,
                    ),
                ),
            )
            fragment.guideArticleViewerViewModel.handleAction(GuideArticleViewerAction.LoadArticle(url = articleUrl))

            // Loading and event collection only run once the fragment itself has been created.
            if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@repeatOnLifecycle

            // This suspends until the view is destroyed; both launches are cancelled when the view
            // stops and restarted when it starts again, so the article reloads and events are
            // collected afresh on every start.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    fragment.loadArticleSuspend()
                }

                launch {
                    val context = fragment.requireContext()
                    fragment.guideArticleViewerViewModel.events.collect(
                        ArticleEventCollector(1, context, fragment),
                    )
                }
            }
        }
}
