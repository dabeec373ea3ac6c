/*
 * Pairs one source named item with the list of target items given for it.
 */
package com.valnetia.mobilewidget.model.local

data class CurrencyPairsMapped(
    val from: LocalNamedItem,
    val to: ArrayList<LocalNamedItem>,
)
