// Stand-in for the Flutter engine's io.flutter.plugin.common.MethodCall (the Flutter engine is not served).
package io.flutter.plugin.common;

import androidx.annotation.Nullable;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, @Nullable Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The value under key when the arguments are a map, else null. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T argument(String key) {
        // Flutter also reads JSONObject arguments and throws ClassCastException for other non-null
        // types.
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
