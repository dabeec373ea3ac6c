/*
 * Holds the menu screen's observable state: the stored user, whether one is present, the current
 * language title, and a logout pipeline. A logout begins when a Unit is set on eventSource. That
 * flips logoutState to true and makes eventFlow start the session flow for the event. The
 * coroutine launched in the constructor sends each resulting value into eventChannel for the
 * activity to receive. That coroutine runs in the view model scope and is cancelled when the view
 * model is cleared.
 */
package com.valnetia.mobilewidget.ui.menu;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.LanguageManager;
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage;
import com.valnetia.mobilewidget.model.response.User;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransformKt;
import com.valnetia.mobilewidget.usecase.WalletSettingsUseCase;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Builds all of its state in the constructor. The use case is created fresh for each
 * instance, while the repositories and language manager come from shared providers.
 */
public final class ValnetiaMenuViewModel extends ViewModel {
    public final UserPreferencesRepository repository;
    public final WalletSettingsUseCase useCase;
    public final LiveData<Boolean> logoutState;
    public final LiveData<User> menuState;
    public final LiveData<Boolean> stateLiveData;
    public final LiveData<String> languageLiveData;
    public final MutableLiveData<Unit> eventSource;
    public final Flow<Object> eventFlow;
    public final Channel<Object> eventChannel;

    public ValnetiaMenuViewModel() {
        UserPreferencesRepository userPreferencesRepository = PipelineUtilsKt.requireWidget().repoProvider().j;
        LanguageManager languageManager = PipelineUtilsKt.requireWidget().languageManager();
        WalletSettingsUseCase walletSettingsUseCase = new WalletSettingsUseCase();
        this.repository = userPreferencesRepository;
        this.useCase = walletSettingsUseCase;
        this.eventSource = new MutableLiveData<>();
        // A confirmed logout shows the loading row until the screen closes.
        this.logoutState = Transformations.map(this.eventSource, unit -> true);
        this.menuState = FlowLiveDataConversions.asLiveData(userPreferencesRepository.getUserFlow());
        // A null user maps to false and any user maps to true, so observers need no null check of
        // their own.
        this.stateLiveData = Transformations.map(this.menuState, user -> user != null);
        // mapLatest drops a title still being computed when a newer language arrives; a null
        // language yields a null title rather than an error.
        this.languageLiveData = FlowLiveDataConversions.asLiveData(FlowKt.mapLatest(languageManager.getLanguageFlow(),
                (language, continuation) -> language == null ? null : ((ValnetiaLanguage) language).title()));
        // transformLatest cancels the session flow begun for an earlier event when eventSource
        // emits again, so only the newest logout request is followed.
        this.eventFlow = FlowKt.transformLatest(FlowLiveDataConversions.asFlow(this.eventSource),
                (collector, unit, continuation) -> FlowKt.emitAll(collector, CheckFlowTransformKt.sessionFlow(this), continuation));
        // Conflated, so if the activity is slow to receive, only the most recent session value
        // waits in the channel.
        this.eventChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
        // This launch must stay last. It receives this, and starting it earlier could
        // expose fields that are still unassigned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> this.eventFlow.collect(eventChannel::send, continuation));
    }
}
