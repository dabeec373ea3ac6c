/*
 * Builds one per-activity object on demand, chosen by a: a fully drawn report, the result of s.b,
 * a navigation event dispatcher linked into the activity's own, a y0 from the application,
 * activity and intent extras, or a back dispatcher D. Case 0 returns Unit.
 */
package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.O
import androidx.lifecycle.y0

// Several factories for the activity merged into one class; [a] selects which one an instance runs.
class g(
    @JvmField val b: O,
    @JvmField val a: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (a) {
            0 -> b.reportFullyDrawn()
            1 -> return s.b(b)
            2 -> {
                val dispatcher: androidx.navigationevent.a =
                    androidx.navigationevent.a()
                b.navigationEventDispatcher.b(dispatcher)
                return dispatcher
            }
            // Extras are null when the activity has no intent.
            3 -> return y0(b.application, b, if (b.intent != null) b.intent.extras else null)
            else -> {
                val dispatcher: D =
                    D(e(b, 0))
                // On API 33 and above, the h observer is added on the main thread; a call from
                // another thread posts f case 0, which adds the same observer. Below API 33 no
                // observer is added.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(f(
                            0,
                            b,
                            dispatcher
                        ))
                    } else {
                        b.lifecycle.a(h(
                            0,
                            dispatcher,
                            b
                        ))
                    }
                }
                return dispatcher
            }
        }
        return Unit
    }
}
