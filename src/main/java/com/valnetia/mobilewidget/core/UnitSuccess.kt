/*
 * Marks a Unit-valued success as a UiState; the value may be null.
 */
package com.valnetia.mobilewidget.core

data class UnitSuccess(val value: Unit?) : UiState() {
    override fun toString(): String = "Success(value=$value)"
}
