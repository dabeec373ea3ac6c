/*
 * Converts a MrtdReadViewModel.ViewState into the MrtdUiState.Item of the same name by copying its
 * getters one to one, with no formatting or defaults added. The five instanceof checks run as
 * Intro, Processing, Reading, Complete, Error, and the first match decides the result.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.NoWhenBranchMatchedException;

public abstract class MrtdStateMapper {

    public static final MrtdUiState.Item toViewState(MrtdReadViewModel.ViewState viewState) {
        if (viewState instanceof MrtdReadViewModel.ViewState.Intro) {
            MrtdReadViewModel.ViewState.Intro intro = (MrtdReadViewModel.ViewState.Intro) viewState;
            return new MrtdUiState.Item.Intro(intro.getTitle(), intro.getSubtitle(), intro.getChipHint(), intro.getSensorHint(), intro.getButtonText());
        } else if (viewState instanceof MrtdReadViewModel.ViewState.Processing) {
            MrtdReadViewModel.ViewState.Processing processing = (MrtdReadViewModel.ViewState.Processing) viewState;
            // Processing carries progress instead of hints. The value is copied as is, with no
            // clamping or scaling.
            return new MrtdUiState.Item.Processing(processing.getTitle(), processing.getSubtitle(), processing.getProgress());
        } else if (viewState instanceof MrtdReadViewModel.ViewState.Reading) {
            MrtdReadViewModel.ViewState.Reading reading = (MrtdReadViewModel.ViewState.Reading) viewState;
            // Reading keeps the chip and sensor hints that Intro has but drops the button text.
            return new MrtdUiState.Item.Reading(reading.getTitle(), reading.getSubtitle(), reading.getChipHint(), reading.getSensorHint());
        } else if (viewState instanceof MrtdReadViewModel.ViewState.Complete) {
            MrtdReadViewModel.ViewState.Complete complete = (MrtdReadViewModel.ViewState.Complete) viewState;
            return new MrtdUiState.Item.Complete(complete.getTitle(), complete.getSubtitle());
        } else if (viewState instanceof MrtdReadViewModel.ViewState.Error) {
            MrtdReadViewModel.ViewState.Error error = (MrtdReadViewModel.ViewState.Error) viewState;
            // Error is the only state that carries two button texts and details.
            return new MrtdUiState.Item.Error(error.getTitle(), error.getSubtitle(), error.getPrimaryButtonText(), error.getSecondaryButtonText(), error.getDetails());
        } else {
            // A null argument ends here too, because instanceof is false for null. Any new
            // ViewState variant also throws until a branch is added above.
            throw new NoWhenBranchMatchedException();
        }
    }
}
