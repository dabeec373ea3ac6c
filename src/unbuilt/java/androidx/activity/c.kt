/*
 * Holds one back-gesture sample as plain values, built from either a platform BackEvent or a
 * navigation event.
 */
package androidx.activity

import android.os.Build
import android.window.BackEvent

// Fields in order: touch x, touch y, progress, swipe edge, frame time in milliseconds.
class c(
    @JvmField val a: Float,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Int,
    @JvmField val e: Long
) {
    constructor(backEvent: BackEvent) : this(
        backEvent.touchX,
        backEvent.touchY,
        backEvent.progress,
        backEvent.swipeEdge,
        if (Build.VERSION.SDK_INT >= 36) {
            backEvent.frameTimeMillis
        } else {
            0
        }
    )

    /**
     * Maps the fields in a different order: c, d, b, a and e become touch x, touch y, progress,
     * edge and time.
     */
    constructor(navigationEvent: androidx.navigationevent.b) : this(
        navigationEvent.c,
        navigationEvent.d,
        navigationEvent.b,
        navigationEvent.a,
        navigationEvent.e
    )

    override fun toString(): String {
        return "BackEventCompat(touchX=$a, touchY=$b, progress=$c, swipeEdge=$d, frameTimeMillis=$e)"
    }
}
