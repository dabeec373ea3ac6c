/*
 * Adds fixed client, SDK version, app and device headers to every request. The device name and app
 * version are read once at construction and reused for all calls. header() replaces any existing
 * value with the same name rather than adding a duplicate.
 */
package com.ixrevan.fisherman.impl.data.interceptor

import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo
import com.ixrevan.fisherman.impl.utils.DeviceNameKt.getDeviceName
import okhttp3.Interceptor
import okhttp3.Response

internal class HeadersInterceptor(private val sessionInfo: FishermanSessionInfo) : Interceptor {
    private val deviceName = getDeviceName()
    private val appVersion = sessionInfo.parentAppVersion

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            header("X-Client-Id", "fisherman")

            header("X-Mob-Fisherman-Ver",sessionInfo.fishermanVersion)
            header("X-Mob-Fisherman-Build", sessionInfo.fishermanBuild)

            header("X-Mob-App", sessionInfo.parentAppId)
            header("X-Mob-App-Ver", appVersion)

            header("X-Mob-OS", "Android")
            header("X-Mob-Dev", deviceName)
        }.build()

        return chain.proceed(request)
    }
}
