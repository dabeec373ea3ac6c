/*
 * One TextWatcher whose kind picks among four after-change behaviours, while the before-change and
 * on-change callbacks do nothing for any kind. Kind 0 keeps the amount field's cursor at the end.
 * Kinds 1 and 2 rebuild a form field from the new text and pass it to its view and callbacks. Kind
 * 3 forwards the text to a callback but skips changes that come too soon after the last one.
 * source is the only mutable state, and only kind 3 rewrites it, to hold the time of the last
 * change.
 */
package com.valnetia.mobilewidget.ui.quote;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function1;

import zendesk.conversationkit.android.internal.g1;

public final class FormTextWatcher implements TextWatcher {
    /**
     * Set once by a constructor; the g1 constructor fixes it to 3.
     */
    public final int kind;
    // The quote fragment, a form field, or the time of the last handled change
    public Object source;
    // The edited view, the form field view, or the change callback
    public final Object target;

    /**
     * Used for kinds 0 to 2, with the view as target.
     */
    public FormTextWatcher(Object obj, View view, int i) {
        this.kind = i;
        this.source = obj;
        this.target = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                if (((AbstractQuoteFragment) this.source).keepCursorAtEnd) {
                    AppCompatEditText etAmount = (AppCompatEditText) this.target;
                    if (etAmount.hasFocus()) {
                        // Runs after every change, so an edit that leaves the cursor mid-text is
                        // moved back to the end, but only while the field has focus and the
                        // fragment's keepCursorAtEnd flag is set.
                        etAmount.setSelection(etAmount.length());
                    }
                }
                return;
            }
            case 1: {
                zendesk.ui.android.conversation.form.h field = (zendesk.ui.android.conversation.form.h) this.source;
                // The new text goes into a fresh copy built from field.b, and that copy replaces
                // the view's e before i is called with its rendering and true.
                zendesk.ui.android.conversation.form.h updated = zendesk.ui.android.conversation.form.h.c(field,
                        zendesk.ui.android.conversation.form.p.U(field.b, String.valueOf(editable), 0, 0, 0, 0, 0, 0,
                        2046), null, null, 62);
                zendesk.ui.android.conversation.form.v fieldView = (zendesk.ui.android.conversation.form.v) this.target;
                fieldView.e = updated;
                zendesk.ui.android.conversation.form.p rendering = updated.b;
                fieldView.i(rendering, true);
                Function1 onTextChanged = field.d;
                String text = rendering.c;
                // A null c becomes an empty string, so this callback never receives null; the c
                // callback then receives the whole rendering.
                onTextChanged.invoke(text == null ? "" : text);
                field.c.invoke(rendering);
                return;
            }
            case 2: {
                zendesk.ui.android.conversation.form.f field = (zendesk.ui.android.conversation.form.f) this.source;
                // Same steps as kind 1, with the other field and rendering types.
                zendesk.ui.android.conversation.form.f updated = zendesk.ui.android.conversation.form.f.c(field,
                        zendesk.ui.android.conversation.form.n.U(field.b, String.valueOf(editable), 0, 0, 0, 0, 0, 0,
                        510), null, null, 62);
                zendesk.ui.android.conversation.form.v fieldView = (zendesk.ui.android.conversation.form.v) this.target;
                fieldView.e = updated;
                zendesk.ui.android.conversation.form.n rendering = updated.b;
                fieldView.i(rendering, true);
                Function1 onTextChanged = field.d;
                String text = rendering.c;
                onTextChanged.invoke(text == null ? "" : text);
                field.c.invoke(rendering);
                return;
            }
            default: {
                Long lastChange = (Long) this.source;
                // uptimeMillis only moves forward and is unaffected by wall-clock changes.
                long uptimeMillis = SystemClock.uptimeMillis();
                // The timestamp is stored before the check, so every change, handled or not,
                // restarts the window. Changes at 0, 10, 25 and 40 ms forward only the first,
                // since each later gap is 20 ms or less.
                this.source = Long.valueOf(uptimeMillis);
                // Changes that follow the previous one within 20 ms are ignored
                if (lastChange == null || Math.abs(uptimeMillis - lastChange.longValue()) > 20) {
                    ((g1) this.target).invoke(editable);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    /**
     * Leaves source null, so the first change is always forwarded.
     */
    public FormTextWatcher(g1 target) {
        this.kind = 3;
        this.target = target;
    }
}
