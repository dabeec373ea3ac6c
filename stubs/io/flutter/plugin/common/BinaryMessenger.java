// Stand-in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger (the Flutter engine is not served).
// Messages travel as MethodCall objects instead of codec-encoded bytes.
package io.flutter.plugin.common;

import androidx.annotation.Nullable;

public interface BinaryMessenger {
    /** Sends a call to the Dart side's part of the channel; its answer comes through callback. */
    void send(String channel, MethodCall call, @Nullable MethodChannel.Result callback);

    /** Sets (or with null clears) the app's handler of the calls that Dart makes on the channel. */
    void setMessageHandler(String channel, @Nullable MethodChannel.MethodCallHandler handler);
}
