/*
 * Turns each value from the wallet screen's flows into a UI change or a navigation step on
 * WalletFragment. The integer mode, fixed at construction, decides which type the untyped value is
 * cast to and how it is handled. Mode 0 sets up the address and amount inputs from an address
 * validation. Mode 1 reacts to a validation ViewState, mode 2 navigates on two transaction
 * statuses, mode 3 delegates to handleEvent, and every other mode writes an address string into
 * the input. A value of the wrong type, or a null where the cast is non-null, makes the cast
 * throw.
 */
package com.valnetia.mobilewidget.ui.wallet

import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.model.local.PaymentCancelled
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import xyz.lorvaria.pay.R

/**
 * Collector that applies values from the wallet flows to [fragment]; [mode] selects the handler.
 */
class WalletEventCollector(
    val fragment: WalletFragment,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The cast is non-null, so a null emission throws here instead of leaving the
                // inputs unchanged.
                val validation = value as AddressValidation
                fragment.binding.apply {
                    addressInput.setInputTitle(
                        fragment.localizedStrings.value.translateWithArgs("mobsdk.enter_wallet_field_title_fmt", validation.displayName ?: validation.name),
                    )
                    // The input title above falls back to validation.name when displayName is
                    // null.
                    addressInput.setStartIconUrl(validation.iconUrl)
                    // One listener instance is created per emission and attached as the end-icon
                    // click handler below.
                    val clickListener = ConfirmDetailsClickListener(15, this, fragment)
                    addressInput.inputLayout.apply {
                        setEndIconVisible(true)
                        setEndIconDrawable(R.drawable.ic_valnetia_qr)
                        setEndIconOnClickListener(clickListener)
                    }
                    addressInput.editText.apply {
                        // With tag support the keyboard shows Next, otherwise Done; both listeners
                        // return false, so the platform's default editor action still runs.
                        if (validation.tagSupported) {
                            imeOptions = EditorInfo.IME_ACTION_NEXT
                            setOnEditorActionListener { _, _, _ -> false }
                        } else {
                            imeOptions = EditorInfo.IME_ACTION_DONE
                            setOnEditorActionListener { _, _, _ -> false }
                        }
                    }
                    // The amount input is hidden exactly when tagSupported is false, which matches
                    // the Done action chosen above.
                    amountInput.isGone = !validation.tagSupported
                }
            }
            1 -> {
                when (val state = (value as ViewState)) {
                    is ThrowableError -> fragment.showError(state.throwable)
                    is ValueSuccess -> {
                        val viewModel = fragment.viewModelHolder
                        // verify is launched in viewModelScope rather than awaited, so it follows
                        // the view model's lifetime and emit returns without waiting for it.
                        viewModel.viewModelScope.launch { viewModel.verify() }
                    }
                    is ViewStateLoading -> {
                        // Loading clears any earlier error text on both inputs before the new
                        // result arrives.
                        fragment.binding.addressInput.setErrorText("", false)
                        fragment.binding.amountInput.setErrorText("", false)
                    }
                }
            }
            2 -> {
                // Ordinals 3 and 4 of the status move the flow to a final step
                when ((value as TransactionStatus2).ordinal) {
                    // The cast throws if parentListener is not a MobileWidgetMainActivity.
                    3 -> (fragment.parentListener as MobileWidgetMainActivity).navigateToStep(PaymentCancelled)
                    4 -> (fragment.parentListener as MobileWidgetMainActivity).navigateToStep(NoneState)
                    else -> Unit
                }
            }
            3 -> handleEvent(value as ViewState)
            else -> {
                // This branch takes every mode other than 0 to 3, including negative ones.
                val address = value as String
                val addressInput = fragment.binding.addressInput
                // The field is rewritten only when its text differs, so an address equal to what
                // is already shown leaves the field untouched.
                if (addressInput.getInput().toString() != address) {
                    addressInput.setInputText(address)
                }
            }
        }
    }

    /**
     * A non-null success value is navigated to as a ParcelableBase step. A null success value
     * waits for a stored transaction and hands it to handleServerResponse. Loading is ignored.
     */
    suspend fun handleEvent(event: ViewState) {
        when (event) {
            is ThrowableError -> fragment.showError(event.throwable)
            is ValueSuccess -> {
                val parcelable = event.value
                if (parcelable != null) {
                    fragment.listener.navigateToStep(parcelable as ParcelableBase, false, false)
                } else {
                    val listener = fragment.listener
                    val data = fragment.viewModelHolder.transactionStore.transaction.filterNotNull()
                    // first suspends until the store holds a non-null transaction, then stops
                    // collecting; if none ever arrives, this call stays suspended.
                    val transaction = data.first()
                    listener.handleServerResponse(transaction)
                }
            }
            is ViewStateLoading -> Unit
        }
    }
}
