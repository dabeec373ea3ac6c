/*
 * State whose selected flag is set at construction, while its selectable flag is always false.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

public final class SelectedMethod extends SelectableState {
    public final boolean selected;

    public SelectedMethod(boolean selected) {
        // Every instance passes false, so isSelectable() returns false whatever selected holds.
        super(false);
        this.selected = selected;
    }

    @Override
    public final String toString() {
        return "Selected(selected=" + this.selected + ")";
    }

    /**
     * Equality and hashCode depend only on selected.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedMethod)) {
            return false;
        }
        return this.selected == ((SelectedMethod) obj).selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }
}
