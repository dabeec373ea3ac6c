/*
 * Builds a SelfieCaptureViewModel from the document type, country code and gallery flag stored in
 * the SavedStateHandle under the EXTRA_ keys, plus two repositories from the injected component.
 * The handle itself is also given to the view model.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.CoreDomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

public final class SelfieCaptureViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final CoreDomainComponent dependencies;

    /**
     * The bundle only seeds the superclass's default state and is not kept.
     */
    public SelfieCaptureViewModelFactory(SavedStateRegistryOwner owner, CoreDomainComponent coreDomainComponent, Bundle bundle) {
        super(owner, bundle);
        this.dependencies = coreDomainComponent;
    }

    @Override
    public ViewModel create(String str, Class cls, SavedStateHandle handle) {
        Boolean bool;
        DocumentType.Companion companion = DocumentType.Companion;
        String str2 = (String) handle.a("EXTRA_DOCUMENT_TYPE");
        // The second constructor argument is always null here.
        String str3 = null;
        String str4 = (String) handle.a("EXTRA_COUNTRY_CODE");
        Boolean bool2 = (Boolean) handle.a("EXTRA_GALLERY_AVAILABLE");
        // A missing gallery flag defaults to false, so the gallery is enabled only when the stored
        // value is true.
        if (bool2 != null) {
            bool = bool2;
        } else {
            bool = false;
        }
        boolean booleanValue = bool.booleanValue();
        return new SelfieCaptureViewModel(companion.fromValue(str2), str3, str4, booleanValue, this.dependencies.getCommonRepository(), this.dependencies.getDataRepository(), handle);
    }
}
