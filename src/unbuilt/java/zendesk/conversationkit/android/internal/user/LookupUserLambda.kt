/*
 * Calls H with the auth id on b_4 (cast to o0), then returns an X0 built from H(Unit) and the same
 * auth id.
 */
package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0
import zendesk.conversationkit.android.internal.X0

private suspend fun Q0.lookupUserLambda(authId: String): X0 {
    (b_4 as zendesk.conversationkit.android.internal.user.data.o0).H(authId)
    return X0(zendesk.conversationkit.android.H(Unit), authId)
}
