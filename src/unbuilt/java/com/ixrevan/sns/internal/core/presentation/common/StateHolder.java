package com.ixrevan.sns.internal.core.presentation.common;

import kotlinx.coroutines.flow.G0;

public interface StateHolder {

    /**
     * Marker type with no members.
     */
    public interface StateHolderTag {
    }

    /**
     * Exposes the current state held by the implementer.
     */
    G0 getState();
}
