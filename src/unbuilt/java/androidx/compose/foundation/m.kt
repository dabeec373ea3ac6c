/*
 * Runs one of many unrelated no-argument bodies, chosen by the integer tag f, with g and h_2 as
 * that body's two inputs, each cast to the type the body expects. Tags 0 to 8 do Compose UI work
 * or Android setup: layout, text, drawing, pointer and key handling, shared preferences, a
 * datastore file name and a window layout call. Tag 9 and every higher or unknown tag return a
 * ViewModel provider factory. The creator must pair f with inputs of the matching types, or the
 * cast throws ClassCastException when invoke runs. No state is kept between calls beyond what a
 * body writes into the objects it is given.
 */
package androidx.compose.foundation

import android.content.Context
import android.view.KeyEvent
import androidx.compose.ui.node.I
import androidx.compose.ui.node.K
import androidx.compose.ui.node.W
import androidx.compose.ui.node.k0
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.M0
import androidx.lifecycle.u
import com.valnetia.mobilewidget.ui.check.CoolOffFragment
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsFragment
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFragment
import com.valnetia.mobilewidget.ui.emailinput.EmailInputFragment
import com.valnetia.mobilewidget.ui.frictionless.TransactionDetailsFragment
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutDetailsFragment
import com.valnetia.mobilewidget.ui.payments.card_method.AlternativePaymentDialogFragment
import com.valnetia.mobilewidget.ui.payments.card_method.CardPaymentDetailsSellFragment
import com.valnetia.mobilewidget.ui.payments.card_method.GooglePayPaymentMethodFragment
import com.valnetia.mobilewidget.ui.payments.ddc.DdcFragment
import com.valnetia.mobilewidget.ui.payments.ddc.DdcWebViewFragment
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentFragment
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentFragment
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentWaitingFragment
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2
import com.valnetia.mobilewidget.ui.quote.QuoteAltOwner
import com.valnetia.mobilewidget.ui.quote.SellQuoteFragment
import com.valnetia.mobilewidget.ui.trustly.SelectBankFragment
import com.valnetia.mobilewidget.ui.trustly.TrustlyBankSessionsFragment
import kotlin.Lazy
import kotlin.Unit
import kotlin.jvm.internal.Lambda

// Several no-argument lambdas merged into one class; [f] selects which body runs.
public class m(
    @JvmField val f: Int,
    @JvmField val g: Any?,
    @JvmField val h_2: Any?,
) : Function0<Any?>, Lambda<Any?>(0) {
    /**
     * Every branch returns a value; branches run only for their side effects return Unit.
     */
    public override fun invoke(): Any? {
        when (f) {
            0 -> {
                // Stores the result of t.p.a into t.u, passing the value from scope.a_4.b(), the
                // scope's layout direction and the scope itself.
                val t = g as n
                val p = t.p
                val scope = h_2 as K
                t.u = p.a(scope.a_4.b(), scope.layoutDirection, scope)
                return Unit
            }

            1 -> {
                // A null g skips the rebuild entirely and falls through to returning h_2.
                val t = g as androidx.compose.foundation.text.v?
                if (t != null) {
                    val mutatingSteps = t.c
                    // With no steps in c the stored b_4 is used unchanged; otherwise b_4 is
                    // wrapped in an o and each step mutates that same object.
                    val text = if (mutatingSteps.isEmpty()) {
                        t.b_4
                    } else {
                        val mutableObject = androidx.compose.foundation.text.o(t.b_4)
                        val size = mutatingSteps.size
                        var i = 0
                        // Steps run in list order, so with two steps the second one sees the first
                        // one's changes before o.b is read.
                        while (i < size) {
                            (mutatingSteps.get(i) as (Any?) -> Any?).invoke(mutableObject)
                            i = i + 1
                        }
                        mutableObject.b
                    }
                    // The rebuilt value is written back into b_4, so a later call starts from it
                    // rather than from the earlier value.
                    t.b_4 = text
                    if (text != null) {
                        return text
                    }
                }
                // Reached when g is null or the rebuilt value is null; h_2 may itself be null.
                return h_2 as androidx.compose.ui.text.h?
            }

            2 -> {
                val t = g as androidx.compose.ui.draw.b
                // Invokes the function stored in t.r with h_2 as its only argument.
                t.r.invoke(h_2 as androidx.compose.ui.draw.c)
                return Unit
            }

            3 -> {
                val t = g as androidx.compose.ui.input.pointer.d
                // Passes h_2, cast to androidx.compose.ui.l, to t.d.
                t.d(h_2 as androidx.compose.ui.l)
                return Unit
            }

            4 -> {
                val t = g as W
                var i = 0
                val layoutDelegate = t.f
                // Resets the counter g to 0 before any child is visited in this pass.
                layoutDelegate.g = 0
                // Remember each child's previous place order and reset it before placing.
                val children = layoutDelegate.a.v()
                val content = children.a
                val childCount = children.c
                var childIndex = 0
                while (childIndex < childCount) {
                    // The !! throws NullPointerException if a child's D.p is null.
                    val child = (content[childIndex] as I).D.p!!
                    child.h_2 = child.i
                    child.i = Integer.MAX_VALUE
                    if (child.j === androidx.compose.ui.node.F.InLayoutBlock) {
                        child.j = androidx.compose.ui.node.F.NotUsed
                    }
                    childIndex = childIndex + 1
                }
                // The d.j call here and the d.k_2 call at the end bracket the whole pass,
                // including the call on h_2.
                t.F(androidx.compose.ui.node.d.j)
                // Q is read once here; when it is null the lookahead flags are neither set nor
                // cleared.
                val delegate = t.d().Q
                if (delegate != null) {
                    val outerWrapperPlacing = delegate.j_3
                    val allNodes = layoutDelegate.a.j()
                    val size = allNodes.size
                    var index = 0
                    while (index < size) {
                        val node = (allNodes as androidx.compose.runtime.collection.b).get(index) as I
                        // Nodes whose v0() returns null are skipped, both when the flag is copied
                        // and when it is cleared.
                        val lookahead = (node.C.e as k0).v0()
                        if (lookahead != null) {
                            lookahead.j_3 = outerWrapperPlacing
                        }
                        index = index + 1
                    }
                }
                (h_2 as androidx.compose.ui.node.s).e0().e()
                // Q is read again after the call on h_2, so the flags are cleared only if Q is
                // non-null at that point.
                if (t.d().Q != null) {
                    val allNodes = layoutDelegate.a.j()
                    val size = allNodes.size
                    var index = 0
                    while (index < size) {
                        val node = (allNodes as androidx.compose.runtime.collection.b).get(index) as I
                        val lookahead = (node.C.e as k0).v0()
                        if (lookahead != null) {
                            lookahead.j_3 = false
                        }
                        index = index + 1
                    }
                }
                // Children that were placed before but not in this pass are marked as not placed.
                val placedChildren = layoutDelegate.a.v()
                val placedContent = placedChildren.a
                val placedCount = placedChildren.c
                // This loop reuses i, which is still 0 because the first loop counted with
                // childIndex.
                while (i < placedCount) {
                    val child = (placedContent[i] as I).D.p!!
                    val measuredByParent = child.h_2
                    val measuredByParent2 = child.i
                    // Worked case: a child saved h_2 = 3, and i is still Integer.MAX_VALUE after
                    // the pass, so 3 != MAX_VALUE and V(true) is called. A child whose saved value
                    // was also MAX_VALUE fails the inequality and is left alone. So is any child
                    // whose i was set to a new value during the pass.
                    if (measuredByParent != measuredByParent2 && measuredByParent2 == Integer.MAX_VALUE) {
                        child.V(true)
                    }
                    i = i + 1
                }
                t.F(androidx.compose.ui.node.d.k_2)
                return Unit
            }

            5 -> {
                // Returns whatever AndroidComposeView.b gives for this view and key event, passed
                // straight through to the caller.
                return AndroidComposeView.b(g as AndroidComposeView, h_2 as KeyEvent)
            }

            6 -> {
                // Mode 0 is Context.MODE_PRIVATE; h_2 is the preferences file name.
                return (g as Context).getSharedPreferences(h_2 as String, 0)
            }

            7 -> {
                val context = g as Context
                val preferences = h_2 as androidx.datastore.preferences.b
                // Appends ".preferences_pb" to the datastore's a field, so a name "settings"
                // becomes "settings.preferences_pb", and hands it to h.h with the context.
                return androidx.media3.common.audio.h.h(context, preferences.a + ".preferences_pb")
            }

            8 -> {
                ((g as androidx.window.layout.b).b as androidx.window.layout.adapter.a)
                    .b(h_2 as androidx.camera.video.y)
                return Unit
            }

            9 -> {
                // Reading value forces the Lazy on its first access, so the owner is resolved here
                // and not when this object was created.
                val owner = (h_2 as Lazy<*>).value as M0
                // When the owner is an instance of u, its factory is used; otherwise the fragment
                // in g supplies its own default factory. The same rule holds for every branch
                // through 28.
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as CoolOffFragment).defaultViewModelProviderFactory)
            }

            10 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as ConfirmDetailsFragment).defaultViewModelProviderFactory)
            }

            11 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as EmailCodeFragment).defaultViewModelProviderFactory)
            }

            12 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as EmailInputFragment).defaultViewModelProviderFactory)
            }

            13 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as TransactionDetailsFragment).defaultViewModelProviderFactory)
            }

            14 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as ApmPayoutDetailsFragment).defaultViewModelProviderFactory)
            }

            15 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as CardPaymentDetailsSellFragment).defaultViewModelProviderFactory)
            }

            16 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as GooglePayPaymentMethodFragment).defaultViewModelProviderFactory)
            }

            17 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as AlternativePaymentDialogFragment).defaultViewModelProviderFactory)
            }

            18 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as DdcFragment).defaultViewModelProviderFactory)
            }

            19 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as DdcWebViewFragment).defaultViewModelProviderFactory)
            }

            20 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as MakePaymentFragment).defaultViewModelProviderFactory)
            }

            21 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as ManualPaymentFragment).defaultViewModelProviderFactory)
            }

            22 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as ManualPaymentWaitingFragment).defaultViewModelProviderFactory)
            }

            23 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as PaymentMethodsFragment).defaultViewModelProviderFactory)
            }

            24 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as PaymentProcessingFragment2).defaultViewModelProviderFactory)
            }

            25 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as PaymentProcessingFragment).defaultViewModelProviderFactory)
            }

            26 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as SellQuoteFragment).defaultViewModelProviderFactory)
            }

            27 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as QuoteAltOwner).defaultViewModelProviderFactory)
            }

            28 -> {
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as TrustlyBankSessionsFragment).defaultViewModelProviderFactory)
            }

            else -> {
                // Catches tag 29 and any other value not listed above, negative ones included, so
                // an unexpected tag is still treated as a SelectBankFragment factory lookup.
                val owner = (h_2 as Lazy<*>).value as M0
                return ((owner as? u)?.defaultViewModelProviderFactory
                    ?: (g as SelectBankFragment).defaultViewModelProviderFactory)
            }
        }
    }
}
