package com.valnetia.mobilewidget.core;

import androidx.camera.camera2.adapter.W;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** @noinspection unchecked*/
public final class MappedFlow implements Flow {
    public final int mode;

    public final io.flutter.plugins.sharedpreferences.q upstream;

    public MappedFlow(io.flutter.plugins.sharedpreferences.q upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    /**
     * Mode 0 wraps the collector as W(..., 4). Every other mode uses W(..., 5), so any nonzero
     * mode behaves like 1.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result;

        switch (mode) {
            case 0:
                result = upstream.collect(new W(flowCollector, 4), continuation);
                break;
            default:
                result = upstream.collect(new W(flowCollector, 5), continuation);
                break;
        }
        // The suspension marker is passed up so the caller can resume later. Otherwise completion
        // is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
