package com.valnetia.mobilewidget.ui.loading;

import androidx.lifecycle.F0;
import androidx.lifecycle.v0;

import com.google.android.gms.identitycredentials.internal.h;
import com.google.common.collect.U;
import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.util.r;
import com.valnetia.mobilewidget.core.Idle;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;
import com.valnetia.mobilewidget.repository.impl.WidgetStateRepository;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransform;
import com.valnetia.mobilewidget.ui.style.WidgetStyle;
import com.valnetia.mobilewidget.usecase.PaymentUseCase;
import com.valnetia.mobilewidget.usecase.WidgetUseCase;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.E;
import kotlinx.coroutines.I0;
import kotlinx.coroutines.channels.l;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.y0;

/**
 * Tracks loading and step state for the loading screen, and runs retries received on retryChannel.
 */
public final class LoadingViewModel extends F0 {

    /**
     * These are the only non-final fields. Both stay null until a job is assigned.
     */
    public I0 pollJob;

    public I0 timeoutJob;

    public final W store;

    public final U cache;

    public final WidgetUseCase mapper;

    public final Idle clock;

    public final long timeoutMillis;

    public final E ioScope;

    public final h credentials;

    public final PaymentUseCase loader;

    public final WidgetStyle widgetStyle;

    public final p0 isLoading;

    public final kotlinx.coroutines.flow.I0 loadingState;

    public final kotlinx.coroutines.flow.I0 loadingStateView;

    public final kotlinx.coroutines.flow.I0 stepState;

    public final kotlinx.coroutines.flow.I0 stepStateView;

    public final l retryChannel;

    public final o0 retryEvents;

    public LoadingViewModel() {
        W store = new W(19);
        U cache = new U(9, (byte) 0);
        WidgetUseCase mapper = new WidgetUseCase();
        Idle clock = Idle.INSTANCE;
        // 1 second, which is 1000 ms.
        long timeoutMillis = TimeUnit.SECONDS.toMillis(1L);
        E ioScope = N.e().getIoScope();
        h credentials = N.e().repoProvider().credentialsRepository;
        PaymentUseCase loader = new PaymentUseCase();
        WidgetStateRepository widgetStateRepository = N.e().repoProvider().widgetStateRepository;
        this.store = store;
        this.cache = cache;
        this.mapper = mapper;
        this.clock = clock;
        this.timeoutMillis = timeoutMillis;
        this.ioScope = ioScope;
        this.credentials = credentials;
        this.loader = loader;
        // This is read once here. Being final, this field never follows later values of stateFlow.
        this.widgetStyle = (WidgetStyle) widgetStateRepository.stateFlow.getValue();
        MappingFlow mappingFlow = new MappingFlow((kotlinx.coroutines.flow.I0) this.credentials.b, 11);
        MappingFlow2 mapping = new MappingFlow2(mappingFlow, 9);
        // isLoading reports false until the mapped credentials state produces its first value.
        this.isLoading = u.H(mapping, v0.j(this), y0.a, Boolean.FALSE);
        // Both states start as ViewStateLoading, never null.
        this.loadingState = u.c(ViewStateLoading.INSTANCE);
        // This is the same object as loadingState, not a copy, so every update is visible through
        // both names. stepStateView works the same way.
        this.loadingStateView = this.loadingState;
        this.stepState = u.c(ViewStateLoading.INSTANCE);
        this.stepStateView = this.stepState;
        this.retryChannel = r.a(1, null, null, 6);
        CheckFlowTransform transform = new CheckFlowTransform(this, null, 2);
        this.retryEvents = u.G(u.J(u.E(this.retryChannel), transform), v0.j(this), y0.b, 0);
    }
}
