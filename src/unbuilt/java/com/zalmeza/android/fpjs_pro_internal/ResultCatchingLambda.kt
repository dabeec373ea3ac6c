package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.internal.Lambda

internal class ResultCatchingLambda(
    private val owner: ResultHolder2
) : Lambda<ResultValue>(0), () -> ResultValue {

    override fun invoke(): ResultValue {
        // Any throwable from the producer is captured as a failed Result
        val raw = runCatching { owner.producer.invoke() }
        // Success and failure both go through the same mapper into one ResultValue.
        return ResultMapper.fromResult(raw)
    }
}
