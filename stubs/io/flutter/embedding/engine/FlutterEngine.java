// Stand-in for the Flutter engine's io.flutter.embedding.engine.FlutterEngine (the Flutter engine is not served).
// It runs no Dart code; it holds the messenger (DartExecutor) and the plugins.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(context.getApplicationContext(), dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public void destroy() {
        // Only detaches the plugins, unlike Flutter, which also stops the Dart side and frees the
        // engine's native resources.
        plugins.removeAll();
    }
}
