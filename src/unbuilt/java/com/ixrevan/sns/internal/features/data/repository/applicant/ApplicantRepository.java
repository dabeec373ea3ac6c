/*
 * Declares the applicant-level data operations as suspending-style calls: creation, loading,
 * patching and submission, document and selfie uploads, verification codes, questionnaires, logs
 * and tags. Each such call takes a Continuation last and returns Object, which is either the
 * result or Kotlin's suspension marker. observeApplicantStatus is the one member without a
 * Continuation. Several pairs share identical parameter lists (saveDocument and uploadDocument,
 * saveSubmission and submitApplicant, confirmCode and sendVerificationCode), so callers cannot
 * rely on the types to tell them apart.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import com.ixrevan.sns.internal.core.domain.ApplicantStatusQuery;
import com.ixrevan.sns.internal.features.data.model.common.ApplicantActionData;
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDataForm;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantPayload;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantSubmission;
import com.ixrevan.sns.internal.features.data.model.common.remote.AttributesPayload;
import com.ixrevan.sns.internal.features.data.model.common.remote.CustomFieldsPayload;
import com.ixrevan.sns.internal.features.data.utils.UploadUtils.UploadProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.j;

public interface ApplicantRepository {

    Object clearCache(Continuation continuation);

    Object clearSession(Continuation continuation);

    Object confirmCode(String id, String key, String value, Continuation continuation);

    Object createApplicant(ApplicantProfile applicantProfile, Continuation continuation);

    Object deleteItem(String id, Continuation continuation);

    Object deleteLogs(List items, Continuation continuation);

    Object fetchCheckStatus(int value, Continuation continuation);

    Object fetchLocale(String id, Continuation continuation);

    Object fetchRetryCount(int value, Continuation continuation);

    Object fetchReviewResult(String id, Continuation continuation);

    Object getApplicantDetails(String id, Continuation continuation);

    Object getDocuments(Continuation continuation);

    Object getSettings(Continuation continuation);

    /**
     * The only member here that declares a checked exception, IOException. Callers using it from
     * Java must handle or rethrow it.
     */
    Object getStepResult(int value, Continuation continuation) throws IOException;

    Object loadApplicant(Continuation continuation);

    /**
     * Takes no Continuation, so it returns directly, with a j built for the given
     * ApplicantStatusQuery.
     */
    j observeApplicantStatus(ApplicantStatusQuery applicantStatusQuery);

    Object patchApplicant(ApplicantDataForm applicantDataForm, Continuation continuation);

    Object refreshApplicant(Continuation continuation);

    Object reset(Continuation continuation);

    Object saveApplicant(ApplicantPayload applicantPayload, Continuation continuation);

    Object saveApplicantInfo(ApplicantDataForm applicantDataForm, Continuation continuation);

    /**
     * Same parameters as uploadDocument, including the UploadProgressListener.
     */
    Object saveDocument(String key, File file, String name, IdentitySide identitySide, Map metadata, DocumentType documentType, UploadProgressListener listener, Continuation continuation);

    Object saveSubmission(String id, ApplicantSubmission applicantSubmission, Continuation continuation);

    Object sendLogs(List items, Continuation continuation);

    Object sendVerificationCode(String id, String key, String value, Continuation continuation);

    /**
     * Same shape as DocumentRepository.setAttributes: an id, a key and the payload.
     */
    Object setAttributes(String id, String key, AttributesPayload attributesPayload, Continuation continuation);

    Object setMetadata(String id, String key, CustomFieldsPayload customFieldsPayload, Continuation continuation);

    Object submitApplicant(String id, ApplicantSubmission applicantSubmission, Continuation continuation);

    /**
     * Parameters form two parallel groups: name, value, items, then extraName, extraValue,
     * extraItems. Both groups follow the id.
     */
    Object submitQuestionnaire(String id, String name, String value, List items, String extraName, String extraValue, List extraItems, Continuation continuation);

    Object submitReview(ApplicantActionData applicantActionData, Continuation continuation);

    Object updateApplicant(ApplicantPayload applicantPayload, Continuation continuation);

    Object uploadDocument(String key, File file, String name, IdentitySide identitySide, Map metadata, DocumentType documentType, UploadProgressListener listener, Continuation continuation);

    /**
     * Stream variant. It takes an InputStream in place of a File and, unlike uploadDocument, no
     * UploadProgressListener, so progress cannot be reported through this signature.
     */
    Object uploadDocumentStream(String key, InputStream inputStream, String name, IdentitySide identitySide, Map metadata, DocumentType documentType, Continuation continuation);

    /**
     * Raw bytes rather than a File or stream. The whole payload is held in memory by the caller.
     */
    Object uploadSelfie(String id, byte[] data, Continuation continuation);

    Object verifyCode(String id, String code, Continuation continuation);

    Object addTags(String id, List tags, Continuation continuation);

}
