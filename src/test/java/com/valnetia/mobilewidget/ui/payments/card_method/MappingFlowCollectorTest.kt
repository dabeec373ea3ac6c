/*
 * Passes processing status values through MappingFlowCollector and collects what it emits. map
 * wraps the transform's downstream collector in a MappingFlowCollector with the given mode, so
 * every upstream value is emitted through it and the results return as a list. With mode 21, steps
 * two, three, four and one must show their phases, and the idle instance must show as processing.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.valnetia.mobilewidget.ui.payments.processing.ProcessingIdle
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingPhase
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingStep
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The processing screen's status rules that flow through MappingFlowCollector. */
class MappingFlowCollectorTest {
    private fun map(mode: Int, vararg values: Any?) = runBlocking {
        // Each value goes to a new collector, so no state carries from one value to the next.
        flowOf(*values).transform { MappingFlowCollector(this, mode).emit(it) }.toList()
    }

    @Test
    fun processingStepsShowTheirPhase() {
        assertEquals(
            listOf(ProcessingPhase.PAYMENT_PENDING, ProcessingPhase.PAYMENT_REVIEW, ProcessingPhase.PAYOUT_WAITING, ProcessingPhase.PAYMENT_PROCESSING, ProcessingPhase.PAYMENT_PROCESSING),
            map(21, ProcessingStep.stepTwo, ProcessingStep.stepThree, ProcessingStep.stepFour, ProcessingStep.stepOne, ProcessingIdle.instance),
        )
    }
}
