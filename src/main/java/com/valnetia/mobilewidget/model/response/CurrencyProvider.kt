/*
 * Gives a currency and a currency code, both as non-null strings.
 */
package com.valnetia.mobilewidget.model.response

/**
 * Implementers supply both accessors. Nothing here relates getCurrency to getCurrencyCode.
 */
interface CurrencyProvider {

    val currency: String

    val currencyCode: String
}
