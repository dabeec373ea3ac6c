/*
 * Handles a click according to the kind fixed at construction. Kind 1 snapshots the current step
 * in a StepWrapper, casts a property of the view model's step navigator to CoroutineScope and
 * launches onNegativeClickForTooltip there, so onClick returns before the answer is handled. Any
 * other kind does nothing.
 */
package com.valnetia.mobilewidget.ui

import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.model.local.StepWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 1 of ClickHandler (src/main/java/.../ui/ClickHandler.kt), left out of the build: the tooltip's negative
// answer goes through viewModel.stepNavigator, StepWrapper and onNegativeClickForTooltip, none of which is in the
// tree, and no view sets this kind.
private class ClickHandlerLeftOut(private val activity: MobileWidgetMainActivity, private val clickKind: Int) {
    fun onClick() {
        when (this.clickKind) {
            1 -> {
                val viewModel = this.activity.viewModel
                // The step is captured at click time, so a change before the coroutine runs does
                // not alter what is passed.
                val backStackState = StepWrapper(N.e().currentStep.value)
                val stepNavigator = viewModel.stepNavigator
                (stepNavigator.b as CoroutineScope).launch { onNegativeClickForTooltip(stepNavigator, backStackState) }
            }
        }
    }
}
