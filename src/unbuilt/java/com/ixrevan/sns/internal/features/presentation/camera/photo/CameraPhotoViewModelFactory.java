/*
 * Creates this screen's view model from the injected CoreDomainComponent, the flow name and the
 * fragment arguments. For any requested key and class, create returns a CountrySelectorViewModel.
 * The optional prefill country comes from the arguments bundle. The common and data repositories
 * are given both to the view model and to the use cases built for it.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.CoreDomainComponent;
import com.ixrevan.sns.internal.features.domain.CountryDocumentsUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentRequirementsUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycConfigUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycCountriesUseCase;

public final class CameraPhotoViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final String flowName;

    public final CoreDomainComponent dependencies;

    /**
     * The same bundle also goes to the superclass as default state. It is kept here so create can
     * read the prefill country.
     */
    public final Bundle arguments;

    public CameraPhotoViewModelFactory(SavedStateRegistryOwner owner, String str, CoreDomainComponent coreDomainComponent, Bundle bundle) {
        super(owner, bundle);
        this.flowName = str;
        this.dependencies = coreDomainComponent;
        this.arguments = bundle;
    }

    @Override
    public ViewModel create(String str, Class cls, SavedStateHandle handle) {
        String string;
        Bundle bundle = this.arguments;
        // With no arguments bundle, the prefill country is null and the call does not fail.
        if (bundle != null) {
            string = bundle.getString("extra_prefill_country");
        } else {
            string = null;
        }
        // Each call builds new use case instances; only the repositories come from the shared
        // component. The SavedStateHandle is not passed to this view model.
        return new CountrySelectorViewModel(this.flowName, string, this.dependencies.getCommonRepository(), this.dependencies.getDataRepository(), this.dependencies.getSettingsRepository(), new DocumentRequirementsUseCase(this.dependencies.getCommonRepository(), this.dependencies.getDataRepository()), new CountryDocumentsUseCase(this.dependencies), new EkycCountriesUseCase(), new EkycConfigUseCase(this.dependencies.getDataRepository()));
    }
}
