/*
 * Builds a working SDK instance from an application context. It reads the host app's package name
 * and version into session info, then passes that info, the configuration and the token handler to
 * FishermanFactory, which returns the FishermanSDK.
 */
@file:JvmName("FishermanSDKBuilder")

package com.ixrevan.fisherman

import android.content.Context
import com.ixrevan.fisherman.impl.FishermanFactory
import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo
import com.ixrevan.fisherman.impl.utils.AppVersionKt.getAppVersion

fun FishermanSDK.Companion.create(
    applicationContext: Context,
    configuration: FishermanConfiguration,
    tokenExpirationHandler: FishermanTokenExpirationHandler,
): FishermanSDK {
    // When this returns null, both parent app version fields of the session info stay null.
    val version = getAppVersion(applicationContext)

    val sessionInfo = FishermanSessionInfo(
        fishermanVersion = "1.4.0",
        fishermanBuild = "1.4.0",
        parentAppId = applicationContext.packageName,
        parentAppVersionCode = version?.code,
        parentAppVersionName = version?.name,
    )

    return FishermanFactory.createService(
        sessionInfo = sessionInfo,
        context = applicationContext,
        fishermanConfig = configuration,
        tokenExpirationHandler = tokenExpirationHandler,
    )
}
