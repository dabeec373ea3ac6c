package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0
import zendesk.conversationkit.android.UserResult
import zendesk.conversationkit.android.internal.UserDeleteRequest
import zendesk.conversationkit.android.internal.UserDeleteResult
import zendesk.conversationkit.android.internal.user.data.UserDataSource

/**
 * Deletes the user of a [UserDeleteRequest] and returns a [UserDeleteResult].
 */
internal class DeleteUserLambda(
    private val service: Q0,
    private val request: UserDeleteRequest
) {

    /**
     * Deletes the request's user.
     *
     * @return A [UserDeleteResult] holding a [UserResult] for the request's user.
     */
    suspend operator fun invoke(): UserDeleteResult {
        (service.b_4 as UserDataSource).deleteUser(
            userId = request.userId,
            currentUser = request.user
        )
        // Wraps request.user as passed in, not a reloaded user, and is reached only if deleteUser
        // returns without throwing.
        return UserDeleteResult(
            userResult = UserResult(request.user)
        )
    }
}
