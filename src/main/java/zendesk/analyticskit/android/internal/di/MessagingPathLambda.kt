/*
 * Suspend function object returning the constant path "mobile/android/sdk/messaging" on every
 * call.
 */
package zendesk.analyticskit.android.internal.di

class MessagingPathLambda : suspend () -> String {
    override suspend operator fun invoke(): String {
        val ret = "mobile/android/sdk/messaging"
        return ret
    }
}
