package com.valnetia.mobilewidget;

import com.valnetia.mobilewidget.api.ValnetiaThemes;

/**
 * Maps a ValnetiaThemes ordinal to switch labels 1 to 3. Catching NoSuchFieldError lets the class
 * load even if a constant is missing. Unmapped ordinals stay 0.
 */
public abstract class ThemeSwitchMap {
    public static final int[] $SwitchMap$com$valnetia$mobilewidget$api$ValnetiaThemes;

    static {
        int[] ordinals = new int[ValnetiaThemes.values().length];
        try {
            ordinals[ValnetiaThemes.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValnetiaThemes.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValnetiaThemes.LIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valnetia$mobilewidget$api$ValnetiaThemes = ordinals;
    }
}
