/*
 * Adapts a MutableStateFlow into a Flow whose values pass through a PaymentFilterFlow bound to a
 * WidgetStateHolder. A selector fixed at construction picks the mode number that wrapper gets.
 * WidgetStateHolder builds three of these over one transaction flow, with selectors 2, 0 and 1.
 * Nothing runs until collect is called, and each call wraps the caller's collector anew.
 */
package com.valnetia.mobilewidget.delegates;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MappedFlow implements Flow {

    public final int selector;
    public final MutableStateFlow upstream;
    public final WidgetStateHolder state;

    public MappedFlow(MutableStateFlow mutableStateFlowValue, WidgetStateHolder widgetStateHolder, int selector) {
        this.selector = selector;
        this.upstream = mutableStateFlowValue;
        this.state = widgetStateHolder;
    }

    /**
     * Selector maps to wrapper mode as follows: 0 gives 2, 1 gives 0, and any other value,
     * negatives included, gives 1. For example, selector 2 falls to default and gets mode 1.
     * COROUTINE_SUSPENDED from the upstream is passed up unchanged; any other result becomes Unit.
     */
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.selector) {
            case 0: {
                PaymentFilterFlow paymentFilterFlow = new PaymentFilterFlow(flowCollector, this.state, 2);
                Object collect = this.upstream.collect(paymentFilterFlow, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 1: {
                PaymentFilterFlow paymentFilterFlow = new PaymentFilterFlow(flowCollector, this.state, 0);
                Object collect = this.upstream.collect(paymentFilterFlow, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                PaymentFilterFlow paymentFilterFlow = new PaymentFilterFlow(flowCollector, this.state, 1);
                Object collect = this.upstream.collect(paymentFilterFlow, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
        }
    }
}
