package com.valnetia.mobilewidget.model.local

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A crypto currency the request offers: [currency] is its code, [currencyCode] its asset on one chain
 * (e.g. "USDT-TRC20"), [iconUrl] its icon; [tagSupported] tells whether its addresses take a memo or
 * destination tag. The display values, when set, replace code and name on screen.
 */
@Parcelize
@Keep
data class AddressValidation(
    override val currency: String,
    override val name: String,
    override val currencyCode: String,
    val iconUrl: String,
    val tagSupported: Boolean,
    val displayCurrencyCode: String? = null,
    val displayName: String? = null,
) : LocalNamedItem, Parcelable
