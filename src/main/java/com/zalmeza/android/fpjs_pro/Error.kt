/*
 * Failure kinds that the collector client reports inside FingerprintException: network and
 * endpoint problems, server error answers, and socket timeouts.
 */
package com.zalmeza.android.fpjs_pro

/**
 * Why a request gave no visitor id; requestId is set when the server answered with one.
 */
sealed class Error(val description: String, val requestId: String?)

class NetworkError(description: String) : Error(description, null)

class UnknownError(message: String, requestId: String? = null) : Error(message, requestId)

class ClientTimeout : Error("Client timeout", null)
