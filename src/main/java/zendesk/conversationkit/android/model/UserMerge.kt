/*
 * Holds a user merge's surviving app user ID, user ID and reason as a kotlinx-serializable value.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
data class UserMerge(
    val survivingAppUserId: String,
    val userId: String,
    val reason: String
)
