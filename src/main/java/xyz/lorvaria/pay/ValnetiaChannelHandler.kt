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
                val requestId = call.argument<String>("requestId")
                if (requestId == null) {
                    result.error("invalid_arguments", "requestId is required", null)
                    return
                }
                ValnetiaMobileWidget.setCloseWidgetListener(WidgetCloseListener(activity, channel))
                activity.unregisterLifecycleCallbacks()
                val callbacks = c(activity, channel)
                activity.lifecycleCallbacks = callbacks
                activity.application.registerActivityLifecycleCallbacks(callbacks)
                ValnetiaMobileWidget.startWidget(
                    activity.application,
                    ValnetiaEnvironment.valueOf(call.argument<String>("environment") ?: "PROD"),
                    requestId,
                    call.argument<String>("oneTimeToken"),
                    call.argument<Boolean>("singleUser") ?: false,
                    ValnetiaThemes.valueOf(call.argument<String>("theme") ?: "SYSTEM"),
                )
                result.success(null)
            }
            "closeWidget" -> {
                ValnetiaMobileWidget.closeWidget()
                // the widget reports itself closed, and the close listener tells Dart
                ValnetiaWidgetManager.widget?.onWidgetClosed()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }
}
