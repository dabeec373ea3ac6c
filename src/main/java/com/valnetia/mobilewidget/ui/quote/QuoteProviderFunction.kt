package com.valnetia.mobilewidget.ui.quote

/**
 * Supplies one of several values for [fragment], selected by [kind]. (The kinds whose types are not
 * built stand in the file of the same path under src/unbuilt.)
 */
@Suppress("ImplicitNullableNothingType")
class QuoteProviderFunction(val fragment: AbstractQuoteFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The parent fragment takes precedence over the activity. If that host does not implement
        // the interface, or the fragment is detached, a ClassCastException names the host.
        1 -> (fragment.parentFragment ?: fragment.activity).let { p->
            p as? QuoteState ?: throw ClassCastException("$p must implement ${QuoteState::class}")
        }
        else -> null
    }
}
