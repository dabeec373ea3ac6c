/*
 * Sets the pay description text from the view model's payInfo and binanceChange flags, reading the
 * first value of each, and from the sell-flow argument. Outside the sell flow, with neither flag
 * true, it shows the localized success description with a link. When binanceChange is true and
 * payInfo is not, it shows the Binance id label followed by the id. In every other case the text
 * is left as it is.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import android.text.method.LinkMovementMethod
import com.google.android.material.textview.MaterialTextView
import com.valnetia.mobilewidget.databinding.PayButtonBinding
import kotlinx.coroutines.flow.first

internal class ProcessingTextUpdater(
    private val fragment: PaymentProcessingFragment,
    private val binding: PayButtonBinding,
    private val locale: String
) {
    suspend fun update() {
        val textView = binding.payDescription
        val viewModel = fragment.viewModel.value
        val isSellFlow = fragment.requireArguments().getBoolean("arg.is_sell_flow")

        // Outside the sell flow the success description is shown unless one of the flags is set
        if (!isSellFlow && viewModel.payInfo.first() != true && viewModel.binanceChange.first() != true) {
            showSuccess(textView)
            return
        }
        // This is reached in the sell flow or when a flag is true, and payInfo being true takes
        // precedence over binanceChange, leaving the text unchanged.
        if (viewModel.payInfo.first() == true) return
        if (viewModel.binanceChange.first() != true) return
        val binanceIdLabel = fragment.localizedStrings.value.translate("mobsdk.transaction_completed_binance_id")
        val id = viewModel.binanceId.first()
        textView.text = "$binanceIdLabel $id"
    }

    private fun showSuccess(textView: MaterialTextView) {
        // LinkMovementMethod lets taps on the link inside the description text reach it.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val context = fragment.requireContext()
        val localizedStrings = fragment.localizedStrings
        textView.text = com.google.firebase.messaging.d.G(
            context,
            localizedStrings.value.translate("mobsdk.transaction_completed_success_description"),
            localizedStrings.value.translate("mobsdk.transaction_completed_success_description_link"),
            androidx.camera.camera2.adapter.f0(19, locale, fragment),
            4
        )
    }
}
