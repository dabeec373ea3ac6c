/*
 * Builds a readable device name from the build's manufacturer and model strings.
 */
package com.ixrevan.fisherman.impl.utils;

import android.os.Build;

import java.util.Locale;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class DeviceNameKt {

    // Capitalizes the first letter; the manufacturer is left out when the model already starts with it.
    public static final String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Both strings are lowercased with Locale.ROOT, so the prefix check ignores case and does
        // not depend on the device locale. With an empty manufacturer the check always passes, and
        // only the model is returned.
        String lowerModel = model.toLowerCase(Locale.ROOT);
        String lowerManufacturer = manufacturer.toLowerCase(Locale.ROOT);
        // Example: manufacturer "acme" with model "ACME One" gives "ACME One", while manufacturer
        // "acme" with model "X1" gives "Acme X1".
        if (StringsKt.startsWith(lowerModel, lowerManufacturer, false)) {
            if (model.length() > 0) {
                char charAt = model.charAt(0);
                StringBuilder builder = new StringBuilder();
                // Only a lowercase first character is titlecased; any other first character is
                // kept unchanged.
                builder.append(Character.isLowerCase(charAt) ? CharsKt.titlecase(charAt) : String.valueOf(charAt));
                String substring = model.substring(1);
                builder.append(substring);
                model = builder.toString();
            }
            return model;
        }
        if (manufacturer.length() > 0) {
            char firstChar = manufacturer.charAt(0);
            StringBuilder builder = new StringBuilder();
            builder.append(Character.isLowerCase(firstChar) ? CharsKt.titlecase(firstChar) : String.valueOf(firstChar));
            String rest = manufacturer.substring(1);
            builder.append(rest);
            manufacturer = builder.toString();
        }
        return manufacturer + " " + model;
    }
}
