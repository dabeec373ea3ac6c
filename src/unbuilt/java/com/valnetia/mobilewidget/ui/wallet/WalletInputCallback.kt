package com.valnetia.mobilewidget.ui.wallet

import com.google.firebase.firestore.util.y

internal class WalletInputCallback(
    private val fragment: WalletFragment,
    private val variant: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (variant) {
            0, 1 -> y.l(fragment, text)
            2 -> {
                val viewModel = fragment.viewModelHolder
                // The equality check skips writing back text the model already holds, such as the
                // value seeded in inflateBinding.
                if (viewModel.addressInput.value != text) {
                    viewModel.addressInput.value = text
                }
            }

            else -> fragment.viewModelHolder.amountInput
                .postValue(text)
        }
    }
}
