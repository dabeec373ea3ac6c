/*
 * Immutable pixel snapshot of the quote screen's layout, built by the keyboard layout listener on
 * each pass. It records the submit button's bottom, the root and visible heights, the keyboard
 * height and the scroll offset. equals and hashCode use the five constructor values, giving value
 * equality; keyboardOpen is derived and not compared.
 */
package com.valnetia.mobilewidget.ui.quote;

public final class ButtonPositionData {
    /**
     * The button's window y plus its height and an 8 dp margin, with any translationY removed.
     */
    public final int buttonBottom;
    public final int screenHeight;
    /**
     * Root height minus keyboardHeight; it equals screenHeight when no keyboard is detected.
     */
    public final int availableScreenHeight;
    public final int keyboardHeight;
    public final int baseScroll;
    public final boolean keyboardOpen;

    public ButtonPositionData(int buttonBottom, int screenHeight, int availableScreenHeight,
                              int keyboardHeight, int baseScroll) {
        this.buttonBottom = buttonBottom;
        this.screenHeight = screenHeight;
        this.availableScreenHeight = availableScreenHeight;
        this.keyboardHeight = keyboardHeight;
        this.baseScroll = baseScroll;
        // Derived from keyboardHeight, so 0 gives false and 900 gives true; because keyboardHeight
        // is compared, equal snapshots always agree on it.
        this.keyboardOpen = keyboardHeight > 0;
    }

    @Override
    public final int hashCode() {
        int buttonBottom = Integer.hashCode(this.buttonBottom);
        // Hashes the same five fields that equals compares, so equal snapshots get equal hashes.
        return Integer.hashCode(this.baseScroll) + androidx.activity.result.g.b(this.keyboardHeight, androidx.activity.result.g.b(this.availableScreenHeight, androidx.activity.result.g.b(this.screenHeight, buttonBottom * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "ButtonPositionData(buttonBottom=" + this.buttonBottom + ", screenHeight=" + this.screenHeight + ", availableScreenHeight=" + this.availableScreenHeight + ", keyboardHeight=" + this.keyboardHeight + ", baseScroll=" + this.baseScroll + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonPositionData)) {
            return false;
        }
        ButtonPositionData buttonPositionData = (ButtonPositionData) obj;
        if (this.buttonBottom != buttonPositionData.buttonBottom) {
            return false;
        }
        if (this.screenHeight != buttonPositionData.screenHeight) {
            return false;
        }
        if (this.availableScreenHeight != buttonPositionData.availableScreenHeight) {
            return false;
        }
        if (this.keyboardHeight != buttonPositionData.keyboardHeight) {
            return false;
        }
        return this.baseScroll == buttonPositionData.baseScroll;
    }
}
