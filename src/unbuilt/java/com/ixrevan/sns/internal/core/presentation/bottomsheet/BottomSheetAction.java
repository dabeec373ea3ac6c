/*
 * Value types for a bottom sheet action, each wrapping one analytics identifier, either a Popup or
 * a Screen. The two variants never equal each other because each equals checks its own class
 * first.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import com.ixrevan.sns.internal.core.analytics.Popup;
import com.ixrevan.sns.internal.core.analytics.Screen;

public interface BottomSheetAction {

    public final class PopupAction implements BottomSheetAction {
        public final Popup popup;

        public PopupAction(Popup popup) {
            this.popup = popup;
        }

        public final Popup getPopup() {
            return this.popup;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PopupAction)) {
                return false;
            }
            // Equality compares the wrapped popup by reference (==), not by equals, so two
            // distinct but equal Popup objects make unequal actions, while hashCode uses the
            // Popup's own hashCode.
            return this.popup == ((PopupAction) obj).popup;
        }

        @Override
        public int hashCode() {
            return this.popup.hashCode();
        }

        @Override
        public String toString() {
            return "Popup(popup=" + this.popup + ')';
        }
    }

    public final class ScreenAction implements BottomSheetAction {
        public final Screen screen;

        public ScreenAction(Screen screen) {
            this.screen = screen;
        }

        public final Screen getScreen() {
            return this.screen;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScreenAction)) {
                return false;
            }
            // Same reference rule as PopupAction: actions are equal only when they hold the
            // identical Screen instance.
            return this.screen == ((ScreenAction) obj).screen;
        }

        @Override
        public int hashCode() {
            return this.screen.hashCode();
        }

        @Override
        public String toString() {
            // The output uses the short variant name, as in Screen(screen=...), not the nested
            // class name.
            return "Screen(screen=" + this.screen + ')';
        }
    }
}
