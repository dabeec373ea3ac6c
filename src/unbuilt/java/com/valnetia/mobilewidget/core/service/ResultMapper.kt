package com.valnetia.mobilewidget.core.service

import androidx.media3.exoplayer.rtsp.E
import com.valnetia.mobilewidget.model.response.ResponseModel

// The rest of ResultMapper (src/main/java): kind 1 (a response model that is nowhere) and kind 2, merged in from
// another SDK (an RTSP source and a logger).
class ResultMapper private constructor(
    private val caseIndex: Int,
    private val source: E?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Passing a source always selects the last branch.
     */
    constructor(source: E) : this(2, source)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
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
