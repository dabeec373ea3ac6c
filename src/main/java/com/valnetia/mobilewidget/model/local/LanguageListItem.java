/*
 * Immutable value pairing a ValnetiaLanguage with a selected flag; equality, hashing and text form
 * are all derived from both fields.
 */
package com.valnetia.mobilewidget.model.local;

public final class LanguageListItem {
    public final ValnetiaLanguage language;
    public final boolean selected;

    public LanguageListItem(ValnetiaLanguage language, boolean selected) {
        this.language = language;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageListItem)) {
            return false;
        }
        LanguageListItem languageListItem = (LanguageListItem) obj;
        // Enum constants are singletons, so comparing references is enough for the language.
        if (this.language != languageListItem.language) {
            return false;
        }
        return this.selected == languageListItem.selected;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix: the language hash times 31, plus the hash of the flag.
        return Boolean.hashCode(this.selected) + (this.language.hashCode() * 31);
    }

    @Override
    public String toString() {
        ValnetiaLanguage currentLanguage = this.language;
        boolean isSelected = this.selected;
        return "LanguageListItem(language=" + currentLanguage + ", selected=" + isSelected + ")";
    }
}
