package com.valnetia.mobilewidget.ui

import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.usecase.LoadStateTask
import kotlinx.coroutines.flow.FlowCollector

internal class CombineFlowLambda(private val viewModel: MainViewModel) {
    // Emits the loading state first, then the state built from the use case result.
    suspend operator fun invoke(
        collector: FlowCollector<ViewState>,
        refreshFlag: Boolean,
    ) {
        // Loading is emitted before every load, whether refreshFlag is true or false.
        collector.emit(ViewStateLoading)
        val useCase = viewModel.stateUseCase
        // If execute throws, nothing more is emitted, so loading stays the last state.
        val result = useCase.execute(LoadStateTask(useCase, refreshFlag, null))
        collector.emit(com.google.firebase.firestore.util.r.b(result))
    }
}
