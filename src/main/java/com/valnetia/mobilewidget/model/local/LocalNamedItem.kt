/*
 * Adds a display name to CurrencyProvider's currency and currency code.
 */
package com.valnetia.mobilewidget.model.local

import com.valnetia.mobilewidget.model.response.CurrencyProvider

/**
 * A currency provider that also exposes a name.
 */
interface LocalNamedItem : CurrencyProvider {
    val name: String
}
