/*
 * Builds three derived values once in the constructor and keeps them in final fields: a flow
 * combining the active and pending state flows through a new ResponseSelector, a data-store
 * wrapper over the mapped state, and the banned flag as a state flow shared in this view model's
 * scope.
 */
package com.valnetia.mobilewidget.core.service;

import com.valnetia.mobilewidget.core.mapper.CardMethodMapper;

import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.y0;

// The rest of WidgetViewModel (src/main/java): the flows that no file reads (the mapped state's data-store flow,
// the active-or-pending quote, the banned flow) over absent merged flow classes, and the card-method mapper.
public final class WidgetViewModel {
    public final androidx.datastore.core.u dataStore;
    public final p0 bannedFlow;
    public final CardMethodMapper cardMethodMapper;
    public final io.flutter.plugins.sharedpreferences.q activePendingFlow;

    public WidgetViewModel(kotlinx.coroutines.internal.d scope, int i) {
        // The mapper is the shared alternateInstance, not one made for each view model.
        CardMethodMapper cardMethodMapper = CardMethodMapper.alternateInstance;
        this.cardMethodMapper = cardMethodMapper;
        ResponseSelector responseSelector = new ResponseSelector(3, null, 0);
        // Each view model gets its own selector, so two instances never share one.
        this.activePendingFlow = new io.flutter.plugins.sharedpreferences.q(activeStateFlow, pendingStateFlow, responseSelector);
        androidx.datastore.core.u dataStoreFlow = new androidx.datastore.core.u(mappedState, 1);
        this.dataStore = dataStoreFlow;

        // This.scope must already be assigned, as it is above. Boolean.FALSE is passed as the
        // initial value.
        p0 bannedStateFlow = kotlinx.coroutines.flow.u.H(
                new MappedFlow((I0) w.b_4, 0),
                this.scope,
                y0.a,
                Boolean.FALSE
        );
        this.bannedFlow = bannedStateFlow;
    }
}
