package com.valnetia.mobilewidget.widget

import com.jakewharton.threetenabp.AndroidThreeTen
import com.valnetia.mobilewidget.SumsubLauncher
import com.valnetia.mobilewidget.core.SessionTracker
import com.valnetia.mobilewidget.core.SiftActivityTracker
import io.sentry.okhttp.SentryOkHttpInterceptor
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// The rest of ValnetiaWidgetImpl (src/main/java): the identity SDK launcher, the activity tracker
// (Sift) with the observer of its state, the
// time-zone data loader of threetenabp (the build uses threetenbp, which carries its own), and the Sentry interceptor.
class ValnetiaWidgetImpl : WidgetDependencies {
    private val sumSubManager: SumsubLauncher

    init {
        // init ThreeTen
        AndroidThreeTen.init(application)
        // start observing of widget lifecycle
        observeWidgetLifecycle(widgetAliveObserver)
        sumSubManager = SumsubLauncher()
        localization = LocalizedStrings(languageManager, repoProvider.assetsProvider, context)
    }

    /**
     * Observes the widget's alive state on aliveObserverScope
     * */
    private fun observeWidgetLifecycle(
        sessionTracker: SessionTracker
    ): Job = aliveObserverScope.launch {
        // Any emission cancels every scope, including widgetScope, where this collector runs, so
        // collection stops after the first pause.
        sessionTracker.appPaused
            .onEach {
                cancelCoroutines()
            }
            .launchIn(widgetScope)
    }

    override fun obneRenDeviceId() =
        com.google.firebase.firestore.pipeline.c.H(com.obneren.obneren.a.f.c as Context)

    override fun sumSubManager(): SumsubLauncher = sumSubManager

    override fun widgetAliveObserver(): SessionTracker = widgetAliveObserver

    companion object {
        private fun createOkHttpClient(): OkHttpClient {
                addInterceptor(SentryOkHttpInterceptor())
        }
    }
}
