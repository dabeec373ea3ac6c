/*
 * Resolver for CallbackToFutureAdapter that captures a future, a scheduled executor, a value, a
 * flag and a timeout, and on attachCompleter passes all of them with the completer to Futures.a,
 * returning whatever that call returns.
 */
package com.google.firebase.firestore.pipeline;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

public final class c implements CallbackToFutureAdapter.Resolver {

    public final Object value;

    public final long timeout;

    public final ListenableFuture future;

    public final ScheduledExecutorService executor;

    public final boolean flag;

    /**
     * The parameter order differs from the field order: callers pass the timeout first and the
     * future last.
     */
    public c(long timeout, ScheduledExecutorService executor, Object value, boolean flag, ListenableFuture future) {
        this.future = future;
        this.executor = executor;
        this.value = value;
        this.flag = flag;
        this.timeout = timeout;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.a(this.future, this.executor, this.value, this.flag, this.timeout, completer);
    }
}
