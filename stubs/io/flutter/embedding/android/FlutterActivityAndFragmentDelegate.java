// Stand-in for the Flutter engine's io.flutter.embedding.android.FlutterActivityAndFragmentDelegate (the Flutter
// engine is not served): holds the activity's engine, which the stand-in always makes itself.
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivityAndFragmentDelegate {
    private final FlutterEngine flutterEngine;

    FlutterActivityAndFragmentDelegate(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public boolean isFlutterEngineFromHost() {
        // Fixed false here, unlike Flutter, where a cached or host-provided engine gives true.
        return false;
    }
}
