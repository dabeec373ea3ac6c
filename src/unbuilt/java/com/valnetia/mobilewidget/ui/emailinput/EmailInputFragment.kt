package com.valnetia.mobilewidget.ui.emailinput

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valnetia.mobilewidget.api.interceptor.BranchingSuspendLambda
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.EmailInputBinding
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeClickDelegate

class EmailInputFragment : BaseScreenFragment<EmailInputBinding>() {

    @Suppress("MemberVisibilityCanBePrivate")
    val viewModelProvider: EmailInputViewModel by viewModels()
    private var listener: EmailInputNavigation? = null
    private val parentListener by lazy {
        // Lazy, so the lookup runs on first use, after the fragment has been attached.
        EmailInputAction(this, 0).invoke()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmailInputBinding {
        return EmailInputBinding
            .inflate(
                inflater,
                container,
                false
            ).apply {
                // Binds observation to the view's lifecycle, so updates stop when the view is
                // destroyed while the view model lives on.
                lifecycleOwner = viewLifecycleOwner
                viewModel = viewModelProvider

                root.setOnClickListener(EmailCodeClickDelegate(1))
                // Restores the email kept in the view model, for example after the view is
                // recreated.
                emailInput.setInputText(viewModelProvider.emailFlow.value)
                emailInput.setOnTextChangedListener { viewModelProvider.emailFlow.value = it.toString() }
                submitButton.setOnClickListener(EmailInputAction(this@EmailInputFragment, 1))
            }
    }

    override fun onBindingCreated(binding: EmailInputBinding, savedInstanceState: Bundle?) {
        com.google.firebase.messaging.d.I(this, BranchingSuspendLambda(this, binding, null, 9))
    }

    override fun onBindingReady(binding: EmailInputBinding) {
        binding.errorText.text = localizedStrings.value.translate("mobsdk.enter_email_title")
        binding.titleText.text = localizedStrings.value.translate("mobsdk.enter_email_description")
        binding.emailInput.setInputTitle(
            localizedStrings.value.translate("mobsdk.enter_email_title")
        )
        binding.submitButton.setTitle(localizedStrings.value.translate("mobsdk.widget_button_continue"))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment takes priority. If one exists but does not implement
        // EmailInputNavigation, the activity is never tried and attach fails.
        val candidate = parentFragment ?: activity
        listener = candidate as? EmailInputNavigation
            ?: throw ClassCastException("$candidate must implement ${EmailInputNavigation::class}")
    }
}
