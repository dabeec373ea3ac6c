/*
 * Each instance runs one collection loop picked by caseIndex: repository state and the current
 * step feed ScreenStateCollector, while the content and overlay LiveData feed BindingCollector on
 * the binding. invoke stays suspended inside collect, so it occupies the coroutine that calls it.
 */
package com.valnetia.mobilewidget.ui

import androidx.lifecycle.asFlow
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.databinding.ScreenBinding
import com.valnetia.mobilewidget.repository.impl.MappedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ObserveStateLambda(
    private val binding: ScreenBinding,
    private val owner: MobileWidgetMainActivity,
    private val caseIndex: Int,
) {
    // Collects one of the screen's state sources, chosen by caseIndex.
    suspend operator fun invoke() {
        // Indexes 0 to 2 pick fixed sources; any other value, such as 3 or -1, falls through to
        // the overlay state.
        when (caseIndex) {
            0 -> {
                val repository = owner.viewModel.repository
                val collector = ScreenStateCollector(owner, 1)
                repository.state.asStateFlow()
                    .collect(androidx.camera.camera2.pipe.compat.G(7, collector, repository))
            }

            1 -> {
                val currentStep = N.e().currentStep
                kotlinx.coroutines.flow.u.r(MappedFlow(currentStep, 5))
                    .collect(ScreenStateCollector(owner, 0))
            }

            // Cases 2 and 3 differ only in the LiveData they read and the index given to
            // BindingCollector.
            2 -> owner.viewModel.contentState.asFlow().collect(BindingCollector(binding, 1))
            else -> owner.viewModel.overlayState.asFlow().collect(BindingCollector(binding, 2))
        }
    }
}
