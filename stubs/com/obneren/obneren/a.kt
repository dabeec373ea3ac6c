/*
 * Stand-in for the entry of the obneRen device-fingerprint SDK (com.obneren.obneren.a), which can't be had
 * here: plain, it keeps the app and partner ids that the widget starts it with, and collects and sends nothing.
 */
package com.obneren.obneren

import android.content.Context

class a(val context: Context, val appId: String, val partnerId: String?) {
    companion object {
        /** The started SDK, once the widget has started it. */
        @JvmField
        @Volatile
        var f: a? = null
    }
}
