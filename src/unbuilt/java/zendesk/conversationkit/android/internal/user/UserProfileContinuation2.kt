/*
 * Returns what Q0.p yields for the held owner and null.
 */
package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0

class UserProfileContinuation2 (
    private val owner: Q0
) {

    suspend fun run() = Q0.p(owner, null)
}
