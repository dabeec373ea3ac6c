/*
 * A single Runnable that dispatches on a kind code to one of many small deferred tasks, each
 * acting on the object passed to the constructor. Callers hand an instance to a handler, executor
 * or scheduler. run() then casts the stored target to the type its kind expects, so a target that
 * does not match its kind fails with ClassCastException. Kinds 22 and 23 schedule a fresh instance
 * of their own kind, forming periodic loops. Kinds 19 and 20 delegate to private helpers that
 * flush dirty metadata to persistence.
 */
package androidx.media3.common.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.camera.camera2.adapter.H;
import androidx.camera.camera2.pipe.compat.a2;
import androidx.compose.ui.node.A0;
import androidx.media3.common.util.C;
import androidx.media3.common.util.G;
import androidx.media3.exoplayer.F;
import androidx.media3.exoplayer.M;
import androidx.media3.exoplayer.audio.L;
import androidx.media3.exoplayer.audio.N;
import androidx.media3.exoplayer.e0;
import androidx.media3.exoplayer.video.A;
import androidx.media3.exoplayer.x;

import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.firestore.core.Q;
import com.google.firebase.firestore.core.y;
import com.google.firebase.firestore.local.I;
import com.google.firebase.firestore.local.W;
import com.google.firebase.firestore.local.X;
import com.google.firebase.firestore.local.u;
import com.google.firebase.firestore.local.z;
import com.google.firebase.firestore.util.w;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class a implements Runnable {

    /**
     * Kind code selecting the branch in run(); values 0 to 28 have their own cases and any other
     * value runs the default preferences write.
     */
    public final int a_4;

    /**
     * Target of the task; run() casts it to the type its kind requires, so kind and target type
     * must be chosen together.
     */
    public final Object b_4;

    /**
     * Ignores its second argument and always builds kind 3, the analytics event task for the given
     * player.
     */
    public a(M player, int ignoredKind) {
        this.a_4 = 3;
        this.b_4 = player;
    }

    /**
     * Flushes one pending string value; the mark on the atomic reference acts as a dirty flag.
     * Clearing the mark before the write means a second run with no new change writes nothing.
     */
    private final void a() {
        com.google.firebase.crashlytics.internal.persistence.c persistence = (com.google.firebase.crashlytics.internal.persistence.c) this.b_4;
        String pending = null;
        boolean changed = false;
        // Holding the reference's monitor makes the isMarked check, the read and the clearing set
        // one step against other code locking the same object.
        synchronized (persistence.h) {
            if (((AtomicMarkableReference) persistence.h).isMarked()) {
                String value = (String) ((AtomicMarkableReference) persistence.h).getReference();
                ((AtomicMarkableReference) persistence.h).set(value, false);
                pending = value;
                changed = true;
            }
        }
        // The write runs after the lock is released, and only when a marked value was actually
        // taken.
        if (changed) {
            ((com.google.firebase.crashlytics.internal.metadata.h) persistence.c).i((String) persistence.b_4, pending);
        }
    }

    /**
     * Flushes a pending key-value map: extra is cleared first. If the entries object is marked
     * dirty, a copy is taken and the mark cleared under the lock, and that unmodifiable copy is
     * written outside the lock together with flag.
     */
    private final void b() {
        com.obneren.obneren.a metadata = (com.obneren.obneren.a) this.b_4;
        ((AtomicReference) metadata.extra).set(null);
        HashMap hashMap = null;
        // Locking metadata makes the check, the copy and the mark reset one step for other code
        // that locks metadata.
        synchronized (metadata) {
            if (((AtomicMarkableReference) metadata.target).isMarked()) {
                com.google.firebase.crashlytics.internal.metadata.e entries = (com.google.firebase.crashlytics.internal.metadata.e) ((AtomicMarkableReference) metadata.target).getReference();
                synchronized (entries) {
                    // Copying under the entries lock keeps the map from being read mid-change by
                    // code holding that lock, and later changes do not reach the snapshot.
                    hashMap = new HashMap(entries.a);
                }
                AtomicMarkableReference marked = (AtomicMarkableReference) metadata.target;
                marked.set((com.google.firebase.crashlytics.internal.metadata.e) marked.getReference(), false);
            }
        }
        // hashMap stays null when nothing was marked, so an unchanged map causes no write.
        if (hashMap != null) {
            Map unmodifiableMap = Collections.unmodifiableMap(hashMap);
            com.google.firebase.crashlytics.internal.persistence.c persistence = (com.google.firebase.crashlytics.internal.persistence.c) metadata.payload;
            ((com.google.firebase.crashlytics.internal.metadata.h) persistence.c).h((String) persistence.b_4, unmodifiableMap, metadata.flag);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case except 27 returns normally; kind 27 always throws.
        switch (this.a_4) {
            case 0:
                // Kind 0, posted by the noisy-audio receiver: the shared flag is read when the
                // task runs, not when the broadcast arrived, and the player is touched only if it
                // is set.
                b receiver = (b) this.b_4;
                if (receiver.c.flag) {
                    receiver.a.a.e0(3, false);
                    return;
                }
                return;
            case 1:
                // Kind 1 reacts to a network type change, and only while the callback held in
                // observer.a is still present.
                androidx.media3.common.util.p observer = (androidx.media3.common.util.p) this.b_4;
                androidx.media3.exoplayer.upstream.f callback = (androidx.media3.exoplayer.upstream.f) observer.a.get();
                if (callback != null) {
                    int networkType = observer.c.b();
                    androidx.media3.exoplayer.upstream.g meter = callback.a;
                    synchronized (meter) {
                        int current = meter.n;
                        // The update applies only when no type has been recorded yet (0) or when e
                        // is set.
                        if (current == 0 || meter.e) {
                            // A repeat of the same type is skipped unless the country has never
                            // been resolved.
                            if (current != networkType || meter.o == null) {
                                meter.n = networkType;
                                // Types 0, 1 and 8 only record the new type; any other type also
                                // refreshes the country, the estimate and the counters.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    if (meter.o == null) {
                                        Context context = meter.a_4;
                                        String str = G.a_4;
                                        String country;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        // The country comes from the telephony network country
                                        // when it is non-empty, otherwise from the default locale,
                                        // and passes through P. It is resolved once and then kept.
                                        if (context != null
                                                && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            country = com.google.android.gms.common.wrappers.b.P(networkCountryIso);
                                        } else {
                                            country = com.google.android.gms.common.wrappers.b.P(Locale.getDefault().getCountry());
                                        }
                                        meter.o = country;
                                    }
                                    // The estimate for the new type replaces l, then the bytes
                                    // accumulated in i are reported with the time since h.
                                    meter.l = meter.a(networkType);
                                    meter.d.getClass();
                                    long now = SystemClock.elapsedRealtime();
                                    // Elapsed time counts only while g is positive; e.g. h = 1000
                                    // and now = 1500 give 500, while g = 0 reports 0.
                                    int elapsed = meter.g > 0 ? (int) (now - meter.h) : 0;
                                    meter.b(meter.i, elapsed, meter.l);
                                    // Resetting the counters and the tracker makes the next report
                                    // start from now with no carried-over bytes.
                                    meter.h = now;
                                    meter.i = 0L;
                                    meter.k = 0L;
                                    meter.j = 0L;
                                    androidx.media3.exoplayer.upstream.t tracker = meter.f;
                                    tracker.a.clear();
                                    tracker.c = -1;
                                    tracker.d = 0;
                                    tracker.e = 0;
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            case 2:
                F player = (F) this.b_4;
                player.getClass();
                String ignored = G.a_4;
                // Kind 2 asks the platform AudioManager for a new session id; its error value -1
                // becomes 0.
                int sessionId = h.q(player.f).generateAudioSessionId();
                Integer audioSessionId = sessionId == -1 ? 0 : Integer.valueOf(sessionId);
                A0 listeners = player.D_2;
                // The id is stored on the listener set before the event is posted.
                listeners.f = audioSessionId;
                androidx.media3.common.util.b event = new androidx.media3.common.util.b(listeners, audioSessionId, 0);
                C handler = (C) listeners.c;
                // The event is posted only while the handler's looper thread is alive; otherwise
                // it is dropped.
                if (handler.a_4.getLooper().getThread().isAlive()) {
                    handler.c(event);
                }
                return;
            case 3:
                // Kind 3 reports event code 1034 through the player's collector, using the value
                // from G().
                androidx.media3.exoplayer.analytics.f analytics = ((M) this.b_4).w;
                analytics.L(analytics.G(), 1034, new androidx.media3.exoplayer.analytics.b(11));
                return;
            case 4:
                // Kind 4 reports event code 1028 first and only then calls f.d().
                androidx.media3.exoplayer.analytics.f collector = (androidx.media3.exoplayer.analytics.f) this.b_4;
                collector.L(collector.G(), 1028, new androidx.media3.exoplayer.analytics.b(19));
                collector.f.d();
                return;
            // Kind 5 passes -1 and a new event object to e on the target.
            case 5:
                ((androidx.media3.common.util.m) this.b_4).e(-1, new androidx.media3.exoplayer.analytics.c(13));
                return;
            case 6:
                L sink = (L) this.b_4;
                // Kind 6 sets u1 and resets a0 only once a0 reaches 300000; below that it does
                // nothing.
                if (sink.a0 >= 300000) {
                    ((N) sink.n.b_4).u1 = true;
                    sink.a0 = 0L;
                    return;
                }
                return;
            case 7:
                ((io.flutter.embedding.engine.g) this.b_4).E();
                return;
            case 8:
                androidx.media3.exoplayer.mediacodec.f codecCallback = (androidx.media3.exoplayer.mediacodec.f) this.b_4;
                synchronized (codecCallback.a) {
                    // Kind 8: unless m is set, the pending count l is decremented under lock a.
                    // Reaching exactly zero calls a(), and going below zero stores an
                    // IllegalStateException in n instead.
                    if (!codecCallback.m) {
                        long pending = codecCallback.l - 1;
                        codecCallback.l = pending;
                        if (pending <= 0) {
                            // E.g. l = 1 becomes 0 and a() runs; l = 0 becomes -1 and only the
                            // exception is stored.
                            if (pending < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                // Java monitors are reentrant, so taking lock a again inside the
                                // outer block does not block.
                                synchronized (codecCallback.a) {
                                    codecCallback.n = illegalStateException;
                                }
                                return;
                            } else {
                                codecCallback.a();
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            case 9:
                ((androidx.media3.exoplayer.smoothstreaming.c) this.b_4).y();
                return;
            case 10:
                ((androidx.media3.exoplayer.video.c) this.b_4).h.d();
                return;
            // Kind 11 decrements counter m with no locking.
            case 11:
                ((androidx.media3.exoplayer.video.s) this.b_4).m--;
                return;
            case 12:
                A vsync = (A) this.b_4;
                // Kind 12 registers the target itself as the callback for the next vsync through
                // a_4.
                vsync.a_4.postVsyncCallback(vsync);
                return;
            case 13:
                com.airbnb.lottie.utils.k.b((InputStream) this.b_4);
                return;
            case 14:
                ((com.airbnb.lottie.G) this.b_4).c();
                return;
            case 15:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.h scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.h) this.b_4;
                scheduler.getClass();
                ((com.google.android.datatransport.runtime.scheduling.persistence.h) scheduler.d).s(new x(scheduler, 25));
                return;
            case 16:
                ((CarouselLayoutManager) this.b_4).B0();
                return;
            case 17:
                // Kind 17 is one settle step: it clears the pending flag b. It then re-runs the
                // settle toward state a while the drag helper still reports motion, or, once
                // motion has stopped and i_3 is 2, commits state a.
                com.google.android.gms.common.api.internal.x settler = (com.google.android.gms.common.api.internal.x) this.b_4;
                settler.b = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settler.d;
                androidx.customview.widget.e viewHelper = sideSheetBehavior.j;
                if (viewHelper != null && viewHelper.f()) {
                    settler.b(settler.a);
                    return;
                } else if (sideSheetBehavior.i_3 == 2) {
                    sideSheetBehavior.setStateInternal(settler.a);
                    return;
                } else {
                    return;
                }
            case 18:
                com.google.firebase.appcheck.internal.g refresher = (com.google.firebase.appcheck.internal.g) this.b_4;
                com.google.firebase.appcheck.internal.f appCheck = refresher.a;
                // Kind 18 starts a task from l, continues it on executor g with e, and attaches a
                // failure listener that runs on executor b.
                appCheck.l.a().onSuccessTask(appCheck.g, new com.google.firebase.appcheck.internal.e(appCheck)).addOnFailureListener(refresher.b, new x(refresher, 27));
                return;
            case 19:
                // Kinds 19 and 20 run the private flush helpers above on the target.
                a();
                return;
            case 20:
                b();
                return;
            case 21:
                // Kind 21 builds a Q from the configured object in f_3, applies d to obtain a
                // Task, and handles completion on b's executor with both runner and q.
                A0 runner = (A0) this.b_4;
                e0 config = (e0) runner.c;
                config.getClass();
                Q q = new Q((com.google.firebase.firestore.remote.j) config.f_3);
                ((Task) ((androidx.camera.core.processing.g) runner.d).apply_2(q)).addOnCompleteListener(((com.google.firebase.firestore.util.g) runner.b).a_4, new H(23, runner, q));
                return;
            case 22:
                // Kind 22 runs the backfill inside a named q0 call, logs the number of documents
                // written, then schedules a new kind-22 task after delay g, so the loop continues
                // only while each run finishes.
                Object[] logArgs = new Object[1];
                com.valnetia.mobilewidget.database.dao.GooglePayKeyDao dao = (com.valnetia.mobilewidget.database.dao.GooglePayKeyDao) this.b_4;
                com.google.firebase.firestore.local.e backfiller = (com.google.firebase.firestore.local.e) dao.d_3;
                backfiller.getClass();
                (logArgs[0] = (Integer) backfiller.b.q0("Backfill Indexes", new com.google.firebase.crashlytics.internal.common.x(backfiller, 10))).getClass();
                // The getClass() call on the count throws if q0 returned null, so neither this log
                // nor the reschedule happens in that case.
                w.a("IndexBackfiller", "Documents written: %s", logArgs);
                dao.b = ((com.google.firebase.firestore.util.g) dao.c_3).b(com.google.firebase.firestore.util.f.INDEX_BACKFILL, com.google.firebase.firestore.local.e.g, new a(dao, 22));
                return;
            case 23:
                // Kind 23 runs garbage collection inside q0, sets a_4 to true and schedules the
                // next kind-23 run after delay u.d; the returned result is not used here.
                androidx.compose.ui.graphics.e collectorTask = (androidx.compose.ui.graphics.e) this.b_4;
                com.google.firebase.firestore.local.o garbageCollector = (com.google.firebase.firestore.local.o) collectorTask.c;
                u params = (u) collectorTask.e;
                com.google.firebase.firestore.local.s result = (com.google.firebase.firestore.local.s) garbageCollector.a_4.q0("Collect garbage", new H(26, garbageCollector, params));
                collectorTask.a_4 = true;
                collectorTask.d = ((com.google.firebase.firestore.util.g) collectorTask.b_4).b(com.google.firebase.firestore.util.f.GARBAGE_COLLECTION, u.d, new a(collectorTask, 23));
                return;
            case 24:
                // Kind 24 runs a data migration: the query callback receives flags and may set
                // flags[0], and the rebuild happens only when it is true.
                Boolean[] flags = {false};
                com.google.firebase.firestore.local.Q database = (com.google.firebase.firestore.local.Q) ((W) this.b_4).a_4;
                database.O0("SELECT migration_name FROM data_migrations").n(new I(flags, 1));
                if (flags[0].booleanValue()) {
                    HashSet uids = new HashSet();
                    // The cursor is closed on both the normal and the failing path. A close
                    // failure during an error is attached as suppressed, so the original error
                    // still propagates.
                    Cursor cursor = database.O0("SELECT DISTINCT uid FROM mutation_queues").E();
                    try {
                        while (cursor.moveToNext()) {
                            uids.add(cursor.getString(0));
                        }
                    } catch (Throwable error) {
                        try {
                            cursor.close();
                        } catch (Throwable suppressed) {
                            error.addSuppressed(suppressed);
                        }
                        throw error;
                    }
                    cursor.close();
                    Iterator uidIterator = uids.iterator();
                    while (uidIterator.hasNext()) {
                        // For each user, the keys of all batches in its queue are gathered, and q
                        // is called with the documents f returns for those keys.
                        com.google.firebase.firestore.auth.e user = new com.google.firebase.firestore.auth.e((String) uidIterator.next());
                        z queue = database.V(user, database.U(user));
                        HashSet keys = new HashSet();
                        Iterator batchIterator = ((A0) queue).k().iterator();
                        while (batchIterator.hasNext()) {
                            keys.addAll(((com.google.firebase.firestore.model.mutation.i) batchIterator.next()).b());
                        }
                        new X(database.k, queue, database.S(user), database.U(user)).q(database.k.f(keys));
                    }
                    // The migration row is deleted only after every user is processed, so a
                    // failure part way leaves it in place and the whole migration runs again.
                    database.N0("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                    return;
                }
                return;
            case 25:
                Object[] streamArgs = new Object[1];
                com.google.firebase.firestore.remote.b stream = (com.google.firebase.firestore.remote.b) ((androidx.camera.camera2.config.c) this.b_4).d;
                // Kind 25 logs the stream's identity hash in hex, sets the state to Open, calls
                // m.a(), and schedules a callback on a_4 only if none is pending.
                streamArgs[0] = Integer.valueOf(System.identityHashCode(stream));
                w.a(stream.getClass().getSimpleName(), "(%x) Stream is open", streamArgs);
                stream.i = com.google.firebase.firestore.remote.w.Open;
                stream.m.a();
                // A non-null a_4 means a callback is already scheduled, so no second one is
                // created.
                if (stream.a_4 == null) {
                    stream.a_4 = stream.f_3.b(stream.h, com.google.firebase.firestore.remote.b.q_2, new com.google.firebase.firestore.remote.a(stream, 1));
                    return;
                }
                return;
            case 26:
                androidx.biometric.t stateTracker = (androidx.biometric.t) this.b_4;
                // Kind 26: the timer handle is cleared first, the assertion requires the state
                // still to be UNKNOWN, and the tracker then logs and moves to OFFLINE.
                stateTracker.e = null;
                com.google.firebase.firestore.util.a.A(((y) stateTracker.d) == y.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                Locale locale = Locale.ENGLISH;
                stateTracker.l("Backend didn't respond within 10 seconds\n");
                stateTracker.p(y.OFFLINE);
                return;
            case 27:
                Throwable cause = (Throwable) this.b_4;
                // Kind 27 rethrows the stored cause on whichever thread runs it. An
                // OutOfMemoryError is wrapped in a new OutOfMemoryError with guidance text, and
                // anything else in a RuntimeException; both keep the cause.
                if (cause instanceof OutOfMemoryError) {
                    OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (26.2.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemoryError.initCause(cause);
                    throw outOfMemoryError;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (26.2.0).", cause);
            case 28:
                // Kind 28 first calls d() on the object in d_3, then, only if a future is held in
                // c_3, calls U() and runs the stored runnable b_4 directly.
                com.valnetia.mobilewidget.database.dao.GooglePayKeyDao2 keyDao = (com.valnetia.mobilewidget.database.dao.GooglePayKeyDao2) this.b_4;
                ((com.google.firebase.firestore.util.g) keyDao.d_3).d();
                if (((ScheduledFuture) keyDao.c_3) != null) {
                    keyDao.U();
                    ((Runnable) keyDao.b_4).run();
                    return;
                }
                return;
            default:
                // Default kind saves the deque as one preference string under key c_3, with each
                // entry followed by separator d_3; e.g. "x" and "y" with "," give "x,y,". commit()
                // writes synchronously, and the deque's lock keeps it from changing during the
                // join.
                a2 store = (a2) this.b_4;
                synchronized (store.e_3) {
                    SharedPreferences.Editor editor = ((SharedPreferences) store.b).edit();
                    String str = (String) store.c_3;
                    StringBuilder sb = new StringBuilder();
                    Iterator entries = ((ArrayDeque) store.e_3).iterator();
                    while (entries.hasNext()) {
                        sb.append((String) entries.next());
                        sb.append((String) store.d_3);
                    }
                    editor.putString(str, sb.toString()).commit();
                }
                return;
        }
    }

    /**
     * General constructor; the caller must pair each kind with the target type run() casts it to.
     */
    public a(Object target, int kind) {
        this.a_4 = kind;
        this.b_4 = target;
    }
}
