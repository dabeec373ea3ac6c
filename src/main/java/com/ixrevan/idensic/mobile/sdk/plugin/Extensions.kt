/*
 * Lets coroutine code await a Flutter MethodChannel call by suspending until the Dart side answers
 * through the MethodChannel.Result callbacks.
 */
package com.ixrevan.idensic.mobile.sdk.plugin

import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun MethodChannel.invokeMethodBlock(method: String, arguments: Any? = null): Any? =
    suspendCoroutine { cont ->
        invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(response: Any?) {
                cont.resume(response)
            }

            // An unimplemented method resumes with null, so callers cannot tell it apart from a
            // null success.
            override fun notImplemented() {
                cont.resume(null)
            }

            // Only errorMessage is kept, and errorCode and errorDetails are dropped.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                cont.resumeWithException(Exception(errorMessage))
            }
        })
    }
