/*
 * Shows the manual payment details, either bank transfer rows or SWIFT rows, where each row can be
 * tapped, and two buttons. onBindingReady fills every label from localizedStrings.
 * onBindingCreated binds the view model, wires the row and button clicks, and starts collectors
 * that run only while the view is at least STARTED. The fragment-scoped ManualPaymentViewModel
 * feeds those collectors. It also receives the events that ManualPaymentAction sends when the
 * buttons are clicked. The cancelButton click changes with the latest flowState value, so a
 * click's effect depends on state collected earlier.
 */
package com.valnetia.mobilewidget.ui.payments.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.ItemBaseBinding
import com.valnetia.mobilewidget.databinding.ManualPaymentBinding
import com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding
import kotlinx.coroutines.launch

/**
 * Fragment to display manual payment screen
 */
class ManualPaymentFragment :
    BaseScreenFragment<ManualPaymentBinding>() {

    /**
     * Each translate call runs with localizedStrings.value as its receiver, so all labels come
     * from the same strings object read once per call of this method.
     */
    override fun onBindingReady(binding: ManualPaymentBinding) {
        localizedStrings.value.run {
            binding.balanceView.text = translate("mobsdk.manual_payment_title")
            binding.statusView.text = translate("mobsdk.manual_payment_description")
            binding.amountView.text = translate("mobsdk.manual_payment_details_title")

            binding.headerBinding.fourthItem.descriptionView.text =
                translate("mobsdk.manual_payment_details_iban")
            binding.headerBinding.thirdItem.descriptionView.text =
                translate("mobsdk.manual_payment_details_beneficiary")
            binding.headerBinding.fifthItem.descriptionView.text =
                translate("mobsdk.manual_payment_details_payment_reference")
            binding.headerBinding.firstItem.descriptionView.text =
                translate("mobsdk.manual_payment_details_beneficiary_address")
            binding.headerBinding.secondItem.descriptionView.text =
                translate("mobsdk.manual_payment_details_transfer_amount")

            // The infoBlock rows take swift_payment_details keys, except the sixth row, which
            // reuses the manual payment reference label from the header block.
            binding.infoBlock.secondRow.descriptionView.text =
                translate("mobsdk.swift_payment_details_beneficiary_account_number")
            binding.infoBlock.firstRow.descriptionView.text =
                translate("mobsdk.swift_payment_details_beneficiary_bank_bic")
            binding.infoBlock.fifthRow.descriptionView.text =
                translate("mobsdk.swift_payment_details_beneficiary_name")
            binding.infoBlock.sixthRow.descriptionView.text =
                translate("mobsdk.manual_payment_details_payment_reference")
            binding.infoBlock.fourthRow.descriptionView.text =
                translate("mobsdk.swift_payment_details_beneficiary_bank_name")
            binding.infoBlock.thirdRow.descriptionView.text =
                translate("mobsdk.swift_payment_details_beneficiary_bank_address")


            binding.footerView.text =
                translate("mobsdk.manual_payment_details_exact_details")

            // cancelButton carries the "payment made" title and submitButton the cancel title; the
            // click handlers below follow this, with submitButton opening the cancel confirmation.
            binding.cancelButton.setTitle(translate("mobsdk.manual_payment_payment_made"))
            binding.submitButton.setTitle(translate("mobsdk.manual_payment_cancel"))
        }
    }

    override fun onBindingCreated(
        binding: ManualPaymentBinding,
        savedInstance: Bundle?
    ) {
        // Without a lifecycle owner, observable values used in the layout's binding expressions
        // would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel.value)
        binding.headerBinding.fourthItem.bindDetailRow(binding.detailRow10)
        binding.headerBinding.thirdItem.bindDetailRow(binding.detailRow3)
        binding.headerBinding.fifthItem.bindDetailRow(binding.detailRow11)
        binding.headerBinding.firstItem.bindDetailRow(binding.detailRow1)
        // Only the transfer amount row passes important = true; every other row uses the default
        // false.
        binding.headerBinding.secondItem.bindDetailRow(binding.detailRow2, important = true)

        binding.infoBlock.secondRow.bindDetailRow(binding.detailRow4)
        binding.infoBlock.firstRow.bindDetailRow(binding.detailRow8)
        binding.infoBlock.fifthRow.bindDetailRow(binding.detailRow9)
        binding.infoBlock.sixthRow.bindDetailRow(binding.detailRow12)
        binding.infoBlock.fourthRow.bindDetailRow(binding.detailRow9)
        binding.infoBlock.thirdRow.bindDetailRow(binding.detailRow6)

        with(binding) {
            submitButton.setOnClickListener { ManualPaymentAction(fragment = this@ManualPaymentFragment, 0)() }

            // ManualScreenObserver runs with kinds 0, 1 and 2, each in its own whileStarted
            // coroutine, so the three run concurrently with the other collectors.
            whileStarted { ManualScreenObserver(0, this@ManualPaymentFragment).invokeSuspend() }
            // The bank transfer rows or the SWIFT rows, as the transaction's method asks.
            whileStarted { viewModel.value.stateFlow2.collect { swift -> binding.headerBinding.root.isVisible = !swift; binding.infoBlock.root.isVisible = swift } }
            whileStarted { ManualScreenObserver(1, this@ManualPaymentFragment).invokeSuspend() }
            // "Payment made" marks the transfer as made (kind 3); once it is, the button opens the
            // waiting screen (kind 2).
            whileStarted {
                // Each new value replaces the click listener, so the latest value decides what a
                // click does. For example, false gives kind 3 and true gives kind 2. Until the
                // first value arrives, this code sets no listener on cancelButton.
                viewModel.value.flowState.collect { marked ->
                    cancelButton.setOnClickListener { ManualPaymentAction(this@ManualPaymentFragment, if (marked) 2 else 3)() }
                }
            }
            whileStarted { ManualScreenObserver(2, this@ManualPaymentFragment).invokeSuspend() }
        }
    }

    /**
     * A click anywhere on the row root goes to CopyOnClickListener, which gets the row, this
     * fragment, the flag and the tip binding.
     */
    fun TitleProgressBaseBinding.bindDetailRow(detailRowTipBinding: ItemBaseBinding,
                                                     important : Boolean = false) {
        // The listener is attached to the row root, so a tap anywhere on the row triggers it.
        root.setOnClickListener(
            CopyOnClickListener(this, this@ManualPaymentFragment, important, detailRowTipBinding)
        )
    }

    /**
     * The base class calls this to create the binding.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ManualPaymentBinding.inflate(inflater)

    /**
     * repeatOnLifecycle cancels the block when the view drops below STARTED and starts it again
     * from the beginning on return. Collectors therefore pause while the screen is stopped and end
     * when the view lifecycle is destroyed.
     */
    private fun whileStarted(block: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
        }
    }

    /**
     * viewModels() scopes the instance to this fragment, and Lazy defers its creation until the
     * first .value read.
     */
    val viewModel: Lazy<ManualPaymentViewModel> = viewModels()
}
