/*
 * Shows a transaction's details with two actions, getting its navigation host and card number
 * through TransactionDetailsLambda. onBindingReady labels the rows and buttons. onBindingCreated
 * passes the card number to the view model, binds the view model to the layout, wires both buttons
 * to emit requests, and starts one lifecycle-bound collection per flow. Clicks and collections
 * meet only through the view model: requests go in, and states come out of refreshFlow and
 * submitFlow.
 */
package com.valnetia.mobilewidget.ui.frictionless

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.FrictionlessBinding
import kotlinx.coroutines.launch
import xyz.lorvaria.pay.R

class TransactionDetailsFragment : BaseScreenFragment<FrictionlessBinding>() {

    val viewModelProvider: FrictionlessViewModel by viewModels()
    /**
     * Resolved on first read. It throws ClassCastException if neither the parent fragment nor the
     * activity implements FrictionlessNavigation.
     */
    val parentListener: FrictionlessNavigation by lazy {
        TransactionDetailsLambda(this, 0).invoke() as FrictionlessNavigation
    }
    /**
     * Null when the fragment has no arguments or no string under the card number key.
     */
    private val cardNumber: String? by lazy {
        TransactionDetailsLambda(this, 1).invoke() as String?
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FrictionlessBinding {
        // Inflated with no parent view, so the container passed in is not used.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_valnetia_transaction_details, null, false)
    }

    override fun onBindingReady(binding: FrictionlessBinding) {
        binding.amountText.text = localizedStrings.value.translate("mobsdk.transaction_details")
        binding.rowThree.setTitle(localizedStrings.value.translate("mobsdk.payment_method"))
        binding.rowTwo.setTitle(localizedStrings.value.translate("mobsdk.original_amount"))
        binding.header.setTitle(localizedStrings.value.translate("mobsdk.amount_received"))
        binding.rowFour.setTitle(localizedStrings.value.translate("mobsdk.payout_method"))
        binding.subtitle.setTitle(localizedStrings.value.translate("mobsdk.card_number"))
        binding.rowOne.setTitle(localizedStrings.value.translate("mobsdk.exchange_rate"))
        // The confirm button pays (its clicks initiate the payment), the submit button cancels.
        binding.confirmButton.setTitle(localizedStrings.value.translate("mobsdk.pay"))
        binding.submitButton.setTitle(localizedStrings.value.translate("mobsdk.cancel"))
    }

    override fun onBindingCreated(binding: FrictionlessBinding, savedInstanceState: Bundle?) {
        // The lazy value is read once per fragment instance but assigned again on every view
        // creation, so a recreated view gets the same card number.
        viewModelProvider.refreshState.value = cardNumber
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setState(viewModelProvider)

        // Confirm emits a refresh request (index 2) and submit emits a submit request (index 3).
        // Both hide the fee text first.
        binding.confirmButton.setOnClickListener { TransactionDetailsLambda(this, 2)() }
        binding.submitButton.setOnClickListener { TransactionDetailsLambda(this, 3)() }

        // Index 0 collects refreshFlow and index 1 collects submitFlow. Each runs in its own
        // coroutine, so neither blocks the other, and both stop below STARTED and restart on
        // return.
        for (index in 0..1) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { TransactionDetailsCollector(index, this@TransactionDetailsFragment)(this) }
            }
        }
    }
}
