package com.ixrevan.fisherman.impl.data.model

import kotlinx.serialization.Serializable

/**
 * Callers supply only message and stacktrace; errorType keeps its fixed default unless overridden.
 */
@Serializable
internal data class ErrorRequest(
    val errorType: String = "fishermanError",
    val message: String,
    val stacktrace: String
)
