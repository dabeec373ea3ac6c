/*
 * Declares document operations as suspending-style calls returning the result or Kotlin's
 * suspension marker. These cover uploads by File, InputStream or byte array, MRTD and MRZ
 * submissions, batch and payload sends, and document lookup. The nested DefaultImpls resolves
 * omitted optional arguments for uploadFile and uploadStream from a bit mask. It then calls the
 * abstract method on the passed instance, so defaults stay consistent across implementations.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.MRTDError;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantPayload;
import com.ixrevan.sns.internal.features.data.model.common.remote.AttributesPayload;
import com.ixrevan.sns.internal.features.data.model.common.remote.CustomFieldsPayload;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyMap;
import kotlin.coroutines.Continuation;

public interface DocumentRepository {

    Object cancelUpload(String id, Continuation continuation);

    Object clearDocuments(Continuation continuation);

    Object deleteDocument(String id, Continuation continuation);

    Object finishUpload(Continuation continuation);

    Object getDocumentDetails(String id, Continuation continuation);

    Object getDocumentLimit(int value, Continuation continuation);

    Object loadDocuments(Continuation continuation);

    Object refreshDocuments(Continuation continuation);

    Object sendBatch(List items, Continuation continuation);

    Object sendPayload(ApplicantPayload applicantPayload, boolean flag, Continuation continuation);

    Object setAttributes(String id, String key, AttributesPayload attributesPayload, Continuation continuation);

    Object setMetadata(String id, String key, CustomFieldsPayload customFieldsPayload, Continuation continuation);

    /**
     * Two name/value pairs after the id, with no list and no error object, unlike submitMrzFields
     * and submitMrtdError.
     */
    Object submitMrtdData(String id, String name, String value, String extraName, String extraValue, Continuation continuation);

    Object submitMrtdError(String id, String name, String value, MRTDError mrtdError, Continuation continuation);

    Object submitMrzFields(String id, String name, String value, List fields, Continuation continuation);

    Object uploadBytes(String id, byte[] data, Continuation continuation);

    abstract class DefaultImpls {
        // Fills in the default arguments selected by the bit mask.
        public static Object uploadStream$default(DocumentRepository documentRepository, String key, InputStream inputStream, String name, IdentitySide identitySide, Map metadata, DocumentType documentType, Continuation continuation, int mask, Object handler) {
            // Refuses super calls with defaults, as uploadFile$default does below.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
            }
            // Only bit 16 is read here; it swaps metadata for Kotlin's shared empty map.
            // identitySide and documentType pass through as given. Example: mask 56 still forwards
            // the caller's side and type, with an empty map.
            return documentRepository.uploadStream(key, inputStream, name, identitySide, (mask & 16) != 0 ? EmptyMap.INSTANCE : metadata, documentType, continuation);
        }

        /**
         * Reads three bits, 8, 16 and 32, matching identitySide, metadata and documentType as the
         * fourth, fifth and sixth parameters.
         */
        public static Object uploadFile$default(DocumentRepository documentRepository, String key, File file, String name, IdentitySide identitySide, Map metadata, DocumentType documentType, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
            }
            // Example: mask 40 (8 + 32) sends a null side and a null type but keeps the caller's
            // metadata.
            return documentRepository.uploadFile(key, file, name, (mask & 8) != 0 ? null : identitySide, (mask & 16) != 0 ? EmptyMap.INSTANCE : metadata, (mask & 32) != 0 ? null : documentType, continuation);
        }
    }

    /**
     * Target of uploadFile$default, which passes null identitySide or documentType when bits 8 or
     * 32 are set. Implementations must accept null in those positions.
     */
    Object uploadFile(String key, File file, String name, IdentitySide identitySide, Map metadata, DocumentType documentType, Continuation continuation);

    Object uploadStream(String key, InputStream inputStream, String name, IdentitySide identitySide, Map metadata, DocumentType documentType, Continuation continuation);
}
