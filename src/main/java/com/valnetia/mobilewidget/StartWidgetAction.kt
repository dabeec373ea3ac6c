package com.valnetia.mobilewidget

import android.app.Application
import com.valnetia.mobilewidget.core.SiftActivityTracker
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Waits on the running widget's alive observer, unregisters it,
 * and starts the widget again with the given initialization data
 */
internal suspend fun startWidgetAction(
    application: Application,
    data: ValnetiaMobileWidgetInternal.InitializationData,
    useOneTimeToken: Boolean
) {
    (ValnetiaWidgetManager.widget?.widgetAliveObserver() as SiftActivityTracker?)?.apply {
        // Suspends until the tracker's cache state becomes false, and returns at once if it
        // already is.
        cacheState.filter { !it }.first()
        // Unregistering before initialize stops the old tracker from receiving lifecycle callbacks
        // meant for the new widget.
        this.application.unregisterActivityLifecycleCallbacks(this)
    }
    ValnetiaWidgetManager.initialize(
        application,
        data.environment,
        data.requestId,
        data.oneTimeToken.takeIf { useOneTimeToken },
        data.singleUser,
        data.theme,
    )
}
