/*
 * Runs any of thirty coroutine bodies from one SuspendLambda class: caseId picks the body, and
 * receiver and arg carry the values that body captured, such as a fragment and its view binding. A
 * call to invoke goes through create, which makes a fresh instance with the same caseId and
 * captured values, sometimes binding invoke's first parameter into receiver, and then enters
 * invokeSuspend. Each body is a small state machine keyed by label: it advances label, starts one
 * suspending call with this instance as completion, and if that call suspends, returns
 * COROUTINE_SUSPENDED and continues at the next step when resumed. The bodies collect UI state
 * flows, emit into flows or channels, run blocks under repeatOnLifecycle, or wait for a value and
 * then navigate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.valnetia.mobilewidget.api.interceptor

import android.content.Intent
import android.net.NetworkRequest
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.adapter.f0
import androidx.camera.camera2.pipe.compat.G
import androidx.camera.camera2.pipe.compat.a2
import androidx.camera.camera2.pipe.compat.c0
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import coil.network.g
import com.google.android.gms.common.internal.K
import com.google.common.collect.L0
import com.google.firebase.firestore.pipeline.N
import com.google.firebase.firestore.util.y
import com.valnetia.mobilewidget.NetworkConnectivityMonitor
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ObserverCoroutine
import com.valnetia.mobilewidget.databinding.CheckBindingBase
import com.valnetia.mobilewidget.databinding.ConfirmDetailsBaseBinding
import com.valnetia.mobilewidget.databinding.EmailInputBinding
import com.valnetia.mobilewidget.databinding.ManualPaymentBinding
import com.valnetia.mobilewidget.databinding.PaymentCardBinding
import com.valnetia.mobilewidget.databinding.PaymentProcessingBinding
import com.valnetia.mobilewidget.databinding.ScanQrBinding
import com.valnetia.mobilewidget.databinding.TransactionsBinding
import com.valnetia.mobilewidget.databinding.WebViewBaseBinding
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.model.local.Fiat
import com.valnetia.mobilewidget.model.local.PaymentForm
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import com.valnetia.mobilewidget.ui.quote.QuoteMarker
import com.valnetia.mobilewidget.model.response.QuoteRequest
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.payment.GooglePayConfig
import com.valnetia.mobilewidget.repository.impl.FiatCryptoPairResolver
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.repository.impl.MappingFlow2
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore
import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository
import com.valnetia.mobilewidget.ui.Navigator
import com.valnetia.mobilewidget.ui.ValnetiaMainBuyActivity
import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity
import com.valnetia.mobilewidget.ui.check.CoolOffFragment
import com.valnetia.mobilewidget.ui.check.TransactionCheckViewModel
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsFragment
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsViewModel
import com.valnetia.mobilewidget.ui.core.OverlayState
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeViewModel
import com.valnetia.mobilewidget.ui.emailinput.EmailInputFragment
import com.valnetia.mobilewidget.ui.emailinput.EmailInputViewModel
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryActivity
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryViewModel
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardViewModel
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutOptionsPickerOutput
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutViewModel
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodActivity
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodSuspendLambda
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodViewModel
import com.valnetia.mobilewidget.ui.payments.card_method.GooglePayPaymentMethodFragment
import com.valnetia.mobilewidget.ui.payments.card_method.PaymentCardViewModel
import com.valnetia.mobilewidget.ui.payments.card_method.SelectBankAlternative
import com.valnetia.mobilewidget.ui.payments.challenge.PaymentChallengeActivity
import com.valnetia.mobilewidget.ui.payments.ddc.DdcChallengeViewModel
import com.valnetia.mobilewidget.ui.payments.ddc.DdcViewModel
import com.valnetia.mobilewidget.ui.payments.ddc.PaymentFlowCollector
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentFragment
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentHost
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentViewModel
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentFragment
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentViewModel
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsViewModel
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentStatus
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingStateJob
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingTextUpdater
import com.valnetia.mobilewidget.ui.qrcode.ScanQrActivity
import com.valnetia.mobilewidget.ui.quote.picker.CryptoPickerViewModel
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyPickerViewModel
import com.valnetia.mobilewidget.ui.trustly.SelectBankFragment
import com.valnetia.mobilewidget.ui.trustly.SelectBankHost
import com.valnetia.mobilewidget.ui.trustly.TrustlyBanksViewModel
import com.valnetia.mobilewidget.usecase.UseCaseSuspendLambda
import io.flutter.plugins.sharedpreferences.q
import java.util.concurrent.ExecutorService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.I0
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Suspend lambda shared by several call sites; [caseId] selects which body runs,
 * [receiver] and [arg] hold the captured values of that body.
 */
class BranchingSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on first entry and is set to 1 or 2 just before a
     * suspending call, so the next invokeSuspend skips the steps already done. Any value a branch
     * does not expect falls to its else arm and throws IllegalStateException, for example a resume
     * of an instance that was never entered through invoke.
     */
    var label: Int = 0
    /**
     * Fixed at construction and copied by create, so every instance made from one call site runs
     * the same body. Values 0 to 28 pick a numbered branch; any other value runs the final branch,
     * and create renumbers that instance as 29.
     */
    val caseId: Int
    /**
     * Holds the first captured value. For cases 0, 4, 18, 19 and 28 it is the parameter bound in
     * create. In cases 14, 20 and the final branch it holds a local that must survive a
     * suspension: it is written before label changes and read back in the label 1 branch.
     */
    var receiver: Any? = null
    /**
     * Second captured value, cast on each entry to the type its branch expects; a mismatch between
     * caseId and the stored type throws ClassCastException at that cast.
     */
    val arg: Any?

    constructor(arg: Any?, completion: Continuation<Any?>?, caseId: Int) :
        super(2, completion) {
        // The arity 2 passed to super matches Function2. receiver stays null here until create
        // binds it or a branch uses it as storage across a suspension.
        this.caseId = caseId
        this.arg = arg
    }

    /**
     * Activity form fixes caseId 2, the body that runs the block while the activity lifecycle is
     * at least STARTED.
     */
    constructor(
        activity: AppCompatActivity,
        block: Function2<*, *, *>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseId = 2
        receiver = activity
        arg = block
    }

    /**
     * Fragment form fixes caseId 3. The block is typed Function2 because a suspend extension
     * lambda on CoroutineScope takes the scope plus a continuation.
     */
    constructor(
        fragment: Fragment,
        block: Function2<*, *, *>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseId = 3
        receiver = fragment
        arg = block
    }

    /**
     * ApmPayoutViewModel form fixes caseId 13. A suspend lambda with no parameters is a Function1
     * over its continuation, so block is typed that way here and is later started as suspend () ->
     * Any?.
     */
    constructor(
        viewModel: ApmPayoutViewModel,
        block: Function1<*, *>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseId = 13
        receiver = viewModel
        arg = block
    }

    /**
     * General form that create uses for most cases, copying both captured values unchanged into
     * the new instance.
     */
    constructor(
        receiver: Any?,
        arg: Any?,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.arg = arg
    }

    /**
     * Entered once from invoke with a success of Unit, and again each time a suspended call
     * resumes this continuation. Every suspending step wraps its call in a suspend lambda started
     * with this instance as completion. If the call finishes at once, its value comes back
     * directly. Otherwise it returns COROUTINE_SUSPENDED, which is passed up, and the finished
     * call later resumes here with label already advanced. Branches that need the resumed value
     * read result with getOrThrow, which rethrows the failure of a failed call.
     */
    final override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val coordinator = arg as InterceptorCoordinator
                when (label) {
                    // On first entry the body launches InterceptorSuspendLambda in the bound scope
                    // without waiting for it, then suspends on worker.s with a
                    // UseCaseSuspendLambda. The launched job runs beside that call as a child of
                    // the same scope.
                    0 -> {
                        (receiver as CoroutineScope).launch(
                            block = InterceptorSuspendLambda(coordinator, null, 0) as suspend CoroutineScope.() -> Unit,
                        )
                        val worker = coordinator.worker
                        label = 1
                        if ((suspend { worker.s(UseCaseSuspendLambda(worker, null, 3)) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached either when worker.s returned without suspending or on the label 1
                // resume. The launched job is not awaited.
                return Unit
            }

            1 -> {
                val event = arg as ObserverCoroutine
                val activity = receiver as BaseActivity<*>
                when (label) {
                    0 -> {
                        // repeatOnLifecycle starts the event block each time the lifecycle reaches
                        // CREATED and cancels it when the lifecycle falls below that state. It
                        // returns only once the lifecycle is destroyed, so the label 1 resume
                        // means the activity is gone.
                        val owner = activity.lifecycle
                        label = 1
                        if ((suspend {
                                owner.repeatOnLifecycle(
                                    Lifecycle.State.CREATED,
                                    event as suspend CoroutineScope.() -> Unit,
                                )
                            }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                val block = arg as suspend CoroutineScope.() -> Unit
                val activity = receiver as AppCompatActivity
                when (label) {
                    0 -> {
                        val owner = activity.lifecycle
                        label = 1
                        // Same pattern as case 1 but with STARTED, so the block is cancelled when
                        // the activity stops and started again when it starts.
                        if ((suspend { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            3 -> {
                val block = arg as suspend CoroutineScope.() -> Unit
                val fragment = receiver as Fragment
                when (label) {
                    0 -> {
                        // Uses the view lifecycle rather than the fragment's own, so the block
                        // ends with the view. viewLifecycleOwner throws IllegalStateException if
                        // it is read while the fragment has no view, so this body is valid only
                        // between view creation and view destruction.
                        val owner = fragment.viewLifecycleOwner.lifecycle
                        label = 1
                        if ((suspend { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            4 -> {
                val monitor = arg as NetworkConnectivityMonitor
                when (label) {
                    0 -> {
                        // The producer scope is the parameter that create stored in receiver, and
                        // the g callback is built from it.
                        val scope = receiver as ProducerScope<*>
                        val callback = g(scope, 2)
                        // The callback is registered with the monitor's ConnectivityManager before
                        // the body suspends, and the registration stays in place while y.q is
                        // suspended. The same callback instance, together with the monitor, goes
                        // into the f0 object built next.
                        monitor.connectivityManager.registerNetworkCallback(
                            NetworkRequest.Builder().addCapability(12).build(),
                            callback,
                        )
                        val unregister = f0(15, monitor, callback)
                        label = 1
                        if ((suspend { y.q(scope, unregister) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Returns only after y.q finishes, either at once or through the label 1 resume.
                return Unit
            }

            5 -> {
                val binding = arg as CheckBindingBase
                val fragment = receiver as CoolOffFragment
                when (label) {
                    0 -> {
                        // The view model is read from the fragment's holder on first entry. Its
                        // events are collected with a G built from the binding and the fragment,
                        // and the body returns Unit only if that collection completes.
                        val viewModel = fragment.viewModelHolder.value as TransactionCheckViewModel
                        val event = G(10, binding, fragment)
                        label = 1
                        if ((suspend { viewModel.events.collect(event) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            6 -> {
                val binding = arg as ConfirmDetailsBaseBinding
                val fragment = receiver as ConfirmDetailsFragment
                when (label) {
                    0 -> {
                        val viewModel = fragment.viewModelDelegate.value as ConfirmDetailsViewModel
                        val event = G(11, fragment, binding)
                        label = 1
                        if ((suspend { viewModel.state.collect(event) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The collect on state is typed never to complete normally, so reaching this point
                // after a resume is treated as impossible and throws KotlinNothingValueException.
                // The body ends only by cancellation or by an exception from the collector.
                throw KotlinNothingValueException()
            }

            7 -> {
                val form = arg as PaymentForm?
                val source = receiver as a2
                when (label) {
                    0 -> {
                        // The form may be null and is emitted unchanged into the flow held by the
                        // receiver's d member. The body finishes when emit returns.
                        val stateFlow = source.d
                        label = 1
                        if ((suspend { stateFlow.emit(form) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            8 -> {
                val store = arg as OtpSessionStore
                val viewModel = receiver as EmailCodeViewModel
                when (label) {
                    0 -> {
                        // The G collector is built from the view model and the OTP session store.
                        // codeEvents is collected until the coroutine is cancelled or the
                        // collector throws.
                        val event = G(12, viewModel, store)
                        label = 1
                        if ((suspend { viewModel.codeEvents.collect(event) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Same never-returning collect as the state collectors. Reaching here throws
                // rather than returning a value.
                throw KotlinNothingValueException()
            }

            9 -> {
                val binding = arg as EmailInputBinding
                val fragment = receiver as EmailInputFragment
                when (label) {
                    0 -> {
                        // The events flow is first passed through u.E and the result is collected.
                        // Unlike cases 6 and 8, this collect may complete, and then the body
                        // returns Unit.
                        val flow = u.E((fragment.viewModelProvider.value as EmailInputViewModel).events)
                        val event = G(13, fragment, binding)
                        label = 1
                        if ((suspend { flow.collect(event) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            10 -> {
                val response = arg as ApmPayoutOptionsPickerOutput
                val activity = receiver as ValnetiaMainSellActivity
                when (label) {
                    0 -> {
                        val channel = activity.responseChannel
                        label = 1
                        // Channel.send suspends until the channel can take the element, so the
                        // body may stay suspended until there is room or a receiver. If the
                        // channel is closed, send throws and the body fails with that exception.
                        if ((suspend { channel.send(response) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            11 -> {
                val binding = arg as TransactionsBinding
                val activity = receiver as TransactionHistoryActivity
                when (label) {
                    0 -> {
                        val viewModel = activity.viewModel.value as TransactionHistoryViewModel
                        val repo = viewModel.transactionRepository
                        // userFlow from the transaction repository is passed through u.h. The
                        // collector handed to collect is a G built from the inner G, which holds
                        // the binding and activity, and from the repository.
                        val flow = u.h(repo.userFlow)
                        val event = G(15, binding, activity)
                        label = 1
                        val collector = G(7, event, repo)
                        if ((suspend { flow.collect(collector) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            12 -> {
                val holderNumber = arg as String
                val viewModel = receiver as AddCardViewModel
                when (label) {
                    0 -> {
                        // The argument is cast to String before anything is emitted, so an
                        // argument of another type throws ClassCastException and cardholderField
                        // receives nothing.
                        val flow = viewModel.cardholderField
                        label = 1
                        if ((suspend { flow.emit(holderNumber) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            13 -> {
                // Two steps run in order: emit null into optionEvents, then start the launcher
                // block that was captured in arg.
                val launcher = arg as suspend () -> Any?
                val viewModel = receiver as ApmPayoutViewModel
                when (label) {
                    0 -> {
                        val stateFlow = viewModel.optionEvents
                        label = 1
                        if ((suspend { stateFlow.emit(null) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    // Label 2 means the launcher has already run, so a resume here ends the body.
                    2 -> return Unit

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached on first entry when emit returns at once, or on the label 1 resume.
                // Label 2 is set before starting the launcher so that its resume lands on the
                // early return. Trace: emit suspends (label 1) and resumes, then the launcher
                // suspends (label 2) and resumes, then the body returns Unit; the launcher's own
                // result is discarded.
                label = 2
                if (launcher.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            14 -> {
                // Decides whether Google Pay can be used, passes that to the view model's
                // readiness flow, and then starts CardMethodSuspendLambda. The fragment is the
                // only captured value, and receiver starts null until readyFlow is kept in it.
                val fragment = arg as GooglePayPaymentMethodFragment
                val readyFlow: I0<Any?>
                val readiness: Any?
                when (label) {
                    0 -> {
                        val viewModel = fragment.viewModel.value as CardMethodViewModel
                        val helper = fragment.paymentsHelper
                        readyFlow = viewModel.isGooglePayReady
                        receiver = readyFlow
                        label = 1
                        // suspendCoroutine returns the Boolean directly if the continuation is
                        // resumed inside its block, as on the null-request path below. Otherwise
                        // it suspends until the continuation is resumed. readiness is therefore
                        // either false right away or arrives through the label 1 branch.
                        readiness = (suspend {
                            suspendCoroutine<Boolean> { continuation ->
                                // IsReadyToPay request: the shared base request with a single CARD payment method
                                val request: JSONObject? = try {
                                    val base = GooglePayConfig.baseRequest
                                    val methods = JSONArray()
                                    val cardMethod = JSONObject()
                                    val parameters = JSONObject()
                                    // The card parameters take auth methods and networks from
                                    // GooglePayConfig and require a billing address in FULL
                                    // format. A JSONException thrown while filling any of these
                                    // objects yields null instead of a request.
                                    parameters.put("allowedAuthMethods", GooglePayConfig.allowedAuthMethods)
                                    parameters.put("allowedCardNetworks", GooglePayConfig.allowedCardNetworks)
                                    parameters.put("billingAddressRequired", true)
                                    val billingAddressParameters = JSONObject()
                                    billingAddressParameters.put("format", "FULL")
                                    parameters.put("billingAddressParameters", billingAddressParameters)
                                    cardMethod.put("type", "CARD")
                                    cardMethod.put("parameters", parameters)
                                    base.put("allowedPaymentMethods", methods.put(cardMethod))
                                    base
                                } catch (e: JSONException) {
                                    null
                                }
                                // A null request answers "not ready" without contacting the
                                // payments client, by resuming the continuation with false before
                                // suspendCoroutine returns.
                                if (request == null) {
                                    continuation.resume(false)
                                } else {
                                    val json = request.toString()
                                    val readyToPayRequest = com.google.android.gms.wallet.g()
                                    K.i(json, "isReadyToPayRequestJson cannot be null!")
                                    readyToPayRequest.f = json
                                    val client = helper.e as com.google.android.gms.auth.api.signin.a
                                    val call = com.google.android.gms.common.api.internal.y.a()
                                    call.a = 23705
                                    call.c = com.google.android.gms.identitycredentials.internal.h(readyToPayRequest, 4)
                                    // The read call is built from a fixed number and the request
                                    // object and is issued through the helper's client. The
                                    // continuation is handed to the completion listener, which
                                    // runs on the helper's executor. Nothing else in this branch
                                    // resumes the continuation, so the body stays suspended until
                                    // that listener runs.
                                    val task = client.doRead(call.a())
                                    task.addOnCompleteListener(helper.c as ExecutorService, L0(continuation, 10))
                                }
                            }
                        }).startCoroutineUninterceptedOrReturn(this)
                        if (readiness === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        // On the resume path, readyFlow comes back from receiver and the readiness
                        // value comes from result, where getOrThrow rethrows a failure passed back
                        // by the listener.
                        readyFlow = receiver as I0<Any?>
                        readiness = result.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The readiness value is passed to readyFlow.l before CardMethodSuspendLambda is
                // launched, so that lambda starts only after the value has been handed over, on
                // either path.
                readyFlow.l(readiness)
                val viewModel = fragment.viewModel.value as CardMethodViewModel
                // The view model is read again from the fragment instead of being kept across the
                // wait. The launch uses viewModelScope, so the new job outlives this coroutine and
                // is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = CardMethodSuspendLambda(viewModel, null, 1) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }

            15 -> {
                val selection = arg as String
                val activity = receiver as CardMethodActivity
                when (label) {
                    0 -> {
                        // The selected string is emitted into the activity's selectedCardEvents,
                        // and the body ends when emit returns.
                        val flow = activity.selectedCardEvents
                        label = 1
                        if ((suspend { flow.emit(selection) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            16 -> {
                val binding = arg as PaymentCardBinding
                val activity = receiver as SelectBankAlternative
                when (label) {
                    0 -> {
                        // PaymentCardViewModel comes from the SelectBankAlternative's lazy holder.
                        // Its state is collected with a G built from the binding and the activity.
                        val viewModel = activity.viewModelLazy.value as PaymentCardViewModel
                        val event = G(17, binding, activity)
                        label = 1
                        if ((suspend { viewModel.state.collect(event) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Typed never to be reached after a resume; only cancellation or a collector
                // exception ends this collection.
                throw KotlinNothingValueException()
            }

            17 -> {
                val binding = arg as WebViewBaseBinding
                val activity = receiver as PaymentChallengeActivity
                when (label) {
                    0 -> {
                        // loadingState is passed with 500L to u.q, and the resulting flow is
                        // collected by a c0 holding the binding. The body returns Unit if that
                        // flow completes.
                        val flow = u.q(activity.loadingState, 500L)
                        val collector = c0(binding, 29)
                        label = 1
                        if ((suspend { flow.collect(collector) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            18 -> {
                val viewModel = arg as DdcViewModel
                when (label) {
                    0 -> {
                        // The Outcome is the parameter that create bound into receiver. A
                        // ValueResult sends its value on results with label 1, and an ErrorResult
                        // sends its throwable on errors with label 2. Any other Outcome sends
                        // nothing, and all three paths end in Unit.
                        val outcome = receiver as Outcome<*>
                        if (outcome is ValueResult<*>) {
                            val queue = viewModel.results
                            val value = outcome.value
                            label = 1
                            if ((suspend { queue.send(value) })
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        } else if (outcome is ErrorResult) {
                            val queue = viewModel.errors
                            val error = outcome.throwable
                            label = 2
                            if ((suspend { queue.send(error) })
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    // Labels 1 and 2 share one resume path because nothing is left to do after
                    // either send.
                    1, 2 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            19 -> {
                val viewModel = arg as DdcChallengeViewModel
                when (label) {
                    0 -> {
                        // Same routing as case 18, but against DdcChallengeViewModel's results and
                        // errors. A receiver that is not an Outcome throws ClassCastException
                        // before any send.
                        val outcome = receiver as Outcome<*>
                        if (outcome is ValueResult<*>) {
                            val queue = viewModel.results
                            val value = outcome.value
                            label = 1
                            if ((suspend { queue.send(value) })
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        } else if (outcome is ErrorResult) {
                            val queue = viewModel.errors
                            val error = outcome.throwable
                            label = 2
                            if ((suspend { queue.send(error) })
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1, 2 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            20 -> {
                val wrapper: MakePaymentHost
                val sharedKey: Any?
                when (label) {
                    0 -> {
                        val trigger = arg as MakePaymentFragment
                        wrapper = trigger.host.value as MakePaymentHost
                        val refresh = trigger.viewModel.value as MakePaymentViewModel
                        val checkpoint = TransactionStatus2.SUCCESS
                        receiver = wrapper
                        label = 1
                        // paymentState is wrapped in MappingFlow with 11 and then in MappingFlow2.
                        // u.w over that flow produces the value that is treated as a Transaction
                        // below, and the host is kept in receiver across the wait.
                        val flow = MappingFlow(refresh.paymentState, 11)
                        sharedKey = (suspend { u.w(MappingFlow2(flow)) })
                            .startCoroutineUninterceptedOrReturn(this)
                        if (sharedKey === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        wrapper = receiver as MakePaymentHost
                        sharedKey = result.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The awaited value is cast to Transaction, so a null or any other type throws
                // here before navigation. Only its invoiceId is used, as the PaymentProcessing
                // payload.
                val value = (sharedKey as Transaction).invoiceId
                val payload = PaymentProcessing(value)
                // Precondition: the host of MakePaymentFragment must be a ValnetiaMainSellActivity,
                // or this cast throws ClassCastException.
                val destination = wrapper as ValnetiaMainSellActivity
                // Navigation runs only once the transaction value is available, whether it came
                // back at once or through the label 1 resume.
                Navigator.openStep(destination, payload, 14)
                return Unit
            }

            21 -> {
                val binding = arg as ManualPaymentBinding
                val fragment = receiver as ManualPaymentFragment
                when (label) {
                    0 -> {
                        // Collects ManualPaymentViewModel state with a G built from the binding
                        // and the fragment.
                        val viewModel = fragment.viewModel.value as ManualPaymentViewModel
                        val event = G(18, binding, fragment)
                        label = 1
                        if ((suspend { viewModel.state.collect(event) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Unreachable after a normal resume, as with the other state collectors; only
                // cancellation or a collector exception leaves this body.
                throw KotlinNothingValueException()
            }

            22 -> {
                val loading = arg as ValnetiaLoadingButton
                val fragment = receiver as ManualPaymentFragment
                when (label) {
                    0 -> {
                        // A second collector on the same fragment's view model, this time on
                        // loadingState with the loading button. It runs as its own instance,
                        // separate from the state collection in case 21.
                        val viewModel = fragment.viewModel.value as ManualPaymentViewModel
                        val event = G(19, loading, fragment)
                        label = 1
                        if ((suspend { viewModel.loadingState.collect(event) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            23 -> {
                val context = arg as PaymentMethodsViewModel
                val repository = receiver as PaymentFormRepository
                when (label) {
                    0 -> {
                        // The flow is built from the repository's fromSelection and toSelection,
                        // each wrapped in MappingFlow with 11, together with a
                        // FiatCryptoPairResolver. These are passed through q and then u.r.
                        // PaymentFlowCollector, built with the PaymentMethodsViewModel, receives
                        // each emitted item.
                        val flow = u.r(
                            q(
                                MappingFlow(repository.fromSelection, 11),
                                MappingFlow(repository.toSelection, 11),
                                FiatCryptoPairResolver(3, null, 2),
                            ),
                        )
                        val collector = PaymentFlowCollector(context, 1)
                        label = 1
                        if ((suspend { flow.collect(collector) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            24 -> {
                val binding = arg as PaymentProcessingBinding
                val fragment = receiver as PaymentProcessingFragment
                when (label) {
                    0 -> {
                        // requireArguments throws IllegalStateException when the fragment has no
                        // arguments, and requireNotNull throws IllegalArgumentException when
                        // arg.status is missing. The cast to PaymentStatus throws if a different
                        // Parcelable is stored under that key.
                        val status = requireNotNull(
                            fragment.requireArguments().getParcelable<Parcelable>("arg.status"),
                        ) as PaymentStatus
                        // The explorer URL argument may be null; it is used only on the success
                        // path, where it is passed unchanged to ProcessingTextUpdater.
                        val statusValue = fragment.requireArguments().getString("arg.explorer_url")
                        // label is set to 1 before the only possible suspension, so a resume from
                        // renderStatus lands on the early return.
                        label = 1
                        val localization = fragment.localizationLazy
                        val closeText = (localization.value as LocalizedStrings)
                            .translate("mobsdk.transaction_completed_close_widget")
                        // The close text and the success flag are set for every status before the
                        // branch.
                        binding.closeButton.setText(closeText)
                        binding.setSuccess(status == PaymentStatus.SUCCESS)
                        // The success path never suspends. It calls d.I with a ProcessingStateJob,
                        // sets the translated title, launches ProcessingTextUpdater, and returns
                        // Unit.
                        if (status == PaymentStatus.SUCCESS) {
                            com.google.firebase.messaging.d.I(
                                fragment,
                                ProcessingStateJob(fragment, binding, status, null),
                            )
                            val success = (localization.value as LocalizedStrings)
                                .translate("mobsdk.transaction_completed_success_title")
                            binding.titleText.setText(success)
                            // lifecycleScope ties the text updater to the fragment's lifecycle
                            // rather than to this coroutine, which has already returned by the
                            // time the updater runs.
                            fragment.lifecycleScope.launch(
                                block = ProcessingTextUpdater(fragment, binding, statusValue, null)
                                    as suspend CoroutineScope.() -> Unit,
                            )
                        } else {
                            // Any status other than SUCCESS goes to renderStatus, the only call in
                            // this case that can suspend.
                            if ((suspend { fragment.renderStatus(binding, status) })
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        return Unit
                    }

                    1 -> return Unit

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            25 -> {
                val scan = arg as String
                val activity = receiver as ScanQrActivity
                when (label) {
                    0 -> {
                        val flag = ScanQrActivity.DEFAULT_FLAG
                        (activity.requireBinding() as ScanQrBinding).overlay.setMode(OverlayState.SUCCESS)
                        // The SUCCESS overlay is set before the one-second delay, so it is shown
                        // before the activity closes. If the coroutine is cancelled during the
                        // delay, delay throws and no result is set.
                        label = 1
                        if ((suspend { delay(1000L) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Returns the scanned string under result.qr_string with result code -1, then
                // finishes the activity.
                activity.setResult(-1, Intent().putExtra("result.qr_string", scan))
                activity.finish()
                return Unit
            }

            26 -> {
                // Puts the picked fiat currency on the side of the quote that its direction
                // selects.
                val currency = arg as Fiat
                val viewModel = receiver as FiatCurrencyPickerViewModel
                val request = when (label) {
                    0 -> {
                        // The quote from quoteStore is wrapped in MappingFlow with 11 and passed
                        // to u.w. The value, returned at once or through the label 1 resume, is
                        // read as a QuoteRequest.
                        val flow = MappingFlow(viewModel.quoteStore.quote, 11)
                        label = 1
                        val first = (suspend { u.w(flow) }).startCoroutineUninterceptedOrReturn(this)
                        if (first === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        first
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Direction ordinal 0 sends the fiat to fromSelection and ordinal 1 sends it to
                // toSelection. Any other ordinal throws NoWhenBranchMatchedException, so a new
                // direction constant needs a branch here. Example: with ordinal 1, fromSelection
                // is untouched and the currency goes to toSelection.l.
                val ordinal = (request as QuoteRequest).direction.ordinal
                val repository = viewModel.paymentFormRepository
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    repository.toSelection.l(currency)
                } else {
                    repository.fromSelection.l(currency)
                }
                return Unit
            }

            27 -> {
                val crypto = arg as QuoteMarker
                val viewModel = receiver as CryptoPickerViewModel
                val request = when (label) {
                    0 -> {
                        val flow = MappingFlow(viewModel.quoteStore.quote, 11)
                        label = 1
                        val first = (suspend { u.w(flow) }).startCoroutineUninterceptedOrReturn(this)
                        if (first === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        first
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The mirror of case 26: ordinal 0 puts the crypto on toSelection and ordinal 1
                // puts it on fromSelection. So with ordinal 0 the fiat picker fills the from side
                // and the crypto picker fills the to side. Other ordinals throw
                // NoWhenBranchMatchedException.
                val ordinal = (request as QuoteRequest).direction.ordinal
                val repository = viewModel.paymentFormRepository
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    repository.fromSelection.l(crypto)
                } else {
                    repository.toSelection.l(crypto)
                }
                return Unit
            }

            28 -> {
                val fragment = arg as SelectBankFragment
                when (label) {
                    0 -> {
                        // The scope is the parameter that create bound into receiver. It goes,
                        // with the fragment, into the G that collects mainBackPressed read from
                        // N.e().
                        val scope = receiver as CoroutineScope
                        val flow = N.e().mainBackPressed
                        val payload = G(22, fragment, scope)
                        label = 1
                        if ((suspend { flow.collect(payload) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // mainBackPressed collection is typed never to finish, so this throw marks a
                // resume that cannot occur normally.
                throw KotlinNothingValueException()
            }

            else -> {
                // Runs for caseId 29 and for any value no other branch matches. It waits on the
                // Trustly view model's transaction through u.w, then opens the processing step on
                // the buy activity, keeping the host in receiver across the wait.
                val host: SelectBankHost
                val sharedKey: Any?
                when (label) {
                    0 -> {
                        val fragment = arg as SelectBankFragment
                        host = fragment.host.value as SelectBankHost
                        val viewModel = fragment.viewModel.value as TrustlyBanksViewModel
                        receiver = host
                        label = 1
                        sharedKey = (suspend { u.w(viewModel.transaction) })
                            .startCoroutineUninterceptedOrReturn(this)
                        if (sharedKey === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        host = receiver as SelectBankHost
                        sharedKey = result.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The awaited value must be a Transaction or the cast throws; only its invoiceId
                // is used.
                val value = (sharedKey as Transaction).invoiceId
                // Precondition: the SelectBankFragment host must be a ValnetiaMainBuyActivity, or
                // this cast throws ClassCastException.
                val activity = host as ValnetiaMainBuyActivity
                // supportFragmentManager.S() is called on the buy activity first, and openStep
                // runs after it.
                activity.supportFragmentManager.S()
                Navigator.openStep(activity, PaymentProcessing(value), 14)
                return Unit
            }
        }
    }

    /**
     * Builds the instance that actually runs. It is a fresh object with label 0, so repeated or
     * concurrent invocations of one lambda never share resume state. Cases 0, 4, 18, 19 and 28
     * store value, the first invoke parameter, in receiver. Cases 14, 20 and 29 keep only arg,
     * leaving receiver free for storage. All the others copy both captured values.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0 -> BranchingSuspendLambda(arg, continuation, 0).also { it.receiver = value }
            1 -> BranchingSuspendLambda(receiver, arg, continuation, 1)
            // The typed constructors for cases 2, 3 and 13 recast the stored values, so a stored
            // value of the wrong type throws ClassCastException here, before the body starts.
            2 -> BranchingSuspendLambda(receiver as AppCompatActivity, arg as Function2<*, *, *>, continuation)
            3 -> BranchingSuspendLambda(receiver as Fragment, arg as Function2<*, *, *>, continuation)
            4 -> BranchingSuspendLambda(arg, continuation, 4).also { it.receiver = value }
            5 -> BranchingSuspendLambda(receiver, arg, continuation, 5)
            6 -> BranchingSuspendLambda(receiver, arg, continuation, 6)
            7 -> BranchingSuspendLambda(receiver, arg, continuation, 7)
            8 -> BranchingSuspendLambda(receiver, arg, continuation, 8)
            9 -> BranchingSuspendLambda(receiver, arg, continuation, 9)
            10 -> BranchingSuspendLambda(receiver, arg, continuation, 10)
            11 -> BranchingSuspendLambda(receiver, arg, continuation, 11)
            12 -> BranchingSuspendLambda(receiver, arg, continuation, 12)
            13 -> BranchingSuspendLambda(receiver as ApmPayoutViewModel, arg as Function1<*, *>, continuation)
            14 -> BranchingSuspendLambda(arg, continuation, 14)
            15 -> BranchingSuspendLambda(receiver, arg, continuation, 15)
            16 -> BranchingSuspendLambda(receiver, arg, continuation, 16)
            17 -> BranchingSuspendLambda(receiver, arg, continuation, 17)
            18 -> BranchingSuspendLambda(arg, continuation, 18).also { it.receiver = value }
            19 -> BranchingSuspendLambda(arg, continuation, 19).also { it.receiver = value }
            20 -> BranchingSuspendLambda(arg, continuation, 20)
            21 -> BranchingSuspendLambda(receiver, arg, continuation, 21)
            22 -> BranchingSuspendLambda(receiver, arg, continuation, 22)
            23 -> BranchingSuspendLambda(receiver, arg, continuation, 23)
            24 -> BranchingSuspendLambda(receiver, arg, continuation, 24)
            25 -> BranchingSuspendLambda(receiver, arg, continuation, 25)
            26 -> BranchingSuspendLambda(receiver, arg, continuation, 26)
            27 -> BranchingSuspendLambda(receiver, arg, continuation, 27)
            28 -> BranchingSuspendLambda(arg, continuation, 28).also { it.receiver = value }
            else -> BranchingSuspendLambda(arg, continuation, 29)
        }
    }

    /**
     * Every branch does the same work: p2 must be the caller's Continuation, and p1 is the value
     * that create may bind. The new instance starts with a success of Unit. The return is either
     * COROUTINE_SUSPENDED or the body's result, which is Unit in every branch that returns
     * normally.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            0 -> (create(p1, p2 as Continuation<Any?>) as BranchingSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(p1, p2 as Continuation<Any?>) as BranchingSuspendLambda).invokeSuspend(Result.success(Unit))
            2 -> (create(p1, p2 as Continuation<Any?>) as BranchingSuspendLambda).invokeSuspend(Result.success(Unit))
            3 -> (create(p1, p2 as Continuation<Any?>) as BranchingSuspendLambda).invokeSuspend(Result.success(Unit))
            4 -> (create(p1, p2 as Continuation<Any?>) as BranchingSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<Any?>) as BranchingSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }
}
