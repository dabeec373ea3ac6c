/*
 * Static one-line wrappers around Android framework calls. They cover accessibility collection
 * info for a single row or column, process exit history, biometric and key authentication
 * settings, a managed-profile query and clearing a view's insets animation callback. Each method
 * passes its arguments to the platform object and keeps no state.
 */
package androidx.window.layout.util;

import android.app.ActivityManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.UserManager;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

public abstract class a {
    public static AccessibilityNodeInfo.CollectionInfo collectionInfoForColumns(int inputValue) {
        // A count n gives 1 row by n columns; false marks the collection as not hierarchical, and
        // the rows variant swaps the two counts.
        return new AccessibilityNodeInfo.CollectionInfo(1, inputValue, false);
    }

    public static AccessibilityNodeInfo.CollectionInfo collectionInfoForRows(int inputValue) {
        return new AccessibilityNodeInfo.CollectionInfo(inputValue, 1, false);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setAllowedAuthenticators(BiometricPrompt.Builder builder, int inputValue) {
        builder.setAllowedAuthenticators(inputValue);
    }

    public static void checkManagedProfile(UserManager manager) {
        manager.isManagedProfile();
    }

    public static void setUserAuthenticationParameters(KeyGenParameterSpec.Builder builder, int i) {
        // A timeout of 0 requires user authentication for every use of the key, and i selects the
        // allowed authenticator types.
        builder.setUserAuthenticationParameters(0, i);
    }

    public static void clearWindowInsetsAnimationCallback(View view) {
        view.setWindowInsetsAnimationCallback(null);
    }
}
