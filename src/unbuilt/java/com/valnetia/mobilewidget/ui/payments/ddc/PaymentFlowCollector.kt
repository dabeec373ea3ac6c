/*
 * Routes values collected from coroutine flows to one of many receivers, picking the behaviour by
 * the integer classId fixed at construction and casting the untyped target to the type that branch
 * expects. emit is the single entry point. Each branch casts the incoming value, often drops some
 * values (prefix mismatch, wrong result type, false flag, empty list), and then forwards the rest
 * or updates the receiver's channels and state. Currency pair changes and conversation-screen
 * effects are handed to the two helper methods above emit. If classId, target type and value type
 * do not match, the first cast in the branch throws ClassCastException.
 */
package com.valnetia.mobilewidget.ui.payments.ddc

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.local.LocalNamedItem
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsViewModel
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingEventCollector
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingFlowCollector
import com.valnetia.mobilewidget.ui.quote.QuoteViewModelCollector
import com.valnetia.mobilewidget.ui.trustly.TrustlyEventCollector
import com.valnetia.mobilewidget.ui.wallet.WalletErrorState
import com.valnetia.mobilewidget.ui.wallet.WalletEventCollector
import com.valnetia.mobilewidget.ui.wallet.WalletState
import com.valnetia.mobilewidget.ui.wallet.WalletStateError
import com.valnetia.mobilewidget.ui.wallet.WalletStateInitial
import com.valnetia.mobilewidget.ui.wallet.WalletStateLoading
import com.valnetia.mobilewidget.ui.wallet.WalletViewModel
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.analytics.t
import zendesk.messaging.android.internal.conversationscreen.delegates.F
import zendesk.messaging.android.internal.conversationscreen.f0
import zendesk.messaging.android.internal.conversationscreen.g0
import zendesk.messaging.android.internal.conversationscreen.h0
import zendesk.messaging.android.internal.conversationscreen.i0
import zendesk.messaging.android.internal.conversationscreen.j0
import zendesk.messaging.android.internal.conversationscreen.x
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/**
 * Flow collector shared by several screens and SDK components: [classId] selects the
 * behaviour and [target] is the object the collected values are handed to.
 */
class PaymentFlowCollector(val target: Any?, val classId: Int) : FlowCollector<Any?> {

    /**
     * Sends a retry request to retryEvents only when a limit state already exists and the limits
     * use case returns data. The request copies that data with the pair's two currency codes and
     * clears both method fields. A refresh signal on refreshEvents follows in every case, always
     * after the retry.
     */
    suspend fun emitCurrencyPair(pair: Pair<*, *>) {
        val from = pair.first as LocalNamedItem
        val to = pair.second as LocalNamedItem
        val viewModel = target as PaymentMethodsViewModel
        // With a null limit state no retry is built, so a pair change before any limits were
        // loaded only triggers the refresh.
        if (viewModel.limitState.value != null) {
            val data = viewModel.limitsUseCase.get()
            if (data != null) {
                viewModel.retryEvents.send(
                    data.copy(
                        currencyCodeFrom = from.currencyCode,
                        currencyCodeTo = to.currencyCode,
                        paymentMethod = null,
                        payoutMethod = null
                    )
                )
            }
        }
        viewModel.refreshEvents.send(Unit)
    }

    /**
     * Branches on the concrete effect subtype after casting the target. Any subtype other than the
     * four listed throws NoWhenBranchMatchedException.
     */
    suspend fun handleConversationEffect(effect: j0) {
        val fragment = target as x
        when (effect) {
            is f0 -> {
                val conversationId = effect.c
                var currentConversationId: String? = null
                val store = fragment.M0
                if (store != null) {
                    currentConversationId = store.j()
                }
                // Only react when the effect belongs to the conversation currently shown
                if (conversationId == currentConversationId) {
                    x.M0(fragment, effect.a, effect.b, t.AUTOMATICAL, effect.d, effect.c)
                }
            }
            is g0 -> {
                // The authority is the app package name plus a fixed suffix.
                // FileProvider.getUriForFile throws IllegalArgumentException unless a provider
                // with exactly this authority is declared and covers the file's path.
                val authority = fragment.requireContext().packageName + ".zendesk.messaging.provider"
                val uri = FileProvider.getUriForFile(fragment.requireContext(), authority, effect.a)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, effect.b)
                // The read grant lets the receiving app open the content URI without broader file
                // access. NEW_TASK lets the viewer start in its own task.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If no installed app handles the MIME type, startActivity throws
                // ActivityNotFoundException, which is caught here so collection continues.
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Uri.fromFile(effect.a).toString()
                    zendesk.logger.a.a
                }
            }
            is h0 -> {
                // X0 holds at most one running job. A new launch is skipped while the previous job
                // is still active, and an i0 effect cancels the job. Because it is launched in the
                // view lifecycle's scope, the job also ends when the fragment's view is destroyed.
                val job = fragment.X0
                if (job != null && job.isActive) {
                    return
                }
                fragment.X0 = fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = zendesk.messaging.android.internal.conversationscreen.u(fragment, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            is i0 -> fragment.X0?.cancel()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override suspend fun emit(value: Any?) {
        when (classId) {
            // Forwards only strings that begin with the fixed prefix, compared case-insensitively.
            // For example, the prefix written in all lower case followed by other text still
            // matches, while the same word later in the string does not.
            0 -> {
                if ((value as String).startsWith("Revolut", ignoreCase = true)) {
                    (target as RevolutMethodCollector).emit(value)
                }
            }
            1 -> emitCurrencyPair(value as Pair<*, *>)
            // Values that are not ErrorResult are silently dropped, so the receiver sees only
            // failures.
            2 -> {
                if (value is ErrorResult) {
                    (target as ProcessingFlowCollector).emit(value)
                }
            }
            // Only true is forwarded; false emissions never reach the receiver.
            3 -> {
                if (value as Boolean) {
                    (target as ProcessingEventCollector).emit(value)
                }
            }
            // A null value reaches the receiver as an empty string, so the receiver never sees
            // null.
            4 -> (target as QuoteViewModelCollector).emit((value as String?) ?: "")
            5 -> {
                // Empty lists are dropped, so the receiver is not called until there is at least
                // one element.
                if ((value as List<*>).isNotEmpty()) {
                    (target as QuoteViewModelCollector).emit(value)
                }
            }
            // The receiver gets only the transaction's details, never the whole transaction.
            6 -> (target as TrustlyEventCollector).emit((value as Transaction).details)
            7 -> {
                if (value is AddressValidation) {
                    (target as WalletEventCollector).emit(value)
                }
            }
            8 -> {
                // Maps each wallet state to a step on the view model. WalletErrorState becomes a
                // ThrowableError wrapping its throwable. The WalletStateError object becomes
                // ValueSuccess(Unit). WalletStateInitial becomes ViewStateLoading.
                // WalletStateLoading sends no event and only sets loadingState to true. Any other
                // state throws NoWhenBranchMatchedException.
                val state = value as WalletState
                val viewModel = target as WalletViewModel
                val events = viewModel.eventChannel
                when {
                    state is WalletErrorState -> events.send(ThrowableError(state.throwable))
                    state == WalletStateError -> events.send(ValueSuccess(Unit))
                    state == WalletStateLoading -> {
                        viewModel.loadingState.value = true
                    }
                    state == WalletStateInitial -> events.send(ViewStateLoading)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The emitted value is ignored, so every emission triggers onWidgetClosed once.
            9 -> (target as ValnetiaWidgetImpl).onWidgetClosed()
            10 -> {
                // Null values are replaced by the flow's null surrogate before being sent
                @Suppress("UNCHECKED_CAST")
                (target as ProducerScope<Any?>).send(value ?: kotlinx.coroutines.flow.internal.c.b)
            }
            11 -> {
                val proactiveManager = target as zendesk.android.internal.proactivemessaging.b
                if (value as Boolean) {
                    zendesk.logger.a.a
                    val scheduled = proactiveManager.c
                    for (key in scheduled.keys) {
                        // Only null keys are expected here; anything else fails the cast
                        if (key != null) {
                            throw ClassCastException()
                        }
                        val list = scheduled[null] as List<*>?
                        if (list != null) {
                            val iterator = list.iterator()
                            if (iterator.hasNext()) {
                                throw androidx.activity.result.g.l(iterator)
                            }
                        }
                    }
                } else {
                    zendesk.logger.a.a
                    val scheduled = proactiveManager.c
                    for (key in scheduled.keys) {
                        if (key != null) {
                            throw ClassCastException()
                        }
                        val list = scheduled[null] as List<*>?
                        if (list != null) {
                            val iterator = list.iterator()
                            if (!iterator.hasNext()) {
                                continue
                            }
                            if (iterator.next() == null) {
                                (proactiveManager.b.invoke() as Number).toLong()
                                throw NullPointerException()
                            }
                            throw ClassCastException()
                        }
                    }
                }
            }
            // The value must be a j0 effect; the cast throws ClassCastException otherwise.
            12 -> handleConversationEffect(value as j0)
            13 -> {
                val state = value as zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.y
                val fragment = target as zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.p
                // Each of three state subtypes passes a different object built from the fragment
                // and the state to L0.b. The v subtype does nothing, and any other subtype throws
                // NoWhenBranchMatchedException.
                when (state) {
                    is zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.u ->
                        fragment.L0.b(F(2, fragment, state))
                    is zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.w ->
                        fragment.L0.b(F(1, fragment, state))
                    is zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.x ->
                        fragment.L0.b(
                            zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.g(fragment, state)
                        )
                    is zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.v -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Every classId outside 0 to 13 lands here, so any other id is treated as a
                // messaging-screen state with a MessagingActivity target. States that are none of
                // y, z or w fall through without any effect.
                val state = value as zendesk.messaging.android.internal.messagingscreen.A
                val activity = target as MessagingActivity
                if (state is zendesk.messaging.android.internal.messagingscreen.y) {
                    // For a y state, o is hidden only if it is currently visible, and n is shown
                    // only when u() returns true.
                    if (activity.o.visibility == View.VISIBLE) {
                        activity.o.visibility = View.GONE
                    }
                    if (activity.u()) {
                        activity.n.show()
                    }
                } else if (state is zendesk.messaging.android.internal.messagingscreen.z) {
                    // Navigation happens when u() returns true or when the state's own flag a is
                    // set. Otherwise the state only hides n and notifies m below.
                    if (activity.u() || state.a) {
                        val navigator = activity.l
                        val screen = state.b
                        // The tag is "ConversationFragment" for an l screen and
                        // "ConversationListFragment" for every other screen. The same screen test
                        // later decides which fragment is built.
                        val tag = if (screen is zendesk.messaging.android.internal.messagingscreen.l) {
                            "ConversationFragment"
                        } else {
                            "ConversationListFragment"
                        }
                        val intent = activity.intent
                        val credentialsProperty = zendesk.messaging.android.internal.messagingscreen.k.a[0]
                        // Credentials are read from the activity's launch intent through the first
                        // entry of k.a. Both fragment kinds receive them, so each screen shown
                        // here carries the same credentials.
                        val credentials = zendesk.messaging.android.internal.messagingscreen.k.b.d(intent, credentialsProperty)
                        val fragment = if (screen is zendesk.messaging.android.internal.messagingscreen.l) {
                            com.google.firebase.firestore.util.a.J(credentials, screen.a, screen.b, screen.c, screen.d)
                        } else {
                            val listFragment = zendesk.messaging.android.internal.conversationslistscreen.k()
                            // The list fragment gets the credentials through its arguments bundle.
                            // The system restores arguments when it recreates a fragment, which
                            // plain constructor parameters would not survive.
                            val bundle = Bundle()
                            bundle.putString("ConversationListFragment.ARG_CREDENTIALS", credentials)
                            listFragment.arguments = bundle
                            listFragment
                        }
                        androidx.biometric.u.b(navigator, fragment, tag)
                    }
                    // Runs for every z state, whether or not navigation took place above.
                    activity.n.hide()
                    activity.m.d(zendesk.messaging.android.internal.messagingscreen.t.a)
                } else if (state is zendesk.messaging.android.internal.messagingscreen.w) {
                    // For a w state, n is always hidden. o becomes visible and receives the value
                    // of u only when u() returns true.
                    activity.n.hide()
                    if (activity.u()) {
                        activity.o.visibility = View.VISIBLE
                        activity.o.b(activity.u)
                    }
                }
            }
        }
    }
}
