/*
 * Gathers into one object what the widget's screens and services need. It also carries the
 * widget's shared mutable state as flows: the ban flag, the current step, the close request, back
 * presses and the screen in front. Any holder can both read these flows and emit to them, so they
 * link parts of the widget that do not reference each other. keysConfig() may return null, so
 * readers of the keys must handle their absence.
 */
package com.valnetia.mobilewidget.widget

import android.app.Application

import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.CountryStateRepository
import com.valnetia.mobilewidget.KeysConfig
import com.valnetia.mobilewidget.NetworkConnectivityMonitor
import com.valnetia.mobilewidget.ValnetiaConfiguration
import com.valnetia.mobilewidget.LanguageManager
import com.valnetia.mobilewidget.ThemeManager
import com.valnetia.mobilewidget.core.service.WidgetViewModel
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.dependency.DependencyContainer
import com.valnetia.mobilewidget.model.local.ParcelableBase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import coil.ImageLoader
import okhttp3.OkHttpClient

/**
 * This contract exposes the widget's coroutine scopes, managers, configuration, HTTP client and
 * lifecycle hooks. An implementation must supply all of them, because the interface has no default
 * methods.
 */
interface WidgetDependencies {

    // Coroutine scopes for internal operations
    val widgetScope: CoroutineScope
    val ioScope: CoroutineScope

    // System managers
    fun themeManager(): ThemeManager
    /** Loads the SVG icons of the method lists. */
    val svgImageLoader: ImageLoader
    fun widgetAliveObserver(): com.valnetia.mobilewidget.core.SiftActivityTracker
    fun languageManager(): LanguageManager
    fun connectivityManager(): NetworkConnectivityMonitor
    fun localization(): LocalizedStrings

    // Repository provider
    fun repoProvider(): DependencyContainer

    // Quote refresher
    fun quoteRefresher(): WidgetViewModel

    // Billing address management
    fun billingAddressManager(): CountryStateRepository

    /**
     * Nullable, so every caller must cope with a configuration that has no keys.
     */
    fun keysConfig(): KeysConfig?

    // Configuration
    fun configuration(): ValnetiaConfiguration

    // Lifecycle management
    fun cancelCoroutines()

    fun onWidgetClosed()

    val application: Application
    val applicationId: String
    val environment: ValnetiaEnvironment

    val okHttpClient: OkHttpClient

    fun obneRenDeviceId(): String

    /**
     * Mutable, so code holding the dependencies can both set the ban and observe it.
     */
    val isUserBanned: MutableStateFlow<Boolean>

    fun setKeys(keys: KeysConfig)

    val currentStep: MutableStateFlow<ParcelableBase>

    val widgetShouldClose: MutableStateFlow<Boolean>

    /**
     * Typed as a read-only StateFlow, so holders of this member can observe it but not emit to it.
     */
    val shouldCloseObservable: StateFlow<Boolean>

    /**
     * Carries events without a payload; unlike the state flows around it, it has no value property
     * to read.
     */
    val mainBackPressed: MutableSharedFlow<Unit>
    /**
     * Null when no screen class is recorded.
     */
    val currentlyOpenedScreen: MutableStateFlow<Class<*>?>
    fun closeAllValnetiaActivities()
}
