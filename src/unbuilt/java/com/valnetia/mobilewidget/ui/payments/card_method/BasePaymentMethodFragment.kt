/*
 * Wires the payment method fragment's collectors, registers an activity result launcher and shows
 * the alternative payment dialog. showAlternativePayment passes seconds and an error key to the
 * dialog and shows it under a fixed tag when none is already present. It then waits on the
 * dialog's shared event channel, and on AlternativePaymentClosed starts a reload in the parent's
 * view model.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

// Lines of BasePaymentMethodFragment.kt (src/main/java) left out: the payment submit after the pay button's
// relevant-method check and collectors 3, 4 and 6 (the button and collector 5 are built), the alternative payment dialog
// and the Google Pay resolution launcher, over view-model flows, merged lambdas and an activity-result contract
// that are not in the build.

        d.I(this, PaymentMethodCollectBlock(3, this, null))

        /**
         * This collector is launched in lifecycleScope directly, while collectors 3 and 6 go
         * through d.I with this fragment.
         */
        lifecycleScope.launch(block = PaymentMethodCollectBlock(4, this, null))
        d.I(this, PaymentMethodCollectBlock(6, this, null))

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(
        androidx.activity.result.contract.b(8),
        com.google.firebase.crashlytics.internal.common.x(this, 27)
    )

    // Shows the alternative payment dialog once and waits for its result
    suspend fun showAlternativePayment(seconds: Int, parentFragment: BasePaymentMethodFragment) {
        // Reads the error key from the passed fragment's arguments, not this one's. The key may be
        // null.
        val errorKey = parentFragment.arguments?.getString(ARG_ERROR_CODE_KEY)
        val dialog = AlternativePaymentDialogFragment()
        // bundleOf stores a null errorKey as a null entry, so the key is present even when no code
        // was passed.
        dialog.arguments = bundleOf(
            "arg.seconds" to seconds,
            "arg.error_locale_key" to errorKey
        )
        // The manager of the passed fragment, so the dialog is nested under parentFragment and the
        // tag is looked up there.
        val fragmentManager = parentFragment.childFragmentManager
        // The tag check stops a second dialog from stacking on one already shown. The channel is
        // awaited either way.
        if (fragmentManager.findFragmentByTag(TAG_ALTERNATIVE_DIALOG) == null) {
            dialog.show(fragmentManager, TAG_ALTERNATIVE_DIALOG)
        }
        // Suspends until the next event arrives. Any event other than AlternativePaymentClosed
        // ends the call with no reload.
        if (AlternativePaymentDialogFragment.eventChannel.receive() == AlternativePaymentClosed) {
            val viewModel = parentFragment.getViewModel()
            // Launched in viewModelScope, so the reload is not tied to the view's lifecycle.
            viewModel.viewModelScope.launch(block = CardMethodViewModelBlock(viewModel, null, 0))
        }
    }

