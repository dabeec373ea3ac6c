/*
 * Turns an input string into two emissions on the given collector: a loading state, then the
 * processed result of a use-case lookup chosen by k.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import kotlinx.coroutines.flow.FlowCollector

public class LookupResultFlow(
    private val viewModel: AddCardViewModel,
    private val k: Int,
) {
    public suspend operator fun invoke(collector: FlowCollector<Any?>, input: String) {
        // Loading is emitted before the suspending lookup so that collectors see progress while it
        // runs.
        collector.emit(ViewStateLoading)
        // k 0 runs the lookup through useCase2, and any other k runs it through useCaseHelper.
        // Either result must be an Outcome, or the cast throws.
        val outcome = when (k) {
            0 -> {
                val delegate = PaymentFlowCoroutine(viewModel.useCase2, input, null, 9)
                viewModel.useCase2.s(delegate)
            }
            else -> {
                val delegate = PaymentApiLambda(viewModel.useCaseHelper, input, null, 6)
                viewModel.useCaseHelper.s(delegate)
            }
        } as Outcome
        // The Outcome is passed through r.b, and that call's return is the second and last value
        // emitted.
        collector.emit(r.b(outcome))
    }
}
