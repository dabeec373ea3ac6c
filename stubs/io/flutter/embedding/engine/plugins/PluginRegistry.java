// Stand-in for the Flutter engine's io.flutter.embedding.engine.plugins.PluginRegistry together with its
// activity control surface (the Flutter engine is not served): attaches each added plugin to the engine and,
// when it is ActivityAware, to the engine's activity.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.common.BinaryMessenger;

public class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    @Nullable
    private Activity activity;

    public PluginRegistry(Context applicationContext, BinaryMessenger messenger) {
        binding = new FlutterPlugin.FlutterPluginBinding(applicationContext, messenger);
    }

    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
        if (activity != null && plugin instanceof ActivityAware) {
            final Activity attached = activity;
            ((ActivityAware) plugin).onAttachedToActivity(() -> attached);
        }
    }

    public void attachToActivity(Activity activity) {
        // Plugins added before this get no onAttachedToActivity here, unlike Flutter, which
        // attaches every ActivityAware plugin at this point.
        this.activity = activity;
    }

    public void removeAll() {
        for (FlutterPlugin plugin : plugins) {
            if (activity != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
        activity = null;
    }
}
