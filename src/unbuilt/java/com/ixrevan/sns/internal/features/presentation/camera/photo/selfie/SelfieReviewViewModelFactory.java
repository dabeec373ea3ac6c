/*
 * Builds a SelfieReviewViewModel from the document type, gallery flag and country code read from
 * the SavedStateHandle, with the common and data repositories from the injected component. The
 * country code is read inline and passed as the last argument, after the handle.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.CoreDomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

public final class SelfieReviewViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final CoreDomainComponent dependencies;

    public SelfieReviewViewModelFactory(SavedStateRegistryOwner owner, CoreDomainComponent coreDomainComponent, Bundle bundle) {
        super(owner, bundle);
        this.dependencies = coreDomainComponent;
    }

    @Override
    public ViewModel create(String str, Class cls, SavedStateHandle handle) {
        Boolean bool;
        DocumentType.Companion companion = DocumentType.Companion;
        String str2 = (String) handle.a("EXTRA_DOCUMENT_TYPE");
        DocumentType documentType = companion.fromValue(str2);
        Boolean bool2 = (Boolean) handle.a("EXTRA_GALLERY_AVAILABLE");
        // A missing gallery flag defaults to false, the same as in the capture factory.
        if (bool2 != null) {
            bool = bool2;
        } else {
            bool = false;
        }
        // The handle is passed on together with the values already read from it. The country code
        // is null when its key is absent.
        return new SelfieReviewViewModel(documentType, this.dependencies.getCommonRepository(), this.dependencies.getDataRepository(), bool.booleanValue(), handle, (String) handle.a("EXTRA_COUNTRY_CODE"));
    }
}
