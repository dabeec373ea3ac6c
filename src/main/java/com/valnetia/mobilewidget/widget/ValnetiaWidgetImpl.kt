/*
 * Builds and holds the widget's shared services (configuration, language, theme, connectivity,
 * localization, repositories, the two refreshers and an HTTP client) and hands them to the rest of
 * the widget through the WidgetDependencies getters. Construction assigns them in a fixed order,
 * since LocalizedStrings needs the DependencyContainer and both refreshers need the main-thread
 * scope. Screens share state through the MutableStateFlow and MutableSharedFlow fields. The four
 * coroutine scopes live until cancelCoroutines cancels them all; onWidgetClosed does that and then
 * calls onWidgetDead, after which work launched on these scopes is cancelled at once.
 */
package com.valnetia.mobilewidget.widget

import coil.ImageLoader
import coil.decode.SvgDecoder
import android.app.Application
import android.content.Context

import androidx.annotation.Keep

import android.provider.Settings

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.CountryStateRepository
import com.valnetia.mobilewidget.KeysConfig
import com.valnetia.mobilewidget.LanguageManager
import com.valnetia.mobilewidget.NetworkConnectivityMonitor
import com.valnetia.mobilewidget.ValnetiaConfiguration
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.ThemeManager
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.ValnetiaThemes
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.api.interceptor.UserBannedInterceptor
import com.valnetia.mobilewidget.core.SiftActivityTracker
import com.valnetia.mobilewidget.core.service.WidgetStateHolder
import com.valnetia.mobilewidget.core.service.WidgetViewModel
import com.valnetia.mobilewidget.dependency.DependencyContainer
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.PaymentMethods
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Creating an instance registers it as ValnetiaWidgetManager.widgetInstance and starts the lifecycle
 * observer, so each construction replaces the previous global instance.
 */
@Keep
class ValnetiaWidgetImpl(
    override val application: Application,
    override val environment: ValnetiaEnvironment,
    val theme: ValnetiaThemes = ValnetiaThemes.SYSTEM,
    singleUser: Boolean = false,
    private val onWidgetDead: () -> Unit = {}
) : WidgetDependencies {
    // Null until setKeys is called; keysConfig() returns whatever was set last.
    private var keysConfig: KeysConfig? = null

    override val applicationId: String
    private val configuration: ValnetiaConfiguration
    private val languageManager: LanguageManager
    @JvmField
    val repoProvider: DependencyContainer
    private val themeManager: ThemeManager
    private val connectivityManager: NetworkConnectivityMonitor
    private val localization: LocalizedStrings
    private val billingAddressManager: CountryStateRepository
    private val quoteRefresher: WidgetViewModel
    private val transactionRefresher: WidgetStateHolder
    val timerScope: CoroutineScope
    @JvmField
    val widgetAliveObserver: SiftActivityTracker

    /**
     * Widget step which defines which screen should be shown to the user
     * */
    override val currentStep: MutableStateFlow<ParcelableBase> = MutableStateFlow<ParcelableBase>(PaymentMethods)

    /**
     * Whether the current user is banned
     * */
    override val isUserBanned: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // No replay and no buffer: an emit waits until every current collector has taken it, and is
    // dropped when nobody collects, so a back press only reaches screens already listening.
    override val mainBackPressed: MutableSharedFlow<Unit> = MutableSharedFlow()

    // Built on first access from the application context, with an SvgDecoder factory added so SVG
    // images can be decoded.
    override val svgImageLoader: ImageLoader by lazy { createSvgImageLoader() }

    private fun createSvgImageLoader(): ImageLoader =
        ImageLoader.Builder(application.applicationContext)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()

    /**
     * Activity class of the currently opened widget screen, MobileWidgetMainActivity by default
     * */
    override val currentlyOpenedScreen: MutableStateFlow<Class<*>?> by lazy { createCurrentlyOpenedScreen() }

    // With replay 0, a late collector sees only codes emitted after it subscribes; outside code
    // gets it read-only through responseCodeObserver().
    private val responseCodeObserver: MutableSharedFlow<String?> =
        MutableSharedFlow(replay = 0)

    // Each scope has its own SupervisorJob, so one failing child cancels neither its siblings nor
    // the scope; only cancelCoroutines ends them.
    override val ioScope: CoroutineScope =
        CoroutineScope(
            SupervisorJob().plus(Dispatchers.IO)
        )

    override val widgetScope: CoroutineScope =
        CoroutineScope(
            SupervisorJob().plus(Dispatchers.Default)
        )

    val aliveObserverScope: CoroutineScope =
        CoroutineScope(
            SupervisorJob().plus(Dispatchers.IO)
        )

    override val shouldCloseObservable: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Built on first access, so the environment check in createOkHttpClient reads the
    // configuration at that moment, not at construction.
    override val okHttpClient: OkHttpClient by lazy { createOkHttpClient() }

    override val widgetShouldClose: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // set current widget instance
        ValnetiaWidgetManager.widget = this
        // The global widget already points at this instance while the fields below are still
        // unassigned.
        widgetAliveObserver = SiftActivityTracker(application)
        val context: Context = application.applicationContext
        applicationId = context.packageName
        configuration = ValnetiaConfiguration(
            this.environment,
            singleUser
        )
        languageManager = LanguageManager(context, Locale.getDefault())
        repoProvider = DependencyContainer(context, widgetAliveObserver as SiftActivityTracker, this.environment)
        themeManager = ThemeManager(context, theme)
        connectivityManager = NetworkConnectivityMonitor(context)
        localization = LocalizedStrings(repoProvider.localizationRepository)
        billingAddressManager = CountryStateRepository()
        // quote refresher, transaction refresher and timers share one main-thread scope
        val scope = CoroutineScope(
            SupervisorJob().plus(Dispatchers.Main.immediate)
        )
        // Dispatchers.Main.immediate runs work straight away when already on the main thread
        // instead of posting it; cancelling timerScope also cancels whatever both refreshers
        // launch on this scope.
        quoteRefresher = WidgetViewModel(scope, 0)
        transactionRefresher = WidgetStateHolder(scope)
        timerScope = scope
    }

    override fun onWidgetClosed() {
        // cancelCoroutines runs inside widgetScope and cancels that scope too, ending this
        // coroutine along with the rest.
        widgetScope.launch {
            cancelCoroutines()
        }
        // report the widget as dead once the widget scope's job completes
        widgetScope.coroutineContext[Job]?.invokeOnCompletion {
            // If the job has already completed by the time this handler is registered, the handler
            // runs immediately, so onWidgetDead is called either way.
            onWidgetDead()
        }
    }

    override fun billingAddressManager(): CountryStateRepository = billingAddressManager

    override fun closeAllValnetiaActivities() {
        // A StateFlow keeps only distinct values, so once this is true, calling again emits
        // nothing new; nothing shown here resets it to false.
        shouldCloseObservable.value = true
    }

    override fun cancelCoroutines() {
        // Cancels all four scopes; timerScope is the main-thread scope shared with quoteRefresher
        // and transactionRefresher. A cancelled scope cancels anything launched on it later, and
        // nothing here recreates them.
        ioScope.cancel()
        timerScope.cancel()
        widgetScope.cancel()
        aliveObserverScope.cancel()
    }

    override fun configuration(): ValnetiaConfiguration = configuration

    override fun connectivityManager(): NetworkConnectivityMonitor = connectivityManager

    override fun setKeys(keys: KeysConfig) {
        this.keysConfig = keys
    }

    override fun keysConfig(): KeysConfig? = keysConfig

    override fun languageManager(): LanguageManager = languageManager

    override fun localization(): LocalizedStrings = localization

    // The device-fingerprint SDK (com.obneren) is not built: the device's own id stands in for its id.
    override fun obneRenDeviceId(): String =
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override fun quoteRefresher(): WidgetViewModel = quoteRefresher

    override fun repoProvider(): DependencyContainer = repoProvider

    fun responseCodeObserver(): SharedFlow<String?> = responseCodeObserver

    override fun themeManager(): ThemeManager = themeManager
    override fun widgetAliveObserver(): SiftActivityTracker = widgetAliveObserver

    fun transactionRefresher(): WidgetStateHolder = transactionRefresher

    companion object {
        private fun createCurrentlyOpenedScreen() =
            MutableStateFlow<Class<*>?>(MobileWidgetMainActivity::class.java)

        /**
         * Application interceptors run in the order added, so the BODY logger, present only
         * outside PROD, is outermost: it logs the request before UserBannedInterceptor and
         * LocalBackendInterceptor act on it, and logs the response after they return.
         */
        private fun createOkHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder().apply {
                // log request and response bodies outside production
                if (requireWidget().configuration().environment != ValnetiaEnvironment.PROD) {
                    addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    })
                }
                addInterceptor(UserBannedInterceptor())
                // sends every call to the host named by the valnetia.backend.url setting, if set
                addInterceptor(LocalBackendInterceptor())
                // Each limit is 60 seconds; callTimeout bounds the whole call including reading
                // the response body, while the other three bound single connect, read and write
                // steps.
                connectTimeout(60L, TimeUnit.SECONDS)
                readTimeout(60L, TimeUnit.SECONDS)
                writeTimeout(60L, TimeUnit.SECONDS)
                callTimeout(60L, TimeUnit.SECONDS)
            }
            return builder.build()
        }
    }
}
