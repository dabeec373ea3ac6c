/*
 * Serializable message author; an instance built or decoded without a userId gets a fresh random
 * UUID string.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class Author(
        val userId: String = UUID.randomUUID().toString(),
        val type: AuthorType = AuthorType.USER,
        val subtypes: List<String> = emptyList(),
        val displayName: String = "",
        val avatarUrl: String? = null
)
