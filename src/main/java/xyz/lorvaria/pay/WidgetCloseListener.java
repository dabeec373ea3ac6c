/*
 * Relays a widget close event to Dart by unregistering the activity's lifecycle callbacks, then
 * invoking onWidgetClose on the method channel.
 */
package xyz.lorvaria.pay;

import android.os.Handler;
import android.os.Looper;

import com.valnetia.mobilewidget.CloseWidgetListener;

import io.flutter.plugin.common.MethodChannel;

public final class WidgetCloseListener implements CloseWidgetListener {
    public final MainActivity activity;
    public final MethodChannel result;

    public WidgetCloseListener(final MainActivity _activity,
                               final MethodChannel _result) {
        this.activity = _activity;
        this.result = _result;
    }

    @Override
    public void closeWidget() {
        // Posting to the main looper runs both calls on the main thread even when closeWidget
        // arrives from another thread.
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    // Nothing more to report once the widget is closed, then Dart hears of it.
                    activity.unregisterLifecycleCallbacks();
                    result.invokeMethod("onWidgetClose", null);
                });
    }
}
