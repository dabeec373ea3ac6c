/*
 * FlowCollector whose behaviour is chosen by element. With 0 it accepts ServiceEvents and posts a
 * RefreshInvoice's id to the holder's stateLiveData, which restarts the invoice loading in
 * WidgetStateHolder.stateFlow. With any other value it accepts Outcomes and, for an error other
 * than a server NotFound, posts to refreshTrigger, which makes eventFlow run again.
 */
package com.valnetia.mobilewidget.core.service;

import com.valnetia.mobilewidget.api.ApiException;
import com.valnetia.mobilewidget.core.ErrorResult;
import com.valnetia.mobilewidget.core.Outcome;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ServiceEventCollector implements FlowCollector {
    public final int element;
    public final WidgetStateHolder holder;

    public ServiceEventCollector(WidgetStateHolder holder, int i) {
        this.element = i;
        this.holder = holder;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {

        // The cast in each branch throws ClassCastException when the element type does not match
        // the value's type.
        switch (this.element) {
            case 0: {
                ServiceEvent event = (ServiceEvent) obj;
                // Every other ServiceEvent, including Started, is ignored.
                if (event instanceof RefreshInvoice) {
                    var invoiceEvent = (RefreshInvoice) event;
                    var liveData = this.holder.stateLiveData;
                    var invoiceId = invoiceEvent.getInvoiceId();
                    // postValue is safe off the main thread, but several posts made before the
                    // main thread runs merge into the last one.
                    liveData.postValue(invoiceId);
                }

                return Unit.INSTANCE;
            }

            default: {
                Outcome outcome = (Outcome) obj;
                if (outcome instanceof ErrorResult) {
                    var errorResult = (ErrorResult) outcome;
                    // A NotFound error is left alone, so no refresh is triggered for it.
                    if (!(errorResult.getThrowable() instanceof ApiException.Server.NotFound)) {
                        this.holder.refreshTrigger.postValue(Unit.INSTANCE);
                    }
                }

                return Unit.INSTANCE;
            }
        }

    }
}
