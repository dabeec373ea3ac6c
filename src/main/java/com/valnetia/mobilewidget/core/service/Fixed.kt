package com.valnetia.mobilewidget.core.service

/** The quote's rate is fixed: the transaction made with it holds it, so no countdown runs. */
object Fixed : ServiceState()
