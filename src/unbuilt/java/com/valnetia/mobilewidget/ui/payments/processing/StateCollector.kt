/*
 * A single FlowCollector whose behaviour is picked by collectorType, with the roles of target,
 * extra and source set by that kind. The primary constructor is used directly for kinds 0 and 1,
 * and the secondary constructors fill the slots for kind 2 (drop while) and kind 3 (emit in
 * context). Kinds 1 to 3 forward each value to a downstream collector, while kind 0 ends the chain
 * by writing to the pay button views. Any collectorType other than 0, 1 or 2 takes the context
 * path.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import android.view.View
import androidx.datastore.preferences.core.Preferences
import com.valnetia.mobilewidget.databinding.PayButtonBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

internal class StateCollector(
    private val target: Any?, // Binding for type 0 / downstream collector for type 1 / flag for type 2 / context for type 3
    private val extra: Any?,
    private val collectorType: Int, // 0: UI binding, 1: preference value, 2: drop while, 3: emit in context
    private val source: Any? // Fragment for type 0 / predicate for type 2
) : FlowCollector<Any?> {

    /**
     * The matched reference is shared state across emissions, and once it is set true it stays
     * true, so the predicate is no longer called.
     */
    constructor(
        matched: kotlin.jvm.internal.Ref.BooleanRef,
        collector: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(matched, collector, 2, predicate)

    constructor(
        collector: FlowCollector<Any?>,
        context: CoroutineContext
    ) : this(
        context,
        kotlinx.coroutines.internal.h.n(context),
        3,
        kotlinx.coroutines.flow.internal.G(collector, null)
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (collectorType) {
            0 -> {
                val visible = value as Boolean?
                val binding = target as PayButtonBinding
                val fragment = source as PaymentProcessingFragment

                // The button is visible only when the flag is true and the session state is
                // SUCCESS, so a null or false flag hides it.
                binding.payButton.visibility =
                    if (visible == true && extra as SessionState == SessionState.SUCCESS) View.VISIBLE else View.GONE

                val strings = fragment.localizedStrings.value.translate("mobsdk.transaction_completed_zh_email")
                binding.payInfo.text = strings
            }
            1 -> {
                // Reads a double preference, falling back to the configured default
                val prefs = value as Preferences
                val key = extra as Preferences.Key<Double>
                val doubleValue = io.flutter.plugins.sharedpreferences.K.c(
                    prefs[key],
                    (source as io.flutter.plugins.sharedpreferences.J).c
                ) as Double?
                (target as FlowCollector<Any?>).emit(doubleValue)
            }
            2 -> {
                // Skips values while the predicate holds, then passes everything on
                val matched = target as kotlin.jvm.internal.Ref.BooleanRef
                val downstream = extra as FlowCollector<Any?>
                // For example, with the predicate x < 3 and values 1, 2, 5, 1, the values 1 and 2
                // are dropped, and 5 and the final 1 are passed on because the predicate stops
                // being checked after 5.
                if (matched.element) {
                    downstream.emit(value)
                } else {
                    val predicate = source as suspend (Any?) -> Boolean
                    if (!predicate(value)) {
                        matched.element = true
                        downstream.emit(value)
                    }
                }
            }
            else -> {
                // Emits downstream within the collector's context
                kotlinx.coroutines.flow.internal.c.b(
                    target as CoroutineContext,
                    value,
                    extra,
                    source as kotlinx.coroutines.flow.internal.G
                )
            }
        }
    }
}
