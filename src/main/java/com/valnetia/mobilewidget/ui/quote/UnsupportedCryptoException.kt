/*
 * Models an error for a crypto code and quote direction. Equality, hashing and the string form use
 * only those two fields, so two instances with the same pair compare equal.
 */
package com.valnetia.mobilewidget.ui.quote

import com.valnetia.mobilewidget.model.request.QuoteDirection

class UnsupportedCryptoException(val cryptoCode: String, val cryptoDirection: QuoteDirection) : Throwable() {
    /**
     * The Throwable message, cause and stack trace do not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnsupportedCryptoException) return false
        if (cryptoCode != other.cryptoCode) return false
        if (cryptoDirection != other.cryptoDirection) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cryptoCode.hashCode()
        // The two field hashes combine as 31 × code hash + direction hash.
        result = 31 * result + cryptoDirection.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnsupportedCryptoException(cryptoCode=" + cryptoCode + ", cryptoDirection=" + cryptoDirection + ")"
    }
}
