/*
 * On each collect it hands the source an ElapsedTimeCollector built from the downstream collector,
 * the start date, the criteria view model and the two skip flags. FilteredFlow itself only stores
 * these values and wires them together.
 */
package com.valnetia.mobilewidget.core.service;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.threeten.bp.D;

public final class FilteredFlow implements kotlinx.coroutines.flow.j {
    public final D startDate;
    public final WidgetViewModel criteria;
    public final kotlinx.coroutines.flow.d source;
    public final boolean skipFirst;
    public final boolean skipLast;

    public FilteredFlow(kotlinx.coroutines.flow.d source, D startDate, WidgetViewModel criteria, boolean skipFirst,
            boolean skipLast) {
        this.source = source;
        this.startDate = startDate;
        this.criteria = criteria;
        this.skipFirst = skipFirst;
        this.skipLast = skipLast;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.k flowCollector, kotlin.coroutines.d continuation) {
        Object object = this.source.collect(
                new ElapsedTimeCollector(flowCollector, this.startDate, this.criteria, this.skipFirst, this.skipLast),
                continuation);
        // A suspended result is passed straight back so the caller can resume later; otherwise the
        // finished collection reports Unit.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
