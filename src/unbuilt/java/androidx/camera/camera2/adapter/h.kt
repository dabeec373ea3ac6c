/*
 * Wraps three deferred camera and messaging actions in a zero-argument function whose kind picks
 * the branch. Kind 0 builds a component from the adapter's pipe and config. Kind 1 creates the
 * pipe itself from a persistent context, a sequential executor and metadata settings. Both of
 * these branches mark a trace section and measure elapsed time. Any other kind checks a model's
 * status and routes a value to one of two callbacks. The secondary constructor always yields kind
 * 1 and places arg in third and appComponent in fourth.
 */
package androidx.camera.camera2.adapter

import android.content.Context
import android.os.SystemClock
import android.os.Trace
import androidx.camera.core.Logger
import androidx.camera.core.impl.CameraThreadConfig
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.caverock.androidsvg.Q0
import com.valnetia.mobilewidget.ui.quote.picker.PickerLambda
import java.util.Locale
import zendesk.conversationkit.android.model.A1
import zendesk.conversationkit.android.model.I1
import zendesk.conversationkit.android.model.L1
import zendesk.conversationkit.android.model.X0

public class h(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val third: Any?,
    @JvmField public val fourth: Any?,
    // Selects which captured call invoke() runs.
    @JvmField public val kind: Int
) : () -> Any? {

    public constructor(
        arg: j,
        context: Context,
        cameraThreadConfig: CameraThreadConfig,
        appComponent: androidx.camera.camera2.pipe.core.e
    ) : this(context, cameraThreadConfig, arg, appComponent, 1)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                Trace.beginSection("CameraFactoryAdapter#appComponent")
                val beforeTime = SystemClock.elapsedRealtimeNanos()
                val adapter = third as i
                val cameraPipe = adapter.a_4.value as androidx.camera.camera2.pipe.z
                val cameraXConfig = adapter.d
                val context = first as Context
                val cameraThreadConfig = second as CameraThreadConfig
                val settings = fourth as io.sentry.internal.debugmeta.c
                val module = Q0(context, cameraThreadConfig, cameraPipe, settings, adapter.e, cameraXConfig)
                val component = androidx.camera.camera2.config.b(module)
                if (Logger.isDebugEnabled("CXCP")) {
                    // Nanoseconds divided by 1_000_000.0 give milliseconds, so 2_500_000 ns
                    // formats as "2.500 ms". The string is built but not kept.
                    val timeTaken = (SystemClock.elapsedRealtimeNanos() - beforeTime) / 1_000_000.0
                    // A null Locale makes String.format apply no localization, so the decimal
                    // separator is always a dot.
                    String.format(null as Locale?, "%.3f ms", timeTaken)
                }
                Trace.endSection()
                component
            }
            1 -> {
                val context = first as Context
                val cameraThreadConfig = second as CameraThreadConfig
                val appComponent = fourth as androidx.camera.camera2.pipe.core.e
                val arg = third as j
                // The try/finally closes the trace section even when pipe creation throws.
                try {
                    Trace.beginSection("Create CameraPipe")
                    val beforeTime2 = SystemClock.elapsedRealtimeNanos()
                    // The pipe is built from the application-level context returned by ContextUtil
                    // rather than the caller's context.
                    val persistentContext = ContextUtil.getPersistentApplicationContext(context)
                    // Wrapping the camera executor makes its tasks run one at a time in submission
                    // order.
                    val executor = CameraXExecutors.newSequentialExecutor(cameraThreadConfig.cameraExecutor)
                    val threadConfig = androidx.camera.camera2.pipe.y(executor, 119)
                    val builder = arg.a
                    val metadataConfig = androidx.camera.camera2.pipe.v(
                        builder.b_4 as androidx.camera.camera2.impl.o,
                        builder.c_3 as io.sentry.internal.debugmeta.c,
                        appComponent
                    )
                    val pipe = androidx.camera.camera2.pipe.A.a(
                        androidx.camera.camera2.pipe.w(persistentContext, threadConfig, metadataConfig)
                    )
                    if (Logger.isDebugEnabled("CXCP")) {
                        val timeTaken = (SystemClock.elapsedRealtimeNanos() - beforeTime2) / 1_000_000.0
                        String.format(null as Locale?, "%.3f ms", timeTaken)
                    }
                    pipe
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                val model = first as zendesk.messaging.android.internal.model.e
                val status: L1? = model.g_3
                // An I1 status sends third's d to the G callback, and an A1 status sends the
                // model's h to the picker callback. Any other status, including null, does
                // nothing.
                if (status is I1) {
                    val value = (third as X0).d
                    (second as G).invoke(value)
                } else if (status is A1) {
                    val payload = model.h
                    (fourth as PickerLambda).invoke(payload)
                }
                Unit
            }
        }
    }
}
