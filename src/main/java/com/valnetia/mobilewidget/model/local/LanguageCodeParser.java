/*
 * Maps a language code to a ValnetiaLanguage without regard to case, returning SYSTEM for null or
 * unrecognised codes. The switch first branches on the lowercased string's hashCode and then
 * confirms with equals, so a different string that happens to share a hash still falls through to
 * SYSTEM.
 */
package com.valnetia.mobilewidget.model.local;

import java.util.Locale;

public final class LanguageCodeParser {
    public static ValnetiaLanguage fromCode(String code) {
        if (code != null) {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so "EN" becomes
            // "en" on every device.
            code = code.toLowerCase(Locale.ROOT);
        }
        // Null maps to -1, which no case uses. Each label is the String hash of the code it
        // checks, e.g. "de" gives 100*31+101 = 3201.
        switch (code == null ? -1 : code.hashCode()) {
            case 3201:
                if (code.equals("de")) {
                    return ValnetiaLanguage.GERMAN;
                }
                break;
            case 3241:
                if (code.equals("en")) {
                    return ValnetiaLanguage.ENGLISH;
                }
                break;
            case 3246:
                if (code.equals("es")) {
                    return ValnetiaLanguage.SPANISH;
                }
                break;
            case 3276:
                if (code.equals("fr")) {
                    return ValnetiaLanguage.FRENCH;
                }
                break;
            case 3371:
                if (code.equals("it")) {
                    return ValnetiaLanguage.ITALIAN;
                }
                break;
            case 3428:
                if (code.equals("ko")) {
                    return ValnetiaLanguage.KOREAN;
                }
                break;
            case 3588:
                if (code.equals("pt")) {
                    return ValnetiaLanguage.PORTUGUESE;
                }
                break;
            case 3651:
                if (code.equals("ru")) {
                    return ValnetiaLanguage.RUSSIAN;
                }
                break;
        }
        return ValnetiaLanguage.SYSTEM;
    }
}
