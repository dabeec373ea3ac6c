/*
 * Turns the flow from NetworkConnectivityFlowKt.networkAvailability into a StateFlow of connection
 * state. It first looks up the system connectivity service, then shares the flow eagerly in the
 * widget scope.
 */
package com.valnetia.mobilewidget;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public final class NetworkConnectivityMonitor {

    @NotNull
    public final ConnectivityManager connectivityManager;

    /**
     * Starts collecting as soon as the constructor runs, and reads true until the source flow
     * emits its first value.
     */
    @NotNull
    public final StateFlow<Boolean> connected;

    public NetworkConnectivityMonitor(@NotNull Context context) {
        // connectivityManager is assigned before connected, so it is already set when this is
        // passed to networkAvailability.
        final Object service = context.getSystemService("connectivity");
        this.connectivityManager = (ConnectivityManager) service;
        // Created once per monitor and tied to the scope returned by PipelineUtilsKt.requireWidget().getWidgetScope().
        this.connected = FlowKt.stateIn(NetworkConnectivityFlowKt.networkAvailability(this), PipelineUtilsKt.requireWidget().getWidgetScope(),
                SharingStarted.Companion.getEagerly(), Boolean.TRUE);
    }
}
