/*
 * Turns a successful article load into a viewer rendering. The outer function takes the incoming
 * rendering's builder, passes the builder's state to the inner renderer, attaches the fragment's
 * callbacks and builds a new rendering. The inner renderer copies the state with the article's
 * content, a SUCCESS status and the theme's colors, and keeps every field it does not name, such
 * as any unlisted state values.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import android.net.Uri
import zendesk.ui.android.conversation.articleviewer.ArticleViewerRendering
import zendesk.ui.android.conversation.articleviewer.ArticleViewerState
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContent
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentStatus

/**
 * Shows a loaded article in the viewer and binds the fragment's menu, link and attachment callbacks.
 */
class GuideArticleViewerSuccessRendering(
    private val fragment: GuideArticleViewerBottomSheetFragment,
    private val args: ArticleContentState.Success,
) : (ArticleViewerRendering) -> ArticleViewerRendering {

    override fun invoke(rendering: ArticleViewerRendering): ArticleViewerRendering {
        val builder = rendering.toBuilder()
        // The cast assumes the builder's g_3 already holds an ArticleViewerState; any other value
        // throws a ClassCastException.
        builder.g_3 = GuideArticleViewerRenderer(args, fragment).invoke(builder.g_3 as ArticleViewerState)
        builder.c_3 = fragment.onMenuItemClicked
        builder.d_3 = fragment.shouldOverrideUrl
        // Unlike the idle rendering in GuideArticleViewerCallbacks, this rendering also binds the
        // fragment's attachment click callback.
        builder.f_3 = fragment.onAttachmentItemClicked
        return ArticleViewerRendering(builder)
    }
}

/**
 * Fills the viewer state with the loaded article's content and theme colors.
 */
class GuideArticleViewerRenderer(
    private val args: ArticleContentState.Success,
    private val fragment: GuideArticleViewerBottomSheetFragment,
) : (ArticleViewerState) -> ArticleViewerState {

    /**
     * hasAttachments is true only when args.attachments has at least one item, so an empty list
     * gives false. Uri.parse does not validate args.url, so a malformed string still produces a
     * Uri.
     */
    override fun invoke(state: ArticleViewerState): ArticleViewerState =
        state.copy(
            content = ArticleContent(
                url = Uri.parse(args.url),
                title = args.title,
                body = args.description,
                baseUrl = fragment.baseUrl,
            ),
            contentStatus = ArticleContentStatus.SUCCESS,
            titleTextAppearance = args.theme.primaryColor,
            titleTextColor = args.theme.textColor,
            descriptionTextAppearance = args.theme.textColor,
            descriptionTextColor = args.theme.primaryColor,
            dividerColor = args.theme.dividerColor,
            statusBarColor = args.theme.statusBarColor,
            hasAttachments = args.attachments.isNotEmpty(),
            sections = args.sections,
            menuIconColor = args.theme.iconColor,
            menuTextColor = args.theme.textColor,
        )
}
