/*
 * Routes one collection job, chosen by an index fixed at construction, to a source reached through
 * the host activity: view model flows, the cache DAO, the open-screen flow or the SDK widget. Each
 * routine feeds its source into an ActivityFlowCollector tagged with its own index, and
 * collectBackPress suspends for as long as that collect does. Case 1 is handed to
 * MainBackPressCollector with the same host and index.
 */
package com.valnetia.mobilewidget.ui

import androidx.camera.camera2.pipe.compat.G
import androidx.camera.camera2.pipe.compat.c0
import androidx.lifecycle.asFlow
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.MobileWidgetSdk
import com.valnetia.mobilewidget.TransformedFlow
import kotlinx.coroutines.flow.u

// The other kinds of MainBackPressCollector (src/main/java/.../ui/MainBackPressCollector.kt), left out of the build:
// they collect view model members and collectors that are not in the tree (paymentState, controller, cacheDao,
// refreshFlow, ActivityFlowCollector, TransformedFlow, MobileWidgetSdk) and nothing starts them.
private class MainBackPressCollectorLeftOut(
    private val host: MobileWidgetMainActivity,
    private val caseIndex: Int,
) {
    /**
     * Any index not matched, including 9 and above or a negative one, takes the controller-events
     * branch.
     */
    suspend fun collectBackPress() {
        when (caseIndex) {
            0 -> this.collectPaymentState()
            1 -> MainBackPressCollector(host, caseIndex).collectBackPress()
            2 -> this.collectCurrentScreen()
            3 -> this.collectUserBanned()
            4 -> this.collectDelegateEvents()
            5 -> this.collectControllerResults()
            6 -> this.collectQuoteRefresh()
            7 -> this.collectQuoteUpdates()
            8 -> this.collectRefreshFlow()
            else -> this.collectControllerEvents()
        }
    }

    private suspend fun collectPaymentState() {
        val vm = host.viewModel
        u.I(TransformedFlow(vm.paymentState, 3), 1).collect(ActivityFlowCollector(host, 0))
    }

    /**
     * From here on the ActivityFlowCollector index is one less than caseIndex, because case 1 has
     * no collector of its own; the else branch uses 8.
     */
    private suspend fun collectCurrentScreen() {
        N.e().currentlyOpenedScreen.collect(ActivityFlowCollector(host, 1))
    }

    private suspend fun collectUserBanned() {
        // If the widget is null or gives no flow, the job returns at once without collecting
        // anything.
        val userBanned = MobileWidgetSdk.widget?.isUserBanned() ?: return
        userBanned.collect(ActivityFlowCollector(host, 2))
    }

    private suspend fun collectDelegateEvents() {
        val vm = host.viewModel
        vm.widgetDelegates.events.asFlow().collect(ActivityFlowCollector(host, 3))
    }

    private suspend fun collectControllerResults() {
        val vm = host.viewModel
        vm.controller.f.collect(ActivityFlowCollector(host, 4))
    }

    private suspend fun collectQuoteRefresh() {
        val dao = host.viewModel.cacheDao
        val collector = ActivityFlowCollector(host, 5)
        // Here and in the refresh flow the collector is passed through a wrapper instead of
        // straight to collect.
        dao.quoteRefresher.quoteState.collect(G(4, collector, dao))
    }

    private suspend fun collectQuoteUpdates() {
        val vm = host.viewModel
        vm.cacheDao.updates.collect(ActivityFlowCollector(host, 6))
    }

    private suspend fun collectRefreshFlow() {
        val vm = host.viewModel
        val collector = ActivityFlowCollector(host, 7)
        vm.refreshFlow.collect(c0(collector, 11))
    }

    private suspend fun collectControllerEvents() {
        val vm = host.viewModel
        vm.controller.e.collect(ActivityFlowCollector(host, 8))
    }
}
