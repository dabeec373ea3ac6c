/*
 * Declares four suspending-style e-sign operations keyed by applicant id. It also nests a factory
 * that builds a repository from an ApplicantService.
 */
package com.ixrevan.sns.internal.features.data.repository.esign;

import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest;
import com.ixrevan.sns.internal.features.data.model.esign.ESignProvideDataRequest;
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantService;

import kotlin.coroutines.Continuation;

public interface EsignRepository {

    Object createEsignDocument(String applicantId, ESignConfirmRequest eSignConfirmRequest, Continuation continuation);

    Object getEsignStatus(String applicantId, Continuation continuation);

    Object sendEsignRequest(String applicantId, ESignRequest eSignRequest, Continuation continuation);

    Object signAgreement(String applicantId, ESignProvideDataRequest eSignProvideDataRequest, Continuation continuation);

    /**
     * Matches EsignRepositoryImpl's one-argument constructor, which takes the same
     * ApplicantService.
     */
    public interface EsignRepositoryFactory {
        EsignRepository createRepository(ApplicantService applicantService);
    }
}
