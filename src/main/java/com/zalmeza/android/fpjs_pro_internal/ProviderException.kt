/*
 * Unchecked exception whose message defaults to empty and whose cause defaults to null.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ProviderException(message: String = "", cause: Throwable? = null) :
    RuntimeException(message, cause)
