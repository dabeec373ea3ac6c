// Stand-in for the Flutter engine's io.flutter.embedding.engine.dart.DartExecutor (the Flutter engine is not
// served). No Dart code runs: the messenger keeps the app's handler of each channel, and the Dart side's part
// (a test or a run) calls them through invokeFromDart and receives the app's invokeMethod calls through its
// DartHandler.
package io.flutter.embedding.engine.dart;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    /** The Dart side's handler of the calls that the app makes on any channel. */
    public interface DartHandler {
        void onMethodCall(String channel, MethodCall call, @Nullable MethodChannel.Result result);
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    @Nullable
    private DartHandler dartHandler;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, @Nullable MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall call, @Nullable MethodChannel.Result callback) {
        if (dartHandler != null) {
            // The Dart side's handler runs at once on the calling thread, unlike Flutter, where
            // the call crosses to Dart and its reply arrives later.
            dartHandler.onMethodCall(channel, call, callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }

    public void setDartHandler(@Nullable DartHandler handler) {
        dartHandler = handler;
    }

    /** Calls method on channel as Dart code does; a channel without a handler answers notImplemented. */
    public void invokeFromDart(String channel, String method, @Nullable Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }
}
