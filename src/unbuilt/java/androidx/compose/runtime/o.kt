/*
 * Implements a two-argument function that takes a composer p and an integer flags value. a_4 picks
 * one of three composable bodies, and b holds the view they read from. Kind 0 throws when
 * composer.K accepts the flags and otherwise calls N. Kind 1 passes two values built by q.a from a
 * TextCellView's color and fraction to p.a. Every other kind remembers a saveable value keyed by
 * the composite key and renders a WaitTimeBannerView's state. Both rendering kinds call N instead
 * when the low two bits of flags equal 2 and composer.y() is true.
 */
package androidx.compose.runtime

import java.util.Arrays
import zendesk.conversationkit.android.internal.g1
import zendesk.ui.android.conversation.textcell.TextCellView
import zendesk.ui.android.conversation.waittimebanner.WaitTimeBannerView

public class o(receiver: Any?, kind: Int) : (Any?, Any?) -> Any? {
    @JvmField
    public val a_4: Int = kind

    @JvmField
    public val b: Any? = receiver

    override fun invoke(owner: Any?, flags: Any?): Any? {
        return when (a_4) {
            0 -> {
                val composer = owner as p
                val changed = (flags as Number).toInt()
                // K receives bit 0 of flags and whether the low two bits differ from 2: flags 3
                // passes 1 and true, while flags 2 passes 0 and false.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.N()
                Unit
            }
            1 -> {
                val composer = owner as p
                if (((flags as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.N()
                } else {
                    val view = b as TextCellView
                    val color = (view.j.value as androidx.compose.ui.graphics.q).a
                    val fraction = view.h
                    com.google.firebase.firestore.remote.p.a(
                        androidx.compose.ui.graphics.q.a(color, fraction),
                        androidx.compose.ui.graphics.q.a((view.j.value as androidx.compose.ui.graphics.q).a, fraction),
                        null, null, null, composer, 0
                    )
                }
                Unit
            }
            else -> {
                val composer = owner as p
                if (((flags as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.N()
                } else {
                    val inputs = arrayOfNulls<Any>(0)
                    // Each Q call here is matched by p(false) later in the branch, once around the
                    // cached initializer and once around onChange; keep them paired when editing.
                    composer.Q(1849434622)
                    var cachedInit = composer.I()
                    val empty: X = k.a
                    // Comparing with k.a decides whether a new value is built and stored through Z
                    // or the stored one is reused. The holder, the update and onChange below
                    // follow the same pattern.
                    if (cachedInit === empty) {
                        cachedInit = zendesk.ui.android.common.retryerror.a(15)
                        composer.Z(cachedInit)
                    }
                    val init = cachedInit as () -> Any?
                    composer.p(false)
                    val saver: io.sentry.internal.debugmeta.c = androidx.compose.runtime.saveable.g.a
                    val compositeKey = composer.Q
                    com.google.firebase.firestore.util.a.l(36)
                    // The key is the composite key written in base 36; for example, 1295 becomes
                    // "zz".
                    val key = java.lang.Long.toString(compositeKey, 36)
                    val registry = composer.i(androidx.compose.runtime.saveable.d.a) as androidx.compose.runtime.saveable.b?
                    var cachedHolder = composer.I()
                    if (cachedHolder === empty) {
                        // Restores the saved value from the registry when there is one.
                        val saved = registry?.b(key)
                        // A saved entry is converted back by saver.c_3. init supplies the initial
                        // value when there is no registry, no saved entry, or the conversion
                        // yields null.
                        val restored = if (saved != null) (saver.c_3 as (Any?) -> Any?).invoke(saved) else null
                        val initial = restored ?: init.invoke()
                        cachedHolder = androidx.compose.runtime.saveable.a(saver, registry, key, initial, inputs)
                        composer.Z(cachedHolder)
                    }
                    val holder = cachedHolder as androidx.compose.runtime.saveable.a
                    var value: Any? = null
                    // The holder's value is used only when its stored inputs equal inputs;
                    // otherwise init runs again for this pass.
                    if (Arrays.equals(inputs, holder.e)) {
                        value = holder.d
                    }
                    if (value == null) {
                        value = init.invoke()
                    }
                    // The non-short-circuit or makes every g and e call run. A change in any of
                    // them, or an empty slot, rebuilds the update function.
                    val changed = composer.g(holder) or composer.g(saver) or composer.g(registry) or
                        composer.e(key) or composer.g(value) or composer.g(inputs)
                    var cachedUpdate = composer.I()
                    if (changed || cachedUpdate === empty) {
                        cachedUpdate = androidx.camera.camera2.adapter.g0(holder, saver, registry, key, value, inputs)
                        composer.Z(cachedUpdate)
                    }
                    val update = cachedUpdate as () -> Any?
                    val changes = composer.K.b
                    // The update is not invoked here; instead it is handed, together with z.c, to
                    // the operations g of the composer's current change list.
                    val operation = androidx.compose.runtime.changelist.z.c
                    val operations = changes.g
                    operations.O0(operation)
                    com.google.firestore.v1.h0.f0(operations, 0, update)
                    // The remembered value must be a b0; it supplies the visible flag and is what
                    // onChange captures.
                    val visibleState: N0 = value as b0
                    val banner = b as WaitTimeBannerView
                    val rendering = banner.e.value as zendesk.ui.android.conversation.waittimebanner.v
                    val colorState: j0 = banner.b_4
                    // All four colors are read from the same state b_4, so they are equal within
                    // one pass.
                    val bColor1 = (colorState.value as androidx.compose.ui.graphics.q).a
                    val bColor2 = (colorState.value as androidx.compose.ui.graphics.q).a
                    val bColor3 = (colorState.value as androidx.compose.ui.graphics.q).a
                    val bColor4 = (colorState.value as androidx.compose.ui.graphics.q).a
                    val dColor = (banner.d.value as androidx.compose.ui.graphics.q).a
                    val cColor = (banner.c.value as androidx.compose.ui.graphics.q).a
                    val visible = visibleState.value as Boolean
                    composer.Q(5004770)
                    val stateChanged = composer.e(visibleState)
                    var cachedOnChange = composer.I()
                    if (stateChanged || cachedOnChange === empty) {
                        // onChange is rebuilt only when e reports visibleState as changed or the
                        // slot is empty.
                        cachedOnChange = g1(visibleState, 26)
                        composer.Z(cachedOnChange)
                    }
                    val onChange = cachedOnChange as (Any?) -> Any?
                    composer.p(false)
                    com.google.firebase.firestore.util.a.d(
                        rendering, bColor1, bColor4, dColor, bColor2, bColor3, cColor, visible, onChange,
                        null, composer, 0
                    )
                }
                Unit
            }
        }
    }
}
