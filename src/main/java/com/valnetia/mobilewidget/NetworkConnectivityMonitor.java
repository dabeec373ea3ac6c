package com.valnetia.mobilewidget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class NetworkConnectivityMonitor {

    @NotNull
    public final ConnectivityManager connectivityManager;

    /**
     * Built in the constructor after connectivityManager is assigned.
     */
    @NotNull
    public final StateFlow<Boolean> connected;

    public NetworkConnectivityMonitor(@NotNull Context context) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. If the service is
        // unavailable, getSystemService can return null and the field is then null.
        final Object service = context.getSystemService("connectivity");
        this.connectivityManager = (ConnectivityManager) service;
        // Registered for the widget's lifetime, for networks with internet access.
        MutableStateFlow<Boolean> state = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder().addCapability(12).build(),
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        state.setValue(Boolean.TRUE);
                    }

                    @Override
                    public void onLost(Network network) {
                        state.setValue(Boolean.FALSE);
                    }
                });
        this.connected = state;
    }
}
