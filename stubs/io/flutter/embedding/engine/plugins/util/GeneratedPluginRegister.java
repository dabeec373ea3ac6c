// Stand-in for the Flutter engine's io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister (the Flutter
// engine is not served): finds the app's generated io.flutter.plugins.GeneratedPluginRegistrant by reflection
// and lets it register the plugins; without it the engine runs with none.
package io.flutter.embedding.engine.plugins.util;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

public class GeneratedPluginRegister {
    private static final String TAG = "GeneratedPluginsRegister";

    public static void registerGeneratedPlugins(FlutterEngine flutterEngine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class)
                    .invoke(null, flutterEngine);
        } catch (Exception e) {
            Log.w(TAG, "No GeneratedPluginRegistrant registered plugins with " + flutterEngine, e);
        }
    }
}
