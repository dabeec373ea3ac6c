/*
 * Turns a V action into an f1 result with a single when over the action's runtime type. It runs as
 * a suspend extension on Q0, so each branch can call Q0's members and read its fields such as g_3
 * and c_3 directly. Most branches forward either the whole action or its field a to one Q0 method
 * and return what that method yields. A few build the result in place: R0, Z0 or U0 around
 * action.a, or E0 holding G of f.c with a null second value. Kotlin tests the branches from top to
 * bottom, so a type that matches more than one check goes to the first match.
 */
package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0
import java.util.Objects
import zendesk.conversationkit.android.internal.E0
import zendesk.conversationkit.android.internal.K0
import zendesk.conversationkit.android.internal.R0
import zendesk.conversationkit.android.internal.S0
import zendesk.conversationkit.android.internal.U0
import zendesk.conversationkit.android.internal.V
import zendesk.conversationkit.android.internal.Z0
import zendesk.conversationkit.android.internal.f1

/** Hands each action to its handler on [Q0] and returns the handler's result. */

internal suspend fun Q0.dispatchAction(action: V): f1 = when (action) {
    is zendesk.conversationkit.android.internal.z -> R0(action.a)
    is zendesk.conversationkit.android.internal.O -> J()
    is zendesk.conversationkit.android.internal.A -> {
        (g_3 as kotlinx.serialization.modules.e).f()
        (c_3 as zendesk.conversationkit.android.internal.faye.q).j()
        // The A branch runs f on g_3 and then j on c_3, in that order, before the branch ends. It
        // returns the S0 object itself instead of a result from either call.
        S0
    }

    is zendesk.conversationkit.android.internal.H -> Z0(action.a)
    is zendesk.conversationkit.android.internal.G -> D()
    is zendesk.conversationkit.android.internal.o -> E0(
        zendesk.conversationkit.android.G(zendesk.conversationkit.android.f.c),
        null
    )

    is zendesk.conversationkit.android.internal.J -> F()
    is zendesk.conversationkit.android.internal.w -> x(action)
    is zendesk.conversationkit.android.internal.x -> y()
    is zendesk.conversationkit.android.internal.P -> K(action)
    is zendesk.conversationkit.android.internal.U -> N(action)
    is zendesk.conversationkit.android.internal.k -> m(action.a)
    is zendesk.conversationkit.android.internal.l -> n(action.a)
    is zendesk.conversationkit.android.internal.m -> o(action)
    is zendesk.conversationkit.android.internal.n -> p(action)
    is zendesk.conversationkit.android.internal.q -> r(action)
    is zendesk.conversationkit.android.internal.Q -> L(action)
    is zendesk.conversationkit.android.internal.I -> E(action)
    is zendesk.conversationkit.android.internal.r -> s(action)
    is zendesk.conversationkit.android.internal.y -> A(action)
    is zendesk.conversationkit.android.internal.v -> w(action)
    is zendesk.conversationkit.android.internal.C -> B(action)
    is zendesk.conversationkit.android.internal.L -> G(action)
    is zendesk.conversationkit.android.internal.D -> e(action)
    is zendesk.conversationkit.android.internal.T -> P(action)
    is zendesk.conversationkit.android.internal.F -> c(action)
    is zendesk.conversationkit.android.internal.K -> O(action)
    is zendesk.conversationkit.android.internal.c -> f(action)
    is zendesk.conversationkit.android.internal.B -> U0(action.a)
    is zendesk.conversationkit.android.internal.t -> u()
    is zendesk.conversationkit.android.internal.N -> I(action)
    is zendesk.conversationkit.android.internal.f -> i(action)
    is zendesk.conversationkit.android.internal.s -> t(action)
    is zendesk.conversationkit.android.internal.E -> C(action)
    is zendesk.conversationkit.android.internal.j -> k(action)
    is zendesk.conversationkit.android.internal.d -> g(action)
    is zendesk.conversationkit.android.internal.e -> h(action)
    is zendesk.conversationkit.android.internal.h -> j()
    is zendesk.conversationkit.android.internal.i -> l()
    is zendesk.conversationkit.android.internal.M -> H(action)
    is zendesk.conversationkit.android.internal.p -> q(action)
    is zendesk.conversationkit.android.internal.S -> M(action)
    is zendesk.conversationkit.android.internal.u -> v(action)
    else -> {
        // any other action is not handled and yields K0
        Objects.toString(action)
        zendesk.logger.a.a
        // Every unmatched type returns this same K0 object, so a caller cannot tell from the
        // result which action arrived.
        K0
    }
}
