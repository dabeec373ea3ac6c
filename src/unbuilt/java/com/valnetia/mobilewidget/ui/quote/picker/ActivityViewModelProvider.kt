/*
 * Returns one of the activity's view-model pieces each time it is invoked, with kind choosing
 * which piece.
 */
package com.valnetia.mobilewidget.ui.quote.picker

class ActivityViewModelProvider(private val activity: CryptoCurrencyPickerActivity, private val kind: Int): Function0<Any> {
    override fun invoke(): Any {
        // Kind 0 gives the default factory and 1 the ViewModelStore; any other value, such as 2 or
        // -1, gives the default creation extras.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
