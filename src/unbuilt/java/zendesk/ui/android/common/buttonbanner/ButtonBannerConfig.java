/*
 * Holds a button banner's primary and secondary click callbacks and its state. It converts them to
 * and from a LanguageSelectionUseCase, whose first, second and third slots carry them in that
 * order.
 */
package zendesk.ui.android.common.buttonbanner;

import com.valnetia.mobilewidget.usecase.LanguageSelectionUseCase;

import kotlin.jvm.functions.Function0;

public final class ButtonBannerConfig {

    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final ButtonBannerState state;

    /**
     * Each slot is cast, so a slot holding another type throws ClassCastException here, while a
     * null slot passes through as null.
     */
    public ButtonBannerConfig(LanguageSelectionUseCase languageSelectionUseCase) {
        this.onPrimaryClick = (Function0) languageSelectionUseCase.first;
        this.onSecondaryClick = (Function0) languageSelectionUseCase.second;
        this.state = (ButtonBannerState) languageSelectionUseCase.third;
    }

    public final LanguageSelectionUseCase toUseCase() {
        LanguageSelectionUseCase languageSelectionUseCase = new LanguageSelectionUseCase(15);
        languageSelectionUseCase.first = this.onPrimaryClick;
        languageSelectionUseCase.second = this.onSecondaryClick;
        languageSelectionUseCase.third = this.state;
        return languageSelectionUseCase;
    }
}
