package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.local.Fiat
import com.valnetia.mobilewidget.model.local.LocalNamedItem

/** Picks the item of a given kind from two currency items, preferring the first one. */
internal class FiatCryptoPairResolver {
    /**
     * There is no type check here; the order is kept as given.
     */
    fun pair(from: LocalNamedItem?, to: LocalNamedItem?): Pair<LocalNamedItem?, LocalNamedItem?> = from to to

    fun resolveAddressValidation(first: LocalNamedItem?, second: LocalNamedItem?): AddressValidation? =
        (first as? AddressValidation) ?: (second as? AddressValidation)

    /**
     * When both items are Fiat, the first one wins. A null or non-Fiat first item falls through to
     * the second.
     */
    fun resolveFiat(first: LocalNamedItem?, second: LocalNamedItem?): Fiat? =
        (first as? Fiat) ?: (second as? Fiat)
}
