/*
 * Parcelable fiat currency whose currencyCode defaults to currency, so Fiat("EUR", "Euro") has
 * currencyCode "EUR".
 */
package com.valnetia.mobilewidget.model.local

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class Fiat(
    override val currency: String,
    override val name: String,
    override val currencyCode: String = currency,
) : LocalNamedItem, Parcelable
