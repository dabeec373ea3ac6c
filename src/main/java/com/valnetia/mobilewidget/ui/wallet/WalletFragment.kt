/*
 * Runs the wallet entry screen: an address field, a memo/amount field, an agreement checkbox and a
 * submit button, all bound to a fragment-scoped WalletViewModel. onAttach resolves the two parent
 * callbacks first, inflateBinding then wires the inputs and listeners, and onBindingReady fills in
 * the localized texts. Typed text reaches the view model through WalletInputCallback variants.
 * onViewCreated starts five WalletStateCollector coroutines that stream view-model state back into
 * the fragment while it is at least STARTED. showError turns a failure into either the checkbox
 * warning or an address-field error.
 */
package com.valnetia.mobilewidget.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.firestore.pipeline.buildZeroHashAgreementText
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.core.errors.AuthError
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.databinding.WalletFragmentBinding
import com.valnetia.mobilewidget.ui.WidgetState
import com.valnetia.mobilewidget.ui.qrcode.ScanQrActivity
import kotlinx.coroutines.launch

class WalletFragment : BaseScreenFragment<WalletFragmentBinding>() {
    /**
     * Set in onAttach, so reading either listener before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: WalletCallbacks
    lateinit var parentListener: WidgetState
    val viewModelHolder: WalletViewModel by viewModels()

    /** Scans a QR code; the text read becomes the address (no text: the address stays). */
    val activityLauncher =
        registerForActivityResult(object : ActivityResultContract<Unit?, String?>() {
            override fun createIntent(context: Context, input: Unit?) = Intent(context, ScanQrActivity::class.java)
            override fun parseResult(resultCode: Int, intent: Intent?) = intent?.getStringExtra(ScanQrActivity.EXTRA_QR_CODE)
        }) { text -> if (text != null) viewModelHolder.addressInput.value = text }

    /**
     * An AuthError only reveals the checkbox subtitle, which onBindingReady filled with the
     * confirmation error text. A validation error shows its first message, so its list must not be
     * empty because first() throws on an empty list. Any other error gets a generic localized
     * message under the address field.
     */
    fun showError(e: Throwable) {
        if (e is AuthError) {
            binding.checkboxRow.subtitle.visibility = View.VISIBLE
            return
        }
        if (e is ApiException.Server.Validation) {
            binding.addressInput.setErrorText(e.errors.first().message, true)
            return
        }
        binding.addressInput.setErrorText(
            ErrorMessages.getErrorMessage(
                localizedStrings.value,
                e
            ), true
        )
    }

    override fun onBindingReady(binding: WalletFragmentBinding) {
        // Texts are read from localizedStrings.value once, when the binding is ready, so later
        // changes to the strings are not picked up here.
        binding.titleText.setText(localizedStrings.value.translate("mobsdk.enter_wallet_title"))
        binding.amountInput.setInputTitle(localizedStrings.value.translate("mobsdk.enter_wallet_memo_tag_title"))
        binding.submitButton.setTitle(localizedStrings.value.translate("mobsdk.widget_button_continue"))
        val checkboxRow = binding.checkboxRow
        checkboxRow.subtitle.setText(
            localizedStrings.value.translate(
                "mobsdk.zero_hash_confirmation_error"
            )
        )
        // The two link callbacks (variants 0 and 1) open the tapped text as a URL, and they are
        // clickable only because inflateBinding installs LinkMovementMethod on this title.
        checkboxRow.title.setText(
            buildZeroHashAgreementText(
                localizedStrings.value, requireContext(),
                WalletInputCallback(this, 0), WalletInputCallback(this, 1)
            )
        )
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): WalletFragmentBinding {
        val walletFragmentBinding = WalletFragmentBinding.inflate(layoutInflater, viewGroup, false)
        // Without a lifecycle owner, data binding would not observe the view model's LiveData.
        walletFragmentBinding.lifecycleOwner = viewLifecycleOwner
        walletFragmentBinding.setViewModel(this.viewModelHolder)
        // Tapping the background moves focus to the root, taking it off the text fields.
        walletFragmentBinding.root.setOnClickListener { it.requestFocus() }
        // Seeding the fields from the view model keeps typed values when the view is recreated.
        walletFragmentBinding.addressInput.setInputText(this.viewModelHolder.addressInput.value)
        // Variant 2 writes the address only when it differs, so an echo of the current value does
        // not trigger a new emission.
        walletFragmentBinding.addressInput.setOnTextChangedListener { WalletInputCallback(this, 2)(it.toString()) }
        walletFragmentBinding.amountInput.setInputText(this.viewModelHolder.amountInput.value)
        // The amount goes through variant 3, which uses postValue, so the view model sees it
        // asynchronously.
        walletFragmentBinding.amountInput.setOnTextChangedListener { WalletInputCallback(this, 3)(it.toString()) }
        val checkboxRow = walletFragmentBinding.checkboxRow
        checkboxRow.title.movementMethod = LinkMovementMethod()
        walletFragmentBinding.submitButton.setOnClickListener { SwitchAction(this, 11)() }
        checkboxRow.checkbox.setOnCheckedChangeListener(
            WalletCheckedChangeListener(0, walletFragmentBinding, this)
        )
        return walletFragmentBinding
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the activity, and both lookups make the same
        // choice.
        val parent = parentFragment ?: activity
        // Attachment fails at once with ClassCastException if the host lacks either interface.
        listener = parent as? WalletCallbacks
            ?: throw ClassCastException(
                "$parent must implement ${WalletCallbacks::class}"
            )
        val widgetParent = parentFragment ?: activity
        parentListener = widgetParent as? WidgetState
            ?: throw ClassCastException(
                "$widgetParent must implement ${WidgetState::class}"
            )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // One coroutine per variant because each collector suspends for as long as its flow emits.
        for (variant in 0..4) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { WalletStateCollector(this@WalletFragment, variant).collect(this) }
            }
        }
    }
}
