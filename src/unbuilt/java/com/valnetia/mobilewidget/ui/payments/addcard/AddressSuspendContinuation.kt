/*
 * Resolves the view model's address with a null argument and ignores the incoming r.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

public class AddressSuspendContinuation(
    private val viewModel: AddCardViewModel,
) {
    public suspend operator fun invoke(r: Any?): Any? = viewModel.resolveAddress(null)
}
