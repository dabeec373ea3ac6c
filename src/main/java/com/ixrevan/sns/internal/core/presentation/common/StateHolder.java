/*
 * Contract for components that publish their current state as a StateFlow.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import kotlinx.coroutines.flow.StateFlow;

public interface StateHolder {

    public interface StateHolderTag {
    }

    StateFlow getState();
}
