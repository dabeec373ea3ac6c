// Stand-in for the Flutter engine's io.flutter.embedding.android.FlutterActivity (the Flutter engine is not
// served). It shows no Dart UI: on create it makes an engine, attaches it to this activity and hands it to
// configureFlutterEngine; on destroy it detaches the plugins.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister;

public class FlutterActivity extends Activity {
    @Nullable
    protected FlutterActivityAndFragmentDelegate delegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new engine is always made here, unlike Flutter, which can also take a cached engine or
        // one the host provides.
        delegate = new FlutterActivityAndFragmentDelegate(new FlutterEngine(this));
        delegate.getFlutterEngine().getPlugins().attachToActivity(this);
        configureFlutterEngine(delegate.getFlutterEngine());
        setContentView(new FrameLayout(this));
    }

    @Nullable
    public FlutterEngine getFlutterEngine() {
        return delegate == null ? null : delegate.getFlutterEngine();
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        if (delegate != null && delegate.isFlutterEngineFromHost()) {
            return;
        }
        GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.getFlutterEngine().destroy();
            delegate = null;
        }
    }
}
