/*
 * Runs one start-up pass for a session in a fixed order: it passes the pending items to H.y, calls
 * n1.d on session.c when resetGraph is set, and only then takes one of two paths. On the graph
 * path it calls C on the graph taken from session.i; on the other path it may call Y.e with Z.b.
 */
package androidx.camera.camera2.impl

import androidx.camera.camera2.pipe.graph.d
import androidx.camera.core.Logger

internal class P(
    private val pendingItems: List<Any?>,
    private val resetGraph: Boolean,
    private val session: Y,
    private val useGraphPipeline: Boolean,
    private val waitBeforeStart: Boolean,
    private val flags: Int
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.E) {
        Logger.isDebugEnabled("CXCP")
        kotlinx.coroutines.H.y(this.pendingItems)
        Logger.isDebugEnabled("CXCP")
        if (this.resetGraph) {
            Logger.isDebugEnabled("CXCP")
            n1.d(this.session.c, 0, 6)
            Logger.isDebugEnabled("CXCP")
        }
        if (!this.useGraphPipeline) {
            // Y.e runs only when waitBeforeStart is set and flags is exactly zero, so any nonzero
            // flags value skips it.
            if (this.waitBeforeStart && this.flags == 0) {
                Logger.isDebugEnabled("CXCP")
                Y.e(this.session, Z.b)
                Logger.isDebugEnabled("CXCP")
            }
        } else {
            Logger.isDebugEnabled("CXCP")
            val graph = this.session.i.a().f() as d
            // C gets true only for flags == 0, and use closes the graph whether C returns or
            // throws.
            val flag = this.flags == 0
            graph.use {
                it.C(flag)
            }
        }
    }
}
