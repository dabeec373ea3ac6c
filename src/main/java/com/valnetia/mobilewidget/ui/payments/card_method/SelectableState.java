/*
 * Abstract base for method states that carry a selectable flag, fixed at construction and read
 * through isSelectable.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

public abstract class SelectableState {
    public final boolean selectable;

    public SelectableState(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelectable() {
        return this.selectable;
    }
}
