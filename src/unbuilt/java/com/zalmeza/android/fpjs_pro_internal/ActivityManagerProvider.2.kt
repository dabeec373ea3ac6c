/*
 * Looks up the system ActivityManager from the stored Android context, returning null when the
 * service lookup yields something that isn't an ActivityManager.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ActivityManagerProvider(
    private val deviceContext: DeviceInfo,
) : (SafeWithTimeoutProContext) -> ActivityManager? {
    override fun invoke(ctx: SafeWithTimeoutProContext): ActivityManager? =
        deviceContext.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
}
