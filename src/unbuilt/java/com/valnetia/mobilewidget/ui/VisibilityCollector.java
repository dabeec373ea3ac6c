/*
 * Applies each Boolean emission to one view in binding.sheet, chosen by variant. Variant 0 makes
 * contentView GONE (8) on true and VISIBLE (0) on false. Variant 1 makes progressView VISIBLE on
 * true and GONE on false, and any other variant does the same for statusView. A non-Boolean value
 * throws ClassCastException, and a null one throws NullPointerException when unboxed.
 */
package com.valnetia.mobilewidget.ui;

import com.valnetia.mobilewidget.databinding.ScreenBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VisibilityCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final int variant;

    public final ScreenBinding binding;

    public VisibilityCollector(ScreenBinding screenBinding, int i) {
        this.variant = i;
        this.binding = screenBinding;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                this.binding.sheet.contentView.setVisibility(((Boolean) obj).booleanValue() ? 8 : 0);
                return Unit.INSTANCE;
            case 1:
                this.binding.sheet.progressView.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            default:
                this.binding.sheet.statusView.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
        }
    }
}
