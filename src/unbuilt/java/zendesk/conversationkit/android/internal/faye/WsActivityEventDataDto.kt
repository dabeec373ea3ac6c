/*
 * Holds the payload of an activity event; every field defaults to null, so the input may omit any
 * of them.
 */
package zendesk.conversationkit.android.internal.faye

import kotlinx.serialization.Serializable

@Serializable
public data class WsActivityEventDataDto(
    val name: String? = null,
    val avatarUrl: String? = null,
    val lastRead: Double? = null,
    val responseTime: ResponseTime? = null,
    val queuePosition: Long? = null,
    val lowestQueuePosition: Long? = null,
)
