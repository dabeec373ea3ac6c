package com.valnetia.mobilewidget.core

/** An event that carries a failure for the screen. */
class ErrorEvent(@JvmField val throwable: Throwable)
