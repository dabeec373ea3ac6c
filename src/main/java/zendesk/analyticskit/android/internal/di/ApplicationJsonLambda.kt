/*
 * Suspend function object that returns the media type "application/json" on every call.
 */
package zendesk.analyticskit.android.internal.di

class ApplicationJsonLambda : suspend () -> String {
    override suspend operator fun invoke(): String {
        val ret = "application/json"
        return ret
    }
}
