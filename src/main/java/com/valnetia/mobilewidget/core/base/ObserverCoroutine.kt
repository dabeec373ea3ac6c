/*
 * Suspending collectors that route a BaseActivity's flows into StateCollector, each with its own
 * type code: 0 close, 1 theme, 2 translations, 3 widget close, 4 connectivity. Each suspends until
 * its flow completes or the calling coroutine is cancelled.
 */
package com.valnetia.mobilewidget.core.base

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

/**
 * Collects the widget's close observable and closes the activity on its signal.
 */
suspend fun BaseActivity<*>.observeShouldClose() {
    requireWidget().shouldCloseObservable.filter { it }.collect(StateCollector(this, 0))
}

suspend fun BaseActivity<*>.observeThemeChanges() {
    // drop(1) skips the theme current at subscription, so only later changes recreate the
    // activity.
    themeViewModel.value.themeFlow.drop(1).collect(StateCollector(this, 1))
}


suspend fun BaseActivity<*>.observeTranslations() {
    settingsLazy.value.store.stateFlow.collect(StateCollector(this, 2))
}

suspend fun BaseActivity<*>.observeWidgetShouldClose() {
    ValnetiaWidgetManager.widget?.widgetShouldClose?.filter { it }?.collect(StateCollector(this, 3))
}

suspend fun BaseActivity<*>.observeConnectivity() {
    networkMonitorLazy.value.connected.collect(StateCollector(this, 4))
}
