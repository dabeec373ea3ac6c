/*
 * Carries a theme for the viewer; equality and hash use only the theme, and handleAction applies
 * it only when it differs from the theme already in the state.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import zendesk.messaging.android.internal.model.MessagingTheme

internal class RefreshTheme(
    internal val theme: MessagingTheme,
) : GuideArticleViewerEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshTheme) return false

        if (theme != other.theme) return false

        return true
    }

    override fun hashCode(): Int {
        return theme.hashCode()
    }

    override fun toString(): String {
        return "RefreshTheme(theme=$theme)"
    }
}
