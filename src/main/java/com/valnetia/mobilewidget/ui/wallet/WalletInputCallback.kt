/*
 * Routes one text callback by variant: 0 and 1 open the text as a URL, 2 sets the address, and any
 * other value posts the amount.
 */
package com.valnetia.mobilewidget.ui.wallet

import android.content.Intent
import android.net.Uri

internal class WalletInputCallback(
    private val fragment: WalletFragment,
    private val variant: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (variant) {
            // startActivity throws ActivityNotFoundException when no app can view the URL.
            0, 1 -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text)))
            2 -> {
                val viewModel = fragment.viewModelHolder
                // The value is set synchronously and only when it changed, unlike the amount
                // below.
                if (viewModel.addressInput.value != text) {
                    viewModel.addressInput.value = text
                }
            }

            else -> fragment.viewModelHolder.amountInput
                .postValue(text)
        }
    }
}
