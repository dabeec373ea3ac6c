/*
 * Tracks the widget's BaseActivity instances through application lifecycle callbacks and drives
 * the Sift SDK from them. Each create or destroy of a BaseActivity is offered into one channel,
 * and full-screen ones into a second channel as well. Each channel is scanned into a running value
 * from 0, and MappedFlow turns that value into whether it is positive. The results are published
 * as eagerly started StateFlows, some of them debounced by one second. Sift is opened on
 * full-screen creates, resumed and paused on every BaseActivity, and closed on every destroy, with
 * each Sift failure logged rather than thrown.
 */
package com.valnetia.mobilewidget.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.KeysConfig;
import com.valnetia.mobilewidget.core.base.BaseActivity;
import com.valnetia.mobilewidget.model.response.SiftParameters;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import siftscience.android.Sift;

public final class SiftActivityTracker implements Application.ActivityLifecycleCallbacks, SessionRaceHelper {
    public boolean started;
    /**
     * Gets events only from full-screen BaseActivity instances. Its capacity is unlimited, so
     * offer never fails for lack of room.
     */
    public final Channel attachEvents;
    /**
     * Gets events from every BaseActivity, whether full-screen or not.
     */
    public final Channel detachEvents;

    /**
     * True once the full-screen scan value has stayed positive for one second; it starts as false.
     */
    public final StateFlow<Boolean> configState;
    public final StateFlow<Boolean> sessionState;
    public final StateFlow<Boolean> cacheState;

    public final Application application;

    public SiftActivityTracker(Application application) {
        this.application = application;

        // 1000 ms, used by both debounce steps.
        long timeoutMillis = org.threeten.bp.Duration.ofSeconds(1L).toMillis();

        Channel listChannel = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
        attachEvents = listChannel;

        // scan emits the seed 0 first, so each derived flow starts out as false.
        Integer rawTypeIndex = 0;
        CounterReducer attachReducer = new CounterReducer(1);
        Flow attachStateFlow = FlowKt.scan(FlowKt.receiveAsFlow(listChannel), rawTypeIndex, (count, event, c) -> attachReducer.invoke((Integer) count, (ActivityEvent) event));

        // If one full-screen activity is destroyed and another is created within one second, the
        // brief false is dropped, so configState stays true.
        Flow enableActivitiesFlow = FlowKt.debounce(new MappedFlow(attachStateFlow, 0), timeoutMillis);

        // Eager start begins collecting here in the constructor, so requireWidget must already be
        // usable when the tracker is built.
        this.configState = FlowKt.stateIn(enableActivitiesFlow, PipelineUtilsKt.requireWidget().getWidgetScope(), SharingStarted.Companion.getEagerly(), Boolean.FALSE);

        Channel releaseTokenChannel = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
        detachEvents = releaseTokenChannel;

        rawTypeIndex = 0;
        CounterReducer detachReducer = new CounterReducer(0);
        Flow detachStateFlow = FlowKt.scan(FlowKt.receiveAsFlow(releaseTokenChannel), rawTypeIndex, (count, event, c) -> detachReducer.invoke((Integer) count, (ActivityEvent) event));
        Flow detach = new MappedFlow(detachStateFlow, 1);

        GlobalScope loadSessionInfoScope = GlobalScope.INSTANCE;
        // Not debounced, so it follows every change in the count of all BaseActivity instances at
        // once. It runs in GlobalScope rather than in the widget scope.
        StateFlow<Boolean> cacheFlow = FlowKt.stateIn(detach, loadSessionInfoScope, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
        this.cacheState = cacheFlow;

        // sessionState changes only after cacheState has held a new value for one second.
        Flow kycSessionFlow = FlowKt.debounce(cacheFlow, timeoutMillis);

        this.sessionState = FlowKt.stateIn(kycSessionFlow, loadSessionInfoScope, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof BaseActivity) {
            // Offered before the fullScreen check, so every BaseActivity is counted here.
            this.detachEvents.offer(ActivityAttached.INSTANCE);
            if (((BaseActivity) activity).fullScreen) {
                this.attachEvents.offer(ActivityAttached.INSTANCE);

                // When keysConfig is null, Sift is not opened, but the activity has already been
                // counted.
                KeysConfig keysConfig = PipelineUtilsKt.requireWidget().keysConfig();

                // Any exception, including one from a null siftParameters, is logged here so the
                // lifecycle callback still returns normally.
                try {
                    if (keysConfig != null) {
                        SiftParameters siftParameters = keysConfig.getSiftParameters();

                        Sift.open(activity, (new Sift.Config.Builder())
                            .withAccountId(siftParameters.getAccountId())
                            .withBeaconKey(siftParameters.getBeaconKey())
                            .build()
                        );
                        // collect runs only after open has succeeded.
                        Sift.collect();
                    }
                } catch (Exception exception) {
                    PipelineUtilsKt.logWidgetError("Sift error", exception);
                }
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) { }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resume and pause run for every BaseActivity, including ones for which Sift was never
        // opened; failures are only logged.
        if (activity instanceof BaseActivity) {
            try {
                Sift.resume(activity);
            } catch (Exception exception) {
                PipelineUtilsKt.logWidgetError("Sift error", exception);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) { }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (activity instanceof BaseActivity) {
            try {
                Sift.pause();
            } catch (Exception exception) {
                PipelineUtilsKt.logWidgetError("Sift error", exception);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity instanceof BaseActivity) {
            // Mirrors onActivityCreated, so each create is paired with one destroy in the same
            // channels. fullScreen must stay the same between create and destroy, or the two
            // counts drift apart.
            this.detachEvents.offer(ActivityDetached.INSTANCE);

            if (((BaseActivity) activity).fullScreen) {
                this.attachEvents.offer(ActivityDetached.INSTANCE);
            }

            try {
                // close runs for every BaseActivity, not just full-screen ones.
                Sift.close();
            } catch (Exception exception) {
                PipelineUtilsKt.logWidgetError("Sift error", exception);
            }
        }
    }
}
