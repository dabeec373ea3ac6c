/*
 * Public contract through which callers obtain a visitor id, keeping the internal collector class
 * behind it.
 */
package com.zalmeza.android.fpjs_pro

/**
 * The fingerprint client: b collects the device signals, sends them and returns the server's
 * answer, or throws FingerprintException. timeout is in milliseconds.
 */
interface i {
    suspend fun b(timeout: Int, tags: Map<String, Any> = emptyMap(), linkedId: String = ""): b
}
