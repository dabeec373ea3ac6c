/*
 * Returns one view model piece of the activity by selector: 0 gives the default factory, 1 the
 * store, and any other value the default creation extras.
 */
package com.valnetia.mobilewidget.ui

class ViewModelAccessor(private val owner: MobileWidgetMainActivity, private val selector: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.selector) {
            0 -> this.owner.defaultViewModelProviderFactory
            1 -> this.owner.viewModelStore
            else -> this.owner.defaultViewModelCreationExtras
        }
    }
}
