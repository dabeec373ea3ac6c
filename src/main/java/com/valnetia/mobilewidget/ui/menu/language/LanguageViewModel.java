/*
 * Drives the language picker by exposing the available languages and turning each picked language
 * into a stream of selection states. A pick arrives through onLanguagePicked, which sets
 * selectedLanguage. That starts the selection flow for the new language, which feeds
 * selectedLanguageState and the mapped languageStateLiveData. Two coroutines launched at
 * construction run LanguageListCollector with kinds 0 and 1 in the view model scope.
 */
package com.valnetia.mobilewidget.ui.menu.language;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.google.firebase.firestore.pipeline.evaluation.w;
import com.valnetia.mobilewidget.LanguageManager;
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage;
import com.valnetia.mobilewidget.usecase.LanguageSelectionUseCase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class LanguageViewModel extends ViewModel {
    public final LanguageManager languageManager;
    public final LanguageSelectionUseCase languageUseCase;
    public final MutableLiveData languages;
    public final MutableLiveData languageItems;
    public final MutableLiveData selectedLanguage;
    public final LiveData selectedLanguageState;
    public final Channel events;
    public final LiveData languageStateLiveData;

    public LanguageViewModel() {
        LanguageManager languageManager = PipelineUtilsKt.requireWidget().languageManager();
        LanguageSelectionUseCase languageSelectionUseCase = new LanguageSelectionUseCase(0);
        this.languageManager = languageManager;
        this.languageUseCase = languageSelectionUseCase;
        MutableLiveData c0Var = new MutableLiveData();
        this.languages = c0Var;
        // Both fields point to the same LiveData, so whatever is posted to languages is exactly
        // what languageItems observers see.
        this.languageItems = c0Var;
        this.selectedLanguage = new MutableLiveData();
        // transformLatest cancels a selection still running when another language is picked, so
        // only the latest pick produces states; asLiveData collects only while it has active
        // observers.
        this.selectedLanguageState = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(FlowLiveDataConversions.asFlow(this.selectedLanguage),
                (collector, language, continuation) -> FlowKt.emitAll(collector, LanguageSelectionKt.selectLanguage(this, (ValnetiaLanguage) language), continuation)));
        // Conflated, so only the newest undelivered event is kept.
        this.events = ChannelKt.Channel(Channel.CONFLATED, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.languageStateLiveData = Transformations.map(this.selectedLanguageState, new w(16));
        // Both launches come after every field is assigned, so the collectors never see a field
        // still unset.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanguageListCollector(this, 0));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanguageListCollector(this, 1));
    }

    public final void onLanguagePicked(ValnetiaLanguage language) {
        // setValue must run on the main thread; picking the same language again still dispatches
        // and restarts the selection flow.
        this.selectedLanguage.setValue(language);
    }
}
