package com.valnetia.mobilewidget.ui.check;

import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.util.r;
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;
import com.valnetia.mobilewidget.repository.impl.WidgetStateRepository;
import com.valnetia.mobilewidget.usecase.RepositoryDependencies;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlinx.coroutines.I0;
import kotlinx.coroutines.flow.A0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.v0;
import kotlinx.coroutines.flow.y0;

/**
 * Builds its flows in the constructor, so field assignment order matters.
 */
public final class StatusViewModel extends ViewModel {

    public I0 otherJob;

    public I0 job;

    public final WidgetStateRepository widgetStateRepository;

    public final W statusRepository;

    public final RepositoryDependencies repositoryDependencies;

    public final RiskConfigUseCase riskConfigUseCase;

    public final v0 mutableEvents;

    public final v0 events;

    public final p0 flagState;

    public final kotlinx.coroutines.channels.l actionChannel;

    public final kotlinx.coroutines.channels.l requestChannel;

    public final o0 statusFlow;

    public StatusViewModel() {
        WidgetStateRepository stateRepository = N.e().repoProvider().widgetStateRepository;
        W w = N.e().repoProvider().statusRepository;
        RepositoryDependencies repositoryDependencies = new RepositoryDependencies(1);
        RiskConfigUseCase riskConfigUseCase = new RiskConfigUseCase(4);
        com.google.android.gms.identitycredentials.internal.h flagRepository = N.e().repoProvider().flagRepository;
        this.widgetStateRepository = stateRepository;
        this.statusRepository = w;
        this.repositoryDependencies = repositoryDependencies;
        this.riskConfigUseCase = riskConfigUseCase;
        this.mutableEvents = u.b(0, 7, null);
        // Exposes the same object as mutableEvents, not a separate copy.
        this.events = this.mutableEvents;
        kotlinx.coroutines.flow.I0 flagValue = (kotlinx.coroutines.flow.I0) flagRepository.b;
        MappingFlow mappedFlag = new MappingFlow(flagValue, 11);
        MappingFlow2 flagFlow = new MappingFlow2(mappedFlag, 6);
        androidx.lifecycle.viewmodel.internal.a scope = androidx.lifecycle.v0.j(this);
        A0 started = y0.a;
        // Both this and statusFlow use the started value y0.a, while CheckViewModel uses y0.b.
        this.flagState = u.H(flagFlow, scope, started, Boolean.FALSE);
        this.actionChannel = r.a(-1, null, null, 6);
        this.requestChannel = r.a(0, null, null, 7);
        kotlinx.coroutines.flow.I0 statusValue = (kotlinx.coroutines.flow.I0) this.statusRepository.b_4;
        MappingFlow mappedStatus = new MappingFlow(statusValue, 11);
        this.statusFlow = u.G(new MappingFlow2(mappedStatus, 7), androidx.lifecycle.v0.j(this), started, 0);
    }

    // Launches the job unless one is already running.
    public final void startIfInactive() {
        kotlinx.coroutines.A0 job = this.job;
        // A null, finished or cancelled job is replaced by a new launch.
        if (job != null && job.isActive()) {
            return;
        }
        this.job = kotlinx.coroutines.H.A(androidx.lifecycle.v0.j(this), null, null, new SuspendBlock(this, null, 5), 3);
    }
}
