/*
 * Collects an email address and submits it, with the bound EmailInputViewModel holding the typed
 * text and its events channel reporting the outcome. inflateBinding wires the view model, its
 * afterVerification value and the text and click listeners. onBindingCreated then reads events
 * while the view is at least STARTED: a success navigates to the next step, and any other state
 * sets or clears the input's error. onAttach must find an EmailInputNavigation host, because
 * navigation only goes through that listener.
 */
package com.valnetia.mobilewidget.ui.emailinput

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.core.errors.InvalidEmailError
import com.valnetia.mobilewidget.databinding.EmailInputBinding
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.ParcelableItem
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EmailInputFragment : BaseScreenFragment<EmailInputBinding>() {

    @Suppress("MemberVisibilityCanBePrivate")
    val viewModelProvider: EmailInputViewModel by viewModels()
    private var listener: EmailInputNavigation? = null
    /**
     * Built once, on first read inside inflateBinding. The cast to ParcelableItem there throws
     * ClassCastException if the invoked action returns anything else.
     */
    private val parentListener by lazy {
        EmailInputAction(this, 0).invoke()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EmailInputBinding {
        return EmailInputBinding
            .inflate(
                inflater,
                container,
                false
            ).apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = viewModelProvider
                viewModelProvider.afterVerification = parentListener as ParcelableItem

                root.setOnClickListener { it.requestFocus() }
                // The field is seeded before the listener below is attached, so the initial text
                // is not written back into emailInput through it.
                emailInput.setInputText(viewModelProvider.emailInput.value)
                // Every change replaces emailInput's value with the full current text, not just
                // the edited part.
                emailInput.setOnTextChangedListener { viewModelProvider.emailInput.value = it.toString() }
                // A new EmailInputAction with index 1 is built on every click. The submit's result
                // arrives later through events, not from this call.
                submitButton.setOnClickListener { EmailInputAction(this@EmailInputFragment, 1).invoke() }
            }
    }

    /**
     * An InvalidEmailError's message is used as the translation key. Any other throwable, or a
     * null message, falls back to the general error key. A state that is neither success nor error
     * clears the shown error.
     */
    override fun onBindingCreated(binding: EmailInputBinding, savedInstanceState: Bundle?) {
        // the submit's outcome: the code step opens, or the field shows why not
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow hands each event to a single collector, which consumes it once.
                // Below STARTED the collection is cancelled and starts again on return, and events
                // sent meanwhile wait in the channel as far as its capacity allows.
                viewModelProvider.events.receiveAsFlow().collect { state ->
                    when (state) {
                        is ValueSuccess -> listener?.navigateToStep(state.value as ParcelableBase, false, false)
                        is ThrowableError -> binding.emailInput.inputLayout.error = localizedStrings.value.translate(
                            (state.throwable as? InvalidEmailError)?.message ?: "mobsdk.widget_general_error_message"
                        )
                        else -> binding.emailInput.inputLayout.error = null
                    }
                }
            }
        }
    }

    /**
     * The enter_email_title key labels both the screen title and the input field.
     */
    override fun onBindingReady(binding: EmailInputBinding) {
        binding.titleText.text = localizedStrings.value.translate("mobsdk.enter_email_title")
        binding.descriptionText.text = localizedStrings.value.translate("mobsdk.enter_email_description")
        binding.emailInput.setInputTitle(
            localizedStrings.value.translate("mobsdk.enter_email_title")
        )
        binding.submitButton.setTitle(localizedStrings.value.translate("mobsdk.widget_button_continue"))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is preferred over the activity. A host that does not implement
        // EmailInputNavigation makes attachment fail with ClassCastException.
        val candidate = parentFragment ?: activity
        listener = candidate as? EmailInputNavigation
            ?: throw ClassCastException("$candidate must implement ${EmailInputNavigation::class}")
    }
}
