package com.valnetia.mobilewidget.core

/** An event that carries a value for the screen. */
class DataEvent<T>(@JvmField val data: T)
