/*
 * Single function object whose kind, fixed at construction, selects what it does with its untyped
 * argument. The behaviours include predicates, JSON settings blocks, a string escape and calls
 * that build new values. Most branches cast p0 to the type they expect, so a value that does not
 * match its kind throws ClassCastException. Kind 5 uses a safe cast instead and kind 4 does no
 * cast at all.
 */
package com.valnetia.mobilewidget.ui.quote.picker

import com.valnetia.mobilewidget.localization.ServiceFactory
import com.valnetia.mobilewidget.ui.wallet.WalletState
import com.valnetia.mobilewidget.ui.wallet.WalletStateLoading
import java.util.Date

class PickerLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        // Kinds 0 and 2 behave the same: listOf() gives true and listOf(1) gives false.
        0 -> (p0 as List<*>).isEmpty()
        // Gives true when the string holds any non-whitespace character, so " " gives false and "
        // a" gives true.
        1 -> (p0 as String).isNotBlank()
        2 -> (p0 as List<*>).isEmpty()
        // Gives true only when the wallet state is the WalletStateLoading case.
        3 -> (p0 as WalletState) is WalletStateLoading
        // Gives true for null input and false for every other value.
        4 -> p0 == null
        // as? returns the argument when it has that type and null otherwise, without throwing.
        5 -> p0 as? kotlinx.coroutines.A
        6 -> {
            // Adds five named entries to the argument in a fixed order, pairing each with a value
            // built from ServiceFactory(20) through ServiceFactory(24).
            val buildClassSerialDescriptor = p0 as kotlinx.serialization.descriptors.a
            kotlinx.serialization.descriptors.a.a(buildClassSerialDescriptor, "JsonPrimitive", kotlinx.serialization.json.q(ServiceFactory(20)))
            kotlinx.serialization.descriptors.a.a(buildClassSerialDescriptor, "JsonNull", kotlinx.serialization.json.q(ServiceFactory(21)))
            kotlinx.serialization.descriptors.a.a(buildClassSerialDescriptor, "JsonLiteral", kotlinx.serialization.json.q(ServiceFactory(22)))
            kotlinx.serialization.descriptors.a.a(buildClassSerialDescriptor, "JsonObject", kotlinx.serialization.json.q(ServiceFactory(23)))
            kotlinx.serialization.descriptors.a.a(buildClassSerialDescriptor, "JsonArray", kotlinx.serialization.json.q(ServiceFactory(24)))
            Unit
        }

        7 -> {
            // Renders one map entry as key:value. The key and the builder go to C.a first, then a
            // colon and the value's string form are appended, so a null value appends the text
            // null.
            val entry = p0 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as kotlinx.serialization.json.n?
            val builder = StringBuilder()
            kotlinx.serialization.json.internal.C.a(key, builder)
            builder.append(':').append(value).toString()
        }

        8 -> (p0 as kotlinx.serialization.json.i).run {
            // Kinds 8 and 10 are identical: each sets only c to true.
            c = true
            Unit
        }

        // Sets a, c and d to true and b to false, then stores a module with three serializer
        // registrations in l. Kinds 13 and 15 register only Date and Any, and kinds 14 and 17 set
        // the same flags without building a module.
        9 -> (p0 as kotlinx.serialization.json.i).run {
            a = true
            c = true
            b = false
            d = true
            val module = kotlinx.serialization.modules.e(0)
            module.e(Date::class, zendesk.core.android.internal.serializer.b)
            module.e(Any::class, zendesk.core.android.internal.serializer.a)
            module.e(
                zendesk.android.internal.proactivemessaging.model.t::class,
                zendesk.android.internal.proactivemessaging.model.serializer.a
            )
            l = module.b()
            Unit
        }

        10 -> (p0 as kotlinx.serialization.json.i).run {
            c = true
            Unit
        }

        // Kinds 11 and 12 are identical and pass the argument to m.
        11 -> zendesk.conversationkit.android.m(p0 as zendesk.conversationkit.android.model.r)
        12 -> zendesk.conversationkit.android.m(p0 as zendesk.conversationkit.android.model.r)
        13 -> (p0 as kotlinx.serialization.json.i).run {
            a = true
            c = true
            b = false
            d = true
            val module = kotlinx.serialization.modules.e(0)
            module.e(Date::class, zendesk.core.android.internal.serializer.b)
            module.e(Any::class, zendesk.core.android.internal.serializer.a)
            l = module.b()
            Unit
        }

        14 -> (p0 as kotlinx.serialization.json.i).run {
            a = true
            c = true
            b = false
            d = true
            Unit
        }

        15 -> (p0 as kotlinx.serialization.json.i).run {
            a = true
            c = true
            b = false
            d = true
            val module = kotlinx.serialization.modules.e(0)
            module.e(Date::class, zendesk.core.android.internal.serializer.b)
            module.e(Any::class, zendesk.core.android.internal.serializer.a)
            l = module.b()
            Unit
        }

        // Escapes each match: a newline becomes backslash-n and each space becomes &nbsp;. For
        // example, "a b\n" becomes "a&nbsp;b\\n".
        16 -> (p0 as MatchResult).run { value.replace("\n", "\\n").replace(" ", "&nbsp;") }
        // Sets the same flags as kind 14, written on one line.
        17 -> (p0 as kotlinx.serialization.json.i).run {
            a = true; c = true; b = false; d = true
            Unit
        }

        // Kinds 18 and 19 both take a z1 and pass it on with 13 and 0 respectively.
        18 -> zendesk.conversationkit.android.internal.g1(p0 as zendesk.messaging.android.internal.conversationscreen.z1, 13)
        19 -> zendesk.messaging.android.internal.conversationscreen.X(p0 as zendesk.messaging.android.internal.conversationscreen.z1, 0)
        20 -> {
            // Kinds 20 to 25 only check the argument's type and return Unit, so a mismatched value
            // throws and a matching value has no other effect.
            p0 as Boolean
            Unit
        }

        21 -> {
            p0 as Double
            Unit
        }

        22 -> {
            p0 as Double
            Unit
        }

        23 -> {
            p0 as Int
            Unit
        }

        24 -> {
            p0 as String
            Unit
        }

        25 -> {
            p0 as String
            Unit
        }

        // Passes the argument to g.a with an empty string, null and 5.
        26 -> zendesk.messaging.android.internal.conversationscreen.cache.g.a(
            p0 as zendesk.messaging.android.internal.conversationscreen.cache.g, "", null, 5
        )
        // Returns the argument itself once it passes the m0 cast.
        27 -> p0 as zendesk.messaging.android.internal.conversationscreen.m0
        28 -> {
            // The argument is only type-checked; the result is a new b built from t(4) that does
            // not depend on the input.
            p0 as zendesk.ui.android.conversation.conversationextension.b
            zendesk.ui.android.conversation.conversationextension.b(com.google.android.datatransport.cct.internal.t(4))
        }

        else -> {
            // Every kind outside 0 to 28, including negative values, ends here and must receive a
            // Z, or the cast throws.
            p0 as zendesk.conversationkit.android.model.Z
            Unit
        }
    }
}
