/*
 * Suspend function object that returns a constant version string on every call.
 */
package zendesk.analyticskit.android.internal.di

class SdkVersionLambda : suspend () -> String {
    override suspend operator fun invoke(): String {
        val ret = "1.15.0"
        return ret
    }
}
