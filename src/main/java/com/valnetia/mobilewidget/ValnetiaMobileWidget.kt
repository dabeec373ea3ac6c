package com.valnetia.mobilewidget

import android.app.Application
import androidx.annotation.Keep
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.ValnetiaThemes

@Keep
object ValnetiaMobileWidget {
    /**
     * Starts the widget with the specified parameters.
     *
     * @param application The [Application] context.
     * @param environment The [ValnetiaEnvironment] to use.
     * @param requestId The request ID for the widget.
     * @param oneTimeToken An optional one-time token for initialization. Defaults to null.
     * @param singleUser Whether single-user mode is enabled. Defaults to false.
     * @param theme The [ValnetiaThemes] theme to use. Defaults to [ValnetiaThemes.SYSTEM].
     */
    @JvmStatic
    public fun startWidget(
        application: Application,
        environment: ValnetiaEnvironment,
        requestId: String,
        oneTimeToken: String? = null,
        singleUser: Boolean = false,
        theme: ValnetiaThemes = ValnetiaThemes.SYSTEM,
    ) {
        // All state lives in ValnetiaWidgetManager; this object only forwards the caller's arguments
        // to it.
        ValnetiaWidgetManager.initialize(
            application,
            environment,
            requestId,
            oneTimeToken,
            singleUser,
            theme,
        )
    }

    /**
     * Closes the currently open widget if one exists.
     */
    @JvmStatic
    public fun closeWidget() {
        // Does nothing when no widget or close flag exists. Closing is signalled by setting the
        // flag, not performed directly here.
        ValnetiaWidgetManager.widget?.widgetShouldClose?.value = true
    }

    /**
     * Sets the [CloseWidgetListener] used by the widget.
     *
     * @param listener The [CloseWidgetListener] to set.
     */
    @JvmStatic
    public fun setCloseWidgetListener(listener: CloseWidgetListener) {
        // A single listener is held; a later call replaces the earlier one.
        ValnetiaWidgetManager.closeWidgetListener = listener
    }

    /**
     * Sets the Google Pay configuration to be used by the widget.
     *
     * @param config The [ValnetiaGPayConfiguration] to use for Google Pay integration.
     */
    @JvmStatic
    public fun setGPayConfiguration(config: ValnetiaGPayConfiguration) {
        // Replaces any previously stored configuration; startWidget itself takes no Google Pay
        // argument.
        ValnetiaWidgetManager.gpayConfiguration = config
    }

    /**
     * Sets a listener to be notified when a payment is initiated.
     *
     * @param listener The [PaymentInitiatedListener] to set.
     */
    @JvmStatic
    public fun setPaymentInitiatedListener(listener: PaymentInitiatedListener) {
        // A single listener is held; a later call replaces the earlier one.
        ValnetiaWidgetManager.paymentInitiatedListener = listener
    }
}
