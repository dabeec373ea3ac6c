/*
 * Passes a request's user id and data to UserDataSource.setupUser and returns UserResult only if
 * that suspend call completes without throwing.
 */
package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0
import zendesk.conversationkit.android.internal.UserRequest
import zendesk.conversationkit.android.internal.UserResult
import zendesk.conversationkit.android.internal.user.data.UserDataSource

private suspend fun Q0.userSetupLambda(request: UserRequest): UserResult {
    (b_4 as UserDataSource).setupUser(request.userId, request.data)
    return UserResult
}
