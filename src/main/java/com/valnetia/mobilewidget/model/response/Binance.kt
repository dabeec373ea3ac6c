/*
 * Holds an optional id and an optional isInternal flag.
 */
package com.valnetia.mobilewidget.model.response

data class Binance(
    val id: String?,
    val isInternal: Boolean?
)
