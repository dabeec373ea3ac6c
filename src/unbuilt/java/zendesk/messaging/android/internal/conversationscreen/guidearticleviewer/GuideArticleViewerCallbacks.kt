package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import kotlin.NoWhenBranchMatchedException
import zendesk.ui.android.conversation.articleviewer.ArticleViewerRendering
import zendesk.ui.android.conversation.articleviewer.ArticleViewerState
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentStatus
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachment
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderAction

/**
 * Forwards a clicked article attachment to the view model.
 */
class GuideArticleAttachmentClickHandler(
    private val fragment: GuideArticleViewerBottomSheetFragment,
) : (ArticleAttachment) -> Unit {

    override fun invoke(attachment: ArticleAttachment) {
        fragment.guideArticleViewerViewModel.handleAction(GuideArticleViewerAction.AttachmentClicked(attachment))
    }
}

/**
 * Handles the article header's menu items; the third item closes the sheet.
 */
class GuideArticleHeaderActionHandler(
    private val fragment: GuideArticleViewerBottomSheetFragment,
) : (ArticleHeaderAction) -> Unit {

    override fun invoke(action: ArticleHeaderAction) {
        // Dispatch depends on enum declaration order, so reordering the ArticleHeaderAction
        // entries changes which item dismisses the sheet; any ordinal above 2 throws.
        when (action.ordinal) {
            2 -> fragment.dismiss()
            0 -> fragment.guideArticleViewerViewModel.handleAction(GuideArticleViewerAction.PrimaryMenuItemClicked)
            1 -> fragment.guideArticleViewerViewModel.handleAction(GuideArticleViewerAction.SecondaryMenuItemClicked)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Opens links tapped inside the article in the viewer itself; always reports the URL as handled.
 */
class GuideArticleUrlOverrideHandler(
    private val fragment: GuideArticleViewerBottomSheetFragment,
) : (String?) -> Boolean {

    /**
     * Returning true even for a null URL means the web view never navigates by itself; only a
     * non-null URL starts a new article load.
     */
    override fun invoke(url: String?): Boolean {
        if (url != null) {
            fragment.guideArticleViewerViewModel.handleAction(GuideArticleViewerAction.LoadArticle(url = url))
        }
        return true
    }
}

/**
 * Puts the article viewer back into its idle state and binds the fragment's menu and link callbacks.
 */
class GuideArticleViewerCallbacks(
    private val fragment: GuideArticleViewerBottomSheetFragment,
) : (ArticleViewerRendering) -> ArticleViewerRendering {

    override fun invoke(rendering: ArticleViewerRendering): ArticleViewerRendering {
        val builder = rendering.toBuilder()
        // The cast throws ClassCastException if this value is not an ArticleViewerState.
        val state = builder.g_3 as ArticleViewerState
        // Keeps the current content and sections; every other value is reset.
        builder.g_3 = state.copy(
            contentStatus = ArticleContentStatus.IDLE,
            titleTextAppearance = 0,
            titleTextColor = 0,
            descriptionTextAppearance = 0,
            descriptionTextColor = 0,
            dividerColor = 0,
            statusBarColor = 0,
            hasAttachments = false,
            menuIconColor = 0,
            menuTextColor = 0,
        )
        // Menu and link callbacks are rebound on every idle rendering; unlike the success
        // rendering, no attachment callback is assigned here.
        builder.c_3 = fragment.onMenuItemClicked
        builder.d_3 = fragment.shouldOverrideUrl
        return ArticleViewerRendering(builder)
    }
}
