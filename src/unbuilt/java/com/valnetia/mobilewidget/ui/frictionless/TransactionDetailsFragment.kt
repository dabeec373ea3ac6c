package com.valnetia.mobilewidget.ui.frictionless

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.FrictionlessBinding

class TransactionDetailsFragment : BaseScreenFragment<FrictionlessBinding>() {

    val viewModelProvider: FrictionlessViewModel by viewModels()
    /**
     * Resolved on first access rather than at attach, so a missing FrictionlessNavigation throws
     * ClassCastException only then.
     */
    private val parentListener: FrictionlessNavigation by lazy {
        TransactionDetailsLambda(this, 0).invoke() as FrictionlessNavigation
    }
    /**
     * Null if the card number argument was not supplied.
     */
    private val cardNumber: String? by lazy {
        TransactionDetailsLambda(this, 1).invoke() as String?
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrictionlessBinding {
        // With no parent passed, the root's layout params are not taken from container.
        return FrictionlessBinding.inflate(inflater, null, false)
    }

    override fun onBindingReady(binding: FrictionlessBinding) {
        binding.amountText.text = localizedStrings.value.translate("mobsdk.transaction_details")
        binding.rowThree.setLabel(localizedStrings.value.translate("mobsdk.payment_method"))
        binding.rowTwo.setLabel(localizedStrings.value.translate("mobsdk.original_amount"))
        binding.header.setLabel(localizedStrings.value.translate("mobsdk.amount_received"))
        binding.rowFour.setLabel(localizedStrings.value.translate("mobsdk.payout_method"))
        binding.subtitle.setLabel(localizedStrings.value.translate("mobsdk.card_number"))
        binding.rowOne.setLabel(localizedStrings.value.translate("mobsdk.exchange_rate"))
        binding.submitButton.setTitle(localizedStrings.value.translate("mobsdk.pay"))
        binding.confirmButton.setTitle(localizedStrings.value.translate("mobsdk.cancel"))
    }

    override fun onBindingCreated(binding: FrictionlessBinding, savedInstanceState: Bundle?) {
        // The card number is seeded before the collectors below start.
        viewModelProvider.refreshState.value = cardNumber
        // Must be set so that binding expressions on state follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.state = viewModelProvider

        // Index 2 hides the fee and requests a refresh; index 3 hides it and requests a submit.
        binding.confirmButton.setOnClickListener(TransactionDetailsLambda(this, 2))
        binding.submitButton.setOnClickListener(TransactionDetailsLambda(this, 3))

        // Each flow needs its own coroutine because collect does not return while its flow runs.
        com.google.firebase.messaging.d.I(this, TransactionDetailsCollector(0, this))
        com.google.firebase.messaging.d.I(this, TransactionDetailsCollector(1, this))
    }
}
