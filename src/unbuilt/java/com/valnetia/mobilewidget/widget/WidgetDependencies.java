package com.valnetia.mobilewidget.widget;

import android.app.Application;

import coil.f;

import com.valnetia.mobilewidget.api.ValnetiaEnvironment;
import com.valnetia.mobilewidget.core.SessionTracker;
import com.valnetia.mobilewidget.core.service.WidgetViewModel;
import com.valnetia.mobilewidget.CountryStateRepository;
import com.valnetia.mobilewidget.SumsubLauncher;
import com.valnetia.mobilewidget.KeysConfig;
import com.valnetia.mobilewidget.NetworkConnectivityMonitor;
import com.valnetia.mobilewidget.ValnetiaConfiguration;
import com.valnetia.mobilewidget.LanguageManager;
import com.valnetia.mobilewidget.ThemeManager;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.dependency.DependencyContainer;

import kotlinx.coroutines.E;
import kotlinx.coroutines.flow.G0;
import kotlinx.coroutines.flow.m0;
import kotlinx.coroutines.flow.n0;

import okhttp3.OkHttpClient;

/**
 * This contract exposes the widget's coroutine scopes, managers, configuration, HTTP client and
 * lifecycle hooks. An implementation must supply all of them, because the interface has no default
 * methods.
 */
public interface WidgetDependencies {

    // Coroutine scopes for internal operations
    E getWidgetScope();
    E getIoScope();

    // System managers
    ThemeManager themeManager();
    LanguageManager languageManager();
    NetworkConnectivityMonitor connectivityManager();
    LocalizedStrings localization();

    // Repository provider
    DependencyContainer repoProvider();

    // Billing address management
    CountryStateRepository billingAddressManager();

    SumsubLauncher sumSubManager();

    KeysConfig keysConfig();

    // Configuration
    ValnetiaConfiguration configuration();

    // Quote refresher
    WidgetViewModel quoteRefresher();

    // Lifecycle management
    void cancelCoroutines();

    SessionTracker widgetAliveObserver();

    void onWidgetClosed();

    Application getApplication();
    String getApplicationId();
    ValnetiaEnvironment getEnvironment();
    f getSvgImageLoader();

    OkHttpClient getOkHttpClient();

    String obneRenDeviceId();

    n0 isUserBanned();

    void setKeys(KeysConfig keysConfig);

    n0 getCurrentStep();

    n0 getWidgetShouldClose();

    G0 getShouldCloseObservable();

    m0 getMainBackPressed();
    n0 getCurrentlyOpenedScreen();
    void closeAllValnetiaActivities();
}
