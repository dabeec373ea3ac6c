package com.zalmeza.android.fpjs_pro_internal

import android.provider.Settings
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Wraps the logic for fetching the Android ID inside of a Lambda
 */
internal class AndroidIdLambda(private val provider: AndroidIdProvider) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return getAndroidId()
    }

    /**
     * Throws NullPointerException when the provider has no resolver or the setting is null.
     */
    fun getAndroidId(): String {
        return Settings.Secure.getString(provider.resolver!!, Settings.Secure.ANDROID_ID)!!
    }
}
