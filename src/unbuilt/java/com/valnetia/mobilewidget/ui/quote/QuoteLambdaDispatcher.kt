/*
 * Runs one of thirty branches chosen by the kind fixed at construction, so an instance always
 * repeats the same action on the same target. Each branch casts the target, and most cast the
 * argument, to the types it expects, so a mismatch throws ClassCastException. The branches cover
 * quote and picker callbacks, scanner callbacks, self-aware string helpers, descriptor builders
 * and query builders that add items through q.a. Most return Unit; some return a string or
 * Boolean.
 */
package com.valnetia.mobilewidget.ui.quote

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ZoomState

import com.google.mlkit.vision.barcode.common.Barcode
import com.valnetia.mobilewidget.core.ui.CoreUiLambda
import com.valnetia.mobilewidget.model.local.QuoteUpdate
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyPickerActivity
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyPickerActivity
import com.valnetia.mobilewidget.ui.quote.picker.PickerLambda
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl

import kotlin.NoWhenBranchMatchedException
import kotlin.Unit

import zendesk.conversationkit.android.internal.A0
import zendesk.conversationkit.android.internal.D0
import zendesk.conversationkit.android.internal.G0
import zendesk.conversationkit.android.internal.M0
import zendesk.conversationkit.android.internal.P0
import zendesk.conversationkit.android.internal.T0
import zendesk.conversationkit.android.internal.V0
import zendesk.conversationkit.android.internal.W0
import zendesk.conversationkit.android.internal.a1
import zendesk.conversationkit.android.internal.r1
import zendesk.conversationkit.android.internal.z0

/** Runs one of several single-argument lambdas, selected by [kind], on [target]. */
@Suppress("ImplicitNullableNothingType")
class QuoteLambdaDispatcher(val target: Any, val kind: Int) :
    (Any?) -> Any? {
    /**
     * Kinds 0 to 28 have their own branches; any other value, negatives included, falls to the
     * last branch, which expects a D0 target.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The cast throws on null or any non-QuoteUpdate, so hints are cleared only for a real
            // update.
            p1 as QuoteUpdate
            (target as AbstractQuoteFragment).clearHints()
            Unit
        }
        // Kinds 1 and 2 differ only in picker type; both pass the typed string to the view model's
        // searchText.
        1 -> {
            (target as CryptoCurrencyPickerActivity).viewModel.value.searchText.b(
                p1 as String,
            )
            Unit
        }

        2 -> {
            (target as FiatCurrencyPickerActivity).viewModel.value.searchText.b(p1 as String)
            Unit
        }
        3 -> ValnetiaWidgetImpl.onWidgetClosedCallback(target as ValnetiaWidgetImpl, p1 as Throwable)
        4 -> {
            // Needs a non-null Int; when the target holds no ImageAnalysis the rotation is dropped
            // without error.
            val rotation = p1 as Int
            val analysis: ImageAnalysis? = (target as dev.steenbakker.mobile_scanner.l).n
            analysis?.targetRotation = rotation
            Unit
        }

        5 -> {
            (target as dev.steenbakker.mobile_scanner.p).invoke(p1 as Int)
            Unit
        }
        // Zoom goes on as a Double of linearZoom, e.g. 0.5f becomes 0.5.
        6 -> {
            (target as dev.steenbakker.mobile_scanner.p).invoke((p1 as ZoomState).linearZoom.toDouble())
            Unit
        }
        7 -> {
            // Barcodes are converted in list order; a null entry makes the !! throw before
            // anything is passed on.
            val barcodes = (p1 as List<Barcode?>).map { barcode ->
                dev.steenbakker.mobile_scanner.t.c(barcode!!)
            }
            (target as dev.steenbakker.mobile_scanner.p).invoke(barcodes)
            Unit
        }

        // Renders one element; the collection itself prints as a marker instead of recursing into
        // its own string.
        8 -> if (p1 === (target as kotlin.collections.AbstractCollection<*>)) "(this Collection)" else p1.toString()
        9 -> {
            val m = p1 as Map.Entry<*, *>
            val me = target as kotlin.collections.AbstractMap<*, *>
            // Builds key=value, e.g. an entry 1 to "a" gives "1=a"; a side that is the map itself
            // becomes "(this Map)".
            buildString {
                append(if (m.key === me) "(this Map)" else m.key.toString())
                append('=')
                append(if (m.value === me) "(this Map)" else m.value.toString())
            }
        }

        // Ignores the argument and returns the target's call result.
        10 -> (target as androidx.activity.result.f)()
        11 -> {
            val builder = p1 as kotlinx.serialization.descriptors.a
            target as kotlinx.serialization.a<*>
            // The builder's b becomes an empty list, whatever it held.
            builder.b = emptyList()
            Unit
        }
        12 -> {
            val builder = p1 as kotlinx.serialization.descriptors.a
            val serializer = target as kotlinx.serialization.e
            // The second name wraps serializer.a.d(), e.g. Foo gives
            // kotlinx.serialization.Polymorphic<Foo>; "type" is always passed before "value".
            builder.a(
                "type",
                kotlinx.serialization.internal.g0.b,
            )
            builder.a(
                "value",
                com.google.firebase.firestore.util.x.l(
                    "kotlinx.serialization.Polymorphic<" + serializer.a.d() + ">",
                    kotlinx.serialization.descriptors.i.b,
                    arrayOf<kotlinx.serialization.descriptors.g>(),
                ),
            )
            builder.b = serializer.b
            Unit
        }

        13 -> {
            val builder = p1 as kotlinx.serialization.descriptors.a
            (target as kotlinx.serialization.a<*>).let { builder.b = it.c }
        }

        // Returns "name: text" per index; if gi.g(2) gave x and gi.i(2).a() gave y, the result is
        // "x: y".
        14 -> {
            val i = p1 as Int
            val gi = target as kotlinx.serialization.descriptors.g
            "${gi.g(i)}: ${gi.i(i).a()}"
        }

        15 -> {
            val builder = p1 as kotlinx.serialization.descriptors.a
            val oc = target as kotlinx.serialization.internal.h0<*, *, *>
            // Labels first, second and third go with the descriptors of oc.a, oc.b and oc.c, in
            // that order.
            builder.a("first", oc.a.descriptor)
            builder.a("second", oc.b.descriptor)
            builder.a("third", oc.c.descriptor)
            Unit
        }

        16 -> {
            val node = p1 as kotlinx.serialization.json.n
            val encoder = target as kotlinx.serialization.json.internal.p
            // The label is the last item of encoder.a_4; the cast fails if it is not a String.
            encoder.N(encoder.a_4.last() as String, node)
            Unit
        }

        // Stores the node in the shared ref so whoever holds the ObjectRef reads it after this
        // call.
        17 -> {
            (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element =
                (p1 as kotlinx.serialization.json.n)
            Unit
        }

        18 -> (target as zendesk.android.internal.di.a).run {
            val event = p1 as zendesk.android.events.P
            // The scope comes from j.get(); the event and this target both go into
            // zendesk.android.internal.r.
            kotlinx.coroutines.H.A(j.get() as kotlinx.coroutines.E, null, null, zendesk.android.internal.r(this, event, null), 3)
            Unit
        }

        // Returns a Boolean; a null argument gives false, since the target is cast to a non-null
        // type.
        19 -> (p1 as zendesk.android.internal.m?) == (target as zendesk.android.internal.m)
        20 -> (target as M0).run {
            val query = p1 as r1
            val result = d
            // H supplies the list from a_4, G an empty list, and any other variant throws
            // NoWhenBranchMatchedException.
            val lv = when (result) {
                is zendesk.conversationkit.android.H -> result.a_4 as List<zendesk.conversationkit.android.model.r>
                is zendesk.conversationkit.android.G -> listOf()
                else -> throw NoWhenBranchMatchedException()
            }
            val rt = androidx.camera.camera2.adapter.f0(lv, target as M0)
            // The item built from the list is added first, so b's item, when b is non-null, always
            // comes second.
            query.a.add(rt.invoke())
            b?.let {
                query.a.add(
                    zendesk.conversationkit.android.m(
                        it,
                    ),
                )
            }
            Unit
        }

        21 -> (target as V0).a.let {
            val q = p1 as r1
            // Adds one item only for an H; any other value leaves the query unchanged.
            if (it is zendesk.conversationkit.android.H) {
                q.a.add(
                    zendesk.conversationkit.android.m(it.a_4 as zendesk.conversationkit.android.model.r),
                )
            }
        }

        22 -> (target as z0).let {
            val q = p1 as r1
            // Kinds 22 to 24 each add a CoreUiLambda result built on the target, using lambda
            // kinds 22, 29 and 24.
            q.a.add(CoreUiLambda(it, 22).invoke())
            Unit
        }

        23 -> (target as W0).let {
            val q = p1 as r1
            q.a.add(CoreUiLambda(it, 29).invoke())
            Unit
        }

        24 -> (target as T0).let {
            val q = p1 as r1
            q.a.add(CoreUiLambda(it, 24).invoke())
            Unit
        }

        25 -> (target as P0).let {
            val q = p1 as r1
            // Unlike its neighbours, calls q.a with a PickerLambda of kind 12 and it.c instead of
            // adding to a list.
            q.a(PickerLambda(12), it.c)
            Unit
        }

        26 -> (target as a1).let {
            val ta = it.a
            val q = p1 as r1
            // For an H, a C item comes first only when b is true and c is non-null, then an m item
            // is always added; otherwise nothing.
            if (ta is zendesk.conversationkit.android.H) {
                if (it.b) {
                    val payload = it.c
                    if (payload != null) {
                        val mm =
                            (ta.a_4 as zendesk.conversationkit.android.model.r).a
                        q.a.add(
                            zendesk.conversationkit.android.C(
                                mm,
                                payload,
                            ),
                        )
                    }
                }
                q.a.add(
                    zendesk.conversationkit.android.m(ta.a_4 as zendesk.conversationkit.android.model.r),
                )
            }
        }

        27 -> (target as G0).let {
            val q = p1 as r1
            if (it.a is zendesk.conversationkit.android.H) {
                q.a.add(zendesk.conversationkit.android.m((it.a as zendesk.conversationkit.android.H).a_4 as zendesk.conversationkit.android.model.r))
            }
        }

        28 -> (target as A0).let {
            val ta = it.a
            val q = p1 as r1
            // H adds a j item, G adds the CoreUiLambda kind 26 result, anything else throws.
            when (ta) {
                is zendesk.conversationkit.android.H -> q.a.add(
                    zendesk.conversationkit.android.j(
                        ta.a_4 as zendesk.conversationkit.android.model.r,
                    ),
                )

                is zendesk.conversationkit.android.G -> q.a.add(CoreUiLambda(it, 26).invoke())
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        else -> (target as D0).let {
            val q = p1 as r1
            // Same rule as kinds 21 and 27: one m item for an H, nothing otherwise.
            if (it.a is zendesk.conversationkit.android.H) {
                q.a.add(zendesk.conversationkit.android.m((it.a as zendesk.conversationkit.android.H).a_4 as zendesk.conversationkit.android.model.r))
            }
        }
    }
}
