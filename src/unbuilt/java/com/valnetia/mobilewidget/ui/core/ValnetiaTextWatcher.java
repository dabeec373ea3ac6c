/*
 * Reacts to text edits for one of three targets, chosen by type. For 0 it restyles an input layout
 * and forwards its text. For 1 it calls the composer's callback when non-blank text is typed. For
 * any other value it clears the form's pending value once the text is empty. Type 0 acts only in
 * afterTextChanged, type 1 only in onTextChanged and the form only in afterTextChanged, while
 * beforeTextChanged does nothing for any type.
 */
package com.valnetia.mobilewidget.ui.core;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import zendesk.ui.android.conversation.composer.MessageComposerView;

/**
 * type picks the target: 0 is a ValnetiaInputLayout, 1 a MessageComposerView, any other value a
 * zendesk form e.
 */
public final class ValnetiaTextWatcher implements TextWatcher {
    public final int type;
    /**
     * Cast on each event to the class its type needs; a mismatch throws ClassCastException.
     */
    public final Object target;

    public ValnetiaTextWatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    private final void afterTextChanged$onSearchTextChanged(Editable editable) {
    }

    private final void beforeTextChanged$onInputTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeTextChanged$onInputBeforeChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeTextChanged$onComposerTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeTextChanged$onFormTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeTextChanged$onSearchTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                ValnetiaInputLayout valnetiaInputLayout = (ValnetiaInputLayout) this.target;
                // The error is cleared only when the layout asks for it, through setErrorText with
                // an empty string.
                if (valnetiaInputLayout.getShouldClearErrorOnInput()) {
                    valnetiaInputLayout.setErrorText("", false);
                }
                // A null editable, or one for which StringsKt.j0 holds, takes emptyStrokeColor and
                // any other takes filledStrokeColor; a null color leaves the box stroke as it was.
                ColorStateList colorStateList = (editable == null || StringsKt.j0(editable)) ? valnetiaInputLayout.emptyStrokeColor : valnetiaInputLayout.filledStrokeColor;
                if (colorStateList != null) {
                    valnetiaInputLayout.inputLayout.setBoxStrokeColorStateList(colorStateList);
                }
                Function1 function1 = valnetiaInputLayout.onTextChangedListener;
                if (function1 != null) {
                    // The listener always gets a string, which is empty when the editable is null.
                    function1.invoke(editable != null ? editable.toString() : "");
                }
                return;
            case 1:
                return;
            default:
                // Clearing the input drops the form's pending value
                if (editable == null || editable.length() == 0) {
                    zendesk.ui.android.conversation.form.e form = (zendesk.ui.android.conversation.form.e) this.target;
                    // Only zero-length text clears f; text made of spaces keeps it.
                    if (form.f != null) {
                        form.f = null;
                    }
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.type;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                break;
            case 1:
                // For null text, or text for which StringsKt.j0 holds, nothing is called, so
                // clearing the composer does not fire the callback.
                if (charSequence == null || StringsKt.j0(charSequence)) {
                    return;
                }
                ((MessageComposerView) this.target).e.c.invoke();
                return;
            default:
                return;
        }
    }
}
