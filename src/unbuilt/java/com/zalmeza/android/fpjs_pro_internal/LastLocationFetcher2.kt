package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import com.google.android.gms.internal.location.zzbp
import kotlin.jvm.internal.Lambda

internal class LastLocationFetcher2(
    @JvmField val provider: LocationManagerHolder,
) : Lambda<Location?>(1), Function1<Any?, Location?> {

    @Suppress("UNUSED_PARAMETER")
    fun fetch(context: SafeWithTimeoutProContext): Location? {
        // contextOf obtains the Context from the provider held in args. The cast throws
        // ClassCastException if it returns anything else.
        val args = arrayOf<Any?>(provider)
        val firstToken: Int = NativeBridge.getProcessId()
        val secondToken: Int = NativeBridge.getProcessId()
        val thirdToken: Int = NativeBridge.getProcessId()
        val appContext = LocationManagerHolder.contextOf(
            args,
            NativeBridge.getProcessId(),
            thirdToken,
            secondToken,
            firstToken,
            -1112286801,
            1112286802
        ) as Context
        @Suppress("UNUSED_VARIABLE")
        val locationApiFlag: Int = com.google.android.gms.location.k.a
        // A new fused location client is built on every fetch.
        val client = zzbp(appContext)
        val callback = LastLocationCallback(client)
        val holder = ResultHolder()
        callback.invoke(holder)
        val location = holder.getResult() as Location?
        val current = lastIndex
        // This equals lastIndex + 73 before the modulo, so a lastIndex of 0 gives 73.
        val sum = ((current or 0x49) shl 1) - (current xor 0x49)
        nextIndex = sum % 128
        if (sum % 2 == 0) {
            throw NullPointerException()
        }
        return location
    }

    override fun invoke(locationContext: Any?): Location? {
        nextIndex = (lastIndex + 59) % 128
        val location = fetch(locationContext as SafeWithTimeoutProContext)
        // This uses the nextIndex written inside fetch, which has already replaced the value set
        // above.
        lastIndex = (nextIndex + 3) % 128
        return location
    }

    companion object {
        @JvmField
        var counter: Int = 0

        @JvmField
        var backoffWindow: Int = 0

        @JvmField
        var lastIndex: Int = 0

        @JvmField
        var nextIndex: Int = 1

        // Refreshes the cached thread id only once every 6009608 calls.
        @JvmStatic
        fun getProcessId(): Int {
            val current = counter
            // A counter of 0 refreshes. Counters 1 through 6009607 return the cached value, and
            // 6009608 refreshes again.
            val remainder = current % 6009608
            counter = current + 1
            if (remainder != 0) {
                return backoffWindow
            }
            backoffWindow = android.os.Process.myTid()
            return backoffWindow
        }
    }
}
