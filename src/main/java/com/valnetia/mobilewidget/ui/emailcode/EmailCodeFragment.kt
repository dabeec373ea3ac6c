/*
 * Screen where the user enters a code sent to an email address, with verification and resend
 * progress, and moving on once the code is accepted. inflateBinding wires views to the view model,
 * onBindingReady sets the texts and a clickable terms link, and onBindingCreated starts five
 * collectors that run only while the view is STARTED. Code and resend states switch the PIN
 * field's mode and error text, and errors pass through handleError, where a banned error sends the
 * host to a banned step. Host callbacks are resolved lazily from the parent fragment or activity,
 * and the arguments must carry the email and the after-verification action.
 */
package com.valnetia.mobilewidget.ui.emailcode

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.color.MaterialColors
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.local.EmailCodeStatus
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.core.ui.UnderlineColorSpan
import com.valnetia.mobilewidget.databinding.FragmentEmailCodeBinding
import com.valnetia.mobilewidget.model.local.BannedStep
import com.valnetia.mobilewidget.model.local.ParcelableItem
import com.valnetia.mobilewidget.ui.WidgetEvents
import com.valnetia.mobilewidget.ui.core.InputState
import com.valnetia.mobilewidget.ui.core.ValnetiaCallback
import com.valnetia.mobilewidget.ui.payments.processing.LinkSpan
import xyz.lorvaria.pay.R

class EmailCodeFragment : BaseScreenFragment<FragmentEmailCodeBinding>(), ValnetiaCallback {

    /**
     * The view model is scoped to this fragment and is only created on the first .value access.
     */
    internal val viewModelLazy: Lazy<EmailCodeViewModel> = viewModels()

    /**
     * Uses the parent fragment if there is one, otherwise the activity. Because it is lazy, a host
     * that doesn't implement EmailCodeNavigator only throws on the first navigation.
     */
    private val listener: EmailCodeNavigator by lazy {
        val parent = parentFragment ?: activity
        parent as? EmailCodeNavigator
            ?: throw ClassCastException("$parent must implement ${EmailCodeNavigator::class}")
    }

    /**
     * Resolved from the same host as listener, but against WidgetEvents.
     */
    private val parentCallbacks: WidgetEvents by lazy {
        val parent = parentFragment ?: activity
        parent as? WidgetEvents
            ?: throw ClassCastException("$parent must implement ${WidgetEvents::class}")
    }

    /**
     * Read lazily on the first successful code check. It throws if the fragment has no arguments
     * or the key is missing.
     */
    private val afterVerificationAction: ParcelableItem by lazy {
        requireNotNull(requireArguments().getParcelable<ParcelableItem>("arg.after_verification_action"))
    }
    internal val email: String by lazy {
        requireNotNull(requireArguments().getString("arg.email"))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEmailCodeBinding {
        val binding = FragmentEmailCodeBinding.inflate(inflater, container, false)!!
        // Lets the layout's expressions on viewModel observe it with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModelLazy.value

        binding.pinView.setListener(this)

        // An empty listener makes the root consume clicks, so they don't reach views underneath
        // it.
        binding.root.setOnClickListener { }

        // Only the request starts here. Its progress comes back through resendState.
        binding.resendText.setOnClickListener { viewModelLazy.value.onResendClick() }

        return binding
    }

    override fun onBindingReady(binding: FragmentEmailCodeBinding) {
        binding.titleText.text = deferredHelper.value.translate("mobsdk.verify_email_title")
        binding.subtitleText.text = deferredHelper.value.translateWithArgs("mobsdk.verify_email_description_fmt", email)
        binding.resendText.text = deferredHelper.value.translate("mobsdk.verify_email_send_new_code")

        // Set terms and link text
        val termsText = SpannableStringBuilder(deferredHelper.value.translate("mobsdk.verify_email_terms_text"))
        // The space separates the plain text from the link, and the span range is measured after
        // it is added.
        termsText.append(" ")

        val color = MaterialColors.getColor(requireContext(), R.attr.valnetiaColorTextPrimary, 0)

        // For example, a 24-character text plus the space gives start 24, and a 5-character link
        // gives end 29. All four spans cover exactly that range.
        val start = termsText.length
        termsText.append(deferredHelper.value.translate("mobsdk.verify_email_terms_link"))
        val end = termsText.length
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge is left unstyled. The click span
        // receives this fragment as its callback.
        termsText.setSpan(LinkSpan(color, this, 2), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsText.setSpan(
            UnderlineColorSpan(MaterialColors.getColor(requireContext(), R.attr.valnetiaColorBorderOnBg, 0)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        termsText.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsText.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, taps never reach the clickable span.
        binding.helperText.movementMethod = LinkMovementMethod.getInstance()
        binding.helperText.setText(termsText)
    }

    override fun onBindingCreated(binding: FragmentEmailCodeBinding, savedInstanceState: Bundle?) {
        whileStarted {
            // Nulls are filtered out, so an unset state changes nothing.
            viewModelLazy.value.codeState.filterNotNull().collect { state ->
                when (state) {
                    // The PIN field stays disabled while the code is checked.
                    is ViewStateLoading -> {
                        binding.pinView.setMode(InputState.DISABLED)
                        // Hides any earlier error while the new check runs.
                        showErrorMessage(null)
                    }
                    is ThrowableError -> handleError(state.throwable)
                    else -> {
                        // Any non-null state other than loading or error counts as success. The
                        // field is reset and the after-verification action goes to the navigator.
                        binding.pinView.setMode(InputState.IDLE)
                        listener.openNextStepFromEmailCode(afterVerificationAction)
                    }
                }
            }
        }

        whileStarted {
            // Resend errors only show text. They skip handleError, so the PIN field is not set to
            // ERROR and a banned error here does not navigate.
            viewModelLazy.value.resendState.filterNotNull().collect { state ->
                when (state) {
                    is ViewStateLoading -> {
                        // This disables the field through isEnabled rather than setMode. Success
                        // then restores it with setMode(ENABLED).
                        binding.pinView.isEnabled = false
                        showErrorMessage(null)
                    }
                    is ThrowableError -> showErrorMessage(state.throwable)
                    else -> binding.pinView.setMode(InputState.ENABLED)
                }
            }
        }

        whileStarted {
            // Each exception in the channel is received by one collector and only once, so a
            // restart does not replay handled errors.
            viewModelLazy.value.errorChannel.receiveAsFlow().collect { exception ->
                handleError(exception)
            }
        }

        whileStarted {
            // The countdown to the next code, and what the code's state allows.
            viewModelLazy.value.retryFlow.filterNotNull().collect { countdown ->
                val timer = SpannableStringBuilder(deferredHelper.value.translate("mobsdk.verify_email_resend_in")).append(" ")
                // For example, a label "Resend in" plus the space gives start 10, and a timeLeft
                // of "00:45" makes characters 10 to 15 bold.
                val start = timer.length
                timer.append(countdown.timeLeft)
                timer.setSpan(StyleSpan(Typeface.BOLD), start, timer.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.timerText.text = timer
                when (countdown.status) {
                    EmailCodeStatus.EXPIRED -> showStatusError("mobsdk.verify_email_code_has_expired")
                    EmailCodeStatus.LIMIT_EXCEEDED -> showStatusError("mobsdk.verify_email_limit_exceeded")
                    else -> Unit
                }
                // Runs after the status check. Every status other than STARTED disables the field,
                // so an expired code leaves it both error-styled and disabled.
                binding.pinView.isEnabled = countdown.status == EmailCodeStatus.STARTED
            }
        }

        whileStarted {
            // Not filtered. The resend link and the timer are shown alternately, never both at
            // once.
            viewModelLazy.value.retryState.collect { canTryCodeAgain ->
                binding.resendText.apply {
                    isVisible = canTryCodeAgain
                    if (canTryCodeAgain) {
                        // Re-sets the same key as onBindingReady each time the link reappears.
                        text = deferredHelper.value.translate("mobsdk.verify_email_send_new_code")
                    }
                }
                binding.timerText.isVisible = !canTryCodeAgain
            }
        }
    }

    /**
     * Collectors launch in the view's scope. repeatOnLifecycle cancels the block below STARTED and
     * restarts it on the next start, so views are never updated while stopped. Everything ends
     * when the view is destroyed.
     */
    private fun whileStarted(block: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
        }
    }

    private fun showStatusError(key: String) {
        // Unlike showErrorMessage, the text comes from a translation key and the PIN field is also
        // set to ERROR.
        binding.errorText.isVisible = true
        binding.errorText.text = deferredHelper.value.translate(key)
        binding.pinView.setMode(InputState.ERROR)
    }

    /**
     * Shows the error message below the PIN field, or hides it when there is no error.
     */
    private fun showErrorMessage(throwable: Throwable?) {
        // A null throwable hides the text and clears it to an empty string.
        binding.errorText.isVisible = throwable != null
        binding.errorText.text = throwable?.let {
            ErrorMessages.getErrorMessage(deferredHelper.value, it)
        }.orEmpty()
    }

    private fun handleError(throwable: Throwable) {
        // Only ApiException.Server.Banned leaves the screen. It navigates with both flags false.
        when (throwable) {
            is ApiException.Server.Banned -> {
                // A banned user gets the host's banned step.
                listener.navigateToStep(BannedStep, false, false)
            }
            /*
             * Other errors are shown in two ways:
             * 1. Input state (outline turns red) - visual
             * 2. Error message appears below PIN-code field - textual
             */
            else -> {
                binding.pinView.setMode(InputState.ERROR)
                showErrorMessage(throwable)
            }
        }
    }

}
