/*
 * Runs one scan attempt. It gets a data source from the owner's provider and calls the context's
 * checkpoint. It then calls ScanRunner.dispatch with the owner, the data source, a label, the
 * attempt id, fixed numbers and four DispatchKeys values, and casts the result.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class TimeoutTask(
        private val owner: ScanRunner,
        private val attemptId: Int,
) : (SafeWithTimeoutProContext) -> ScanResult? {
    override fun invoke(context: SafeWithTimeoutProContext): ScanResult? {
        val dataSource = ScanRunner.getDataProvider(owner).provide()
        context.checkpoint()
        val args = arrayOf<Any?>(
                owner,
                dataSource,
                ConfigRegistry.SCAN_TASK_LABEL.value.asString(),
                attemptId
        )
        // Selector values for the owner's dispatcher, taken in this order.
        val fifthKey = DispatchKeys.next()
        val seventhKey = DispatchKeys.next()
        // The third and fourth arguments draw next() after fifthKey and seventhKey, so the draw
        // order is fifth, seventh, third, fourth. A non-null result that is not a ScanResult makes
        // the cast throw.
        return ScanRunner.dispatch(
                args,
                -382559051,
                DispatchKeys.next(),
                DispatchKeys.next(),
                fifthKey,
                382559055,
                seventhKey
        ) as ScanResult?
    }
}
