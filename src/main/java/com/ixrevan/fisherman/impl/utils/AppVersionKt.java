/*
 * Reads the running app's version name and version code from the package manager and wraps them in
 * an AppVersion. Any failure becomes a null result instead of an exception reaching the caller.
 */
package com.ixrevan.fisherman.impl.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class AppVersionKt {

    // Returns null when the package info cannot be read.
    public static final AppVersion getAppVersion(Context context) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read; older releases only expose the int
            // versionCode, which is widened to long here.
            result = new AppVersion(packageInfo.versionName, Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        // Any Throwable caught above, such as a package that cannot be found, ends here and yields
        // null.
        if (result instanceof Result.Failure) {
            result = null;
        }
        return (AppVersion) result;
    }
}
