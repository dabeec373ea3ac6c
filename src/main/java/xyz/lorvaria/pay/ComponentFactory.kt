/*
 * Turns install referrer callbacks into a single reply to a Flutter call. The constructor fills
 * four untyped slots with the client, a shared once-only flag, a main-thread handler and the
 * result. Each callback casts these back and passes them to MainActivity.replyAndUnbind, which
 * answers at most once and then ends the connection.
 */
package xyz.lorvaria.pay

import android.os.Handler
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean

class ComponentFactory : InstallReferrerStateListener {

    val kind: Int
    var arg1: Any?
    var arg2: Any?
    var arg3: Any?
    var arg4: Any?

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, kind: Int) {
        this.kind = kind; this.arg1 = arg1; this.arg2 = arg2; this.arg3 = arg3; this.arg4 = arg4
    }

    // install_referrer callbacks
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // These casts depend on the slot order PayChannelHandler uses; any other order throws
        // ClassCastException here.
        val client = arg1 as InstallReferrerClient
        val replied = arg2 as AtomicBoolean
        val mainHandler = arg3 as Handler
        val res = arg4 as MethodChannel.Result
        // 0 means the connection was set up successfully
        if (responseCode == 0) {
            // Any failure while reading the referrer becomes null, so the caller still gets an
            // answer.
            val ref = try {
                client.installReferrer.installReferrer
            } catch (ignored: Throwable) { null }
            MainActivity.replyAndUnbind(replied, mainHandler, client, res, ref)
        } else {
            MainActivity.replyAndUnbind(replied, mainHandler, client, res, null)
        }
    }

    /**
     * If setup has already replied, the flag blocks a second reply and only the connection is
     * ended.
     */
    override fun onInstallReferrerServiceDisconnected() {
        MainActivity.replyAndUnbind(
            arg2 as AtomicBoolean, arg3 as Handler, arg1 as InstallReferrerClient, arg4 as MethodChannel.Result, null
        )
    }
}
