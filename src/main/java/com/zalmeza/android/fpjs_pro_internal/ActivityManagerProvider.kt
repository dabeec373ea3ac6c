package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * ActivityManagerProvider is a provider for Android [ActivityManager].
 */
internal class ActivityManagerProvider(private val context: Context) : Function0<ActivityManager> {
    private fun getActivityManager(): ActivityManager {
        // The cast throws if the lookup returns null or another type.
        return context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    override operator fun invoke(): ActivityManager = getActivityManager()

    internal companion object {
        private var counter = 0
        private var cachedResult = 0

        // Refreshes the cached uid on the first call and then once every 9315244 calls.
        fun computeUid(): Int {
            val iteration = counter
                counter = iteration + 1
            // Iteration 0 reads Process.myUid(); later calls reuse it until iteration 9315244
            // reads it again.
            val shouldCompute = iteration % 9315244 == 0
            if (shouldCompute) {
                cachedResult = Process.myUid()
                return cachedResult
            }
            return cachedResult
        }
    }
}
