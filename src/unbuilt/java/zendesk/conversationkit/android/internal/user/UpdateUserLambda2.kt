/*
 * Passes the request's a and b fields to y on b_4 (cast to o0), then returns the S0 object.
 */
package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0
import zendesk.conversationkit.android.internal.S0

private suspend fun Q0.updateUserLambda2(request: zendesk.conversationkit.android.internal.K): S0 {
    (b_4 as zendesk.conversationkit.android.internal.user.data.o0).y(request.a, request.b)
    return S0
}
