/*
 * Resolves what the quote screen needs from its fragment, chosen by kind. It can return a host
 * interface from the parent fragment or the activity, or views of the main activity's layout. It
 * can also return the mapping from each quote direction to the label that shows it. Any other kind
 * starts a quote refresh on the interactor.
 */
package com.valnetia.mobilewidget.ui.quote

import com.valnetia.mobilewidget.api.interceptor.InterceptorSuspendLambda
import com.valnetia.mobilewidget.databinding.ActivityMobileWidgetMainBinding
import com.valnetia.mobilewidget.databinding.FragmentQuoteBinding
import com.valnetia.mobilewidget.model.local.QuoteRefreshRequest
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity
import com.valnetia.mobilewidget.ui.WidgetHost
import kotlin.Unit

// Kinds of QuoteProviderFunction (src/main/java) whose host types (SeedProvider, WidgetHost, the main
// activity's binding, the quote interactor) are not built, as they stand in the first commit.

        // The parent fragment takes precedence over the activity. If that host does not implement
        // the interface, or the fragment is detached, a ClassCastException names the host.
        0 -> (fragment.parentFragment ?: fragment.activity).let { p->
            p as? SeedProvider ?: throw ClassCastException("$p must implement ${SeedProvider::class}")
        }
        /**
         * Same lookup as kind 0, for WidgetHost.
         */
        2 -> (fragment.parentFragment ?: fragment.activity).let { p->
            p as? WidgetHost ?: throw ClassCastException("$p must implement ${WidgetHost::class}")
        }
        // Returns null unless the host is a MobileWidgetMainActivity.
        3 -> fragment.activity.let { a->
            ((a as? MobileWidgetMainActivity)?.contentView as ActivityMobileWidgetMainBinding?)?.container
        }
        /**
         * As with kind 3, a host that is not the main activity gives null, but a contentView of
         * another binding type throws at the cast.
         */
        4 -> fragment.activity.let { a->
            ((a as? MobileWidgetMainActivity)?.contentView as ActivityMobileWidgetMainBinding?)?.panel
        }
        /**
         * Reads header in the same way as kinds 3 and 4.
         */
        5 -> fragment.activity.let { a->
            ((a as? MobileWidgetMainActivity)?.contentView as ActivityMobileWidgetMainBinding?)?.header
        }
        /**
         * requireBinding runs only when this kind is asked for, and the map is rebuilt on every
         * call.
         */
        6 -> (fragment.requireBinding() as FragmentQuoteBinding).run {
            // Each equivalent direction maps to the opposite side's label: FROM_EQUIVALENT uses
            // toLabel and TO_EQUIVALENT uses fromLabel.
            mapOf(
                QuoteDirection.FROM to fromLabel,
                QuoteDirection.TO to toLabel,
                QuoteDirection.FROM_EQUIVALENT to toLabel,
                QuoteDirection.TO_EQUIVALENT to fromLabel,
            )
        }
        else -> (fragment.quoteViewModel().quoteInteractor).run {
            // The refresh is launched on the interactor's scope and is not awaited; Unit returns
            // immediately.
            val p = QuoteRefreshRequest
            kotlinx.coroutines.H.A(b as androidx.lifecycle.viewmodel.internal.a, null, null, InterceptorSuspendLambda(this, p, null, 7), 3)
            Unit
        }
