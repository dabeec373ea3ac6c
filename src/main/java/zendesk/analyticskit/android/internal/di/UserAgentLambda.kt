/*
 * Suspend function object that builds a user-agent string from a fixed SDK version and
 * Build.VERSION.RELEASE; on a device reporting release "14", the string ends "Android/14
 * Variant/Messaging".
 */
package zendesk.analyticskit.android.internal.di

import android.os.Build

class UserAgentLambda : suspend () -> String {
    override suspend operator fun invoke(): String {
        val ret = String.format(
            "Zendesk-SDK/%s Android/%s Variant/Messaging",
            "1.15.0",
            Build.VERSION.RELEASE
        )
        return ret
    }
}
