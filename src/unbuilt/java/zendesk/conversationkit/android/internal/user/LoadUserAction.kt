/*
 * Fetches the conversation for the given user id through the owner's b_4, cast to UserDataSource,
 * and wraps it in a UserResult inside a ContextHolder.
 */
package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0
import zendesk.conversationkit.android.UserResult
import zendesk.conversationkit.android.internal.ContextHolder
import zendesk.conversationkit.android.internal.user.data.UserDataSource

class LoadUserAction(
    private val owner: Q0,
    private val userId: String
) {

    suspend operator fun invoke(): ContextHolder<UserResult> =
        ContextHolder(UserResult((owner.b_4 as UserDataSource).getConversation(userId)))
}
