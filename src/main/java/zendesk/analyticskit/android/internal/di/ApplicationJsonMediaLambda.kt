/*
 * Suspend function object returning the constant string "application/json" on every call.
 */
package zendesk.analyticskit.android.internal.di

class ApplicationJsonMediaLambda : suspend () -> String {
    override suspend operator fun invoke(): String {
        val ret = "application/json"
        return ret
    }
}
