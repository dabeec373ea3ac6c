/*
 * Builds, once at class load, a table from ValnetiaLanguage ordinals to fixed case numbers 1
 * through 9. The numbers do not depend on declaration order, so reordering the enum changes only
 * which slots they land in.
 */
package com.valnetia.mobilewidget.model.local;

public abstract class LanguageSwitchMap {
    // Maps each language's ordinal to its case number in switches over ValnetiaLanguage
    public static final int[] languageCases;

    static {
        // Sized from the current number of constants so that every ordinal is a valid index. Slots
        // that are never assigned stay 0, a value no case uses.
        int[] cases = new int[ValnetiaLanguage.values().length];
        try {
            // Each assignment has its own guard, so a constant missing at run time
            // (NoSuchFieldError) skips only its own slot while the remaining slots still fill in.
            cases[ValnetiaLanguage.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ValnetiaLanguage.ENGLISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ValnetiaLanguage.RUSSIAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ValnetiaLanguage.SPANISH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ValnetiaLanguage.ITALIAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ValnetiaLanguage.FRENCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ValnetiaLanguage.GERMAN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ValnetiaLanguage.PORTUGUESE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ValnetiaLanguage.KOREAN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        languageCases = cases;
    }
}
