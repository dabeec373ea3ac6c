/*
 * One class serves two collectors on LanguageViewModel; its kind field alone decides how each
 * emitted value is handled.
 */
package com.valnetia.mobilewidget.ui.menu.language;

import com.valnetia.mobilewidget.core.UiState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector 0 posts the language list; any other kind forwards the state to the event channel. */
public final class LanguageViewModelCollector implements FlowCollector {
    public final int kind;
    public final LanguageViewModel viewModel;

    public LanguageViewModelCollector(LanguageViewModel languageViewModel, int i) {
        this.kind = i;
        this.viewModel = languageViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        LanguageViewModel languageViewModel = this.viewModel;
        switch (i) {
            case 0:
                // postValue allows emission from a background thread; when posts come in quick
                // succession, only the last list reaches observers.
                languageViewModel.languages.postValue((List) obj);
                return Unit.INSTANCE;
            default:
                // The value is cast to UiState, so a flow emitting any other type would fail here.
                Object send = languageViewModel.events.send((UiState) obj, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // When send suspends, the suspension marker is passed through so the coroutine
                // resumes after delivery; otherwise Unit reports completion.
                return send == suspended ? send : Unit.INSTANCE;
        }
    }
}
