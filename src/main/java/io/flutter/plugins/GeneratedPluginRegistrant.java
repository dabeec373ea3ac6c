/*
 * Adds the app's single Flutter plugin to an engine's plugin registry.
 */
package io.flutter.plugins;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the Flutter plugins of the app with the engine; the engine's GeneratedPluginRegister finds this
 * class by reflection.
 */
@Keep
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    /**
     * A failure while constructing or adding the plugin is logged under TAG and swallowed. The
     * engine therefore keeps starting without the plugin instead of crashing.
     */
    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new com.ixrevan.idensic.mobile.sdk.plugin.IdensicMobileSDKPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin idensic_mobile_sdk_plugin, com.ixrevan.idensic.mobile.sdk.plugin.IdensicMobileSDKPlugin", e);
        }
    }
}
