/*
 * An exception that carries an Error and uses the error's description as its message; toString
 * adds the error's type and requestId.
 */
package com.zalmeza.android.fpjs_pro

class FingerprintException(val error: Error) : Exception(error.description) {

    override fun toString(): String {
        return "FingerprintException(type=${error::class.simpleName}, requestId=${error.requestId}, description=${error.description})"
    }
}
