package com.valnetia.mobilewidget.ui.wallet

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.core.errors.AuthError
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.databinding.WalletFragmentBinding
import com.valnetia.mobilewidget.ui.WidgetState
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeClickDelegate
import com.valnetia.mobilewidget.ui.qrcode.CallbackDispatcher

class WalletFragment : BaseScreenFragment<WalletFragmentBinding>() {
    lateinit var listener: WalletCallbacks
    lateinit var parentListener: WidgetState
    /**
     * Scoped to this fragment, so the address and amount inputs outlive the view and can reseed
     * it.
     */
    internal val viewModelHolder: WalletViewModel by viewModels()

    val activityLauncher =
        registerForActivityResult(androidx.activity.result.contract.b(14), CallbackDispatcher(this, 4))

    /**
     * An AuthError shows only the checkbox error and leaves the address field untouched.
     */
    fun showError(e: Throwable) {
        if (e is AuthError) {
            binding.checkboxRow.errorText.visibility = View.VISIBLE
            return
        }
        // Only the first validation message is shown; first() throws NoSuchElementException if
        // errors is empty.
        if (e is ApiException.Server.Validation) {
            binding.addressInput.setErrorText(e.errors.first().message, true)
            return
        }
        // Any other throwable is mapped to a localized message in the address field.
        binding.addressInput.setErrorText(
            ErrorMessages.getErrorMessage(
                localizedStrings,
                e
            ), true
        )
    }

    override fun onBindingReady(binding: WalletFragmentBinding) {
        binding.titleText.setText(localizedStrings.translate("mobsdk.enter_wallet_title"))
        binding.amountInput.setInputTitle(localizedStrings.translate("mobsdk.enter_wallet_memo_tag_title"))
        binding.submitButton.setTitle(localizedStrings.translate("mobsdk.widget_button_continue"))
        val checkboxRow = binding.checkboxRow
        checkboxRow.errorText.setText(
            localizedStrings.translate(
                "mobsdk.zero_hash_confirmation_error"
            )
        )
        checkboxRow.title.setText(
            N.b(
                localizedStrings, requireContext(),
                WalletInputCallback(this, 0), WalletInputCallback(this, 1)
            )
        )
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        val walletFragmentBinding = WalletFragmentBinding.inflate(layoutInflater, viewGroup, false)
        // The binding needs a lifecycle owner so that data-binding expressions observing LiveData
        // keep updating.
        walletFragmentBinding.lifecycleOwner = viewLifecycleOwner
        walletFragmentBinding.viewModel = this.viewModelHolder
        walletFragmentBinding.root.setOnClickListener(EmailCodeClickDelegate(9))
        // Text is seeded before the listener is attached, so the seed itself is not reported back
        // as an edit.
        walletFragmentBinding.addressInput.setInputText(this.viewModelHolder.addressInput.value)
        walletFragmentBinding.addressInput.setOnTextChangedListener(WalletInputCallback(this, 2))
        walletFragmentBinding.amountInput.setInputText(this.viewModelHolder.amountInput.value)
        walletFragmentBinding.amountInput.setOnTextChangedListener(WalletInputCallback(this, 3))
        val checkboxRow = walletFragmentBinding.checkboxRow
        // Lets clickable spans in the title respond to taps.
        checkboxRow.title.movementMethod = LinkMovementMethod()
        walletFragmentBinding.submitButton.setOnClickListener(SwitchAction(this, 11))
        checkboxRow.checkbox.setOnCheckedChangeListener(
            WalletCheckedChangeListener(0, walletFragmentBinding, this)
        )
        return walletFragmentBinding
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host activity. Attaching fails with
        // ClassCastException unless the host implements WalletCallbacks.
        val parent = parentFragment ?: activity
        listener = parent as? WalletCallbacks
            ?: throw ClassCastException(
                com.google.android.gms.internal.mlkit_common.a.j(parent, " must implement ", WalletCallbacks::class)
            )
        // Resolved the same way as parent, so one host must implement both interfaces.
        val widgetParent = parentFragment ?: activity
        parentListener = widgetParent as? WidgetState
            ?: throw ClassCastException(
                com.google.android.gms.internal.mlkit_common.a.j(widgetParent, " must implement ", WidgetState::class)
            )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // One coroutine per variant, 0 through 4, because each collector suspends for as long as
        // its flow emits.
        com.google.firebase.messaging.d.I(this, WalletStateCollector(this, 0)::collect)
        com.google.firebase.messaging.d.I(this, WalletStateCollector(this, 1)::collect)
        com.google.firebase.messaging.d.I(this, WalletStateCollector(this, 2)::collect)
        com.google.firebase.messaging.d.I(this, WalletStateCollector(this, 3)::collect)
        com.google.firebase.messaging.d.I(this, WalletStateCollector(this, 4)::collect)
    }
}
