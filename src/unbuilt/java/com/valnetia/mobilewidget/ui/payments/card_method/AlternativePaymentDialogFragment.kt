/*
 * Shows a full-width, non-cancelable dialog explaining that a card can't be used and offering a
 * way to proceed to an alternative payment. The result starts as dismissed and is replaced either
 * by proceedToFallback, reached from the button or the subtitle link, or by each result the view
 * model emits; both paths then dismiss. onDismiss sends the final result into a companion channel
 * that outlives the dialog.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.d
import com.valnetia.mobilewidget.core.base.BaseDialogFragment
import com.valnetia.mobilewidget.databinding.FragmentValnetiaAlternativePaymentBinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class AlternativePaymentDialogFragment :
    BaseDialogFragment<FragmentValnetiaAlternativePaymentBinding>() {

    private val viewModel by viewModels<AlternativePaymentViewModel>()

    var result: AlternativePaymentResult = AlternativePaymentDismissed

    /**
     * Null only when there are no arguments; Bundle.getInt gives 0 for a missing "index" key, so
     * loading then starts at 0.
     */
    private val initialCardPosition by lazy { arguments?.getInt("index") }
    private val fallbackReason by lazy { arguments?.getString("reason") }

    override fun createBinding(): FragmentValnetiaAlternativePaymentBinding {
        return FragmentValnetiaAlternativePaymentBinding.inflate(layoutInflater)
    }

    override fun onBindingReady(binding: FragmentValnetiaAlternativePaymentBinding) {
        binding.amountView.text =
            localizedStrings.translate("mobsdk.redirecting_to_alternative")

        binding.submitButton.title =
            localizedStrings.translate("mobsdk.try_another_card")

        // Needed for the clickable span in the subtitle to react to taps.
        binding.subtitleView.movementMethod = LinkMovementMethod.getInstance()

        val reason = fallbackReason
        // With a reason, the translated reason and a newline precede the proceed text; without
        // one, a generic cannot-process message is shown.
        if (reason != null) {
            val fullReason = SpannableStringBuilder(localizedStrings.translate(reason) + "\n")
                .append(
                    d.F(
                        requireContext(),
                        localizedStrings.translate("mobsdk.fallback_view_proceed_instantly"),
                        localizedStrings.translate("mobsdk.click_here"),
                        ::proceedToFallback
                    ),
                )
            binding.subtitleView.text = fullReason
        } else {
            val fullReason = d.F(
                requireContext(),
                localizedStrings.translate("mobsdk.not_able_to_process_card"),
                localizedStrings.translate("mobsdk.click_here"),
                ::proceedToFallback
            )
            binding.subtitleView.text = fullReason
        }
    }

    /**
     * result is set before dismiss() so onDismiss sends the fallback value.
     */
    private fun proceedToFallback() {
        result = AlternativePaymentFallback
        dismiss()
    }

    override fun onBindingCreated(binding: FragmentValnetiaAlternativePaymentBinding, savedInstanceState: Bundle?) {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val width = with(resources.displayMetrics) { widthPixels }
            val params = WindowManager.LayoutParams()
            // copyFrom keeps the window's other attributes, and only the width becomes the screen
            // width in pixels.
            params.copyFrom(attributes)
            params.width = width
            attributes = params
        }

        // Back presses and outside taps can't close the dialog, so result changes only through the
        // button, the link or the view model.
        isCancelable = false

        binding.submitButton.setOnClickListener {
            proceedToFallback()
        }

        d.I(this) {
            viewModel.result.collect { paymentResult ->
                result = paymentResult
                dismiss()
            }
        }

        // Loading runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // this view.
        val id = initialCardPosition
        if (id != null) {
            viewModel.viewModelScope.launch {
                viewModel.loadCards(id)
            }
        }
    }

    override fun onDismiss(di: DialogInterface) {
        // trySend does not suspend; with capacity 1, a result sent while an earlier one is still
        // unread is dropped.
        eventChannel.trySend(result)
        super.onDismiss(di)
    }

    companion object {
        val eventChannel = Channel<AlternativePaymentResult>(1)
    }
}
