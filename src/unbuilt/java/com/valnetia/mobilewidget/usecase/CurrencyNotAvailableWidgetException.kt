/*
 * An exception that carries the currency code that could not be used.
 */
package com.valnetia.mobilewidget.usecase

public data class CurrencyNotAvailableWidgetException(val currency: String) : Throwable()
