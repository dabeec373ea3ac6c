/*
 * A single-argument function object that bundles unrelated behaviours behind an integer selector
 * fixed at construction, and casts its three captured values to whatever the chosen branch needs.
 * Branch 0 forwards the outcome of one Deferred into a CompletableDeferred through a mapping
 * function. Branches 1 and 2 hand work to another object or an Executor. Branches 3 to 10 and the
 * fallback either rebuild rendering or configuration objects, by copying fields and then swapping
 * in new callbacks, or route text input according to a status value. Branches 9 and 10 can chain
 * into other SwitchFunction or PairSwitchFunction instances.
 */
package androidx.camera.camera2.adapter

import android.content.Context
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.ContextUtil
import com.caverock.androidsvg.Q0
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import zendesk.conversationkit.android.model.A1
import zendesk.conversationkit.android.model.I1
import zendesk.conversationkit.android.model.L1
import zendesk.messaging.android.internal.conversationscreen.C0
import zendesk.messaging.android.internal.conversationscreen.J1
import zendesk.messaging.android.internal.conversationscreen.z1
import zendesk.ui.android.conversation.quickreply.QuickReplyView

/**
 * A function of one parameter whose behaviour is picked by [selector]; each branch casts
 * the captured values [p1], [p2] and [p4] to the types it needs.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
class SwitchFunction(
    val p1: Any?,
    val p2: Any?,
    val selector: Int,
    val p4: Any?,
) : (Any?) -> Any? {

    /**
     * Builds a selector-9 instance with model as p1, otherAction as p2 and action as p4. invoke
     * then calls action or otherAction with the model's i, depending on the model's status type.
     */
    constructor(
        model: zendesk.messaging.android.internal.model.j,
        action: Function1<*, *>,
        otherAction: SwitchFunction,
    ) : this(model, otherAction, 9, action)

    /**
     * Every branch starts with casts of the input and the captured values, so a value of the wrong
     * type fails with ClassCastException. Any selector outside 0 to 10, negatives included, falls
     * through to the else branch.
     */
    override fun invoke(input: Any?): Any? {
        val param1 = p1
        val param2 = p2
        val param3 = p4

        return when (selector) {
            // Shaped as a completion handler: the input is the Throwable the source finished with,
            // or null on success. p1 is the source Deferred, p2 the target and p4 the mapping
            // function. For example, if the source completed with 5 and p4 doubles its argument,
            // the target completes with 10.
            0 -> {
                val param2narrowed = param2 as CompletableDeferred<Any?>
                val param1narrowed = param1 as Deferred<Any?>
                val t = input as Throwable?
                param3 as (Any?) -> Any?

                if (t != null) {
                    // Cancellation is passed on through cancel with the same cause; any other
                    // failure completes the target exceptionally with that Throwable.
                    if (t is CancellationException) {
                        param2narrowed.cancel(t)
                    } else {
                        param2narrowed.completeExceptionally(t)
                    }
                } else {
                    // getCompleted only succeeds once the source has completed, which a null
                    // Throwable implies here. If the mapping function throws, the exception leaves
                    // invoke and the target is never completed.
                    param2narrowed.complete(param3.invoke(param1narrowed.getCompleted()))
                }
                Unit
            }

            // The input passes through unchanged as the result. Before that, p4 is reduced to its
            // persistent application context and passed with p2 to p1's f.
            1 -> {
                val param1narrowed = param1 as androidx.camera.lifecycle.d
                val param2narrowed = param2 as CameraX
                val void = input as Void?
                param3 as Context
                val appContext = ContextUtil.getPersistentApplicationContext(param3)
                param1narrowed.f(param2narrowed, appContext)
                void
            }

            // Both paths only post a runnable to the p1 executor and return Unit, so the posted
            // work runs wherever that executor runs it, not inside invoke. A null input selects
            // the first runnable and any non-null input the second.
            2 -> {
                val param1narrowed = param1 as Executor
                val param3narrowed = param3 as androidx.credentials.j
                val v = input as com.google.android.gms.identitycredentials.t?

                if (v == null) {
                    param1narrowed.execute(
                        androidx.credentials.playservices.b(
                            param3narrowed,
                            12
                        )
                    )
                } else {
                    param2 as androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.a
                    param1narrowed.execute(
                        androidx.camera.video.internal.encoder.z(
                            17,
                            param3narrowed,
                            androidx.credentials.E()
                        )
                    )
                }
                Unit
            }

            // The input is an id string and p1 an optional text. When p1 is null, nothing happens
            // and the branch returns Unit.
            3 -> {
                val imId = input as String
                val paramNarrowed = param1 as String?

                if (paramNarrowed != null) {
                    val config =
                        (param2 as zendesk.messaging.android.internal.conversationscreen.e0).j as z1
                    val inputField: Q0 = config.j0

                    // The input field is updated only when Y() returns true. The event below is
                    // sent to p4 either way.
                    if (inputField.Y()) {
                        inputField.f0(J1(paramNarrowed))
                    }

                    // Bundles the id and the text with an INPUT_FIELD source, then hands the
                    // bundle to p4's l.
                    val eventDetails = zendesk.messaging.android.internal.conversationscreen.M(
                        imId,
                        null,
                        kotlin.collections.u.a,
                        paramNarrowed,
                        zendesk.messaging.android.internal.conversationscreen.L.INPUT_FIELD
                    )

                    (param3 as z1).l(eventDetails)
                }
                Unit
            }

            4 -> {
                // Produces a new rendering from the current one and leaves the input untouched.
                // Each field is first copied into an l0 builder, then nearly every callback is
                // replaced with one built from p2's listener fields, most of them bound to p4 and
                // the text style.
                val currentRendering =
                    input as zendesk.messaging.android.internal.conversationscreen.m0
                val startingConfig = param1 as C0

                // The text style is null whenever the starting configuration's f is null. The
                // factories below receive that null as it is.
                val conversationTextStyle = startingConfig.f?.a

                val nextConfig = zendesk.messaging.android.internal.conversationscreen.l0()

                nextConfig.b_4 = currentRendering.b
                nextConfig.d = currentRendering.c
                nextConfig.c = currentRendering.d
                nextConfig.h = currentRendering.e
                nextConfig.i = currentRendering.f
                nextConfig.j = currentRendering.g
                nextConfig.e = currentRendering.h
                nextConfig.f = currentRendering.i
                nextConfig.g = currentRendering.j
                nextConfig.k = currentRendering.l
                nextConfig.a = currentRendering.a
                nextConfig.q = currentRendering.q
                nextConfig.l = currentRendering.m
                nextConfig.m = currentRendering.n
                nextConfig.n = currentRendering.o
                nextConfig.o = currentRendering.p
                nextConfig.r = currentRendering.r
                nextConfig.s = currentRendering.s
                nextConfig.u = currentRendering.u
                nextConfig.w = currentRendering.v
                nextConfig.x = currentRendering.w
                nextConfig.y = currentRendering.x
                nextConfig.p = currentRendering.y

                val invokeInputBoxTextInputIntentListener =
                    param2 as zendesk.messaging.android.internal.conversationscreen.e0
                nextConfig.d =
                    (invokeInputBoxTextInputIntentListener.n as zendesk.messaging.android.internal.conversationscreen.S).invoke(
                        param3 as z1,
                        conversationTextStyle
                    ) as (String) -> Unit
                nextConfig.c =
                    invokeInputBoxTextInputIntentListener.e as zendesk.messaging.android.internal.conversationscreen.c
                nextConfig.b_4 =
                    zendesk.messaging.android.internal.conversationscreen.W(
                        invokeInputBoxTextInputIntentListener,
                        conversationTextStyle
                    )
                nextConfig.i =
                    (invokeInputBoxTextInputIntentListener.p as androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.b).invoke(
                        param3,
                        conversationTextStyle
                    ) as (String) -> Unit
                nextConfig.j =
                    (invokeInputBoxTextInputIntentListener.q as com.valnetia.mobilewidget.ui.quote.picker.l).invoke(
                        param3
                    ) as () -> Unit
                nextConfig.h =
                    (invokeInputBoxTextInputIntentListener.o as androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.b).invoke(
                        param3,
                        conversationTextStyle
                    ) as (Int) -> Unit
                nextConfig.e =
                    invokeInputBoxTextInputIntentListener.f as zendesk.messaging.android.internal.conversationscreen.b
                nextConfig.f =
                    invokeInputBoxTextInputIntentListener.g as zendesk.messaging.android.internal.conversationscreen.b
                nextConfig.g =
                    invokeInputBoxTextInputIntentListener.z as zendesk.messaging.android.internal.conversationscreen.T
                nextConfig.k =
                    (invokeInputBoxTextInputIntentListener.r as androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.b).invoke(
                        param3,
                        conversationTextStyle
                    ) as (String, String) -> Unit
                nextConfig.a =
                    (invokeInputBoxTextInputIntentListener.s as com.valnetia.mobilewidget.ui.quote.picker.l).invoke(
                        param3
                    ) as (String) -> Unit
                nextConfig.q =
                    (invokeInputBoxTextInputIntentListener.u as zendesk.messaging.android.internal.conversationscreen.T).invoke(
                        conversationTextStyle
                    ) as (Int, String) -> Unit
                nextConfig.l =
                    (invokeInputBoxTextInputIntentListener.v as zendesk.messaging.android.internal.conversationscreen.T).invoke(
                        conversationTextStyle
                    ) as () -> Unit
                nextConfig.n =
                    invokeInputBoxTextInputIntentListener.d as zendesk.messaging.android.internal.conversationscreen.a
                nextConfig.o =
                    invokeInputBoxTextInputIntentListener.w as zendesk.messaging.android.internal.conversationscreen.U
                nextConfig.m =
                    (invokeInputBoxTextInputIntentListener.t as androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.b).invoke(
                        param3,
                        conversationTextStyle
                    ) as (String) -> Unit
                // This factory is invoked twice with the same arguments, once for r and once for
                // s, so each of the two fields holds the result of its own call.
                val messageActionFactory =
                    invokeInputBoxTextInputIntentListener.x as androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.b
                nextConfig.r =
                    messageActionFactory.invoke(
                        param3,
                        conversationTextStyle
                    ) as (String) -> Unit
                nextConfig.s =
                    messageActionFactory.invoke(
                        param3,
                        conversationTextStyle
                    ) as (String) -> Unit
                nextConfig.t =
                    invokeInputBoxTextInputIntentListener.B as zendesk.messaging.android.internal.conversationscreen.U
                nextConfig.u =
                    invokeInputBoxTextInputIntentListener.y as zendesk.messaging.android.internal.conversationscreen.U
                nextConfig.v =
                    invokeInputBoxTextInputIntentListener.A as zendesk.messaging.android.internal.conversationscreen.S
                nextConfig.x =
                    invokeInputBoxTextInputIntentListener.k as zendesk.messaging.android.internal.conversationscreen.c
                nextConfig.w =
                    zendesk.messaging.android.internal.conversationscreen.X(param3, 1)
                nextConfig.y =
                    invokeInputBoxTextInputIntentListener.C as zendesk.messaging.android.internal.conversationscreen.T
                // Unlike the other fields, p is built from its copied value: that value is passed
                // through a selector-22 PairSwitchFunction holding the listener and the starting
                // configuration, and the result is cast to C0.
                nextConfig.p =
                    PairSwitchFunction(
                        22,
                        invokeInputBoxTextInputIntentListener,
                        startingConfig
                    )
                        .invoke(nextConfig.p) as C0

                // The finished builder is wrapped in a new rendering, which is the result of this
                // branch.
                zendesk.messaging.android.internal.conversationscreen.m0(nextConfig)
            }

            // Builds a new configuration from the input builder. It first copies i, then requires
            // p1.J0 to be set; otherwise it throws UninitializedPropertyAccessException before any
            // later field is assigned.
            5 -> {
                val builder = input as zendesk.ui.android.conversation.conversationextension.b
                val nextFlagConfig = com.google.android.datatransport.cct.internal.t(4)
                nextFlagConfig.i = builder.i
                p1 as zendesk.messaging.android.internal.conversationscreen.conversationextension.q
                if (p1.J0 == null) {
                    throw UninitializedPropertyAccessException(
                        "lateinit property featureFlagManager has not been initialized"
                    )
                }
                p2 as zendesk.messaging.android.internal.conversationscreen.conversationextension.w
                // Recomputes i from the copied value, p4 and several values read from p2.b(), plus
                // p2.d(), p2.e() and a trailing false and 256.
                nextFlagConfig.i = zendesk.ui.android.conversation.conversationextension.c.a(
                    nextFlagConfig.i,
                    param3 as zendesk.ui.android.conversation.conversationextension.a,
                    p2.b().n, p2.b().m, p2.b().m, p2.b().n, p2.b().q,
                    p2.b().a, p2.b().m,
                    p2.d(), p2.e(),
                    false, 256
                )
                // The remaining fields come straight from p1. Both c and b_4 take p1.Q0.
                nextFlagConfig.e = p1.P0
                nextFlagConfig.d = p1.O0
                nextFlagConfig.c = p1.Q0
                nextFlagConfig.b_4 = p1.Q0
                nextFlagConfig.a_4 = p1.N0
                nextFlagConfig.f = p1.S0
                nextFlagConfig.g_3 = p1.T0
                nextFlagConfig.h = p1.R0
                zendesk.ui.android.conversation.conversationextension.b(nextFlagConfig)
            }

            // Returns Unit. A value of the wrong type still fails its cast with
            // ClassCastException.
            6 -> {
                input as zendesk.conversationkit.android.model.Z
                p1 as zendesk.messaging.android.internal.conversationscreen.delegates.t
                val isAuthored = p2 as zendesk.messaging.android.internal.model.e
                val status = isAuthored.h.c
                val isFailed = status is A1
                Unit
            }

            // Rebuilds the quick-reply rendering. It copies a and b from the input, then replaces
            // b with state built from p2's g and h and the converted replies, and replaces a with
            // a selector-28 PairSwitchFunction that wraps p4 and the replies.
            7 -> {
                val paramNarrowed =
                    p2 as zendesk.messaging.android.internal.conversationscreen.delegates.z
                val param3narrowed = param3 as (Any?) -> Any?
                val input = input as zendesk.ui.android.conversation.quickreply.h
                val newHeaderConfig = zendesk.ui.android.conversation.header.a(3)
                newHeaderConfig.a = input.a
                newHeaderConfig.b = input.b
                val replies = p1 as zendesk.messaging.android.internal.model.i
                // Each p0 in p1.b becomes one entry built from its d and f, in the same order; for
                // example, three replies give a list of three entries.
                val converted =
                    (replies.b as Iterable<zendesk.conversationkit.android.model.p0>).map {
                        zendesk.ui.android.conversation.quickreply.a(
                            it.d,
                            it.f
                        )
                    }
                newHeaderConfig.b = zendesk.ui.android.conversation.quickreply.i(
                    paramNarrowed.g,
                    paramNarrowed.h,
                    converted,
                )
                newHeaderConfig.a = PairSwitchFunction(
                    28,
                    param3narrowed,
                    replies
                )
                zendesk.ui.android.conversation.quickreply.h(newHeaderConfig)
            }

            // Same shape as branch 6, but casts p1 and p2 to different types. Returns Unit.
            8 -> {
                input as zendesk.conversationkit.android.model.Z
                param1 as zendesk.messaging.android.internal.conversationscreen.delegates.D
                val isAuthored = param2 as zendesk.messaging.android.internal.model.j
                val status = isAuthored.i.c
                val isFailed = status is A1
                Unit
            }

            // The input string is only cast and is not forwarded. With an A1 status, p4 receives
            // p1.i. With an I1 status, p2, another SwitchFunction, receives p1.i through its own
            // selector. Any other status does nothing.
            9 -> {
                input as String
                p1 as zendesk.messaging.android.internal.model.j
                val status: L1 = p1.h
                val isAuthored = status is A1
                if (isAuthored) {
                    (param3 as (zendesk.conversationkit.android.model.Z) -> Any?).invoke(p1.i)
                } else if (status is I1) {
                    val p1Narrowed = p2 as SwitchFunction
                    p1Narrowed.invoke(p1.i)
                }
                Unit
            }

            // Unlike branch 9, every status other than A1, I1 included, sends the text to p2. An
            // A1 status instead sends p1.i to p4 and drops the text.
            10 -> {
                val text = input as String
                p1 as zendesk.messaging.android.internal.model.j
                if (p1.h !is A1) {
                    val p1Narrowed = p2 as PairSwitchFunction
                    p1Narrowed.invoke(text)
                } else {
                    val inputUpdate = param3 as (zendesk.conversationkit.android.model.Z) -> Any?
                    inputUpdate.invoke(p1.i)
                }
                Unit
            }

            else -> {
                // The fallback for any unmatched selector: it rebuilds quick-reply view properties
                // from the input. p1 supplies the id, p2 the text, and the view in p4 supplies the
                // current state.
                val properties = input as zendesk.ui.android.conversation.quickreply.b
                QuickReplyView.d
                val next = zendesk.ui.android.conversation.header.a(2)
                next.a = properties.a
                next.b = properties.b
                val view = param3 as QuickReplyView
                val state = view.c.b
                val imid = p1 as String
                val text = p2 as String
                // The new state takes the id and the text from the captured values and keeps b and
                // c from the view's existing state.
                next.b = zendesk.ui.android.conversation.quickreply.c(
                    imid,
                    text,
                    state.b,
                    state.c
                )
                // Replaces a with a callback built from the view and the constant 4.
                next.a = androidx.compose.runtime.r(
                    view,
                    4
                )

                // The finished builder is wrapped in a new properties object, which is the result
                // of this branch.
                zendesk.ui.android.conversation.quickreply.b(next)
            }
        }
    }
}
