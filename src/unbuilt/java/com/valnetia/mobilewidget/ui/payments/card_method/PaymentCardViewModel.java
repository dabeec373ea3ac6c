/*
 * ViewModel exposing eventFlow, built in the constructor from its eventChannel, this view model
 * and its lifecycle scope, with CardMethodEmptyState.INSTANCE as the last argument.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.Channel;

public final class PaymentCardViewModel extends ViewModel {
    /**
     * Field initializers run before the constructor body, so eventChannel already exists when
     * eventFlow is built from it.
     */
    public final Channel eventChannel = com.google.firebase.firestore.util.r.a(0, null, null, 7);
    public final kotlinx.coroutines.flow.p0 eventFlow;

    public PaymentCardViewModel() {
        this.eventFlow = kotlinx.coroutines.flow.u.H(kotlinx.coroutines.flow.u.J(
                kotlinx.coroutines.flow.u.E(this.eventChannel), new com.google.firebase.sessions.Y(null, this, 22)),
                androidx.lifecycle.v0.j(this), kotlinx.coroutines.flow.y0.b, CardMethodEmptyState.INSTANCE);
    }
}
