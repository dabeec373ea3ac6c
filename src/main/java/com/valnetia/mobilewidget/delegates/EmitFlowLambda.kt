package com.valnetia.mobilewidget.delegates

import kotlinx.coroutines.flow.FlowCollector

// Emits a fixed starting value into a flow; the value depends on the variant
class EmitFlowLambda(private val variant: Int) {
     suspend fun invoke(collector: FlowCollector<Any?>) {
        // Variants outside 0..28 emit a pair.
        when (variant) {
            // Checked before the range, so 6 and 26 emit null, not false.
            6, 0, 1, 26 -> collector.emit(null)
            in 2..28 -> collector.emit(false)
            else -> collector.emit(Pair(false, null))
        }
    }

}
