/*
 * Reads the OpenGL ES version string from the device configuration of the holder's manager.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager

internal class GlEsVersionProvider(private val holder: UserManagerHolder) : () -> String {
    override fun invoke(): String = readGlEsVersion()

    /**
     * A null manager, configuration or version throws NullPointerException, and a manager of
     * another type throws ClassCastException.
     */
    private fun readGlEsVersion(): String = (holder.manager
            as ActivityManager?)!!.deviceConfigurationInfo!!.glEsVersion!!
}
