/*
 * Resolver for CallbackToFutureAdapter that links the wrapped ListenableFuture to the supplied
 * completer through a Futures helper: kind 0 uses Futures.f and every other kind uses Futures.c,
 * and that helper's return value becomes the resolver's result.
 */
package com.google.firebase.firestore.pipeline;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class b implements CallbackToFutureAdapter.Resolver {

    // Selects which Futures helper attaches the completer.
    public final int kind;

    public final ListenableFuture future;

    public b(ListenableFuture listenableFuture, int i) {
        this.kind = i;
        this.future = listenableFuture;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return Futures.f(this.future, completer);
            default:
                return Futures.c(this.future, completer);
        }
    }
}
