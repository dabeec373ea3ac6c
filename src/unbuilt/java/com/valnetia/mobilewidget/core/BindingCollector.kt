/*
 * Connects a flow of values to a view binding and an activity: collect() transforms the source
 * flow, builds an observer from the binding and activity, and feeds every value into it.
 */
package com.valnetia.mobilewidget.core

import androidx.camera.camera2.pipe.compat.G
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.databinding.ExpandableItemBaseBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.u

class BindingCollector(
    private val source: Flow<Any?>,
    private val binding: ExpandableItemBaseBinding,
    private val presenter: BaseActivity
) {
    suspend fun collect() {
        val flow = u.r(source)
        val observer = G(2, binding, presenter)
        // Suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect(observer)
    }
}
