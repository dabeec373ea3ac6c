/*
 * Picks the Context to keep at construction, working from the given context's application context.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

internal class ApplicationContextHolder(context: Context) {
    @JvmField
    val context: Context

    init {
        // If reading applicationContext throws, the exception is kept as a failed Result and does
        // not escape the constructor.
        val result = try {
            val applicationContext: Context = context.applicationContext
            Result.success(applicationContext)
        } catch (e: Throwable) {
            Result.failure<Context>(e)
        }
        this.context = vD14832N6715.vD14832N6715(OutcomeFactory.vD14832N6715(result), context)
    }
}
