/*
 * Builds a SelfiePreviewViewModel for one Document, with the SavedStateHandle from the saved-state
 * machinery, two repositories and two use cases taken from the ServiceLocator. Fresh use case
 * instances are built on each create call.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.DocumentStringsUseCase;
import com.ixrevan.sns.internal.features.domain.SelfieUploadUseCase;

public final class SelfiePreviewViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final ServiceLocator coreDomain;

    public final Document document;

    /**
     * The Bundle only seeds the superclass's default state and is not kept here.
     */
    public SelfiePreviewViewModelFactory(Document document, SavedStateRegistryOwner owner, ServiceLocator serviceLocator, Bundle bundle) {
        super(owner, bundle);
        this.document = document;
        this.coreDomain = serviceLocator;
    }

    @Override
    public ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        SelfieUploadUseCase selfieUploadUseCase = new SelfieUploadUseCase(this.coreDomain);
        // DocumentStringsUseCase is built from the same two repository getters that are passed to
        // the view model directly.
        return new SelfiePreviewViewModel(this.document, handle, this.coreDomain.getCommonRepository(), this.coreDomain.getDynamicRepository(), selfieUploadUseCase, new DocumentStringsUseCase(this.coreDomain.getCommonRepository(), this.coreDomain.getDynamicRepository()));
    }
}
