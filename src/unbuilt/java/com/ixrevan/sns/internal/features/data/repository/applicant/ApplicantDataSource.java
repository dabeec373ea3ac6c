/*
 * Declares applicant, document-upload and e-sign operations as suspending-style calls. Each takes
 * a Continuation last and returns Object, which by Kotlin coroutine convention is either the
 * result or the suspension marker. The nested DefaultImpls gives callers a way to omit
 * uploadDocumentFile's optional arguments by passing a bit mask. It resolves those arguments and
 * then calls the abstract method on the given instance, so every implementation receives the same
 * defaults. Only checkVerificationCode and submitApplicantData declare SNSException.Unknown.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDataForm;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantSubmission;
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest;
import com.ixrevan.sns.internal.features.data.model.esign.ESignProvideDataRequest;
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest;
import com.ixrevan.sns.internal.features.data.utils.UploadUtils.UploadProgressListener;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyMap;
import kotlin.coroutines.Continuation;

public interface ApplicantDataSource {

    Object fetchStepLimit(int value, Continuation continuation);

    Object checkVerificationCode(String id, String code, Continuation continuation) throws SNSException.Unknown;

    Object createProfile(ApplicantProfile applicantProfile, Continuation continuation);

    Object deleteItems(List items, Continuation continuation);

    Object fetchApplicantById(String id, Continuation continuation);

    Object getCheckAttempts(int value, Continuation continuation);

    Object loadApplicantState(Continuation continuation);

    Object refreshApplicant(Continuation continuation);

    Object clearSession(Continuation continuation);

    Object resetApplicant(Continuation continuation);

    Object signEsignAgreement(ESignProvideDataRequest eSignProvideDataRequest, Continuation continuation);

    Object submitApplicantData(ApplicantSubmission applicantSubmission, Continuation continuation) throws SNSException.Unknown;

    Object submitEsignRequest(ESignRequest eSignRequest, Continuation continuation);

    Object updateApplicantInfo(ApplicantDataForm applicantDataForm, Continuation continuation);

    /**
     * identitySide, metadata and documentType are the arguments DefaultImpls can replace.
     * Implementations must therefore accept null identitySide and null documentType.
     */
    Object uploadDocumentFile(String key, File file, String name, IdentitySide identitySide, Map metadata, DocumentType documentType, UploadProgressListener listener, Continuation continuation);

    Object uploadEsignFile(ESignConfirmRequest eSignConfirmRequest, Continuation continuation);

    /**
     * Holds only a static helper. The caller passes the target instance explicitly, so no state is
     * kept here.
     */
    abstract class DefaultImpls {
        // Fills in the default arguments selected by the bit mask.
        public static Object uploadDocumentFile$default(ApplicantDataSource applicantDataSource, String key, File file, String name, IdentitySide identitySide, Map metadata, DocumentType documentType, UploadProgressListener listener, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call with defaults. It is refused with
            // UnsupportedOperationException before anything is forwarded.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
            }
            // Bit 8 nulls identitySide, bit 16 swaps metadata for Kotlin's shared empty map, and
            // bit 32 nulls documentType. key, file, name, listener and continuation always pass
            // through. Example: mask 24 sends a null side, an empty map and the caller's
            // documentType.
            return applicantDataSource.uploadDocumentFile(key, file, name, (mask & 8) != 0 ? null : identitySide, (mask & 16) != 0 ? EmptyMap.INSTANCE : metadata, (mask & 32) != 0 ? null : documentType, listener, continuation);
        }
    }
}
