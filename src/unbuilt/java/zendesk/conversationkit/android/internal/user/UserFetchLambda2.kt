package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0
import zendesk.conversationkit.android.UserResult
import zendesk.conversationkit.android.internal.UserLoadResult
import zendesk.conversationkit.android.internal.user.data.UserDataSource

/**
 * Loads the user and their default conversation and returns a [UserLoadResult].
 */
internal class UserFetchLambda2(private val service: Q0) {

    /**
     * Loads the user, then the conversation marked as default, if any.
     */
    suspend operator fun invoke(): UserLoadResult {
        // The user is loaded first because the default conversation's id comes from that user's
        // conversation list.
        val user = (service.b_4 as UserDataSource).loadUser()
        val unloadedUserResult = UserResult(user)
        // Takes the first conversation with isDefault set; if none has it, null is passed as the
        // id.
        val conversation = user.conversations.firstOrNull { it.isDefault }
        val conversationResult = (service.b_4 as UserDataSource).loadConversation(conversation?.id)
        return UserLoadResult(unloadedUserResult, conversationResult)
    }
}
