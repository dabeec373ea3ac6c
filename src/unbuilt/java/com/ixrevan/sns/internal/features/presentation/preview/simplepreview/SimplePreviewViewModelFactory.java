/*
 * Builds a SimplePreviewViewModel from a photo preview held since construction and two
 * repositories taken from the ServiceLocator.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewWithQuality;

public final class SimplePreviewViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Bundle args;

    public final ServiceLocator coreDomain;

    public final PhotoPreviewWithQuality photoPreview;

    /**
     * The Bundle also goes to the superclass as default saved state.
     */
    public SimplePreviewViewModelFactory(PhotoPreviewWithQuality photoPreviewWithQuality, SavedStateRegistryOwner owner, Bundle bundle, ServiceLocator serviceLocator) {
        super(owner, bundle);
        this.photoPreview = photoPreviewWithQuality;
        this.args = bundle;
        this.coreDomain = serviceLocator;
    }

    @Override
    public ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // The SavedStateHandle is not passed on, so the view model gets only the preview and the
        // two repositories, whatever key or class was requested.
        return new SimplePreviewViewModel(this.photoPreview, this.coreDomain.getCommonRepository(), this.coreDomain.getDynamicRepository());
    }
}
