/*
 * Packs one of two deferred calls into a zero-argument function, and kind chooses which one
 * invoke() performs. Kind 0 casts the five captured values back to their types and forwards them
 * to the owner's method a. Kind 1 copies the captured settings into a saveable holder. If that
 * holder's source or String key changed while it has an entry, the entry is released and the
 * holder's d() is called. Each secondary constructor fixes kind and the slot each argument lands
 * in, so invoke() must read those same slots.
 */
package androidx.camera.camera2.adapter

import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao2
import java.io.Serializable

public class g0 private constructor(
    // Selects which captured call invoke() runs.
    @JvmField public val kind: Int,
    @JvmField public val owner: Any?,
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val third: Any?,
    @JvmField public val fourth: Any?,
    @JvmField public val fifth: Serializable?
) : () -> Any? {

    public constructor(
        arg: l0,
        owner: j0,
        disposedListeners: ArrayList<*>,
        deferredCall: LinkedHashMap<*, *>,
        invalidations: List<*>,
        stateObjects: ArrayList<*>
    ) : this(0, arg, owner, disposedListeners, deferredCall, invalidations, stateObjects)

    /**
     * The String argument goes into fifth and the key array into fourth, so the arguments are
     * stored in a different order from the one declared.
     */
    public constructor(
        owner: androidx.compose.runtime.saveable.a,
        config: androidx.compose.runtime.saveable.e,
        source: androidx.compose.runtime.saveable.b,
        threwException: String,
        joinedKeyRawValue: Any?,
        joinedKey: Array<Any?>
    ) : this(1, owner, config, source, joinedKeyRawValue, joinedKey, threwException)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val arg = first as j0
                val disposedListeners = second as ArrayList<*>
                val deferredCall = third as LinkedHashMap<*, *>
                val invalidations = fourth as List<*>
                val stateObjects = fifth as ArrayList<*>
                (owner as l0).a(arg, disposedListeners, deferredCall, invalidations, stateObjects)
            }
            else -> {
                val owner = owner as androidx.compose.runtime.saveable.a
                val source = second as androidx.compose.runtime.saveable.b
                var changed = false
                // This is an identity check, so a distinct but equal source still counts as a
                // change.
                if (owner.b !== source) {
                    owner.b = source
                    changed = true
                }
                val key = fifth as String
                if (owner.c != key) {
                    owner.c = key
                    changed = true
                }
                // These three fields are overwritten on every call and never mark a change on
                // their own.
                owner.a = first as androidx.compose.runtime.saveable.e
                owner.d = third
                owner.e = fourth as Array<Any?>
                val entry: GooglePayKeyDao2? = owner.f
                // A changed source or key makes the current entry stale, so it is released and set up again.
                if (entry != null && changed) {
                    entry.release()
                    owner.f = null
                    owner.d()
                }
                Unit
            }
        }
    }
}
