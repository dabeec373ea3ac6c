package com.valnetia.mobilewidget.core

/** The user asked to leave the screen. */
object CloseEvent
