/*
 * Runnable that runs one of five unrelated jobs, selected by the kind stored at construction; each
 * job reads its inputs from the three Object fields and one long. Kinds 0 and 1 forward a camera
 * request and time to a k0 method. Kind 2 passes its fields through to TTAppEventLogger.b. Kind 3
 * starts a background Flutter engine and runs a Dart callback. Any other kind records a session
 * replay frame and manages segments. Casts happen only inside the chosen branch, so a field of the
 * wrong type fails with ClassCastException only when run.
 */
package androidx.camera.camera2.impl;

import android.content.res.AssetManager;
import android.os.Trace;
import android.util.Log;

import com.tiktok.TikTokBusinessSdk;
import com.tiktok.appevents.TTAppEventLogger;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.FlutterCallbackInformation;
import io.sentry.z2;

import java.util.Arrays;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class c0 implements Runnable {
    public final Object b;
    public final Object c;
    public final long d_3;
    public final Object e;
    public final int a_4;

    /**
     * The two constructors take the long in different positions but fill identical fields, so
     * callers may pass the arguments in either order.
     */
    public c0(Object first, Object second, Object third, long time, int kind) {
        this.a_4 = kind;
        this.b = first;
        this.c = second;
        this.e = third;
        this.d_3 = time;
    }

    public c0(Object first, Object second, long time, Object third, int kind) {
        this.a_4 = kind;
        this.b = first;
        this.c = second;
        this.d_3 = time;
        this.e = third;
    }

    @Override
    public final void run() {
        int i = this.a_4;
        switch (i) {
            case 0:
                // Casts b to k0 and calls h with the request in c, the time and e as an m0.
                androidx.camera.camera2.pipe.n0 request = (androidx.camera.camera2.pipe.n0) this.c;
                ((androidx.camera.camera2.pipe.k0) this.b).h(request, this.d_3, (androidx.camera.camera2.pipe.m0) this.e);
                break;
            case 1:
                // Kind 1 calls L instead, passing e as an r.
                androidx.camera.camera2.pipe.compat.r result = (androidx.camera.camera2.pipe.compat.r) this.e;
                ((androidx.camera.camera2.pipe.k0) this.b).L((androidx.camera.camera2.pipe.n0) this.c, this.d_3, result);
                break;
            case 2:
                // Passes logger b, flag c, callback e and the time d_3 straight through.
                TTAppEventLogger.b((TTAppEventLogger) this.b, (AtomicBoolean) this.c, (TikTokBusinessSdk.TTInitCallback) this.e, this.d_3);
                break;
            case 3: {
                // Starts a background Flutter engine and runs the registered Dart callback in it.
                dev.fluttercommunity.plus.device_info.b executor = (dev.fluttercommunity.plus.device_info.b) this.b;
                executor.getClass();
                // The bundle path is read from the loader's d field as an e, and assets come from
                // p.a_4.getAssets(); both are gathered before the flag check.
                String bundlePath = (String) ((androidx.compose.ui.graphics.e) ((io.flutter.embedding.engine.loader.d) this.c).d).c;
                AssetManager assets = com.google.firebase.firestore.remote.p.a_4.getAssets();
                // Nothing below runs when the executor's b_4 flag is already set.
                if (!((AtomicBoolean) executor.b_4).get()) {
                    com.google.common.collect.L0 shellArgs = (com.google.common.collect.L0) this.e;
                    // Null shell args create the engine with no arguments; otherwise the array
                    // from J is logged and passed on.
                    if (shellArgs != null) {
                        Log.i("FLTFireBGExecutor",
                                "Creating background FlutterEngine instance, with args: " + Arrays.toString(shellArgs.J()));
                        executor.d_3 = new io.flutter.embedding.engine.c(com.google.firebase.firestore.remote.p.a_4,
                                shellArgs.J());
                    } else {
                        Log.i("FLTFireBGExecutor", "Creating background FlutterEngine instance.");
                        executor.d_3 = new io.flutter.embedding.engine.c(com.google.firebase.firestore.remote.p.a_4, null);
                    }
                    // d_3 serves as the callback handle. An unknown handle logs an error and
                    // leaves the newly created engine without a Dart entry point.
                    FlutterCallbackInformation information = FlutterCallbackInformation.lookupCallbackInformation(this.d_3);
                    if (information == null) {
                        Log.e("FLTFireBGExecutor", "Failed to find registered callback");
                    } else {
                        androidx.appcompat.view.k dartExecutor = ((io.flutter.embedding.engine.c) executor.d_3).c;
                        io.flutter.plugin.common.q channel = new io.flutter.plugin.common.q(dartExecutor,
                                "plugins.flutter.io/firebase_messaging_background");
                        // The channel is kept in c_3, and the executor is registered as its
                        // handler before the Dart code starts.
                        executor.c_3 = channel;
                        channel.b(executor);
                        com.google.firebase.firestore.core.W callback = new com.google.firebase.firestore.core.W(assets,
                                bundlePath, information);
                        // A DartExecutor whose b flag is already true is not run again; only a
                        // warning is logged.
                        if (dartExecutor.b) {
                            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
                        } else {
                            io.sentry.config.a.i(io.flutter.util.a.e("DartExecutor#executeDartCallback"));
                            try {
                                Objects.toString(callback);
                                ((FlutterJNI) dartExecutor.c)
                                        .runBundleAndSnapshotFromLibrary(bundlePath, information.callbackName,
                                        information.callbackLibraryPath, assets, null, dartExecutor.a_4);
                                // Set only after the native call returns, so a thrown failure
                                // leaves the flag false.
                                dartExecutor.b = true;
                            } catch (Throwable failure) {
                                // Closes the trace section on failure the way try-with-resources
                                // would: an error from endSection is added as suppressed and the
                                // original failure is rethrown.
                                try {
                                    Trace.endSection();
                                } catch (Throwable suppressed) {
                                    failure.addSuppressed(suppressed);
                                }
                                throw failure;
                            }
                            Trace.endSection();
                        }
                    }
                }
                break;
            }
            default: {
                // Records a replay frame, cuts a segment once its duration has passed and stops at the deadline.
                io.sentry.android.replay.capture.p capture = (io.sentry.android.replay.capture.p) this.b;
                io.sentry.android.replay.i recorder = capture.h;
                // The frame callback in c runs only when a recorder exists; the segment checks
                // below still run without one.
                if (recorder != null) {
                    Long timestamp = this.d_3;
                    ((io.sentry.android.replay.m) this.c).invoke(recorder, timestamp);
                }
                kotlin.reflect.j property = io.sentry.android.replay.capture.d.q[1];
                Date value = (Date) capture.j.getValue(capture, property);
                z2 options = capture.r;
                // Three guards each log at debug level and skip capture: a missing segment start
                // time, the g flag being set, or a missing recorder config in e.
                if (value == null) {
                    options.getLogger().n(io.sentry.Z1.DEBUG, "Segment timestamp is not set, not recording frame");
                } else if (capture.g.get()) {
                    options.getLogger()
                            .n(io.sentry.Z1.DEBUG,
                            "Not capturing segment, because the app is terminating, will be captured on next launch");
                } else {
                    io.sentry.android.replay.u config = (io.sentry.android.replay.u) this.e;
                    if (config == null) {
                        options.getLogger().n(io.sentry.Z1.DEBUG, "Recorder config is not set, not capturing a segment");
                    } else {
                        capture.t.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        // A segment is cut once the time since its start reaches the configured
                        // duration i. For example, with i = 5000 ms, a start of 10000 and now at
                        // 15200, 5200 >= 5000, so a segment is built.
                        if (currentTimeMillis - value.getTime() >= options.getSessionReplay().i) {
                            long segmentDuration = options.getSessionReplay().i;
                            io.sentry.protocol.v replayId = capture.h();
                            int segmentId = capture.i();
                            io.sentry.android.replay.capture.l segment = io.sentry.android.replay.capture.d.g(capture,
                                    segmentDuration, value, replayId, segmentId, config.b, config.a, config.e, config.f);
                            // Only a j result counts as created: it is sent with s, the segment id
                            // rises by one and the start time moves to the created segment's a.u.
                            // Any other result leaves the id and start time unchanged.
                            if (segment instanceof io.sentry.android.replay.capture.j) {
                                io.sentry.android.replay.capture.j created = (io.sentry.android.replay.capture.j) segment;
                                io.sentry.android.replay.capture.j.a(created, capture.s);
                                capture.k(capture.i() + 1);
                                capture.m(created.a.u);
                            }
                        }
                        // Checked on every frame that passes the config guard, whether or not a
                        // segment was cut. Once now minus k reaches j, the replay controller is
                        // stopped.
                        if (currentTimeMillis - capture.k.get() >= options.getSessionReplay().j) {
                            options.getReplayController().stop();
                            options.getLogger()
                                    .n(io.sentry.Z1.INFO,
                                    "Session replay deadline exceeded (1h), stopping recording");
                        }
                    }
                }
                break;
            }
        }
    }
}
