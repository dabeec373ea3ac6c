// Stand-in for androidx.databinding.ViewDataBindingKtx of databinding-runtime (not served by the registry):
// the StateFlow registration that bindings with a Flow-typed field call.
package androidx.databinding;

import kotlinx.coroutines.flow.Flow;

public final class ViewDataBindingKtx {
    private ViewDataBindingKtx() {
    }

    /** Keeps localFieldId bound to flow: a new value rebinds when onFieldChange says so. */
    public static boolean updateStateFlowRegistration(ViewDataBinding viewDataBinding, int localFieldId, Flow<?> observable) {
        return viewDataBinding.updateFlowRegistration(localFieldId, observable);
    }
}
