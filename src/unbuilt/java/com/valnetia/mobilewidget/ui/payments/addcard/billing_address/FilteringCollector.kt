package com.valnetia.mobilewidget.ui.payments.addcard.billing_address

import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyItem

// The crypto picker's branch of FilteringCollector.matches (src/main/java), left out until CryptoCurrencyItem is
// built; in the build that branch reads `else -> false` meanwhile. As it stands in the first commit (b0 there is
// String.contains):
            else ->
                (item as CryptoCurrencyItem).let {
                    it.crypto.name.b0(value, true) ||
                        it.crypto.code.b0(value, true)
                }
