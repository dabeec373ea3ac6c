/*
 * Builds and reuses Q0 holders for values supplied through a. b hands out the V made from
 * function. c decides from a provided u and the previous holder whether that holder is kept or a
 * new K or P0 is made.
 */
package androidx.compose.runtime

public abstract class p0(function: () -> Any?) {
    @JvmField
    public val a: V = V(function)

    public open fun b(): Q0 {
        return a
    }

    // Reuses the previous holder while it still fits the provided value, otherwise creates a new one.
    public fun c(provided: androidx.appcompat.widget.u, previous: Q0?): Q0 {
        var reused: Q0? = null
        if (previous is K) {
            // A K is kept whenever provided.b is set, and its state value is updated in place from
            // provided.b().
            if (provided.b) {
                reused = previous
                previous.a.value = provided.b()
            }
        } else if (previous is P0) {
            // A P0 is kept only when provided.b is unset, a is true or f is non-null, and the
            // provided value equals the held a.
            if ((provided.a || provided.f != null) && !provided.b) {
                if (provided.b() == previous.a) {
                    reused = previous
                }
            }
        } else if (previous is D) {
            // A D is kept only while its a is null, whatever was provided.
            if (previous.a == null) {
                reused = previous
            }
        }
        if (reused == null) {
            // A new K wraps a j0 of provided.f with policy e, and falls back to X.f when e is
            // null.
            if (provided.b) {
                val policy = provided.e as K0?
                val state = j0(provided.f, policy ?: X.f)
                return K(state)
            }
            return P0(provided.b())
        }
        return reused
    }

    public abstract fun a(value: Any?): androidx.appcompat.widget.u
}
