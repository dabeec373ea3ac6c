package com.valnetia.mobilewidget.ui.payments.methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.camera2.pipe.compat.a2
import androidx.compose.foundation.m
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.datepicker.o
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.d
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.databinding.ListScreenBinding
import com.valnetia.mobilewidget.ui.check.ActivityDialogClickListener
import com.valnetia.mobilewidget.ui.check.ViewModelStoreLambda
import com.valnetia.mobilewidget.ui.emailinput.ReturnFieldLambda
import xyz.lorvaria.pay.R

/**
 * Lists payment or payout methods, switching between a loading frame, the list and an error
 * dialog.
 */
class PaymentMethodsFragment : BaseScreenFragment<ListScreenBinding>() {
    private val emailInputOwner = ReturnFieldLambda(this, 21)
    /**
     * NONE skips locking, so this must only be read on one thread.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ReturnFieldLambda(emailInputOwner, 22))
    private val viewModelStoreLambda = ViewModelStoreLambda(
        ownerLazy, 28
    )
    private val viewModelFactoryLambda = ViewModelStoreLambda(ownerLazy, 29)
    private val switchLambda = m(23, this, ownerLazy)

    private val viewModel: PaymentMethodsViewModel by a2(
        PaymentMethodsViewModel::class,
        viewModelStoreLambda,
        switchLambda,
        viewModelFactoryLambda,
    )

    private val adapter: PaymentMethodsAdapter by lazy(
        SwitchAction(this, 6)
    )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListScreenBinding = ListScreenBinding.inflate(inflater, container, false).apply {
        lifecycleOwner = viewLifecycleOwner
        // Creates the view model before the list is attached.
        this@PaymentMethodsFragment.viewModel

        recyclerView.run {
            itemAnimator = null
            adapter = this@PaymentMethodsFragment.adapter
        }

        listContainer.setOnClickListener(o(this@PaymentMethodsFragment, 10))
    }

    override fun onBindingReady(binding: ListScreenBinding) = binding.run {
        // Payout mode is read once per binding, so the title does not follow later changes.
        val isPayout = viewModel.payoutMode.flow.value

        val payoutText = if (isPayout) {
            "mobsdk.payout_methods_title"
        } else {
            "mobsdk.payment_methods_title"
        }

        with(localizer) {
            emptyTitleView.text = translate(payoutText)
            descriptionView.text = translate("mobsdk.payment_methods_currency")
        }

        recyclerView.run {
            // Detaching first makes RecyclerView drop its views and rebind every row from scratch.
            adapter = null
            adapter = this@PaymentMethodsFragment.adapter
        }
    }

    override fun onBindingCreated(
        binding: ListScreenBinding,
        savedInstanceState: Bundle?
    ) {
        d.I(this) {
            viewModel.sharedState.collect {
                // A wrapped error is shown through its cause. It is reset afterwards so the same
                // state does not raise the dialog again.
                val widgetInstance = (it.error?.cause ?: it.error)
                widgetInstance?.let {
                    showError(it)
                    viewModel.resetError()
                }
            }
        }
        d.I(this) {
            viewModel.methodsState.flow.collect(PaymentMethodsCollector(this@PaymentMethodsFragment, 0))
        }
        d.I(this) {
            viewModel.events.collect(PaymentMethodsCollector(this@PaymentMethodsFragment, 1))
        }
    }

    fun showError(e: Throwable) {
        // Hides the loading frame while the error dialog is up.
        requireBinding().frameContainer.isVisible = false
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(ErrorMessages.getErrorTitle(localizer, e))
            .setMessage(ErrorMessages.getErrorMessage(localizer, e))
            .setPositiveButton(
                localizer.translate("mobsdk.widget_button_retry"),
                ActivityDialogClickListener(this, 4)
            )
            .setNegativeButton(
                ErrorMessages.getErrorActionText(localizer, e),
                null
            )
            .show()
    }

    fun setLoading(loading: Boolean) {
        // binding is null once the view is gone, and then this does nothing.
        binding?.run {
            // Loading and the list never show together.
            frameContainer.isVisible = loading
            recyclerView.isGone = loading
        }
    }
}
