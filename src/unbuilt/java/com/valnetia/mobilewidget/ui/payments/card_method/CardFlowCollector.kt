/*
 * Forwards values in one of two modes. Mode 0 reads an IndexedValue and hands the delegate
 * collector SameSizeResult when the index equals captureIndex, else a RunningState with
 * captureIndex and the gap. Any other mode sends each value, tagged with captureIndex, into the
 * delegate channel.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class CardFlowCollector(
    private val delegate: Any,
    private val captureIndex: Int,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val indexed = value as IndexedValue<*>
                val index = indexed.component1()
                val resultValue = if (index == captureIndex) {
                    SameSizeResult
                } else {
                    // For example, captureIndex 3 and index 1 give RunningState(3, 2).
                    RunningState(captureIndex, captureIndex - index)
                }
                (delegate as FlowCollector<Any?>).emit(resultValue)
            }
            else -> {
                // Tag the value with its flow index, then let the other collectors run
                (delegate as SendChannel<IndexedValue<Any?>>).send(IndexedValue(captureIndex, value))
                yield()
            }
        }
    }
}
