/*
 * Handles calls from Dart on one method channel and replies to each call exactly once. Invalid
 * arguments get an invalid_arguments error, and unknown methods get notImplemented. For
 * startWidget it first installs the close listener and the per-start callbacks on the activity,
 * and only then starts the widget, so events from the new widget already have somewhere to go.
 */
package xyz.lorvaria.pay

import com.google.firebase.firestore.remote.c
import com.valnetia.mobilewidget.ValnetiaMobileWidget
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.ValnetiaThemes
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The valnetia_channel handler: `startWidget {environment, requestId, oneTimeToken?, singleUser?, theme?}` opens the
 * payment widget (Dart hears `onWidgetOpen` when its first screen comes to the front, and `onWidgetClose` when it
 * closes); `closeWidget` closes it.
 */
class ValnetiaChannelHandler(val activity: MainActivity, val channel: MethodChannel) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "startWidget" -> {
                val environment = call.argument<String>("environment")
                val requestId = call.argument<String>("requestId")
                // Checked before any listener or callback is touched, so a bad call leaves the
                // previous setup in place.
                if (environment == null || requestId == null) {
                    result.error("invalid_arguments", "environment and requestId are required", null)
                    return
                }
                ValnetiaMobileWidget.setCloseWidgetListener(WidgetCloseListener(activity, channel))
                // Called before activity.lifecycleCallbacks is replaced, so it still sees the
                // object from any earlier start.
                activity.unregisterLifecycleCallbacks()
                val callbacks = c(activity, channel)
                activity.lifecycleCallbacks = callbacks
                activity.application.registerActivityLifecycleCallbacks(callbacks)
                try {
                    // valueOf matches names exactly: theme "DARK" selects ValnetiaThemes.DARK,
                    // while "dark" throws IllegalArgumentException, which is answered below. A
                    // missing theme means SYSTEM and a missing singleUser means false;
                    // oneTimeToken may stay null.
                    ValnetiaMobileWidget.startWidget(
                        activity.application,
                        ValnetiaEnvironment.valueOf(environment),
                        requestId,
                        call.argument<String>("oneTimeToken"),
                        call.argument<Boolean>("singleUser") ?: false,
                        ValnetiaThemes.valueOf(call.argument<String>("theme") ?: "SYSTEM"),
                    )
                } catch (e: IllegalArgumentException) {
                    // an environment or theme that the widget does not know
                    result.error("invalid_arguments", e.message, null)
                    // Returning here keeps result.success from replying a second time.
                    return
                }
                result.success(null)
            }
            "closeWidget" -> {
                ValnetiaMobileWidget.closeWidget()
                // the widget reports itself closed, and the close listener tells Dart
                ValnetiaWidgetManager.widget?.onWidgetClosed()
                // Replies without waiting for the close to be reported.
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }
}
