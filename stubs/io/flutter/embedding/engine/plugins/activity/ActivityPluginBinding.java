// Stand-in for the Flutter engine's io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding (the
// Flutter engine is not served).
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    /**
     * Only getActivity here; Flutter's binding also takes result, permission and lifecycle
     * listeners.
     */
    Activity getActivity();
}
