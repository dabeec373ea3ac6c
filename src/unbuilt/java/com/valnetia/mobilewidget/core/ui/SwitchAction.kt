/*
 * Bundles a target object and a case index into a no-argument function that, when invoked, casts
 * the target to the type its case needs and returns what that case produces. The cases post an
 * event to a view model, find the host fragment or activity that implements a callback interface,
 * start a load unless one is running, build a loader, a provider authority or a camera service,
 * build serialization descriptors, or wrap fields of chat-SDK internal objects in new result
 * objects. The action keeps no state apart from its two constructor values, so it can be invoked
 * again and again.
 */
package com.valnetia.mobilewidget.core.ui

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraManager
import android.view.ViewParent
import androidx.appcompat.widget.m1
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import com.airbnb.lottie.LottieAnimationView
import com.valnetia.mobilewidget.CloseWidgetListener
import com.valnetia.mobilewidget.ui.check.TransactionCheckActivity
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardActivity
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodAction
import com.valnetia.mobilewidget.ui.payments.card_method.CardPaymentDetailsSellFragment
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentCallback
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment
import com.valnetia.mobilewidget.ui.quote.QuoteLambdaDispatcher
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyAdapter
import com.valnetia.mobilewidget.ui.wallet.WalletFragment
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashAgreementFragment
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler
import dev.steenbakker.mobile_scanner.q
import kotlin.jvm.internal.x
import kotlinx.coroutines.launch
import kotlinx.serialization.internal.S
import zendesk.conversationkit.android.A
import zendesk.conversationkit.android.G
import zendesk.conversationkit.android.s
import zendesk.conversationkit.android.u
import zendesk.conversationkit.android.y
import zendesk.conversationkit.android.z
import zendesk.conversationkit.android.internal.T0
import zendesk.conversationkit.android.internal.U0
import zendesk.conversationkit.android.internal.W0
import zendesk.conversationkit.android.internal.X0
import zendesk.conversationkit.android.internal.b1
import zendesk.conversationkit.android.internal.c1
import zendesk.conversationkit.android.internal.z0
import zendesk.conversationkit.android.model.l2

/**
 * Runs the action chosen by caseIndex on target. Target must be the type that case casts to, or
 * invoke throws ClassCastException.
 */
class SwitchAction(private val target: Any,
                                           private val caseIndex: Int) : () -> Any? {
    /**
     * The result may be Unit, a parent found by lookup, a newly built object, or the target itself
     * with a narrower type.
     */
    override fun invoke(): Any? {
        // Any index not listed, including a negative one, falls to the else branch.
        return when(caseIndex) {
            // Each call builds a new adapter, and no instance is cached here.
            3    -> (target as AddCardActivity).viewModel.actionEvent.postValue(Unit)
            4    -> {
                val fragment = target as CardPaymentDetailsSellFragment
                // The parent fragment wins over the activity. If both are null, the cast fails and
                // the message reads "null must implement".
                val parent: Any? = fragment.parentFragment ?: fragment.activity
                // When the parent exists but lacks the interface, the message shows that parent's
                // toString in place of "null".
                parent as? CardMethodAction ?: throw ClassCastException(
                    "$parent must implement ${CardMethodAction::class}"
                )
            }
            5    -> {
                val fragment = target as MakePaymentFragment
                val parent: Any? = fragment.parentFragment ?: fragment.activity
                // Same lookup as case 4. A parent of the wrong type throws instead of returning
                // null.
                parent as? MakePaymentCallback ?: throw ClassCastException(
                    "$parent must implement ${MakePaymentCallback::class}"
                )
            }
            7    -> {
                val fragment = target as PaymentProcessingFragment
                val parent: Any? = fragment.parentFragment ?: fragment.activity
                // Same lookup as case 4, checked against CloseWidgetListener.
                parent as? CloseWidgetListener ?: throw ClassCastException(
                    "$parent must implement ${CloseWidgetListener::class}"
                )
            }
            12   -> {
                val viewModel = (target as ZeroHashAgreementFragment).viewModel.value
                // loadJob lives on the view model, so the guard holds across every action built
                // for it; a job that has finished or was cancelled is no longer active, so the
                // next call starts a new load.
                val job = viewModel.loadJob
                // start a new load only when none is running
                if (job == null || !job.isActive) {
                    // The job is stored so the next call sees it still active and skips starting
                    // another load.
                    viewModel.loadJob = viewModel.viewModelScope.launch { viewModel.loadAgreement() }
                }
                // Unit is returned whether or not a load was started.
                Unit
            }
            // Returns whatever createSvgImageLoader builds for this widget.
            13   -> ValnetiaWidgetImpl.createSvgImageLoader(target as ValnetiaWidgetImpl)
            14   -> MethodCallHandler.a(target as MethodCallHandler)
            15   -> {
                val share = target as m1
                // b_4 is used when it is non-null. Otherwise a_4 must be a Context, or the cast
                // throws.
                val context: Context = (share.b_4 as Activity?) ?: (share.a_4 as Context)
                // For package "com.example" this yields "com.example.flutter.share_provider".
                context.packageName + ".flutter.share_provider"
            }
            // The cast to CameraManager throws if the service lookup returns null.
            16   -> (target as q).a_4.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // Passes the target array to x.d and returns its result; a target that is not an
            // Object array throws.
            17   -> x.d(target as Array<Any?>)
            // Returns the target itself, cast to ViewParent; any other type throws
            // ClassCastException.
            18   -> target as ViewParent
            19   -> {
                val serializer = target as kotlinx.serialization.e
                // The descriptor is named kotlinx.serialization.Polymorphic, takes no type
                // parameters, and gets its elements from a QuoteLambdaDispatcher over this
                // serializer under case 12; it is then paired with serializer.a.
                val descriptor = com.google.firebase.firestore.util.x.k(
                    "kotlinx.serialization.Polymorphic",
                    kotlinx.serialization.descriptors.c.b,
                    arrayOf<kotlinx.serialization.descriptors.g>(),
                    QuoteLambdaDispatcher(serializer, 12)
                )
                kotlinx.serialization.descriptors.b(descriptor, serializer.a)
            }
            20   -> {
                val descriptor = target as kotlinx.serialization.descriptors.h
                // Passes the descriptor together with its own k field to S.f.
                S.f(descriptor, descriptor.k)
            }
            // Cases 21 through 28 each read fields of a chat-SDK internal object and wrap them in
            // a new result object. Cases 26 through 28 first cast an inner field to G or H to
            // reach the wrapped value, and throw if that field holds another type.
            21   -> u((target as U0).a)
            22   -> zendesk.conversationkit.android.h((target as z0).i())
            // The target is cast once for each field; both casts see the same object.
            23   -> z((target as X0).a, (target as X0).b)
            24   -> s((target as T0).a, (target as T0).b)
            25   -> zendesk.conversationkit.android.g((target as zendesk.conversationkit.android.internal.v0).a)
            26   -> zendesk.conversationkit.android.i(((target as zendesk.conversationkit.android.internal.A0).a as G).a)
            27   -> A(((target as c1).a_4 as G).a)
            // This case also casts the a_4 field of H to l2, so a value of any other type throws
            // before D is built. Indices with no case, such as 6 or 29, fall to the W0 branch
            // below.
            28   -> zendesk.conversationkit.android.D(((target as b1).a as zendesk.conversationkit.android.H).a_4 as l2)
            else -> y((target as W0).a)
        }
    }
}
