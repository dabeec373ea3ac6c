/*
 * Runs one of many small tasks picked by a, casting the two captured objects b and c to whatever
 * that case needs. The cases cover activity lifecycle setup, executor wrappers, camera callbacks,
 * the recorder's video source state changes, audio source release, and encoder error and format
 * handling. Several cases chain across classes. Case 28 posts a new f with value 29, which the
 * else branch turns into an A with selector 12, and A's attachCompleter case 10 posts case 19
 * here. The value of a and the types of b and c must match, or the cast fails when the task runs.
 */
package androidx.activity

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import androidx.camera.camera2.impl.g2
import androidx.camera.camera2.pipe.k0
import androidx.camera.camera2.pipe.l0
import androidx.camera.core.CameraState
import androidx.camera.core.LegacySessionConfig
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.F
import androidx.camera.video.S
import androidx.camera.video.Y
import androidx.camera.video.c0
import androidx.camera.video.internal.encoder.k
import androidx.camera.video.j0
import androidx.fragment.app.O
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.H

// Several runnables merged into one class; [a] selects which one an instance runs.
class f(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) :
    Runnable {
    override fun run() {
        when (a) {
            // g posts this case to the main thread when a dispatcher is created off it, so the h
            // observer is added there.
            0 -> {
                val activity = b as O
                activity.lifecycle.a(h(
                    0,
                    c as D,
                    activity
                ))
            }
            // The finally block calls a on the executor even when the command throws.
            1 -> {
                val command: Runnable = c as Runnable
                val executor = b as androidx.appcompat.app.r
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            2 -> {
                val state = c as CameraState
                (b as androidx.core.util.a<CameraState>).accept(state)
            }
            // The aborted capture sequence is reported with id -1.
            3 -> (b as androidx.camera.camera2.adapter.w).a.onCaptureSequenceAborted(
                c as CameraCaptureSession,
                -1
            )
            4 -> (b as k0).C(c as l0)
            5 -> {
                (b as Surface).release()
                (c as SurfaceTexture).release()
            }
            // The value in d is set only for the duration of the run and removed in finally, so
            // none is left behind if run throws.
            6 -> {
                val runnable: Runnable = c as Runnable
                val threadFlag = (b as g2).d
                threadFlag.set(true)
                try {
                    runnable.run()
                } finally {
                    threadFlag.remove()
                }
            }
            7 -> {
                H.i(
                    (b as Ref.ObjectRef<*>).element as kotlinx.coroutines.E?,
                    null
                )
                H.i(
                    (c as Ref.ObjectRef<*>).element as kotlinx.coroutines.E?,
                    null
                )
            }
            8 -> Threads.a(b as Runnable, c as CountDownLatch)
            9 -> DualSurfaceProcessor.g(b as DualSurfaceProcessor, c as SurfaceRequest)
            10 -> DualSurfaceProcessor.f(b as DualSurfaceProcessor, c as SurfaceOutput)
            // A null group yields an empty set, so the listener still receives a set.
            11 -> {
                val featureStates: MutableSet<Any?> = HashSet()
                val group = b as ResolvedFeatureGroup?
                if (group != null) {
                    featureStates.addAll(group.features)
                }
                (c as LegacySessionConfig).featureSelectionListener.accept(
                    featureStates as Set<Nothing>
                )
            }
            12 -> (b as Executor).execute(c as Runnable)
            // Stores the new state first and then reacts only when it differs by identity from the
            // previous one. A repeat of the same state is just logged.
            13 -> {
                val recorder = b as androidx.camera.video.H
                val previousState = recorder.b0
                val videoSourceState: c0 = c as c0
                recorder.b0 = videoSourceState
                if (previousState !== videoSourceState) {
                    Logger.d("Recorder", "Video source has transitioned to state: " + videoSourceState)
                    if (videoSourceState === c0.INACTIVE) {
                        // With no C, any null-audio holder is marked done once (c guards against
                        // repeats), its timeout is cancelled without interrupting, and the holder
                        // is dropped before w(false). With C set, d0 is raised and any current
                        // recording goes to u with code 4.
                        if (recorder.C == null) {
                            val nullAudio: F? = recorder.i0
                            if (nullAudio != null) {
                                if (!nullAudio.c) {
                                    nullAudio.c = true
                                    val noSourceTimeoutFuture: ScheduledFuture<*>? = nullAudio.f as ScheduledFuture<*>?
                                    if (noSourceTimeoutFuture != null) {
                                        noSourceTimeoutFuture.cancel(false)
                                        nullAudio.f = null
                                    }
                                }
                                recorder.i0 = null
                            }
                            recorder.w(false)
                        } else {
                            recorder.d0 = true
                            val recording = recorder.r
                            if (recording != null) {
                                recorder.u(recording, 4, null)
                            }
                        }
                    } else if (videoSourceState === c0.ACTIVE_NON_STREAMING) {
                        val sourceFuture = recorder.c0_2
                        // cancel returns false for a future that has already finished, so H.t runs
                        // on the encoder only when a pending source future was actually cancelled.
                        if (sourceFuture != null && sourceFuture.cancel(false)) {
                            val encoder = recorder.G_2
                            if (encoder != null) {
                                androidx.camera.video.H.t(encoder)
                            }
                        }
                    }
                } else {
                    Logger.d("Recorder", "Video source transitions to the same state: " + videoSourceState)
                }
            }
            14 -> (b as androidx.camera.video.g).j.accept(c as j0)
            15 -> {
                val surfaceOwner = b as Y
                val surface = surfaceOwner.a_4
                // Compares by identity, so a surface other than the one held in a_4 does not
                // trigger d.
                if ((c as DeferrableSurface?) === surface) {
                    surfaceOwner.d()
                }
            }
            16 -> {
                val captureCallback = b as S
                (c as SessionConfig.Builder).removeCameraCaptureCallback(captureCallback)
            }
            17 -> {
                val holder = b as io.sentry.internal.debugmeta.c
                val throwable: Throwable? = c as Throwable?
                Logger.e("Recorder", "Error occurred after audio source started.", throwable)
                // Every error is logged, but only audio.f errors reach the holder's consumer.
                if (throwable is androidx.camera.video.internal.audio.f) {
                    (holder.b_4 as androidx.camera.core.internal.a).accept(throwable)
                }
            }
            18 -> {
                val audioSource = b as androidx.camera.video.internal.audio.e
                // Ordinals 0 and 1 install the new callback through b unless it is already
                // current. Ordinal 2 throws because the source is released, and higher ordinals do
                // nothing.
                val ordinal = audioSource.g.ordinal
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2) {
                        throw AssertionError(
                            "AudioSource is released"
                        )
                    }
                } else {
                    val current = audioSource.l
                    val callback = c as k
                    if (current !== callback) {
                        audioSource.b(callback)
                    }
                }
            }
            // Release path posted from A.attachCompleter case 10. The completer always ends up
            // settled: successfully when the source was already past ordinal 1, or with the thrown
            // error when any step fails.
            19 -> {
                val completer = c as androidx.concurrent.futures.i<Any?>
                val audioSource = b as androidx.camera.video.internal.audio.e
                try {
                    val ordinal = audioSource.g.ordinal
                    if (ordinal == 0 || ordinal == 1) {
                        // Steps run in order: clear the callback, set the flag in e.e, post
                        // m(delegate, 3) once (getAndSet on delegate.b blocks a second post), call
                        // e(), then move to RELEASED.
                        audioSource.b(null)
                        (audioSource.e.e as AtomicBoolean).getAndSet(true)
                        val delegate = audioSource.d_3
                        if (!delegate.b.getAndSet(true)) {
                            delegate.d.execute(androidx.camera.video.internal.audio.m(delegate, 3))
                        }
                        audioSource.e()
                        audioSource.d(androidx.camera.video.internal.audio.d.RELEASED)
                    }
                    completer.b(null)
                } catch (t: Throwable) {
                    completer.d(t)
                }
            }
            20 -> {
                // Copies the audio source's t into h0 of the recorder held in the holder's c_3.
                val level = (b as androidx.camera.video.internal.audio.e).t
                ((c as io.sentry.internal.debugmeta.c).c_3 as androidx.camera.video.H).h0 = level
            }
            21 -> (b as androidx.camera.video.internal.encoder.C).m
                .remove(c as androidx.camera.video.internal.encoder.s)
            22 -> {
                val callback = c as androidx.camera.video.internal.encoder.A
                (b as Executor).execute(o(callback, 17))
            }
            23 -> (b as androidx.camera.video.internal.encoder.C).l
                .remove(c as androidx.concurrent.futures.i<*>)
            // The observer is the entry's key, and it receives c as the new data.
            24 -> ((b as Map.Entry<*, *>).key as Observable.Observer<Any?>)
                .onNewData(c as androidx.camera.video.internal.c)
            25 -> (b as androidx.camera.video.internal.encoder.w).a_4.remove(c as Observable.Observer<*>)
            26 -> (b as Observable.Observer<Any?>).onNewData(c as androidx.camera.video.internal.c)
            27 -> {
                val analyzer = b as androidx.camera.video.internal.encoder.A
                val codec = analyzer.l
                // Ordinals 0, 7 and 8 ignore the codec error, 1 to 6 report it through b with code
                // 1, and any other ordinal throws, so a new state must be added to one of these
                // lists.
                when (codec.v.ordinal) {
                    0, 7, 8 -> {}
                    1, 2, 3, 4, 5, 6 -> {
                        val error: Throwable = c as MediaCodec.CodecException
                        codec.b(1, error.message, error)
                    }
                    else -> throw IllegalStateException(
                        "Unknown state: " + codec.v
                    )
                }
            }
            28 -> {
                val analyzer2 = b as androidx.camera.video.internal.encoder.A
                val format: MediaFormat = c as MediaFormat
                // A format change that arrives after reset (j is true) is only logged.
                if (analyzer2.j) {
                    Logger.w(analyzer2.l.a_4, "Receives onOutputFormatChanged after codec is reset.")
                } else {
                    when (analyzer2.l.v.ordinal) {
                        0, 7, 8 -> {}
                        1, 2, 3, 4, 5, 6 -> {
                            val t: androidx.camera.video.internal.encoder.n?
                            val executor: Executor
                            // t and u are read under the same lock b so the callback and its
                            // executor belong together.
                            synchronized(analyzer2.l.b) {
                                val codec2 = analyzer2.l
                                t = codec2.t
                                executor = codec2.u
                            }
                            try {
                                executor.execute(f(
                                    29,
                                    t,
                                    format
                                ))
                            } catch (e: RejectedExecutionException) {
                                Logger.e(
                                    analyzer2.l.a_4,
                                    "Unable to post to the supplied executor.",
                                    e
                                )
                            }
                        }
                        else -> throw IllegalStateException(
                            "Unknown state: " + analyzer2.l.v
                        )
                    }
                }
            }
            else -> {
                // Reached with a = 29 from case 28: wraps the format in A with selector 12 and
                // hands it to n of the callback in b.
                val callback = A(
                    c as MediaFormat,
                    12
                )
                (b as androidx.camera.video.internal.encoder.n).n(callback)
            }
        }
    }
}
