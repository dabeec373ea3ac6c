/*
 * Packs a target object, an int argument and a selector into one Runnable, so many unrelated small
 * actions share one class. The constructors fix the selector, and run() reads it once and casts
 * the target to the type that case expects, so a selector that does not match the target's type
 * makes run() throw ClassCastException. Each case either forwards the argument to the target or
 * uses it to update the target's state, such as a buffer size, an input queue, a local store or a
 * color filter.
 */
package androidx.camera.camera2.impl;

import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import androidx.camera.core.Logger;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.firestore.local.d0;
import com.tiktok.appevents.TTAppEventLogger;

import java.util.Arrays;
import java.util.Iterator;

import zendesk.ui.android.common.button.ButtonView;

/** Runs one of several bound actions, chosen by {@link #a_4}, on {@link #c} with the value {@link #b_4}. */
public final class i implements Runnable {
    public final Object c;
    /**
     * Argument handed to the selected action, used for example as a thread priority, buffer size,
     * id, flag set or color.
     */
    public final int b_4;
    /**
     * Selector read by run(): 0 to 13 each pick their own case, and any other value, negatives
     * included, falls to the default case.
     */
    public final int a_4;

    public i(Object target, int arg, int i) {
        this.a_4 = i;
        this.c = target;
        this.b_4 = arg;
    }

    /**
     * Always selects case 6; the boolean only tells this constructor apart from the general one
     * and is not stored.
     */
    public i(androidx.media3.exoplayer.M target, int arg, boolean unused) {
        this.a_4 = 6;
        this.c = target;
        this.b_4 = arg;
    }

    /**
     * Selects case 1, where the int becomes a thread priority applied just before the runnable
     * runs.
     */
    public i(Runnable runnable, int i) {
        this.a_4 = 1;
        this.b_4 = i;
        this.c = runnable;
    }

    @Override
    public final void run() {
        // Check flag for cases 7 and 9: it starts true and is cleared when the check fails.
        boolean z = true;
        int arg = this.b_4;
        Object target = this.c;
        switch (this.a_4) {
            case 0:
                ((androidx.camera.core.impl.CameraCaptureCallback) target).onCaptureCancelled(arg);
                return;
            case 1:
                // Changes the priority of whichever thread runs this object, then runs the wrapped
                // task on that same thread, so the task runs at the new priority.
                android.os.Process.setThreadPriority(arg);
                ((Runnable) target).run();
                return;
            case 2:
                androidx.camera.video.internal.audio.o audioStream = (androidx.camera.video.internal.audio.o) target;
                int oldSize = audioStream.l;
                // A request equal to the current size changes nothing and logs nothing.
                if (oldSize != arg) {
                    // Example with an alignment of 4: a request of 1001 becomes 1000, and a
                    // request of 3 becomes 0.
                    int alignment = audioStream.h_2;
                    // Round the requested size down to a multiple of the alignment.
                    audioStream.l = (arg / alignment) * alignment;
                    androidx.camera.core.Logger.d("BufferedAudioStream", androidx.activity.result.g.B(oldSize, "Update buffer size from ", " to ") + audioStream.l);
                    return;
                }
                return;
            case 3:
                androidx.camera.video.internal.encoder.A input = (androidx.camera.video.internal.encoder.A) target;
                // Frames that arrive after the codec reset are dropped with a warning instead of
                // being queued.
                if (input.j) {
                    Logger.w(input.l.a_4, "Receives input frame after codec is reset.");
                    return;
                }
                androidx.camera.video.internal.encoder.C encoder = input.l;
                int ordinal = encoder.v.ordinal();
                // Ordinals 0, 7 and 8 drop the index silently; ordinals 1 to 6 queue it and call
                // c(); any other ordinal throws IllegalStateException.
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 6) {
                        encoder.k.offer(Integer.valueOf(arg));
                        encoder.c();
                        return;
                    } else if (ordinal != 7 && ordinal != 8) {
                        throw new IllegalStateException("Unknown state: " + encoder.v);
                    }
                }
                return;
            case 4:
                ((androidx.core.content.res.b) target).k(arg);
                return;
            case 5:
                ((androidx.media3.common.audio.f) target).b.onAudioFocusChange(arg);
                return;
            case 6:
                androidx.media3.exoplayer.M player = (androidx.media3.exoplayer.M) target;
                int rendererValue = ((androidx.media3.exoplayer.a) player.a_4[arg].e).b_4;
                androidx.media3.exoplayer.analytics.f analyticsCollector = player.w;
                analyticsCollector.L(analyticsCollector.K(), 1033, new androidx.media3.exoplayer.analytics.b(9));
                return;
            case 7:
                androidx.media3.exoplayer.audio.r audioListener = (androidx.media3.exoplayer.audio.r) target;
                audioListener.getClass();
                String staticInfo = androidx.media3.common.util.G.a_4;
                androidx.compose.ui.node.A0 eventQueue = audioListener.b.a.D_2;
                androidx.media3.exoplayer.z event = new androidx.media3.exoplayer.z(arg);
                eventQueue.getClass();
                // The flag is true only when the current looper is the one behind the queue's
                // handler, and it is checked before the queue is touched.
                if (Looper.myLooper() != ((androidx.media3.common.util.C) eventQueue.c).a_4.getLooper()) {
                    z = false;
                }
                io.sentry.config.a.B(z);
                // The counter is raised before the event that carries the argument is enqueued.
                eventQueue.a_4++;
                eventQueue.C(new androidx.camera.video.internal.encoder.z(20, eventQueue, event));
                Integer lastValue = (Integer) eventQueue.e;
                eventQueue.G(arg);
                return;
            case 8:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                View view = (View) sideSheetBehavior.q.get();
                // When the stored reference yields no view, the argument is dropped and nothing
                // moves.
                if (view != null) {
                    sideSheetBehavior.b(view, arg, false);
                    return;
                }
                return;
            case 9:
                com.google.firebase.firestore.local.o localStore = (com.google.firebase.firestore.local.o) target;
                SparseArray targets = localStore.k_2;
                d0 targetData = (d0) targets.get(arg);
                // The assertion helper gets false when no target has this id, and the id is
                // formatted into its message.
                if (targetData == null) {
                    z = false;
                }
                com.google.firebase.firestore.util.a.A(z, "Tried to release nonexistent target: %s", Integer.valueOf(arg));
                Iterator keys = localStore.h_2.E(arg).iterator();
                // Each key tied to this id goes to the persistence layer first; only after the
                // last key is the target data handed over and removed from the sparse array, and
                // from l_2 by its a field.
                while (true) {
                    com.google.android.gms.measurement.internal.t keyIterator = (com.google.android.gms.measurement.internal.t) keys;
                    boolean hasNext = ((Iterator) keyIterator.b).hasNext();
                    io.sentry.config.a persistence = localStore.a_4;
                    if (!hasNext) {
                        persistence.Y().t(targetData);
                        targets.remove(arg);
                        localStore.l_2.remove(targetData.a);
                        return;
                    }
                    persistence.Y().C((com.google.firebase.firestore.model.h) keyIterator.next());
                }
            case 10:
                com.ixrevan.sns.core.presentation.form.b.a((com.ixrevan.sns.core.presentation.form.b) target, arg);
                return;
            case 11:
                TTAppEventLogger.a((TTAppEventLogger) target, arg);
                return;
            case 12:
                androidx.camera.camera2.pipe.graph.A delegate = ((io.flutter.plugin.platform.e) target).b;
                // Bit 4 of the argument picks the boolean sent on the system UI change channel:
                // clear sends true and set sends false. Example: 2 sends true, 6 sends false.
                if ((arg & 4) == 0) {
                    com.google.firebase.firestore.core.W channelHolder = (com.google.firebase.firestore.core.W) delegate.d;
                    channelHolder.getClass();
                    ((io.flutter.plugin.common.q) channelHolder.b_4).a("SystemChrome.systemUIChange", Arrays.asList(Boolean.TRUE), null);
                    return;
                }
                com.google.firebase.firestore.core.W hiddenChannelHolder = (com.google.firebase.firestore.core.W) delegate.d;
                hiddenChannelHolder.getClass();
                ((io.flutter.plugin.common.q) hiddenChannelHolder.b_4).a("SystemChrome.systemUIChange", Arrays.asList(Boolean.FALSE), null);
                return;
            case 13:
                ((ButtonView) target).a.setColorFilter(_COROUTINE.a.m(arg, androidx.core.graphics.a.SRC_ATOP));
                return;
            // Any selector not matched above ends here and tints in the same way as case 13.
            default:
                ((zendesk.ui.android.conversation.actionbutton.e) target).a.setColorFilter(_COROUTINE.a.m(arg, androidx.core.graphics.a.SRC_ATOP));
                return;
        }
    }
}
