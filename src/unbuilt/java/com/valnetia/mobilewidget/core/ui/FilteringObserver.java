/*
 * Passes each observed value on to the dispatcher, or drops it, according to the mode and to
 * whether the state marks the change as made by the user.
 */
package com.valnetia.mobilewidget.core.ui;

import androidx.lifecycle.d0;

import kotlin.NoWhenBranchMatchedException;

public final class FilteringObserver implements d0 {

    public final androidx.camera.core.impl.utils.a dispatcher;

    public final ChangeSource state;
    public final ObserverMode mode;

    public FilteringObserver(ChangeSource state, androidx.camera.core.impl.utils.a dispatcher, ObserverMode mode) {
        this.state = state;
        this.dispatcher = dispatcher;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object value) {
        // Forwards the value depending on whether the change came from the user and on the mode
        boolean shouldDispatch;
        // The mode is matched by ordinal. Ordinal 0 forwards only changes not made by the user, 1
        // forwards only user changes, and 2 forwards every change; any other constant throws
        // NoWhenBranchMatchedException.
        int ordinal = this.mode.ordinal();
        if (ordinal == 0) {
            // fromUser is read when the value arrives, so it has to be set before the observed
            // value changes.
            shouldDispatch = !this.state.fromUser;
        } else if (ordinal == 1) {
            shouldDispatch = this.state.fromUser;
        } else if (ordinal == 2) {
            shouldDispatch = true;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        if (shouldDispatch) {
            this.dispatcher.onChanged(value);
        }
    }
}
