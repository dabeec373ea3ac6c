/*
 * Carries a throwable as a ViewState, exposed to Java as a plain field.
 */
package com.valnetia.mobilewidget.core

data class ThrowableError(@JvmField val throwable: Throwable) : ViewState() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
