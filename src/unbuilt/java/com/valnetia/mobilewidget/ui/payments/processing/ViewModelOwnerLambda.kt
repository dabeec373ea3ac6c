/*
 * Resolves a ViewModelStoreOwner lazily on first use and returns either its store or its creation
 * extras, depending on kind.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Local helper code for ViewModel delegation access
internal class ViewModelOwnerLambda(private val lazyOwner: Lazy<ViewModelStoreOwner>, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        val owner = lazyOwner.value
        // Even kinds from 0 to 14, such as 4, give the store. Odd, negative or larger kinds, such
        // as 5 or 16, give the extras, with CreationExtras.Empty when the owner has no default
        // factory.
        return if (kind >= 0 && kind % 2 == 0 && kind < 15) owner.viewModelStore
        else (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
