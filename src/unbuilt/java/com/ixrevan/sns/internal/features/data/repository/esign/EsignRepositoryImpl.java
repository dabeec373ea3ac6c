/*
 * Implements EsignRepository by forwarding each call to a single ApplicantService method, passing
 * the applicant id, request and Continuation unchanged. It keeps no state beyond that service.
 */
package com.ixrevan.sns.internal.features.data.repository.esign;

import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest;
import com.ixrevan.sns.internal.features.data.model.esign.ESignProvideDataRequest;
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantService;

import kotlin.coroutines.Continuation;

public final class EsignRepositoryImpl implements EsignRepository {

    /**
     * Set once in the constructor and used by every override.
     */
    public final ApplicantService applicantSource;

    public EsignRepositoryImpl(ApplicantService applicantService) {
        this.applicantSource = applicantService;
    }

    /**
     * Each override returns the service's Object as is. A suspension marker or result therefore
     * reaches the caller without wrapping or error handling here.
     */
    @Override
    public Object sendEsignRequest(String applicantId, ESignRequest eSignRequest, Continuation continuation) {
        return this.applicantSource.requestESign(applicantId, eSignRequest, continuation);
    }

    @Override
    public Object getEsignStatus(String applicantId, Continuation continuation) {
        // getEsignStatus is backed by initESign, so any change to initESign's behaviour reaches
        // callers of getEsignStatus.
        return this.applicantSource.initESign(applicantId, continuation);
    }

    @Override
    public Object createEsignDocument(String applicantId, ESignConfirmRequest eSignConfirmRequest, Continuation continuation) {
        // createEsignDocument forwards to confirmESign with the ESignConfirmRequest. The interface
        // name and the service name differ here too.
        return this.applicantSource.confirmESign(applicantId, eSignConfirmRequest, continuation);
    }

    @Override
    public Object signAgreement(String applicantId, ESignProvideDataRequest eSignProvideDataRequest, Continuation continuation) {
        // signAgreement forwards to provideESignData with the ESignProvideDataRequest.
        return this.applicantSource.provideESignData(applicantId, eSignProvideDataRequest, continuation);
    }
}
