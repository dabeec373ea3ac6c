// Stand-in for the Flutter engine's io.flutter.plugin.common.MethodChannel (the Flutter engine is not served).
package io.flutter.plugin.common;

import androidx.annotation.Nullable;

public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(@Nullable Object result);

        void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(@Nullable MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    public void invokeMethod(String method, @Nullable Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, @Nullable Object arguments, @Nullable Result callback) {
        // Arguments pass as plain objects, unencoded, unlike Flutter, whose codec throws
        // IllegalArgumentException for values it cannot encode.
        messenger.send(name, new MethodCall(method, arguments), callback);
    }
}
