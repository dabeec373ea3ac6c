package com.valnetia.mobilewidget.core.service

import androidx.media3.exoplayer.rtsp.E
import com.valnetia.mobilewidget.model.response.ResponseModel
import com.valnetia.mobilewidget.model.response.Transaction

/**
 * caseIndex 0 and 1 return the first argument after a cast. Any other index reads source and
 * returns Unit.
 */
class ResultMapper private constructor(
    private val caseIndex: Int,
    private val source: E?,
) : suspend (Any?, Any?) -> Any? {

    constructor(caseIndex: Int) : this(caseIndex, null)

    /**
     * Passing a source always selects the last branch.
     */
    constructor(source: E) : this(2, source)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            // keeps the first value, the second one only triggers
            0 -> first as Transaction
            1 -> first as ResponseModel
            else -> {
                // the error is not rethrown; only the source's fields are read
                (source as E).b
                zendesk.logger.a.a
                Unit
            }
        }
    }
}
