package com.valnetia.mobilewidget.core.service

import com.valnetia.mobilewidget.model.response.Transaction

/**
 * caseIndex 0 and 1 return the first argument after a cast. Any other index reads source and
 * returns Unit.
 */
class ResultMapper private constructor(
    private val caseIndex: Int,
    private val source: Any?,
) : suspend (Any?, Any?) -> Any? {

    constructor(caseIndex: Int) : this(caseIndex, null)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            // keeps the first value, the second one only triggers
            0 -> first as Transaction?
            // kinds 1 and 2 (another SDK's response model and logger) wait in src/unbuilt
            else -> throw UnsupportedOperationException("ResultMapper kind $caseIndex")
        }
    }
}
