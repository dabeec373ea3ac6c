/*
 * Keeps the application context rather than a possibly short-lived one, and falls back to the
 * given context when there is none.
 */
package com.zalmeza.android.fpjs_pro

import android.content.Context

/**
 * Entry point of the collector; a is the application context that its clients read signals from.
 */
class j(context: Context) {
    @JvmField
    val a: Context = context.applicationContext ?: context
}
