package com.valnetia.mobilewidget.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.KeysConfig;
import com.valnetia.mobilewidget.core.base.BaseActivity;
import com.valnetia.mobilewidget.model.response.SiftParameters;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.y0;
import kotlinx.coroutines.h0;

import siftscience.android.Sift;

/**
 * Reacts only to BaseActivity instances. It feeds attach and detach events into two channels, from
 * which three state flows are built, and it opens, resumes, pauses and closes Sift alongside the
 * activity lifecycle.
 */
public final class SiftActivityTracker implements Application.ActivityLifecycleCallbacks, SessionRaceHelper {
    public boolean started;
    /**
     * attachEvents receives events only from full-screen activities, while detachEvents receives
     * them from every BaseActivity.
     */
    public final kotlinx.coroutines.channels.l attachEvents;
    public final kotlinx.coroutines.channels.l detachEvents;

    public final p0 configState;
    public final p0 sessionState;
    public final p0 cacheState;

    public final Application application;

    public SiftActivityTracker(Application application) {
        this.application = application;

        long timeoutMillis = org.threeten.bp.d.b(0, 1L).i();

        kotlinx.coroutines.channels.l listChannel = com.google.firebase.firestore.util.r.a(0, null, null, 7);
        attachEvents = listChannel;

        Integer rawTypeIndex = 0;
        // Starts from 0 and folds each attach event through CounterReducer.
        io.flutter.plugins.sharedpreferences.q attachStateFlow = new io.flutter.plugins.sharedpreferences.q(rawTypeIndex, u.E(listChannel), new CounterReducer(3, null, 1));

        Flow enableActivitiesFlow = u.q(new MappedFlow(attachStateFlow, 0), timeoutMillis);

        // Reads false until the first mapped value arrives, and lives in the widget scope.
        this.configState = u.H(enableActivitiesFlow, N.e().getWidgetScope(), y0.a, Boolean.FALSE);

        kotlinx.coroutines.channels.l releaseTokenChannel = com.google.firebase.firestore.util.r.a(0, null, null, 7);
        detachEvents = releaseTokenChannel;

        rawTypeIndex = 0;
        io.flutter.plugins.sharedpreferences.q detachStateFlow = new io.flutter.plugins.sharedpreferences.q(rawTypeIndex, u.E(releaseTokenChannel), new CounterReducer(3, null, 0));
        Flow detach = new MappedFlow(detachStateFlow, 1);

        h0 loadSessionInfoScope = h0.a;
        // Also starts as false, but runs in h0.a instead of the widget scope.
        p0 cacheFlow = u.H(detach, loadSessionInfoScope, y0.a, Boolean.FALSE);
        this.cacheState = cacheFlow;

        Flow kycSessionFlow = u.q(cacheFlow, timeoutMillis);

        // Derived from cacheState, so it only changes after cacheState does.
        this.sessionState = u.H(kycSessionFlow, loadSessionInfoScope, y0.a, Boolean.FALSE);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof BaseActivity) {
            // Every BaseActivity is counted in detachEvents, and only full-screen ones also go to
            // attachEvents. onActivityDestroyed mirrors this split so the two streams stay paired.
            this.detachEvents.i(ActivityAttached.INSTANCE);
            if (((BaseActivity) activity).fullScreen) {
                this.attachEvents.i(ActivityAttached.INSTANCE);

                KeysConfig keysConfig = N.e().keysConfig();

                // Any Exception from Sift, including a null siftParameters, is logged here so it
                // does not escape the lifecycle callback.
                try {
                    // Without a keys config Sift is not opened, but the events above have already
                    // been sent.
                    if (keysConfig != null) {
                        SiftParameters siftParameters = keysConfig.siftParameters;

                        Sift.open(activity, (new Sift.Config.Builder())
                            .withAccountId(siftParameters.accountId)
                            .withBeaconKey(siftParameters.beaconKey)
                            .build()
                        );
                        // Collection starts right after open, for the same activity.
                        Sift.collect();
                    }
                } catch (Exception exception) {
                    N.g("Sift error", exception);
                }
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) { }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Runs for every BaseActivity, full-screen or not, and errors are only logged.
        if (activity instanceof BaseActivity) {
            try {
                Sift.resume(activity);
            } catch (Exception exception) {
                N.g("Sift error", exception);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) { }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Runs for every BaseActivity, full-screen or not, and errors are only logged.
        if (activity instanceof BaseActivity) {
            try {
                Sift.pause();
            } catch (Exception exception) {
                N.g("Sift error", exception);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity instanceof BaseActivity) {
            // Uses the same split as onActivityCreated, so a full-screen activity sends its detach
            // to both channels.
            this.detachEvents.i(ActivityDetached.INSTANCE);

            if (((BaseActivity) activity).fullScreen) {
                this.attachEvents.i(ActivityDetached.INSTANCE);
            }

            try {
                // Close is called for every BaseActivity, and errors are only logged.
                Sift.close();
            } catch (Exception exception) {
                N.g("Sift error", exception);
            }
        }
    }
}
