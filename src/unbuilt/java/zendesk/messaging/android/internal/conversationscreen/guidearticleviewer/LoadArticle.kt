/*
 * Carries the url to load; equality and hash use the url alone, so two requests for the same url
 * are equal.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

internal class LoadArticle(
    internal val url: String,
) : GuideArticleViewerEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadArticle) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "Load(url=$url)"
    }
}
