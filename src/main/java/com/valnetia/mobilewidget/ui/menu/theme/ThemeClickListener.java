/*
 * Handles taps on the theme screen; each kind picks one action, and every kind ends by finishing
 * ThemeSelectorActivity. Theme choices are stored under the single preferences key "key.theme"
 * through the ThemeManager held lazily by the activity.
 */
package com.valnetia.mobilewidget.ui.menu.theme;

import android.view.View;

import com.valnetia.mobilewidget.ThemeManager;
import com.valnetia.mobilewidget.model.local.ValnetiaTheme;

/** Kind 0 closes the screen; 1 resets the theme, 2 stores light, any other stores dark, then closes. */
public final class ThemeClickListener implements View.OnClickListener {
    public final int kind;
    public final ThemeSelectorActivity activity;

    public ThemeClickListener(ThemeSelectorActivity themeSelectorActivity, int i) {
        this.kind = i;
        this.activity = themeSelectorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeSelectorActivity themeSelectorActivity = this.activity;
        switch (this.kind) {
            case 0: {
                themeSelectorActivity.finish();
                return;
            }
            case 1: {
                ((ThemeManager) themeSelectorActivity.themeViewModel.getValue()).getPreferences().edit().remove("key.theme").apply();
                themeSelectorActivity.finish();
                return;
            }
            case 2: {
                ((ThemeManager) themeSelectorActivity.themeViewModel.getValue()).getPreferences().edit().putInt("key.theme", ValnetiaTheme.LIGHT.ordinal()).apply();
                themeSelectorActivity.finish();
                return;
            }
            default: {
                ((ThemeManager) themeSelectorActivity.themeViewModel.getValue()).getPreferences().edit().putInt("key.theme", ValnetiaTheme.DARK.ordinal()).apply();
                themeSelectorActivity.finish();
                return;
            }
        }
    }
}
