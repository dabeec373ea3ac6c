package com.valnetia.mobilewidget.ui.menu.language;

import androidx.lifecycle.E0;
import androidx.lifecycle.F0;
import androidx.lifecycle.b0;
import androidx.lifecycle.c0;
import androidx.lifecycle.j;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.pipeline.evaluation.w;
import com.google.firebase.firestore.util.r;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.LanguageManager;
import com.valnetia.mobilewidget.usecase.LanguageSelectionUseCase;

import kotlinx.coroutines.H;
import kotlinx.coroutines.channels.l;
import kotlinx.coroutines.flow.u;

public final class LanguageViewModel extends F0 {
    public final LanguageManager languageManager;
    public final LanguageSelectionUseCase languageUseCase;
    public final c0 languages;
    public final c0 languageItems;
    public final c0 selectedLanguage;
    public final j selectedLanguageState;
    public final l events;
    public final b0 languageStateLiveData;

    public LanguageViewModel() {
        LanguageManager languageManager = N.e().languageManager();
        LanguageSelectionUseCase languageSelectionUseCase = new LanguageSelectionUseCase(0);
        this.languageManager = languageManager;
        this.languageUseCase = languageSelectionUseCase;
        c0 c0Var = new c0();
        // languages and languageItems are the same object, so posting to one updates observers of
        // both.
        this.languages = c0Var;
        this.languageItems = c0Var;
        this.selectedLanguage = new c0();
        // Recomputed through the transform each time selectedLanguage changes. It stays empty
        // until a selection is posted.
        this.selectedLanguageState = v0.b(u.J(v0.a(this.selectedLanguage), new Y(this, null, 15)));
        this.events = r.a(-1, null, null, 6);
        // Derived from selectedLanguageState, so it emits only when that state does.
        this.languageStateLiveData = E0.b(this.selectedLanguageState, new w(16));
        // Both tasks receive this, so they are started only after every field is assigned.
        H.A(v0.j(this), null, null, new LanguageViewModelTask(this, null, 0), 3);
        H.A(v0.j(this), null, null, new LanguageViewModelTask(this, null, 1), 3);
    }
}
