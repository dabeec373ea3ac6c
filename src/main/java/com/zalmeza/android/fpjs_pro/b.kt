package com.zalmeza.android.fpjs_pro

/**
 * The server's answer to one request: a is the request id, b the visitor id.
 */
data class b(val a: String, val b: String)
