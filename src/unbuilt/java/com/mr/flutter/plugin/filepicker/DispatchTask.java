/*
 * Runs one of many unrelated jobs chosen by an integer kind, each with two objects whose meaning
 * depends on that kind. The jobs cover sending results or errors back through Flutter channel
 * results, binding CameraX use cases for QR scanning, blocking Firestore and Firebase calls that
 * report through a result or TaskCompletionSource, worker-pool bookkeeping for sqflite, and
 * forwarding events to other plugins. A caller creates the task with matching target and payload
 * objects and hands it to an executor or handler. Any Throwable raised by a branch leaves run
 * unchanged through sneakyThrow.
 */
package com.mr.flutter.plugin.filepicker;

import android.content.Intent;
import android.util.Rational;

import androidx.biometric.t;
import androidx.camera.camera2.pipe.compat.a2;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.camera.view.PreviewView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.util.v;
import com.google.firebase.firestore.util.w;
import com.google.firebase.firestore.util.x;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao2;
import com.valnetia.mobilewidget.databinding.ScannerFragmentBinding;
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment;
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsState;
import com.valnetia.mobilewidget.ui.qrcode.ScanQrActivity;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler$buildSdk$errorHandler$1;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler$buildSdk$eventHandler$1;
import com.ixrevan.sns.core.data.listener.SNSEvent;
import com.ixrevan.sns.core.data.model.SNSException;
import com.tiktok.appevents.TTAppEventLogger;

import dev.steenbakker.mobile_scanner.u;

import io.flutter.plugins.firebase.firestore.q;
import io.flutter.plugins.firebase.firestore.s;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;
import kotlin.collections.z;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 through 28 have their own cases, and every other value,
     * negative ones included, falls to the default biometric branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Parameters come in the order kind, target, payload. The runtime types of target and payload
     * must match the casts in the branch for that kind, or run fails with ClassCastException.
     */
    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Gets the Firestore object's k_2 holder, submits a core operation built with argument 1
     * through client.d.a, waits for the resulting Task, and then calls result.b with null. Case 22
     * follows the same steps with argument 2.
     */
    private final void waitForPendingWrites() {
        s request = (s) this.target;
        q result = (q) this.payload;
        try {
            GooglePayKeyDao2 firestore = io.flutter.plugins.firebase.firestore.g.a(request).k_2;
            Task task;
            // ensureConfigured runs under the holder's monitor before client is read, so the
            // operation is always built against the configured client.
            synchronized (firestore) {
                firestore.ensureConfigured();
                com.google.firebase.firestore.core.s client = (com.google.firebase.firestore.core.s) firestore.client;
                client.e();
                com.google.firebase.firestore.core.p operation = new com.google.firebase.firestore.core.p(client, 1);
                task = client.d.a(operation);
            }
            // The wait happens after the synchronized block ends, so the monitor is released
            // before this thread blocks on the Task.
            Tasks.await(task);
            result.b(null);
        } catch (Exception e) {
            // Any failure in lookup, submission or the wait, including an interrupted or failed
            // Tasks.await, is passed to d.p0 with the result object, and result.b is not called.
            com.google.firebase.messaging.d.p0(result, e);
        }
    }

    /**
     * Waits for the Task returned by j() on the resolved FirebaseFirestore, then drops that
     * instance's entry from the static map g.h_2. If the wait throws, the entry stays in the map
     * and the error goes to d.p0.
     */
    private final void terminateFirestore() {
        s request = (s) this.target;
        q result = (q) this.payload;
        try {
            FirebaseFirestore firestore = io.flutter.plugins.firebase.firestore.g.a(request);
            Tasks.await(firestore.j());
            HashMap hashMap = io.flutter.plugins.firebase.firestore.g.h_2;
            // The static map is shared, so the lookup and the removal happen under its monitor.
            synchronized (hashMap) {
                io.flutter.plugins.firebase.firestore.c cached = (io.flutter.plugins.firebase.firestore.c) hashMap.get(firestore);
                if (cached != null) {
                    hashMap.remove(firestore);
                }
            }
            result.b(null);
        } catch (Exception e) {
            com.google.firebase.messaging.d.p0(result, e);
        }
    }

    @Override
    public final void run() {
        // Each case returns directly. Anything not caught inside a case, including the checked
        // exceptions from ListenableFuture.get in case 2, reaches the outer catch.
        try {
            switch (this.kind) {
                case 0: {
                    com.dorsalin.fluttersecurestorage.i resultHandler = (com.dorsalin.fluttersecurestorage.i) this.target;
                    Object value = this.payload;
                    try {
                        resultHandler.b.success(value);
                        return;
                    } catch (OutOfMemoryError unused) {
                        resultHandler.b.error("out_of_memory", "Selected files are too large to load into memory.", null);
                        return;
                    }
                }
                case 1: {
                    // Copies only the loading flag from the state object into the fragment.
                    boolean loading = ((PaymentMethodsState) this.payload).loading;
                    ((PaymentMethodsFragment) this.target).setLoading(loading);
                    return;
                }
                case 2: {
                    // get() blocks until the camera provider future completes. An
                    // ExecutionException or InterruptedException from it reaches sneakyThrow
                    // unwrapped.
                    androidx.camera.lifecycle.h cameraProvider = (androidx.camera.lifecycle.h) ((ListenableFuture) this.payload).get();
                    ScanQrActivity scanQrActivity = (ScanQrActivity) this.target;
                    PreviewView previewView = ((ScannerFragmentBinding) scanQrActivity.requireContentView()).previewView;
                    // getDisplay() returns null when the preview view is not attached, so the view
                    // must be on screen before this task runs.
                    int rotation = previewView.getDisplay().getRotation();
                    // In CameraX, lens facing 1 is the back camera, and the same display rotation
                    // is applied to both the preview and the analysis use cases.
                    CameraSelector selector = new CameraSelector.Builder().requireLensFacing(1).build();
                    Preview preview = new Preview.Builder().setTargetRotation(rotation).build();
                    // Backpressure strategy 0 is CameraX's keep-only-latest mode, so frames that
                    // arrive while the analyzer is busy are dropped instead of queued.
                    ImageAnalysis analysis = new ImageAnalysis.Builder().setTargetRotation(rotation).setBackpressureStrategy(0).build();
                    a2 analyzer = scanQrActivity.cameraController;
                    analysis.setAnalyzer(scanQrActivity.executor, analyzer);
                    // The viewport's aspect ratio is the preview view's current size, so a 1080 by
                    // 1920 view gives Rational(1080, 1920). Preview and analysis share this
                    // viewport in one group.
                    UseCaseGroup group = new UseCaseGroup.Builder().setViewPort(new ViewPort.Builder(new Rational(previewView.getWidth(), previewView.getHeight()), rotation).setScaleType(1).build()).addUseCase(preview).addUseCase(analysis).build();
                    // c() is called on the provider before a() receives the selector, the group
                    // and the activity. The surface provider is attached only after a() returns.
                    cameraProvider.c();
                    cameraProvider.a(selector, group, (ScanQrActivity) this.target);
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    return;
                }
                case 3: {
                    SNSException error = (SNSException) this.payload;
                    MethodCallHandler$buildSdk$errorHandler$1.a((MethodCallHandler) this.target, error);
                    return;
                }
                case 4:
                    // The argument order is the reverse of case 3: here target holds the SNSEvent
                    // and payload holds the MethodCallHandler.
                    MethodCallHandler$buildSdk$eventHandler$1.a((SNSEvent) this.target, (MethodCallHandler) this.payload);
                    return;
                case 5:
                    com.ixrevan.sns.internal.features.presentation.camera.photo.document.g.a(
                            (com.ixrevan.sns.internal.features.presentation.camera.photo.document.g) this.target,
                            (com.ixrevan.sns.core.presentation.base.c.a) this.payload);
                    return;
                case 6:
                    com.ixrevan.sns.internal.features.presentation.camera.photo.document.h.a(
                            (com.ixrevan.sns.internal.features.presentation.camera.photo.document.h) this.target,
                            (com.ixrevan.sns.core.presentation.base.c.a) this.payload);
                    return;
                case 7: {
                    com.tekartik.sqflite.f worker = (com.tekartik.sqflite.f) this.target;
                    com.tekartik.sqflite.e workerTask = (com.tekartik.sqflite.e) this.payload;
                    // Runs the task's own runnable b first, then records the task in worker.f, and
                    // only then runs worker.e. If b throws, f keeps its earlier value and e does
                    // not run.
                    workerTask.b.run();
                    worker.f = workerTask;
                    worker.e.run();
                    return;
                }
                case 8: {
                    com.google.firebase.components.a pool = (com.google.firebase.components.a) this.target;
                    com.tekartik.sqflite.f task = (com.tekartik.sqflite.f) this.payload;
                    synchronized (pool) {
                        // The snapshot of pool.d is taken before the task is added, so it holds
                        // only the other members. Later h calls iterate over this copy and are
                        // unaffected by changes h makes to pool.d.
                        HashSet hashSet = new HashSet(pool.d);
                        pool.e.remove(task);
                        pool.d.add(task);
                        com.google.android.gms.identitycredentials.internal.h holder;
                        com.tekartik.sqflite.e currentTask = task.f;
                        // The g map entry keyed by the current task's a() is removed when there is
                        // no current task, no holder, or holder.b.j() returns false. A null key
                        // skips the removal.
                        if (currentTask == null || (holder = currentTask.a) == null || !((com.tekartik.sqflite.d) holder.b).j()) {
                            com.tekartik.sqflite.e taskCopy = task.f;
                            if ((taskCopy != null ? taskCopy.a() : null) != null) {
                                HashMap hashMap = (HashMap) pool.g;
                                Object key = null;
                                com.tekartik.sqflite.e task2 = task.f;
                                if (task2 != null) {
                                    key = task2.a();
                                }
                                hashMap.remove(key);
                            }
                        }
                        // h runs on the moved task first and then on each earlier member. For
                        // example, with d = {A} and task T, d becomes {A, T}, then h(T) runs, then
                        // h(A).
                        pool.h(task);
                        Iterator it = hashSet.iterator();
                        while (it.hasNext()) {
                            pool.h((com.tekartik.sqflite.f) it.next());
                        }
                        return;
                    }
                }
                case 9:
                    TTAppEventLogger.j((TTAppEventLogger) this.target, (TTAppEventLogger.FlushReason) this.payload);
                    return;
                case 10:
                    ((dev.fluttercommunity.plus.connectivity.a) this.target).b.c((ArrayList) this.payload);
                    return;
                case 11: {
                    io.flutter.plugin.common.g sink = (io.flutter.plugin.common.g) ((dev.steenbakker.mobile_scanner.d) this.target).b;
                    // If the scanner's field b is null, the payload is dropped without error.
                    if (sink != null) {
                        sink.c(this.payload);
                        return;
                    }
                    return;
                }
                case 12: {
                    io.flutter.plugin.common.g sink = (io.flutter.plugin.common.g) ((dev.steenbakker.mobile_scanner.d) this.target).b;
                    if (sink != null) {
                        sink.b("MOBILE_SCANNER_BARCODE_ERROR", (String) this.payload, null);
                        return;
                    }
                    return;
                }
                case 13: {
                    io.flutter.plugin.common.g sink = (io.flutter.plugin.common.g) ((dev.steenbakker.mobile_scanner.f) this.target).c;
                    if (sink != null) {
                        // The payload passes through x.z before it is sent on the sink.
                        sink.c(x.z((io.flutter.embedding.engine.systemchannels.d) this.payload));
                        return;
                    }
                    return;
                }
                case 14: {
                    dev.steenbakker.mobile_scanner.q scanner = (dev.steenbakker.mobile_scanner.q) this.target;
                    String str = (String) this.payload;
                    io.flutter.embedding.engine.systemchannels.o pendingResult = scanner.h_2;
                    if (pendingResult != null) {
                        pendingResult.error("MOBILE_SCANNER_BARCODE_ERROR", str, null);
                    }
                    // The pending result is cleared even when it was already null, so each pending
                    // call gets at most one reply and later barcodes or errors are not sent to it
                    // again.
                    scanner.h_2 = null;
                    return;
                }
                case 15: {
                    io.flutter.embedding.engine.systemchannels.o reply = (io.flutter.embedding.engine.systemchannels.o) this.target;
                    dev.steenbakker.mobile_scanner.objects.d barcodes = (dev.steenbakker.mobile_scanner.objects.d) this.payload;
                    // Eight top-level pairs are built, with size holding its own width and height
                    // pairs. Each group goes through z.n, and the outcome is passed to
                    // reply.success.
                    Pair[] pairs = new Pair[8];
                    Pair[] sizePairs = new Pair[2];
                    sizePairs[0] = new Pair<>("width", barcodes.a);
                    sizePairs[1] = new Pair<>("height", barcodes.b);
                    pairs[0] = new Pair<>("textureId", barcodes.g);
                    pairs[1] = new Pair<>("size", z.n(sizePairs));
                    pairs[2] = new Pair<>("naturalDeviceOrientation", barcodes.c);
                    pairs[3] = new Pair<>("handlesCropAndRotation", barcodes.e);
                    pairs[4] = new Pair<>("sensorOrientation", barcodes.d);
                    pairs[5] = new Pair<>("currentTorchState", barcodes.f);
                    pairs[6] = new Pair<>("numberOfCameras", barcodes.h);
                    pairs[7] = new Pair<>("cameraDirection", barcodes.i);
                    reply.success(z.n(pairs));
                    return;
                }
                case 16: {
                    Exception error = (Exception) this.target;
                    io.flutter.embedding.engine.systemchannels.o result = (io.flutter.embedding.engine.systemchannels.o) this.payload;
                    // Three known exception types map to specific error codes. Any other
                    // exception, including one that is null, gets MOBILE_SCANNER_GENERIC_ERROR.
                    if ((error instanceof dev.steenbakker.mobile_scanner.b)) {
                        result.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                        return;
                    } else if ((error instanceof dev.steenbakker.mobile_scanner.e)) {
                        result.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                        return;
                    } else if ((error instanceof u)) {
                        result.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                        return;
                    } else {
                        result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                        return;
                    }
                }
                case 17: {
                    dev.steenbakker.mobile_scanner.q scanner = (dev.steenbakker.mobile_scanner.q) this.target;
                    io.flutter.embedding.engine.systemchannels.o pendingResult = scanner.h_2;
                    if (pendingResult != null) {
                        // The reply pairs name "barcode" with the payload list under data.
                        pendingResult.success(z.n(new Pair<>("name", "barcode"), new Pair<>("data", (List) this.payload)));
                    }
                    scanner.h_2 = null;
                    return;
                }
                case 18: {
                    io.flutter.plugins.firebase.auth.c authPlugin = (io.flutter.plugins.firebase.auth.c) this.target;
                    TaskCompletionSource result = (TaskCompletionSource) this.payload;
                    try {
                        authPlugin.c();
                        // The static collection i is cleared only if c() returns normally. A
                        // failure completes the source exceptionally and leaves i unchanged.
                        io.flutter.plugins.firebase.auth.c.i.clear();
                        result.setResult(null);
                        return;
                    } catch (Exception e) {
                        result.setException(e);
                        return;
                    }
                }
                case 19: {
                    String name = (String) this.target;
                    TaskCompletionSource result = (TaskCompletionSource) this.payload;
                    try {
                        com.google.firebase.h instance = com.google.firebase.h.f(name);
                        try {
                            // An IllegalStateException from b() is ignored, so the source still
                            // completes with null. A failure from the lookup by name, or any other
                            // exception from b(), goes to setException.
                            instance.b();
                        } catch (IllegalStateException ignored) {
                            // ignored
                        }
                        result.setResult(null);
                        return;
                    } catch (Exception e) {
                        result.setException(e);
                        return;
                    }
                }
                case 20:
                    ((io.flutter.plugins.firebase.crashlytics.e) this.target).c.c((String) this.payload);
                    return;
                case 21: {
                    s request = (s) this.target;
                    q result = (q) this.payload;
                    try {
                        // Waits for the Task returned by a() on the resolved FirebaseFirestore,
                        // then calls result.b with null. Case 26 does the same with l().
                        Tasks.await(io.flutter.plugins.firebase.firestore.g.a(request).a());
                        result.b(null);
                        return;
                    } catch (Exception e) {
                        com.google.firebase.messaging.d.p0(result, e);
                        return;
                    }
                }
                case 22: {
                    s request = (s) this.target;
                    q result = (q) this.payload;
                    try {
                        GooglePayKeyDao2 firestore = io.flutter.plugins.firebase.firestore.g.a(request).k_2;
                        Task task;
                        synchronized (firestore) {
                            firestore.ensureConfigured();
                            com.google.firebase.firestore.core.s client = (com.google.firebase.firestore.core.s) firestore.client;
                            client.e();
                            // Same steps as waitForPendingWrites, except the operation is built
                            // with argument 2 instead of 1.
                            com.google.firebase.firestore.core.p operation = new com.google.firebase.firestore.core.p(client, 2);
                            task = client.d.a(operation);
                        }
                        Tasks.await(task);
                        result.b(null);
                        return;
                    } catch (Exception e) {
                        com.google.firebase.messaging.d.p0(result, e);
                        return;
                    }
                }
                case 23: {
                    Boolean bool = (Boolean) this.target;
                    q result = (q) this.payload;
                    try {
                        // The static w.a_4 is set to v.DEBUG for true and v.WARN for false. A null
                        // Boolean fails on unboxing, and that NullPointerException is caught and
                        // passed to d.p0.
                        if (bool.booleanValue()) {
                            w.a_4 = v.DEBUG;
                        } else {
                            w.a_4 = v.WARN;
                        }
                        result.b(null);
                        return;
                    } catch (Exception e) {
                        com.google.firebase.messaging.d.p0(result, e);
                        return;
                    }
                }
                case 24: {
                    io.flutter.plugins.firebase.firestore.g plugin = (io.flutter.plugins.firebase.firestore.g) this.target;
                    TaskCompletionSource result = (TaskCompletionSource) this.payload;
                    try {
                        HashMap instances = io.flutter.plugins.firebase.firestore.g.h_2;
                        synchronized (instances) {
                            // Iterates over a copy of the key set because entries are removed
                            // inside the loop. Removing them from the live key set would make the
                            // iterator throw ConcurrentModificationException.
                            Iterator it = new ArrayList(instances.keySet()).iterator();
                            while (it.hasNext()) {
                                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) it.next();
                                // Each wait happens while the map's monitor is held. The inner
                                // synchronized block reuses the same monitor, which Java allows
                                // because monitors are reentrant. If one wait fails, the later
                                // instances stay in the map and f() is not called.
                                Tasks.await(firebaseFirestore.j());
                                HashMap cache = io.flutter.plugins.firebase.firestore.g.h_2;
                                synchronized (cache) {
                                    io.flutter.plugins.firebase.firestore.c cached = (io.flutter.plugins.firebase.firestore.c) cache.get(firebaseFirestore);
                                    if (cached != null) {
                                        cache.remove(firebaseFirestore);
                                    }
                                }
                            }
                        }
                        // plugin.f() runs only after every instance has been awaited and removed,
                        // and only then does the source complete with null.
                        plugin.f();
                        result.setResult(null);
                        return;
                    } catch (Exception e) {
                        result.setException(e);
                        return;
                    }
                }
                case 25:
                    waitForPendingWrites();
                    return;
                case 26: {
                    s request = (s) this.target;
                    q result = (q) this.payload;
                    try {
                        Tasks.await(io.flutter.plugins.firebase.firestore.g.a(request).l());
                        result.b(null);
                        return;
                    } catch (Exception e) {
                        com.google.firebase.messaging.d.p0(result, e);
                        return;
                    }
                }
                case 27:
                    terminateFirestore();
                    return;
                case 28:
                    // Passes the intent and the latch to the static h0 on the messaging service's
                    // companion i.
                    FlutterFirebaseMessagingBackgroundService.i.h0((Intent) this.target, (CountDownLatch) this.payload);
                    return;
                default: {
                    // Every kind not listed above ends here: the prompt info held in the localauth
                    // target's d field is passed to the payload's a().
                    t promptInfo = ((io.flutter.plugins.localauth.h) this.target).d;
                    ((androidx.biometric.u) this.payload).a(promptInfo);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only satisfies Java's flow
            // analysis. Errors and runtime exceptions propagate exactly as thrown.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from ListenableFuture.get()) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so run needs no throws clause. The
        // cast is erased at runtime, so it never throws ClassCastException.
        throw (T) thrown;
    }
}
