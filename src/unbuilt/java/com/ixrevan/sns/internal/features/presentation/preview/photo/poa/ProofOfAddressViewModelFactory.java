/*
 * Wires up a ProofOfAddressViewModel for one Document and builds fresh collaborators from the
 * ServiceLocator on each create call. Construction runs from the bottom up. A bad-photo ImageModel
 * feeds ImageQualityUseCase. That use case, a shared DocumentStringsUseCase and the MRTD enabled
 * and status use cases feed DocumentPhotoHandler. The handler and the strings use case then go
 * into the view model. The SavedStateHandle from the saved-state machinery is shared by the
 * quality cache, the photo handler and the view model.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.common.SdkInfo;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.data.repository.extensions.ExtensionsRepository;
import com.ixrevan.sns.internal.features.domain.DocumentStringsUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentUploadUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentUseCase;
import com.ixrevan.sns.internal.features.domain.ImageDecoder;
import com.ixrevan.sns.internal.features.domain.ImageQualityUseCase;
import com.ixrevan.sns.internal.features.domain.SavedStateCache;
import com.ixrevan.sns.internal.features.domain.documents.DocumentsExtensionsUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdAvailabilityUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdEnabledUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdStatusUseCase;
import com.ixrevan.sns.internal.features.domain.utils.TaggedLogger;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentPhotoHandler;
import com.ixrevan.sns.internal.ff.FeatureFlags;
import com.ixrevan.sns.internal.ml.badphotos.BadPhotosDetector;
import com.ixrevan.sns.internal.ml.core.ImageModel;

public final class ProofOfAddressViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final ServiceLocator coreDomain;

    public final Document document;

    /**
     * The Bundle is only handed to the superclass as default state and is not stored here.
     */
    public ProofOfAddressViewModelFactory(Document document2, SavedStateRegistryOwner owner, ServiceLocator serviceLocator, Bundle bundle) {
        super(owner, bundle);
        this.document = document2;
        this.coreDomain = serviceLocator;
    }

    @Override
    public ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        String version = SdkInfo.INSTANCE.getVersion();
        // The detector model is picked from the SDK version, the current bad-photos flag value and
        // the document type. A different flag value or document type can therefore give a
        // different model.
        ImageModel model = BadPhotosDetector.Companion.create(this.coreDomain.getContext(), this.coreDomain.getModelLoader(), version, FeatureFlags.INSTANCE.getBadPhotosFlag().getValue(), this.document.getType());
        // Quality results are cached through the same SavedStateHandle that the view model
        // receives, which ties them to this view model's saved state.
        ImageQualityUseCase qualityUseCase = new ImageQualityUseCase(model, new SavedStateCache(handle));
        // This single instance goes to both the photo handler and the view model, so both read
        // document strings through the same object.
        DocumentStringsUseCase stringsUseCase = new DocumentStringsUseCase(this.coreDomain.getCommonRepository(), this.coreDomain.getDynamicRepository());
        CommonRepository commonRepository = this.coreDomain.getCommonRepository();
        DynamicRepository dynamicRepository = this.coreDomain.getDynamicRepository();
        ExtensionsRepository extensionsRepository = this.coreDomain.getExtensionsRepository();
        MrtdAvailabilityUseCase mrtdAvailabilityUseCase = new MrtdAvailabilityUseCase(this.coreDomain);
        DocumentUseCase documentUseCase = new DocumentUseCase(this.document, this.coreDomain.getApplicantRepository(), this.coreDomain.getDynamicRepository());
        // Must come after qualityUseCase and stringsUseCase, which it takes as arguments. Its log
        // lines carry the tag "SNSProofOfAddressOld".
        DocumentPhotoHandler photoHandler = new DocumentPhotoHandler(this.document, handle, this.coreDomain.getDynamicRepository(), qualityUseCase, this.coreDomain.getSettingsRepository(), new ImageDecoder(), new DocumentUploadUseCase(this.coreDomain), this.coreDomain.getFileStorage(), stringsUseCase, new TaggedLogger("SNSProofOfAddressOld"), new MrtdEnabledUseCase(this.coreDomain), new MrtdStatusUseCase(this.coreDomain));
        DocumentsExtensionsUseCase extensionsUseCase = new DocumentsExtensionsUseCase(this.coreDomain.getExtensionsRepository());
        // The document and handle passed here are the same ones the photo handler received.
        ProofOfAddressViewModel proofOfAddressViewModel = new ProofOfAddressViewModel(this.document, handle, commonRepository, dynamicRepository, extensionsRepository, stringsUseCase, photoHandler, mrtdAvailabilityUseCase, documentUseCase, extensionsUseCase);
        return proofOfAddressViewModel;
    }
}
