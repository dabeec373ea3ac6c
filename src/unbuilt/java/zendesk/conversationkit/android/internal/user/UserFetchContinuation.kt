/*
 * Delegates to Q0.j with the held owner and returns its result.
 */
package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0

class UserFetchContinuation (
    private val owner: Q0
) {

    suspend fun run() = Q0.j(owner)
}
