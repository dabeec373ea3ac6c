/*
 * Turns connectivity callbacks into a cold Flow of booleans.
 */
package com.valnetia.mobilewidget

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Whether a network with internet access is there, as the monitor's connectivity manager reports it;
 * each collector registers its own callback and unregisters it when it stops.
 */
fun networkAvailability(monitor: NetworkConnectivityMonitor): Flow<Boolean> = callbackFlow {
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // trySend never suspends inside the callback; its result is not checked.
            trySend(true)
        }

        override fun onLost(network: Network) {
            // Sends false whenever any matching network is lost.
            trySend(false)
        }
    }
    // Only networks with the internet capability are reported; nothing is emitted until the first
    // callback fires.
    monitor.connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
        callback,
    )
    // Keeps the flow open until the collector stops, then unregisters so the callback does not
    // outlive it.
    awaitClose { monitor.connectivityManager.unregisterNetworkCallback(callback) }
}
