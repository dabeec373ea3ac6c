/*
 * A Flow that wraps flow b and, on collection, builds a W around the downstream collector and
 * hands b's field a, that W and the continuation to v0.m. The mode fixed at construction only
 * chooses the number given to W.
 */
package androidx.camera.camera2.adapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.v0;

public final class X implements Flow {
    public final int a_4;
    public final kotlinx.coroutines.flow.o0 b;

    public X(kotlinx.coroutines.flow.o0 flow, int mode) {
        this.a_4 = mode;
        this.b = flow;
    }

    @Override
    public final Object collect(FlowCollector adapter, Continuation continuation) {
        final int mode = this.a_4;
        Object result;
        // Mode 0 gives W the number 0, mode 1 gives 3, and any other mode gives 24; for example
        // mode 7 leads to 24.
        switch (mode) {
            case 0: {
                W collector = new W(adapter, 0);
                result = v0.m(b.a, collector, continuation);
                break;
            }
            case 1: {
                W collector = new W(adapter, 3);
                result = v0.m(b.a, collector, continuation);
                break;
            }
            default: {
                W collector = new W(adapter, 24);
                result = v0.m(b.a, collector, continuation);
                break;
            }
        }
        // The suspension marker is passed back unchanged so the caller suspends; any other result
        // ends collection with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
