/*
 * Builds the MrtdReadViewModel for reading an MRTD, choosing a passport or ID-card reader from the
 * document arguments in the Bundle given at construction. That Bundle also goes to the superclass
 * as the default saved state. The AndroidX saved-state machinery calls create with a
 * SavedStateHandle, which is passed to the view model. Every other dependency comes from the
 * ServiceLocator.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.common.BundleUtils;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.MrtdArgs;
import com.ixrevan.sns.internal.features.data.model.common.MrtdPassportArgs;
import com.ixrevan.sns.internal.features.data.model.common.MrtdIdCardArgs;
import com.ixrevan.sns.internal.features.domain.mrtd.IdCardMrtdReader;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReader;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdSettingsUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.PassportMrtdReader;
import com.ixrevan.sns.internal.features.domain.utils.TaggedLogger;

import kotlin.NoWhenBranchMatchedException;

public final class MrtdViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Kept because create reads the document arguments from it. It may be null.
     */
    public final Bundle args;

    public final ServiceLocator coreDomain;

    public MrtdViewModelFactory(SavedStateRegistryOwner owner, ServiceLocator serviceLocator, Bundle bundle) {
        super(owner, bundle);
        this.coreDomain = serviceLocator;
        this.args = bundle;
    }

    @Override
    public ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        TaggedLogger logger = new TaggedLogger("SumSubMRTD");
        Bundle bundle = this.args;
        // With a null Bundle, mrtdArgs is null, matches neither branch below and ends in
        // NoWhenBranchMatchedException. The Bundle therefore has to carry "ARGS_MRTD_DOCUMENT".
        MrtdArgs mrtdArgs = bundle != null ? (MrtdArgs) BundleUtils.getParcelableCompat(bundle, "ARGS_MRTD_DOCUMENT", MrtdArgs.class, null) : null;
        Object companion = MrtdReadViewModel.Companion;
        MrtdReader reader;
        if (mrtdArgs instanceof MrtdPassportArgs) {
            reader = new PassportMrtdReader(this.coreDomain, (MrtdPassportArgs) mrtdArgs);
        } else {
            // Any MrtdArgs that is neither passport nor ID-card args throws here, before a view
            // model exists.
            if (!(mrtdArgs instanceof MrtdIdCardArgs)) {
                throw new NoWhenBranchMatchedException();
            }
            reader = new IdCardMrtdReader(this.coreDomain, (MrtdIdCardArgs) mrtdArgs);
        }
        // The same args object goes to both the reader and the view model, so the two see the same
        // document.
        MrtdReadViewModel mrtdReadViewModel = new MrtdReadViewModel(handle, logger, mrtdArgs, reader, new MrtdSettingsUseCase(this.coreDomain), this.coreDomain.getCommonRepository(), this.coreDomain.getDynamicRepository());
        return mrtdReadViewModel;
    }
}
