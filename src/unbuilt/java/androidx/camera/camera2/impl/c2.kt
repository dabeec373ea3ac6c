/*
 * A suspending callback that, once run in a coroutine, passes the surface carried by exception v
 * to u.a.
 */
package androidx.camera.camera2.impl

import androidx.camera.camera2.adapter.d0
import androidx.camera.core.impl.DeferrableSurface

class c2(
    @JvmField val u: d0,
    @JvmField val v: DeferrableSurface.SurfaceClosedException
) : suspend (kotlinx.coroutines.E) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.E) {
        u.a(v.deferrableSurface)
    }
}
