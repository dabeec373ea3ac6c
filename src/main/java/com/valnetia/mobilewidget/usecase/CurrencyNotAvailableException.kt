package com.valnetia.mobilewidget.usecase

/** The chosen currency is not offered for this request. */
class CurrencyNotAvailableException(@JvmField val currency: String) : Exception()
