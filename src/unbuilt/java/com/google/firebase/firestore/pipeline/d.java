/*
 * A Runnable that carries three objects and a flag and runs one of four tasks chosen by kind:
 * completing through Futures.h, replacing the pending SurfaceRequest on an H host, setting up a
 * media metrics playback session for a player, or handing data to a Crashlytics persistence
 * object. The two typed constructors fix kind to 0 or 2.
 */
package com.google.firebase.firestore.pipeline;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.util.Log;

import androidx.appcompat.widget.m1;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.H;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.F;
import androidx.media3.exoplayer.analytics.f;
import androidx.media3.exoplayer.analytics.j;
import androidx.media3.exoplayer.analytics.l;
import androidx.media3.exoplayer.analytics.m;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.model.L0;

public final class d implements Runnable {

    // Selects which task this runnable performs.
    public final int kind;

    public final Object target;

    public final Object arg;

    public final Object extra;

    public final boolean flag;

    public d(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
        this.extra = obj3;
        this.flag = z;
    }

    @Override
    public final void run() {
        m1 holder;
        switch (this.kind) {
            case 0:
                ListenableFuture future = (ListenableFuture) this.extra;
                Futures.h((CallbackToFutureAdapter.Completer) this.target, this.arg, this.flag, future);
                return;
            case 1:
                H host = (H) this.target;
                SurfaceRequest surfaceRequest = host.z;
                // A previous request that is not yet serviced is told no surface will be provided
                // before it is overwritten; an absent or already serviced request is left alone.
                if (surfaceRequest != null && !surfaceRequest.isServiced()) {
                    host.z.willNotProvideSurface();
                }
                host.l0_2 = this.flag;
                host.z = (SurfaceRequest) this.arg;
                host.A = (Timebase) this.extra;
                // Runs only after all three fields are set, so it receives the new request and
                // timebase.
                host.i(host.z, host.A, true);
                return;
            case 2:
                Context context = (Context) this.target;
                boolean register = this.flag;
                F player = (F) this.arg;
                m playerId = (m) this.extra;
                // getSystemService returns null where the media metrics service is unavailable;
                // the branch then logs and returns without touching the player or playerId.
                MediaMetricsManager metricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
                l listener = metricsManager == null ? null : new l(context, metricsManager.createPlaybackSession());
                if (listener == null) {
                    androidx.media3.common.util.a.u("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // The listener joins the player's collector only when register is true, but the
                // session id is stored either way.
                if (register) {
                    player.getClass();
                    f collector = player.t_2;
                    collector.getClass();
                    collector.f.a(listener);
                }
                LogSessionId sessionId = listener.d.getSessionId();
                // The stored session id is swapped under playerId's lock, so concurrent runs on
                // the same playerId replace it one at a time.
                synchronized (playerId) {
                    com.airbnb.lottie.network.d sessionHolder = playerId.b;
                    sessionHolder.getClass();
                    LogSessionId previousId = (LogSessionId) sessionHolder.b_4;
                    LogSessionId noneId = LogSessionId.LOG_SESSION_ID_NONE;
                    io.sentry.config.a.B(j.z(previousId));
                    sessionHolder.b_4 = sessionId;
                }
                return;
            default:
                holder = (m1) this.target;
                holder.getClass();
                Log.isLoggable("FirebaseCrashlytics", 3);
                String str = ((com.google.firebase.crashlytics.internal.metadata.c) this.extra).a;
                ((com.google.firebase.crashlytics.internal.persistence.a) holder.b_4).d((L0) this.arg, str, this.flag);
                return;
        }
    }

    /**
     * Fixes kind to 2 and puts the player in arg and the playerId in extra, the slots that branch
     * reads.
     */
    public d(Context context, boolean register, F player, m playerId) {
        this.kind = 2;
        this.target = context;
        this.flag = register;
        this.arg = player;
        this.extra = playerId;
    }

    /**
     * Fixes kind to 0 and puts the completer in target and the future in extra, as the Futures.h
     * branch expects.
     */
    public d(CallbackToFutureAdapter.Completer completer, Object value, boolean flag, ListenableFuture future) {
        this.kind = 0;
        this.target = completer;
        this.arg = value;
        this.flag = flag;
        this.extra = future;
    }
}
