/*
 * Bridges flow emissions to LanguageSelectorActivity; one class serves two collectors, told apart
 * only by the number passed to the constructor.
 */
package com.valnetia.mobilewidget.ui.menu.language;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector 0 feeds the language list to the adapter; any other kind closes the screen. */
public final class LanguageActivityCollector implements FlowCollector {
    public final int kind;
    public final LanguageSelectorActivity activity;

    public LanguageActivityCollector(LanguageSelectorActivity languageSelectorActivity, int i) {
        this.kind = i;
        this.activity = languageSelectorActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The cast assumes the kind 0 flow emits lists; submitList diffs the new list
                // against the current one, so unchanged rows stay in place.
                this.activity.getAdapter().submitList((List) obj);
                return Unit.INSTANCE;
            default:
                // The emitted value is ignored, so any emission at all on this flow ends the
                // screen.
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
