/*
 * Resolves the data directory path of the named package from PackageManager's ApplicationInfo and
 * wraps it in a StringHolder.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class DataDirLookup(
    private val owner: PackageOwner,
    private val packageName: String
) : (SafeWithTimeoutProContext) -> StringHolder {
    override fun invoke(p1: SafeWithTimeoutProContext): StringHolder {
        return getDataDir(p1)
    }

    fun getDataDir(context: SafeWithTimeoutProContext): StringHolder {
        // getApplicationInfo throws NameNotFoundException for a package that is not installed, and
        // !! throws when owner has no PackageManager; neither is caught here.
        return owner.packageManager!!.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        ).dataDir.let {
            StringHolder(it)
        }
    }
}
