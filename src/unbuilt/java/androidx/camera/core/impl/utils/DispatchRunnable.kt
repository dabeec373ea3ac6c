/*
 * Holds up to three captured values and an integer kind. On run() it branches on the kind to one
 * of twenty-nine numbered tasks, or to a default task for any other kind. Each branch casts
 * target, argument and extra to the types it expects and does one self-contained job. The jobs
 * cover camera surfaces and encoders, audio setup, view and fragment transitions, media player
 * queues, audio track release, crash reporting, Firestore queries, writes and bundles, message
 * handling and state forwarding. The secondary constructors fix the kind and reorder their
 * parameters into the three slots, so mismatched values only fail as ClassCastException inside
 * run(). Kinds 18 and 22 also touch static fields; the other branches only change the objects they
 * were given.
 */
package androidx.camera.core.impl.utils

import android.content.Intent
import android.media.AudioTrack
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.activity.f
import androidx.appcompat.widget.m1
import androidx.camera.core.ImageProcessor
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.g
import androidx.camera.video.F
import androidx.camera.video.H
import androidx.camera.video.S
import androidx.camera.video.Z
import androidx.camera.video.a0
import androidx.camera.video.b0
import androidx.camera.video.internal.audio.o
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.camera.video.internal.config.j
import androidx.camera.video.internal.config.k
import androidx.camera.video.internal.encoder.A
import androidx.camera.video.internal.encoder.B
import androidx.camera.video.internal.encoder.C
import androidx.camera.video.internal.encoder.c
import androidx.camera.video.internal.encoder.d
import androidx.camera.video.internal.encoder.h
import androidx.camera.video.internal.encoder.n
import androidx.camera.video.internal.encoder.w
import androidx.camera.video.internal.encoder.x
import androidx.camera.video.internal.encoder.y
import androidx.camera.video.p
import androidx.camera.view.u
import androidx.concurrent.futures.i
import androidx.emoji2.text.m
import androidx.emoji2.text.s
import androidx.fragment.app.K0
import androidx.fragment.app.y0
import androidx.lifecycle.X
import androidx.media3.common.Q
import androidx.media3.exoplayer.V
import androidx.media3.exoplayer.e0
import androidx.media3.exoplayer.rtsp.q

import com.caverock.androidsvg.Q0
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.N
import com.google.common.collect.T
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.concurrent.e
import com.google.firebase.firestore.I
import com.google.firebase.firestore.core.D
import com.google.firebase.firestore.core.r
import com.google.firebase.firestore.local.d0
import com.google.firestore.v1.ExecutePipelineRequest
import com.google.firestore.v1.ExecutePipelineResponse
import com.google.firestore.v1.h0
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler
import com.ixrevan.idensic.mobile.sdk.plugin.`MethodCallHandler$buildSdk$stateHandler$1`
import com.ixrevan.sns.core.data.model.SNSSDKState

import io.flutter.plugins.firebase.crashlytics.FlutterError

import java.io.IOException
import java.util.Collections
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/** Runnable that performs one of several tasks, selected by [kind], on up to three captured values. */
class DispatchRunnable(
        @JvmField val target: Any?,
        @JvmField val argument: Any?,
        @JvmField val kind: Int,
        @JvmField val extra: Any?
) : Runnable {

    /**
     * Selects kind 9. The message goes into argument and the cause into extra. errorType is not
     * stored, so run() never sees it.
     */
    constructor(encoderCallback: n, errorType: Int, message: String?, cause: Throwable?) :
            this(encoderCallback, message, 9, cause)

    /**
     * Selects kind 0. liveDataSource is stored in argument and liveData in extra, the reverse of
     * the parameter order, and run() casts them back in that same swapped layout.
     */
    constructor(source: X, liveData: MappingRedirectableLiveData<*>, liveDataSource: X) :
            this(source, liveDataSource, 0, liveData)

    /**
     * Selects kind 20. The FlutterError becomes argument, and extra is fixed to an empty map that
     * the kind 20 branch does not read.
     */
    constructor(crashlyticsCore: com.google.firebase.crashlytics.internal.common.q, error: FlutterError) :
            this(crashlyticsCore, error, 20, Collections.EMPTY_MAP)

    /**
     * Runs kind 27. It calls the callable in target and attaches a continuation, built from the
     * completion source in extra, on the executor in argument. The three casts happen before the
     * try, so a wrong value type escapes run() instead of failing the completion source. An
     * Exception from call() or from casting its result to Task fails the completion source
     * directly. Any other Throwable is wrapped in IllegalStateException, so the completion source
     * still completes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun callTask() {
        val callable = target as e
        val executor = argument as Executor
        val completionSource = extra as TaskCompletionSource<Any?>
        try {
            (callable.call() as Task<Any?>).continueWith(executor, r(completionSource))
        } catch (ex: Exception) {
            completionSource.setException(ex)
        } catch (ex: Throwable) {
            completionSource.setException(IllegalStateException("Unhandled throwable in callTask.", ex))
        }
    }

    /**
     * Each branch casts its own slots, so a caller must pack target, argument and extra in the
     * order that branch reads them. Any kind outside 0 to 28 falls to the final branch, which
     * treats the values as a state-change callback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val liveData = extra as MappingRedirectableLiveData<*>
                val liveDataSource = argument as X
                MappingRedirectableLiveData.b(target as X, liveData, liveDataSource)
            }
            // Kinds 1 to 4 only unpack their slots and forward them to a static helper on the
            // target's class; all further behavior lives in that helper.
            1 -> DefaultSurfaceProcessor.m(target as DefaultSurfaceProcessor, argument as Runnable, extra as Runnable)
            2 -> InternalImageProcessor.b(target as InternalImageProcessor, argument as ImageProcessor.Request, extra as i)
            3 -> {
                // The entry is cast without checking its contents, only to fit the helper's
                // parameter type.
                val outputEntry = extra as Map.Entry<Nothing, Nothing>
                SurfaceProcessorNode.a(target as SurfaceProcessorNode, argument as SurfaceEdge, outputEntry)
            }
            4 -> DualSurfaceProcessor.a(target as DualSurfaceProcessor, argument as Runnable, extra as Runnable)
            // Starts a new encoder session for a surface request, unless the request is already
            // serviced or the recorder's current session is bound to this same request. In either
            // of those cases it only logs a warning.
            5 -> {
                val surfaceRequestHandler = target as F
                val request = argument as SurfaceRequest
                val timebase = extra as Timebase
                val recorder = surfaceRequestHandler.g as H
                if (!request.isServiced) {
                    val currentSession = recorder.e0
                    // The current session stays in use when it was configured for this same request.
                    val sessionInUse = when (currentSession.g.ordinal) {
                        // Ordinals 0, 2 and 4 never keep the session. Ordinals 1 and 3 keep it
                        // only when its stored request is the same object (===). An equal but
                        // distinct request therefore still gets a new session, and any other
                        // ordinal throws.
                        0, 2, 4 -> false
                        1, 3 -> currentSession.f === request
                        else -> throw IllegalStateException("State " + currentSession.g + " is not handled")
                    }
                    if (!sessionInUse) {
                        // The new session is built from three recorder fields before any
                        // configuration is attempted.
                        val newSession = b0(recorder.e, recorder.d, recorder.c)
                        val mediaSpec = H.n(recorder.E) as p
                        val dynamicRange = request.dynamicRange
                        val videoMimeInfo = androidx.camera.video.internal.config.i.c(dynamicRange, mediaSpec, recorder.v_2)
                        val videoSpec = mediaSpec.a
                        val resolution = request.resolution
                        val expectedFrameRate = request.expectedFrameRate
                        val profile = videoMimeInfo.b
                        // When the mime info carries a profile, the profile-aware supplier is
                        // used; otherwise a supplier without a profile is built from the same
                        // remaining inputs.
                        val configSupplier = if (profile != null) {
                            k(videoMimeInfo.a, timebase, videoSpec, resolution, profile, dynamicRange, expectedFrameRate)
                        } else {
                            j.g
                            j(videoMimeInfo.a, timebase, videoSpec, resolution, dynamicRange, expectedFrameRate)
                        }
                        var encoderConfig = configSupplier.get() as d
                        val applyDataSpaceQuirk = recorder.l0_2
                        // The config is rebuilt only when three things hold: its f value equals
                        // e.d, the recorder's l0_2 flag is true, and the device quirk lookup
                        // returns non-null. Otherwise the supplier's config is used unchanged.
                        if (encoderConfig.f == androidx.camera.video.internal.encoder.e.d) {
                            val quirk = androidx.camera.video.internal.compat.quirk.a.a.get(MediaCodecDefaultDataSpaceQuirk::class.java)
                            if (applyDataSpaceQuirk && quirk != null) {
                                val replacementDataSpace = androidx.camera.video.internal.encoder.e.f
                                // Copies every field of the current config into a builder, then
                                // overwrites only the field that was copied from f. The rebuilt
                                // config therefore differs from the original in that one field.
                                val configBuilder = c(0)
                                configBuilder.b_4 = encoderConfig.a
                                configBuilder.c = encoderConfig.b
                                configBuilder.i = encoderConfig.c
                                configBuilder.j = encoderConfig.d
                                configBuilder.d = encoderConfig.e_3
                                configBuilder.k_2 = encoderConfig.f
                                configBuilder.e = encoderConfig.g_3
                                configBuilder.f = encoderConfig.h
                                configBuilder.g = encoderConfig.i
                                configBuilder.h = encoderConfig.j
                                configBuilder.k_2 = replacementDataSpace
                                encoderConfig = configBuilder.c()
                            }
                        }
                        // The config is stored on the recorder before the session is configured,
                        // so it stays set even if configuration later fails.
                        recorder.f0 = encoderConfig
                        val future: ListenableFuture<*>
                        // A freshly built session is expected at ordinal 0. Any other state yields
                        // an already-failed future, but the session still replaces the recorder's
                        // current one below.
                        if (newSession.g.ordinal != 0) {
                            future = Futures.immediateFailedFuture<Any>(
                                    IllegalStateException("configure() shouldn't be called in " + newSession.g))
                        } else {
                            // The request is bound to the session before the futures start, so
                            // later identity checks against this session compare with this
                            // request.
                            newSession.g = a0.INITIALIZING
                            newSession.f = request
                            Logger.d("VideoEncoderSession", "Create VideoEncoderSession: " + newSession)
                            newSession.h = io.sentry.config.a.T(Z(newSession, 0))
                            newSession.j = io.sentry.config.a.T(Z(newSession, 1))
                            val configureFuture = io.sentry.config.a.T(g(newSession, request, 2, encoderConfig))
                            Futures.addCallback(configureFuture,
                                    com.google.android.gms.auth.api.signin.internal.i(newSession, 6), newSession.b)
                            // Wrapping with nonCancellationPropagating means cancelling the
                            // returned future does not cancel configureFuture itself.
                            future = Futures.nonCancellationPropagating(configureFuture)
                        }
                        // The new session becomes current whatever the outcome of configuration.
                        // The callback added next receives both the handler and this session on
                        // the recorder's d executor.
                        recorder.e0 = newSession
                        Futures.addCallback(future, io.sentry.internal.debugmeta.c(13, surfaceRequestHandler, newSession),
                                recorder.d)
                        return
                    }
                }
                // Reached when the request is already serviced or the current session is kept; the
                // successful path returns before this line.
                Logger.w("Recorder",
                        "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced
                                + " VideoEncoderSession: " + recorder.e0
                                + " has been configured with a persistent in-progress recording.")
            }
            // The main-thread test result is passed to a check together with its message. The flag
            // is then set before the capture callback is removed from the session config builder.
            6 -> {
                androidx.camera.camera2.pipe.core.i.q("Surface update cancellation should only occur on main thread.",
                        Threads.isMainThread())
                (target as AtomicBoolean).set(true)
                val captureCallback = extra as S
                (argument as SessionConfig.Builder).removeCameraCaptureCallback(captureCallback)
            }
            7 -> {
                val audioSource = target as androidx.camera.video.internal.audio.e
                // At ordinal 0 the executor and callback are stored. Ordinals 1 and 2 throw an
                // AssertionError. Any other ordinal leaves both fields unchanged without any
                // signal.
                val ordinal = audioSource.g.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                    }
                } else {
                    audioSource.j = argument as Executor
                    audioSource.k = extra as io.sentry.internal.debugmeta.c
                }
            }
            // The check requires the stream's started flag to be false before anything changes.
            // The executor is cast as nullable so a null survives the cast and reaches the
            // non-null check instead of failing as a cast error.
            8 -> {
                val audioStream = (target as o).g
                val callback = argument as io.flutter.embedding.engine.g
                androidx.camera.camera2.pipe.core.i.q("AudioStream can not be started when setCallback.",
                        !audioStream.d.get())
                audioStream.a()
                val executor = extra as Executor?
                androidx.camera.camera2.pipe.core.i.g("executor can't be null with non-null callback.",
                        executor != null)
                audioStream.h_2 = callback
                audioStream.i_3 = executor
                // On API 29 and later, any existing recording callback object is first passed to
                // one compat helper. The object is created only when missing, then passed with the
                // executor to a second helper, so one object is reused across calls.
                if (Build.VERSION.SDK_INT >= 29) {
                    val recordingCallback = audioStream.k
                    if (recordingCallback != null) {
                        androidx.camera.video.internal.compat.a.v(audioStream.a_4, recordingCallback)
                    }
                    if (audioStream.k == null) {
                        audioStream.k = androidx.camera.video.internal.audio.i(audioStream)
                    }
                    androidx.camera.video.internal.compat.a.s(audioStream.a_4, executor, audioStream.k)
                }
            }
            // The error object is built here from the message and cause that the kind 9
            // constructor stored.
            9 -> {
                val message = argument as String?
                val cause = extra as Throwable?
                val error = h(message, cause)
                (target as n).f(error)
            }
            // Stops or flushes the codec and then advances the encoder's state. Nothing touches
            // the codec in state ERROR, but onStopped still runs.
            10 -> {
                val encoder = target as C
                val returnedBuffers = argument as ArrayList<*>
                val onStopped = extra as Runnable
                if (encoder.v != x.ERROR) {
                    if (!returnedBuffers.isEmpty()) {
                        Logger.d(encoder.a_4, "encoded data and input buffers are returned")
                    }
                    // The flush-or-stop path is taken only when f is a B, D is false, and the
                    // crash quirk is absent. On that path s chooses stop over flush and C is set.
                    // Every other case simply calls stop.
                    if (encoder.f is B && !encoder.D
                            && androidx.camera.video.internal.compat.quirk.a.a.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java)
                            == null) {
                        if (encoder.s) {
                            Logger.d(encoder.a_4, "mMediaCodec.stop()")
                            encoder.e.stop()
                        } else {
                            Logger.d(encoder.a_4, "mMediaCodec.flush()")
                            encoder.e.flush()
                        }
                        encoder.C = true
                    } else {
                        Logger.d(encoder.a_4, "mMediaCodec.stop()")
                        encoder.e.stop()
                    }
                }
                onStopped.run()
                // The state is read after onStopped runs, so any change made by onStopped decides
                // the next step.
                val state = encoder.v
                // PENDING_RELEASE goes straight to f(). Otherwise h() runs only when C is false,
                // the state becomes CONFIGURED, and pending-start states call l(). For example,
                // PENDING_START_PAUSED leads to j(CONFIGURED), then l(), then e().
                if (state == x.PENDING_RELEASE) {
                    encoder.f()
                } else {
                    if (!encoder.C) {
                        encoder.h()
                    }
                    encoder.j(x.CONFIGURED)
                    if (state == x.PENDING_START || state == x.PENDING_START_PAUSED) {
                        encoder.l()
                        if (state == x.PENDING_START_PAUSED) {
                            encoder.e()
                        }
                    }
                }
            }
            // After the observer is registered with its executor, the current state is read and
            // posted to that observer at once. A new observer therefore gets the latest value
            // without waiting for a change.
            11 -> {
                val observable = target as w
                val observers = observable.a_4
                val observer = argument as Observable.Observer<*>
                val executor = extra as Executor
                observers.put(observer, executor)
                val currentState = observable.b
                executor.execute(f(26, observer, currentState))
            }
            // Nothing is posted while the encoder is in ERROR. A null callback fails at !! with
            // NullPointerException, and a RejectedExecutionException from the executor is logged
            // and swallowed.
            12 -> {
                val executor = argument as Executor
                val callback = extra as n?
                val encoder = (target as A).l
                if (encoder.v != x.ERROR) {
                    try {
                        executor.execute(y(callback!!, 1))
                    } catch (ex: RejectedExecutionException) {
                        Logger.e(encoder.a_4, "Unable to post to the supplied executor.", ex)
                    }
                }
            }
            // Calls a() first. If g is set, g is cleared and the request is invalidated without
            // being stored. Otherwise the request, extra and resolution are stored and f is
            // cleared.
            13 -> {
                val surfaceCallback = (target as u).f
                surfaceCallback.a()
                val waitingForInvalidation = surfaceCallback.g
                val request = argument as SurfaceRequest
                if (waitingForInvalidation) {
                    surfaceCallback.g = false
                    request.invalidate()
                } else {
                    surfaceCallback.b = request
                    surfaceCallback.d_3 = extra as g
                    val resolution = request.resolution
                    surfaceCallback.a = resolution
                    surfaceCallback.f = false
                    // When b() returns false, the holder is given the request's size; for example,
                    // a 1920x1080 resolution calls setFixedSize(1920, 1080).
                    if (!surfaceCallback.b()) {
                        Logger.d("SurfaceViewImpl", "Wait for new Surface creation.")
                        surfaceCallback.h.e.holder.setFixedSize(resolution.width, resolution.height)
                    }
                }
            }
            14 -> {
                val fontLoader = target as m
                val loadCallback = argument as androidx.camera.camera2.pipe.core.i
                val executor = extra as ThreadPoolExecutor
                // A missing provider throws inside this try, so it takes the same path as any
                // other failure: the callback receives the Throwable and the executor is shut
                // down. On success the executor is left running.
                try {
                    val fontProvider = _COROUTINE.a.k(fontLoader.a_4)
                    if (fontProvider == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = fontProvider.b as s
                    // The executor is assigned while holding the loader's d lock.
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = executor
                    }
                    (fontProvider.b as androidx.emoji2.text.i).a(androidx.emoji2.text.l(loadCallback, executor))
                } catch (ex: Throwable) {
                    loadCallback.N(ex)
                    executor.shutdown()
                }
            }
            15 -> {
                val container = target as ViewGroup
                val transitionEffect = extra as androidx.fragment.app.e
                container.endViewTransition(argument as View?)
                transitionEffect.c.a.c(transitionEffect)
            }
            16 -> {
                val transitionEffect = extra as androidx.fragment.app.p
                val inFragment = (target as K0).c
                val outFragment = (argument as K0).c
                y0.a
                if (transitionEffect.o) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
            }
            // The period id list is copied into the tracker's c_3. Only a non-empty list updates
            // f_3, from its first element, and g_3, from extra, so an empty list keeps their
            // previous values.
            17 -> {
                val playerHolder = target as V
                val mediaPeriodIds = (argument as N).g()
                val analyticsCollector = playerHolder.c
                val player: androidx.media3.exoplayer.F = analyticsCollector.g
                val queueTracker: Q0 = analyticsCollector.d
                queueTracker.c_3 = T.q(mediaPeriodIds)
                if (!mediaPeriodIds.isEmpty()) {
                    queueTracker.f_3 = mediaPeriodIds[0] as androidx.media3.exoplayer.source.C
                    val readingPeriodId = extra as androidx.media3.exoplayer.source.C
                    queueTracker.g_3 = readingPeriodId
                }
                // e_3 is computed from the player and the tracker only when it is still null; an
                // existing value is kept.
                if ((queueTracker.e_3 as androidx.media3.exoplayer.source.C?) == null) {
                    queueTracker.e_3 = Q0.r0(player, queueTracker.c_3 as T,
                            queueTracker.f_3 as androidx.media3.exoplayer.source.C?, queueTracker.b_4 as Q?)
                }
                queueTracker.g1(player.M())
            }
            // Flushes and releases the track, then does the cleanup in finally so it runs even if
            // flush or release throws. The exception then still leaves run().
            18 -> {
                val audioTrack = target as AudioTrack
                val handler = argument as Handler
                val listener = extra as androidx.media3.common.util.m
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener is posted only while the handler's looper thread is alive, so
                    // nothing is queued to a thread that has finished.
                    if (handler.looper.thread.isAlive) {
                        handler.post(androidx.media3.common.audio.a(listener, 5))
                    }
                    // Under the static lock the shared counter is decremented. When it reaches
                    // zero, the shared executor is shut down and its static reference cleared; for
                    // example, with two pending releases only the second one shuts it down.
                    synchronized(androidx.media3.exoplayer.audio.B.r) {
                        if (--androidx.media3.exoplayer.audio.B.t == 0) {
                            val releaseExecutor: ExecutorService = androidx.media3.exoplayer.audio.B.s
                            releaseExecutor.shutdown()
                            androidx.media3.exoplayer.audio.B.s = null
                        }
                    }
                }
            }
            // The session id is stored on the client in every case. A transport is registered
            // under the response's track index, and v is set, only when the transport is non-null;
            // k() runs either way.
            19 -> {
                val rtspHolder = (target as androidx.media3.exoplayer.rtsp.f).c
                val sessionId = argument as String?
                val client = rtspHolder.b_4 as q
                client.c = sessionId
                val response = extra as androidx.media3.exoplayer.rtsp.e
                val transport = response.o()
                val mediaPeriod = client.d
                if (transport != null) {
                    val loadInfo = mediaPeriod.d
                    val trackIndex = response.e()
                    val dataListener = loadInfo.i
                    dataListener.c.put(trackIndex, transport)
                    mediaPeriod.v = true
                }
                mediaPeriod.k()
            }
            // Records the FlutterError as a non-fatal event. Nothing happens when a crash handler
            // exists and its e flag is set.
            20 -> {
                val controller: com.google.firebase.crashlytics.internal.common.l =
                        (target as com.google.firebase.crashlytics.internal.common.q).h
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val crashHandler = controller.n
                if (crashHandler == null || !crashHandler.e.get()) {
                    // Integer division truncates milliseconds to whole seconds, for example 12,345
                    // ms becomes 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.e()
                    // Without an open session the event is dropped after a warning.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics",
                                "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val eventKeys = Collections.EMPTY_MAP
                        val eventMetadata = com.google.firebase.crashlytics.internal.metadata.c(sessionId,
                                timestampSeconds, eventKeys)
                        val reportingCoordinator: m1 = controller.m
                        val message = "Persisting non-fatal event for session " + sessionId
                        // Level 2 is Log.VERBOSE, so the message is logged only when verbose
                        // logging is enabled for this tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        reportingCoordinator.m(argument as FlutterError, thread, "error", eventMetadata, false)
                    }
                }
            }
            // The value and error are delivered only while c is false; otherwise they are
            // discarded.
            21 -> {
                val listener = target as com.google.firebase.firestore.core.b
                val value = argument
                val error = extra as I?
                if (!listener.c) {
                    listener.b.a(value, error)
                }
            }
            // Starts a server-streaming pipeline request when the remote store's b_4 flag is set.
            // Otherwise it fails the result at once with UNAVAILABLE.
            22 -> {
                val syncEngine = target as com.google.firebase.firestore.core.s
                val request = argument as ExecutePipelineRequest
                val resultSource = extra as com.google.firebase.firestore.a0
                val remoteStore = syncEngine.h_2
                if (remoteStore.b_4) {
                    val datastoreHolder = remoteStore.f_3 as com.google.firebase.firestore.remote.j
                    val datastore = datastoreHolder.c
                    // Lazily builds and caches the gRPC method descriptor with double-checked
                    // locking. The static is re-read inside the class lock so only the first
                    // thread to reach it builds the descriptor. Request and response marshallers
                    // come from the protobuf-lite default instances.
                    var method = h0.c
                    if (method == null) {
                        synchronized(h0::class.java) {
                            method = h0.c
                            if (method == null) {
                                val builder = androidx.media3.exoplayer.source.p.u()
                                builder.d = io.grpc.b0.SERVER_STREAMING
                                builder.e = androidx.media3.exoplayer.source.p.q("google.firestore.v1.Firestore",
                                        "ExecutePipeline")
                                builder.a_4 = true
                                val defaultRequest = ExecutePipelineRequest.getDefaultInstance()
                                io.grpc.protobuf.lite.c.a
                                builder.b_4 = io.grpc.protobuf.lite.b(defaultRequest)
                                val defaultResponse = ExecutePipelineResponse.getDefaultInstance()
                                builder.c = io.grpc.protobuf.lite.b(defaultResponse)
                                val builtMethod = builder.e()
                                h0.c = builtMethod
                                method = builtMethod
                            }
                        }
                    }
                    // The call starts only after the provider's task completes. The stream's
                    // completion is handled on the datastore's executor, which receives the
                    // response observer and the request.
                    val responseObserver = com.google.firebase.firestore.remote.h(datastoreHolder, resultSource)
                    val callProvider: m1 = datastore.d
                    (callProvider.b_4 as Task<Any?>)
                            .continueWithTask((callProvider.c_3 as com.google.firebase.firestore.util.g).a_4,
                                    com.google.firebase.firestore.local.T(2, callProvider, method))
                            .addOnCompleteListener(datastore.a.a_4, g(datastore, responseObserver, 19, request))
                } else {
                    val code = com.google.firebase.firestore.H.UNAVAILABLE
                    val exception = I("Failed to get result from server.", code)
                    resultSource.b.setException(exception)
                }
            }
            // Writes the mutations locally in one persistence transaction and records the
            // completion source under the current user and the returned batch id.
            23 -> {
                val localStoreHolder = (target as com.google.firebase.firestore.core.s).i
                localStoreHolder.a("writeMutations")
                val localStore = localStoreHolder.a_4 as com.google.firebase.firestore.local.o
                val date = Date()
                val localWriteTime = com.google.firebase.r(date)
                // Keys are collected into a set, so two mutations on the same key add one key
                // while the mutation list still holds both.
                val keys = HashSet<Any?>()
                val mutations = argument as List<com.google.firebase.firestore.model.mutation.h>
                for (mutation in mutations) {
                    keys.add(mutation.a_4)
                }
                val writeTask = androidx.credentials.playservices.f(localStore, keys, mutations, localWriteTime)
                val writeResult = localStore.a_4.q0("Locally write mutations",
                        writeTask) as com.google.firebase.firestore.local.h
                val batchId = writeResult.a
                val pendingCallbacks = localStoreHolder.i as HashMap<Any?, Any?>
                var userCallbacks = pendingCallbacks.get(localStoreHolder.l as com.google.firebase.firestore.auth.e) as MutableMap<Any?, Any?>?
                if (userCallbacks == null) {
                    userCallbacks = HashMap()
                    pendingCallbacks.put(localStoreHolder.l as com.google.firebase.firestore.auth.e, userCallbacks)
                }
                userCallbacks.put(batchId, extra as TaskCompletionSource<*>)
                localStoreHolder.c(writeResult.b, null)
                (localStoreHolder.b_4 as e0).f()
            }
            // Looks up a named query in a persistence transaction. A missing name completes the
            // result with null instead of failing.
            24 -> {
                val localStore: com.google.firebase.firestore.local.o = (target as com.google.firebase.firestore.core.s).g
                val queryName = argument as String?
                val namedQueryLookup = androidx.camera.camera2.adapter.H(28, localStore, queryName)
                val namedQuery = localStore.a_4.q0("Get named query",
                        namedQueryLookup) as com.google.firebase.firestore.bundle.i?
                val resultSource = extra as TaskCompletionSource<Any?>
                if (namedQuery != null) {
                    val bundledQuery = namedQuery.b
                    D.l
                    val queryTarget = bundledQuery.a
                    // The query is rebuilt from the bundled target's fields plus the bundled
                    // query's own b value.
                    resultSource.setResult(D(queryTarget.d, queryTarget.e, queryTarget.c, queryTarget.b, queryTarget.f,
                            bundledQuery.b, queryTarget.g, queryTarget.h_2))
                } else {
                    resultSource.setResult(null)
                }
            }
            // Loads a bundle into local storage and reports progress and the outcome through
            // loadTask. The finally block closes the bundle stream whatever happens, logging any
            // IOException.
            25 -> {
                val bundleReader = argument as com.google.firebase.firestore.bundle.f
                val bundleStream = bundleReader.b
                val loadTask = extra as com.google.firebase.firestore.Q
                val localStoreHolder = (target as com.google.firebase.firestore.core.s).i
                val localStore = localStoreHolder.a_4 as com.google.firebase.firestore.local.o
                val persistence = localStore.a_4
                try {
                    try {
                        var metadata = bundleReader.c
                        // The first element must be metadata. Otherwise an error is reported and a
                        // NullPointerException is thrown, which the outer catch turns into an
                        // INVALID_ARGUMENT failure.
                        if (metadata == null) {
                            val element = bundleReader.c()
                            if (element !is com.google.firebase.firestore.bundle.e) {
                                bundleReader.a("Expected first element in bundle to be a metadata object")
                                throw NullPointerException()
                            }
                            metadata = element
                            bundleReader.c = metadata
                            bundleReader.e = 0L
                        }
                        // When the persistence check returns true the bundle is not read further
                        // and loadTask completes with SUCCESS at once. Only a false result loads
                        // the elements.
                        if (!(persistence.q0("Has newer bundle",
                                        androidx.camera.camera2.adapter.H(27, localStore, metadata)) as Boolean)) {
                            com.google.firebase.firestore.T.g
                            loadTask.c(com.google.firebase.firestore.T(0, metadata.d, 0L, metadata.e, null,
                                    com.google.firebase.firestore.S.RUNNING))
                            val bundleLoader = com.google.firebase.firestore.bundle.d(localStore, metadata)
                            var lastBytesRead = 0L
                            while (true) {
                                if (bundleReader.c == null) {
                                    val element = bundleReader.c()
                                    if (element !is com.google.firebase.firestore.bundle.e) {
                                        bundleReader.a("Expected first element in bundle to be a metadata object")
                                        throw NullPointerException()
                                    }
                                    bundleReader.c = element
                                    bundleReader.e = 0L
                                }
                                // A null element ends the loop. Each element gets the bytes read
                                // since the previous one; for example, readings of 100 and 250
                                // give deltas of 100 and 150.
                                val element = bundleReader.c() ?: break
                                val bytesRead = bundleReader.e
                                val progress = bundleLoader.a(element, bytesRead - lastBytesRead)
                                if (progress != null) {
                                    loadTask.c(progress)
                                }
                                lastBytesRead = bytesRead
                            }
                            // Changes are applied and the bundle is saved only after every element
                            // has been read; SUCCESS is reported last.
                            localStoreHolder.c(bundleLoader.b(), null)
                            persistence.r0("Save bundle", com.google.firebase.components.m(14, localStore, metadata))
                            loadTask.b(com.google.firebase.firestore.T(metadata.d, metadata.d, metadata.e, metadata.e,
                                    null, com.google.firebase.firestore.S.SUCCESS))
                        } else {
                            com.google.firebase.firestore.T.g
                            loadTask.b(com.google.firebase.firestore.T(metadata.d, metadata.d, metadata.e, metadata.e,
                                    null, com.google.firebase.firestore.S.SUCCESS))
                        }
                    } catch (ex: Exception) {
                        com.google.firebase.firestore.util.w.d("Firestore", "Loading bundle failed : %s", ex)
                        loadTask.a(I("Bundle failed to load", com.google.firebase.firestore.H.INVALID_ARGUMENT, ex))
                    }
                } finally {
                    try {
                        bundleStream.close()
                    } catch (ex: IOException) {
                        com.google.firebase.firestore.util.w.d("SyncEngine", "Exception while closing bundle", ex)
                    }
                }
            }
            // Allocates a target id by returning the generator's current value and advancing it by
            // 2; for example, 4 is assigned and 6 is next. Every id from this generator therefore
            // keeps the parity of its starting value.
            26 -> {
                val localStore = target as com.google.firebase.firestore.local.o
                val targetIdGenerator = localStore.m
                val targetId = targetIdGenerator.a_4
                targetIdGenerator.a_4 = 2 + targetId
                val allocation = argument as com.google.firebase.firestore.local.t
                allocation.a = targetId
                val sequenceNumber = localStore.a_4.Y().q()
                val purpose = com.google.firebase.firestore.local.C.LISTEN
                val queryTarget = extra as androidx.media3.common.audio.h
                // The target data combines the query target, the new id, the current sequence
                // number and the LISTEN purpose. It is stored both in the allocation and in the
                // local cache.
                val targetData = d0(queryTarget, targetId, sequenceNumber, purpose)
                allocation.b = targetData
                localStore.i.a(targetData)
            }
            27 -> callTask()
            // The result is set to null in finally, so waiters complete even when handling the
            // intent throws; the exception still leaves run().
            28 -> {
                val intent = argument as Intent
                val resultSource = extra as TaskCompletionSource<Any?>
                val messagingService = target as com.google.firebase.messaging.g
                try {
                    messagingService.b(intent)
                } finally {
                    resultSource.setResult(null)
                }
            }
            else -> {
                // Any unknown kind forwards the previous and new states to the state handler's
                // static helper with the target as its handler.
                val previousState = argument as SNSSDKState?
                val newState = extra as SNSSDKState?
                `MethodCallHandler$buildSdk$stateHandler$1`.a(target as MethodCallHandler, previousState, newState)
            }
        }
    }
}
