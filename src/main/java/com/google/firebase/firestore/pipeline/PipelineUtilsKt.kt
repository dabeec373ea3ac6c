@file:JvmName("PipelineUtilsKt")

package com.google.firebase.firestore.pipeline

import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import io.sentry.Sentry
import io.sentry.SentryLevel

fun requireWidget(): ValnetiaWidgetImpl {
    val widget = ValnetiaWidgetManager.widget
    // Access before the widget is set throws IllegalArgumentException rather than returning null.
    if (widget == null) {
        throw IllegalArgumentException("Attempt to access uninitialized widget!")
    }
    return widget
}

fun logWidgetError(message: String, error: Throwable?) {
    val errorMessage = "WIDGET_ERROR: $message"
    // A null error is still appended, for example "WIDGET_ERROR: timeout null". The report is sent
    // at INFO level.
    val fullMessage = "$errorMessage $error"
    Sentry.captureMessage(fullMessage, SentryLevel.INFO)
}
