/*
 * Creates a ConsentViewModel for any requested key and class. It wires in the common, data,
 * applicant and settings repositories from the injected component, a ConsentUseCase built over the
 * same component, and the SavedStateHandle. The constructor bundle only seeds the superclass's
 * default state.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.CoreDomainComponent;
import com.ixrevan.sns.internal.features.domain.ConsentUseCase;

public final class ConsentViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final CoreDomainComponent dependencies;

    public ConsentViewModelFactory(SavedStateRegistryOwner owner, CoreDomainComponent coreDomainComponent, Bundle bundle) {
        super(owner, bundle);
        this.dependencies = coreDomainComponent;
    }

    @Override
    public ViewModel create(String str, Class cls, SavedStateHandle handle) {
        // A new ConsentUseCase is built on every create call, not shared between view models.
        return new ConsentViewModel(this.dependencies.getCommonRepository(), this.dependencies.getDataRepository(), this.dependencies.getApplicantRepository(), new ConsentUseCase(this.dependencies), this.dependencies.getSettingsRepository(), handle);
    }
}
