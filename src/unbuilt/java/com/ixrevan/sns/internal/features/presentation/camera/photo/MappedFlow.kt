/*
 * Adapts a flow of item lists into a flow of ItemList by routing each collection through
 * MappingCollector.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(
    private val sourceFlow1: Flow<List<Item>>
) : Flow<ItemList> {

    override suspend fun collect(collector: FlowCollector<ItemList>) {
        sourceFlow1.collect(MappingCollector(collector))
    }
}
