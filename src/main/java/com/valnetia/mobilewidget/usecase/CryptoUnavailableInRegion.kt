package com.valnetia.mobilewidget.usecase

/** The chosen cryptocurrency is not offered in the user's region. */
class CryptoUnavailableInRegion : Exception()
