package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.repository.impl.MappingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Passes every value of the source through the view model before emitting it downstream.
internal fun MappingFlow.processedBy(viewModel: ProcessingViewModel): Flow<Any?> = flow {
    // Each value is processed and emitted before the next one is collected from the source.
    this@processedBy.collect { value ->
        emit(viewModel.process(value))
    }
}
