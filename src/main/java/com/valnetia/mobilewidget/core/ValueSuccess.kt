/*
 * Holds any success value as a ViewState, exposed to Java as a plain field.
 */
package com.valnetia.mobilewidget.core

data class ValueSuccess(@JvmField val value: Any?) : ViewState() {
    override fun toString(): String = "Success(value=$value)"
}
