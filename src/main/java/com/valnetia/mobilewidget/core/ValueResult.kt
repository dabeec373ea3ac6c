/*
 * Wraps any success value, possibly null, as an Outcome printed as Success(value=...).
 */
package com.valnetia.mobilewidget.core

data class ValueResult(val value: Any?) : Outcome() {
    override fun toString(): String = "Success(value=$value)"
}
