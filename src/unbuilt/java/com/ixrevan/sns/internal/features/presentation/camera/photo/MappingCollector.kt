package com.ixrevan.sns.internal.features.presentation.camera.photo

import kotlinx.coroutines.flow.FlowCollector

// Wraps each emitted list into an ItemList before passing it downstream
internal class MappingCollector(
    private val downstream: FlowCollector<ItemList>
) : FlowCollector<List<Item>> {
    
    /**
     * Each list becomes exactly one ItemList, with empty lists wrapped rather than skipped.
     */
    override suspend fun emit(value: List<Item>) {
        downstream.emit(ItemList(value))
    }
}
