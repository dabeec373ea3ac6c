package com.valnetia.mobilewidget.core.base

import androidx.camera.camera2.pipe.compat.c0
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.MappedFlow
import com.valnetia.mobilewidget.WidgetManager
import kotlinx.coroutines.flow.u

/**
 * Collects the widget's close observable and closes the activity on its signal.
 */
suspend fun BaseActivity.observeShouldClose() {
    N.e().shouldCloseObservable.collect(c0(StateCollector(this, 0), 6))
}

suspend fun BaseActivity.observeThemeChanges() {
    u.s(u.r(themeViewModel.value.themeFlow), 1).collect(StateCollector(this, 1))
}


suspend fun BaseActivity.observeTranslations() {
    u.r(MappedFlow(settingsLazy.value.translations, 2)).collect(StateCollector(this, 2))
}

suspend fun BaseActivity.observeWidgetShouldClose() {
    WidgetManager.widget?.widgetShouldClose?.collect(c0(StateCollector(this, 3), 7))
}

suspend fun BaseActivity.observeConnectivity() {
    networkMonitorLazy.value.connected.collect(StateCollector(this, 4))
}
