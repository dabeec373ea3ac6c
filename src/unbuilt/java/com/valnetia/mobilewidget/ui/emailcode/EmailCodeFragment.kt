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
import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.core.ui.UnderlineColorSpan
import com.valnetia.mobilewidget.databinding.FragmentEmailCodeBinding
import com.valnetia.mobilewidget.model.local.BannedStep
import com.valnetia.mobilewidget.model.local.ParcelableItem
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity
import com.valnetia.mobilewidget.ui.WidgetEvents
import com.valnetia.mobilewidget.ui.check.TransactionCheckHandler
import com.valnetia.mobilewidget.ui.core.InputState
import com.valnetia.mobilewidget.ui.core.ValnetiaCallback
import com.valnetia.mobilewidget.ui.payments.processing.LinkSpan
import xyz.lorvaria.pay.R

class EmailCodeFragment : BaseScreenFragment<FragmentEmailCodeBinding>(), ValnetiaCallback {

    private val viewModelLazy: Lazy<EmailCodeViewModel> = viewModels()

    /**
     * Uses the parent fragment, or the activity when there is none. On first access, throws
     * ClassCastException if that host doesn't implement the interface.
     */
    private val listener: EmailCodeNavigator by lazy {
        val parent = parentFragment ?: activity
        parent as? EmailCodeNavigator
            ?: throw ClassCastException("$parent must implement ${EmailCodeNavigator::class}")
    }

    private val parentCallbacks: WidgetEvents by lazy {
        val parent = parentFragment ?: activity
        parent as? WidgetEvents
            ?: throw ClassCastException("$parent must implement ${WidgetEvents::class}")
    }

    /**
     * Both arguments are mandatory. Reading either one throws on first access if the key is
     * missing or null.
     */
    private val afterVerificationAction: ParcelableItem by lazy {
        requireNotNull(requireArguments().getParcelable<ParcelableItem>("arg.after_verification_action"))
    }
    private val email: String by lazy {
        requireNotNull(requireArguments().getString("arg.email"))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEmailCodeBinding {
        val binding = FragmentEmailCodeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModelLazy.value

        binding.pinView.listener = this

        // The empty listener makes the root clickable, so taps are consumed here and never reach
        // views underneath.
        binding.root.setOnClickListener { }

        binding.resendText.setOnClickListener { viewModelLazy.value.onResendClick() }

        return binding
    }

    override fun onBindingReady(binding: FragmentEmailCodeBinding) {
        binding.subtitleText.text = deferredHelper.value.translate("mobsdk.verify_email_title")
        binding.titleText.text = getLocalizedString("mobsdk.verify_email_description_fmt", email)
        binding.resendText.text = deferredHelper.value.translate("mobsdk.verify_email_send_new_code")

        // Set terms and link text
        val termsText = SpannableStringBuilder(deferredHelper.value.translate("mobsdk.verify_email_terms_text"))
        termsText.append(" ")

        val color = com.google.firebase.firestore.remote.p.d(requireContext(), R.attr.valnetiaColorTextPrimary)

        // The span range covers only the appended link text, not the terms text or the space
        // before it. For example, a 5-character terms text plus the space gives start = 6.
        val start = termsText.length
        termsText.append(deferredHelper.value.translate("mobsdk.verify_email_terms_link"))
        val end = termsText.length
        termsText.setSpan(LinkSpan(color, this, 2), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsText.setSpan(
            UnderlineColorSpan(com.google.firebase.firestore.remote.p.d(requireContext(), R.attr.valnetiaColorBorderOnBg)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        termsText.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsText.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, LinkSpan would never receive clicks.
        binding.helperText.movementMethod = LinkMovementMethod.getInstance()
        binding.helperText.setText(termsText)
    }

    override fun onBindingCreated(binding: FragmentEmailCodeBinding, savedInstanceState: Bundle?) {
        com.google.firebase.messaging.d.I(this, TransactionCheckHandler(this, null, 2))

        com.google.firebase.messaging.d.I(this) {
            kotlinx.coroutines.flow.u.r(viewModelLazy.value.sessionStore.stateLiveData.asFlow()).collect { state ->
                when {
                    // The PIN field stays disabled while loading. Once loading ends, its outline
                    // shows whether the state carries an error.
                    state.isLoading -> {
                        binding.pinView.setMode(InputState.DISABLED)
                        binding.buttonBlock.spinner.center(16, 16, -1)
                        binding.buttonBlock.spinner.isVisible = true
                    }
                    else -> {
                        binding.pinView.setMode(if (state.error == null) InputState.IDLE else InputState.ERROR)
                        binding.buttonBlock.spinner.isVisible = false
                    }
                }

                // This runs for every state, so a null error clears any message left from before.
                showErrorMessage(state.error)
            }
        }

        com.google.firebase.messaging.d.I(this) {
            kotlinx.coroutines.flow.u.E(viewModelLazy.value.navigationChannel)
                .collect { vo ->
                    when (vo) {
                        is EmailCodeNavVo.Success ->
                            listener.openNextStepFromEmailCode(afterVerificationAction)
                    }
                }
        }

        com.google.firebase.messaging.d.I(this) {
            kotlinx.coroutines.flow.u.E(viewModelLazy.value.errorChannel).collect { exception ->
                handleError(exception)
            }
        }

        // Only the pinCleared flag is handled. Other events leave the view unchanged.
        com.google.firebase.messaging.d.I(this) {
            viewModelLazy.value.uiEventState.flow.collect { event ->
                when {
                    event.pinCleared -> {
                        binding.pinView.clearText()
                    }
                }
            }
        }

        com.google.firebase.messaging.d.I(this) {
            // The resend link and the countdown hint are never visible together. The link text is
            // reset each time it reappears.
            viewModelLazy.value.retryState.flow.collect { canTryCodeAgain ->
                binding.resendText.apply {
                    isVisible = canTryCodeAgain
                    if (canTryCodeAgain) {
                        text = deferredHelper.value.translate("mobsdk.verify_email_send_new_code")
                    }
                }
                binding.countdownHint.isVisible = !canTryCodeAgain
            }
        }
    }

    /**
     * Shows the error message below the PIN field, or hides it when there is no error.
     */
    private fun showErrorMessage(throwable: Throwable?) {
        binding.errorText.isVisible = throwable != null
        binding.errorText.text = throwable?.let {
            ErrorMessages.getErrorMessage(deferredHelper.value, it)
        }.orEmpty()
    }

    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is ApiException.Server.Banned -> {
                // Banned handling needs the host to be MobileWidgetMainActivity. Any other
                // navigator throws ClassCastException here.
                val parent = parentFragment ?: activity
                val navigator = parent as? EmailCodeNavigator
                    ?: throw ClassCastException("$parent must implement ${EmailCodeNavigator::class}")
                val rootActivity = navigator as MobileWidgetMainActivity

                // The activity is recreated before the backdrop is hidden and the BannedStep is
                // opened.
                rootActivity.recreate()
                rootActivity.requireContentView().contentLayout.frameBackdrop.isVisible = false
                rootActivity.navigateToStep(BannedStep)
            }
            /*
             * Other errors are shown in two ways:
             * 1. Input state (outline turns red) - visual
             * 2. Error message appears below PIN-code field - textual
             */
            else -> {
                // Errors from this channel don't come through the state flow, so the ERROR mode is
                // set here directly.
                binding.pinView.setMode(InputState.ERROR)
                showErrorMessage(throwable)
            }
        }
    }

}
