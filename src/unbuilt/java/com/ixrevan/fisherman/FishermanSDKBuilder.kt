@file:JvmName("FishermanSDKBuilder")

package com.ixrevan.fisherman

import android.content.Context
import com.ixrevan.fisherman.impl.FishermanFactory
import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo
import com.ixrevan.fisherman.impl.utils.getAppVersion

/**
 * Gathers session info from the context, then leaves construction to FishermanFactory.
 */
fun FishermanSDK.Companion.create(
    applicationContext: Context,
    configuration: FishermanConfiguration,
    tokenExpirationHandler: FishermanTokenExpirationHandler,
): FishermanSDK {
    // Can be null; versionCode and versionName are then passed as null instead of failing.
    val version = getAppVersion(applicationContext)

    val sessionInfo = FishermanSessionInfo(
        fishermanSdkVersion = "1.4.0",
        platformSdkVersion = "1.4.0",
        packageName = applicationContext.packageName,
        versionCode = version?.code,
        versionName = version?.name,
    )

    return FishermanFactory.createService(
        info = sessionInfo,
        applicationContext = applicationContext,
        configuration = configuration,
        tokenExpirationHandler = tokenExpirationHandler,
    )
}
