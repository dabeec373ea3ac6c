/*
 * Wraps a failure's throwable as an Outcome, printed as Error(throwable=...).
 */
package com.valnetia.mobilewidget.core

data class ErrorResult(val throwable: Throwable) : Outcome() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
