package com.google.firebase.firestore.pipeline

import com.valnetia.mobilewidget.CountryStateRepository
import com.valnetia.mobilewidget.KeysConfig
import com.valnetia.mobilewidget.LanguageManager
import com.valnetia.mobilewidget.NetworkConnectivityMonitor
import com.valnetia.mobilewidget.ThemeManager
import com.valnetia.mobilewidget.core.SiftActivityTracker
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.ValnetiaConfiguration
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.dependency.DependencyContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import io.sentry.Sentry
import io.sentry.SentryLevel
import okhttp3.OkHttpClient

/**
 * Interim holder of the current widget, which the shrunk code reaches as `N.e()`. Its readable copy,
 * `requireWidget()` in PipelineUtilsKt.kt, returns `ValnetiaWidgetImpl` (a `WidgetDependencies`),
 * which comes into the build with the widget's container and start-up. Until then [Widget] holds the
 * members of `WidgetDependencies` that the HTTP layer and the models read, under the same names, and
 * the widget (or a test) sets [widget].
 */
internal object N {
    @Volatile
    @JvmStatic
    var widget: Widget? = null

    @JvmStatic
    fun e(): Widget = requireNotNull(widget) { "Attempt to access uninitialized widget!" }

    /** Reports a widget error to Sentry at INFO level (readable copy: `logWidgetError` in PipelineUtilsKt.kt). */
    @JvmStatic
    fun g(message: String, error: Throwable?) {
        Sentry.captureMessage("WIDGET_ERROR: $message $error", SentryLevel.INFO)
    }

    interface Widget {
        val environment: ValnetiaEnvironment
        val okHttpClient: OkHttpClient

        fun configuration(): ValnetiaConfiguration

        fun languageManager(): LanguageManager

        fun obneRenDeviceId(): String

        fun keysConfig(): KeysConfig?

        // Read by the widget's storage and use cases; a widget without them can still make HTTP calls.
        fun repoProvider(): DependencyContainer = error("The widget has no dependency container")

        fun isUserBanned(): MutableStateFlow<Boolean> = error("The widget has no banned flag")

        // Read by the widget's screens.
        fun localization(): LocalizedStrings = error("The widget has no strings")

        fun themeManager(): ThemeManager = error("The widget has no theme manager")

        val currentlyOpenedScreen: MutableStateFlow<Class<*>?> get() = error("The widget tracks no screens")

        val shouldCloseObservable: Flow<Unit> get() = emptyFlow()

        fun connectivityManager(): NetworkConnectivityMonitor = error("The widget has no connectivity monitor")

        fun widgetAliveObserver(): SiftActivityTracker? = null

        fun getWidgetShouldClose(): MutableStateFlow<Boolean> = error("The widget has no close flag")

        val applicationId: String get() = error("The widget has no application id")

        val widgetScope: CoroutineScope get() = error("The widget has no scope")

        // The countries and states of billing addresses, read by the add-card screens.
        fun billingAddressManager(): CountryStateRepository = error("The widget has no billing address data")
    }
}
