/*
 * Saves a user's profile, then loads that user's conversation, both through the service's b_4
 * member cast to UserDataSource. It bundles the saved profile, its UserResult wrapper, the user id
 * and the conversation into one UserUpdateResult. The save finishes before the load starts.
 */
package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0
import zendesk.conversationkit.android.UserResult
import zendesk.conversationkit.android.internal.UserUpdateRequest
import zendesk.conversationkit.android.internal.UserUpdateResult
import zendesk.conversationkit.android.internal.user.data.UserDataSource

/**
 * Saves the profile of a [UserUpdateRequest].
 */
internal class UpdateUserLambda(
    private val service: Q0,
    private val request: UserUpdateRequest
) {

    /**
     * Saves the request's profile, then loads the conversation for the request's id.
     */
    suspend operator fun invoke(): UserUpdateResult {
        val userId = request.userId
        val updatedProfile = (service.b_4 as UserDataSource).saveUserProfile(
            userId = request.userId,
            userProfile = request.profile
        )
        val updatedUser = UserResult(updatedProfile)
        // Loads with the same userId that was passed to the save above.
        val conversationResult = (service.b_4 as UserDataSource).loadConversation(userId)
        return UserUpdateResult(
            userResult = updatedUser,
            targetUserId = userId,
            updatedProfile = updatedProfile,
            conversationResult = conversationResult
        )
    }
}
