/*
 * Loads a user through the owner's UserDataSource using the profile source id and a value from
 * owner's d_3, then pairs it with the user read from storage.
 */
package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0
import io.sentry.x0
import zendesk.conversationkit.android.UserResult
import zendesk.conversationkit.android.internal.ProfileSource
import zendesk.conversationkit.android.internal.UserLoadResult
import zendesk.conversationkit.android.internal.user.data.UserDataSource

class LoadUserWithDataAction(
    private val owner: Q0,
    private val source: ProfileSource
) {
    /**
     * Arguments evaluate left to right, so loadWithData finishes before storage.loadUser runs.
     */
    suspend operator fun invoke(): UserLoadResult =
        UserLoadResult(
            UserResult((owner.b_4 as UserDataSource).loadWithData(source.id, (owner.d_3 as x0).m())),
            (owner.b_4 as UserDataSource).storage.loadUser()
        )
}
