package com.valnetia.mobilewidget.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** @noinspection unchecked*/
public final class MappedFlow implements Flow {
    public final int mode;

    public final Flow upstream;

    public MappedFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    /**
     * Both modes turn the count of open activities into whether any is open: mode 0 for the
     * full-screen ones, any other mode for all of them.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result;

        switch (mode) {
            case 0:
                result = upstream.collect((value, c) -> flowCollector.emit((Integer) value > 0, c), continuation);
                break;
            default:
                result = upstream.collect((value, c) -> flowCollector.emit((Integer) value > 0, c), continuation);
                break;
        }
        // The suspension marker is passed up so the caller can resume later. Otherwise completion
        // is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
