/*
 * Retrofit contract for the applicant verification flow, covering questionnaires, applicant data,
 * payment source info, identifier codes, eKYC, e-signature, video ident, location, agreements and
 * pending status, several of them in pairs where one path names an applicant and another an
 * applicantAction. Every method is suspend and returns a decoded body rather than a Response, so a
 * non-2xx reply surfaces as a thrown HttpException. Ids travel as path segments, codes and
 * idDocSetType as queries and model objects as converted bodies, while updateLocationInfo and
 * createApplicant take a prebuilt RequestBody that is sent as is.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.ApplicantActionData
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDataForm
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDataResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantPayload
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantSubmission
import com.ixrevan.sns.internal.features.data.model.common.remote.AttributesPayload
import com.ixrevan.sns.internal.features.data.model.common.remote.BaseResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.CustomFieldsPayload
import com.ixrevan.sns.internal.features.data.model.common.remote.GpsAddressData
import com.ixrevan.sns.internal.features.data.model.common.remote.NfcData
import com.ixrevan.sns.internal.features.data.model.common.remote.VideoIdentLanguages
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSkipResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.IdentifierResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.PoaStepSettingsResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.QuestionnaireResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VideoIdentResponse
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignProvideDataRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementsRequest
import com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementsResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApplicantService {

    @POST("/resources/sdk/applicant/questionnaires")
    suspend fun submitQuestionnaire(
        @Body data: ApplicantProfile,
    ): QuestionnaireResponse

    /**
     * Uses PATCH on the plural applicantActions path, yet returns the same QuestionnaireResponse
     * as submitQuestionnaire.
     */
    @PATCH("/resources/applicantActions")
    suspend fun updateApplicantActions(
        @Body data: ApplicantActionData,
    ): QuestionnaireResponse

    /**
     * Takes the same ApplicantPayload body as submitApplicantPaymentSourceInfo, but posts it under
     * the applicantActions path.
     */
    @POST("/resources/sdk/applicantActions/paymentSource/info")
    suspend fun submitPaymentSourceInfo(
        @Body info: ApplicantPayload,
    ): BaseResponse

    /**
     * Typed as Any, so callers get the reply as an untyped value with no checked fields.
     */
    @PUT("/resources/sdk/applicant/proofOfResidence/gps/address")
    suspend fun submitGpsAddress(@Body data: GpsAddressData): Any

    @PUT("/resources/sdk/applicantAction/applicantData")
    suspend fun updateActionApplicantData(@Body applicantDataForm: ApplicantDataForm): BaseResponse

    @POST("/resources/sdk/applicant/nfc")
    suspend fun submitNfc(@Body data: NfcData): BaseResponse

    /**
     * Unlike the paths with a leading slash, this one and the other slash-less paths below are
     * resolved by Retrofit relative to the base URL's path rather than the host root; the two
     * forms agree only when the base URL has no path.
     */
    @POST("resources/sdk/applicant/agreement")
    suspend fun submitAgreements(
        @Body agreements: AgreementsRequest
    ): AgreementsResponse

    /**
     * The literal - segment stands where verifyActionIdentifier later puts a verificationId, and
     * actionId selects the action the code is requested for.
     */
    @POST("resources/applicantActions/{actionId}/identifierConfirmation/-/request")
    suspend fun requestActionIdentifierCode(
        @Path("actionId") actionId: String,
        @Body requestCode: ApplicantSubmission
    ): IdentifierResponse

    /**
     * The four esign endpoints, init, request, provideData and confirm, all key on applicantId and
     * answer with the same ESignSubmissionResponse type.
     */
    @POST("/resources/applicants/{applicantId}/esign/confirm")
    suspend fun confirmESign(
        @Path("applicantId") applicantId: String,
        @Body request: ESignConfirmRequest,
    ): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/esign/request")
    suspend fun requestESign(
        @Path("applicantId") applicantId: String,
        @Body request: ESignRequest,
    ): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/esign/provideData")
    suspend fun provideESignData(
        @Path("applicantId") applicantId: String,
        @Body request: ESignProvideDataRequest,
    ): ESignSubmissionResponse

    @POST("resources/applicantActions/{actionId}/agreements")
    suspend fun submitActionAgreements(
        @Path("actionId") actionId: String,
        @Body agreements: AgreementsRequest
    ): AgreementsResponse

    /**
     * Both path ids are required and filled into the URL, while the body carries only custom
     * fields.
     */
    @POST("resources/applicants/{applicantId}/ekyc/confirm/{confirmationId}")
    suspend fun confirmEkyc(
        @Path("applicantId") applicantId: String,
        @Path("confirmationId") confirmationId: String,
        @Body data: CustomFieldsPayload,
    ): EkycResponse

    /**
     * idDocSetType is non-null here, so the query is always sent, unlike the nullable one on
     * ApplicantApi uploads.
     */
    @POST("resources/applicants/{applicantId}/ekyc/submit")
    suspend fun submitEkyc(
        @Path("applicantId") applicantId: String,
        @Query("idDocSetType") idDocSetType: String,
        @Body data: AttributesPayload,
    ): EkycResponse

    /**
     * The code goes as a query parameter on a POST, so it appears in the request URL rather than
     * in a body.
     */
    @POST("resources/applicants/{applicantId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyIdentifier(
        @Path("applicantId") applicantId: String,
        @Path("verificationId") verificationId: String,
        @Query("code") code: String
    ): IdentifierResponse

    @GET("/resources/sdk/poaStepSettings/{poaStepSettingId}")
    suspend fun getPoaStepSettings(
        @Path("poaStepSettingId") poaStepSettingId: String
    ): PoaStepSettingsResponse

    /**
     * Sends a prebuilt RequestBody as is and returns the reply as a generic Map<String, Any>
     * rather than a model.
     */
    @POST("/resources/applicants/{applicantId}/info/location")
    suspend fun updateLocationInfo(
        @Path("applicantId") applicantId: String,
        @Body data: RequestBody
    ): Map<String, Any>

    /**
     * Unlike updateLocationInfo, the path names no applicant and nothing is sent in a body.
     */
    @POST("/resources/applicants/info/location/skip")
    suspend fun skipLocationInfo(): BaseResponse

    /**
     * Creation goes through PATCH on a relative path with a raw RequestBody, so the caller builds
     * the whole payload.
     */
    @PATCH("resources/applicants")
    suspend fun createApplicant(@Body applicantAndLanguage: RequestBody): BaseResponse

    @POST("/resources/sdk/applicants/paymentSource/info")
    suspend fun submitApplicantPaymentSourceInfo(@Body info: ApplicantPayload): BaseResponse

    @PUT("/resources/sdk/applicant/applicantData")
    suspend fun updateApplicantData(@Body applicantDataForm: ApplicantDataForm): BaseResponse

    @POST("resources/applicants/{applicantId}/identifierConfirmation/-/request")
    suspend fun requestIdentifierConfirmation(
        @Path("applicantId") applicantId: String,
        @Body data: ApplicantSubmission
    ): IdentifierResponse

    /**
     * The actionId placeholder is bound to a Kotlin parameter named applicantId; its value fills
     * the applicantActions segment.
     */
    @POST("resources/applicantActions/{actionId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyActionIdentifier(
        @Path("actionId") applicantId: String,
        @Path("verificationId") verificationId: String,
        @Query("code") code: String
    ): IdentifierResponse

    /**
     * Posts no body, so applicantId alone identifies what is skipped, and the reply uses the
     * separate EkycSkipResponse type.
     */
    @POST("resources/applicants/{applicantId}/ekyc/skip")
    suspend fun skipEkyc(@Path("applicantId") applicantId: String): EkycSkipResponse

    /**
     * Takes no arguments; apply returns a VideoIdentResponse, while confirmVideoIdent returns only
     * a BaseResponse.
     */
    @POST("/resources/sdk/videoIdent/apply")
    suspend fun applyVideoIdent(): VideoIdentResponse

    @POST("/resources/applicants/{applicantId}/esign/init")
    suspend fun initESign(
        @Path("applicantId") applicantId: String): ESignSubmissionResponse

    @POST("/resources/sdk/videoIdent/confirm")
    suspend fun confirmVideoIdent(): BaseResponse

    /**
     * Names the applicant in the path, whereas setActionPendingStatus carries no id at all.
     */
    @POST("/resources/applicants/{applicantId}/status/pending")
    suspend fun setPendingStatus(@Path("applicantId") applicantId: String): BaseResponse

    @GET("/resources/sdk/applicant/applicantData")
    suspend fun getApplicantData(): ApplicantDataResponse

    /**
     * questionnaireId is inserted after the fixed -;id= text within one path segment, which is
     * then followed by /one.
     */
    @GET("/resources/questionnaires/-;id={questionnaireId}/one")
    suspend fun getQuestionnaire(@Path("questionnaireId") questionnaireId: String): QuestionnaireResponse

    @GET("/resources/sdk/applicantAction/applicantData")
    suspend fun getActionApplicantData(): ApplicantDataResponse

    /**
     * Another slash-less path, resolved relative to the base URL path; it takes no arguments.
     */
    @GET("resources/sdk/videoIdent/availableLanguages")
    suspend fun getVideoIdentLanguages(): VideoIdentLanguages

    /**
     * Carries no id in path or body, unlike setPendingStatus, which names the applicant.
     */
    @POST("/resources/sdk/applicantAction/status/pending")
    suspend fun setActionPendingStatus(): BaseResponse

}
