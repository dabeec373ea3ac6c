/*
 * Retrofit contract for applicant image resources, with parallel applicant and applicantAction
 * paths: uploads post a multipart image plus a metadata part, per-call headers and an optional
 * idDocSetType query, while delete and fetch address a resource by integer id.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentUploadResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.ResourceUploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApplicantApi {

    /**
     * Returns Unit, so the reply body is discarded and a non-2xx status is thrown as an
     * HttpException.
     */
    @DELETE("/resources/sdk/applicant/resources/{imageId}")
    suspend fun deleteResource(@Path("imageId") imageId: Int)

    /**
     * The URL placeholder is resourceId, though the Kotlin parameter is named imageId.
     */
    @DELETE("/resources/sdk/applicantAction/resources/{resourceId}")
    suspend fun deleteActionResource(@Path("resourceId") imageId: Int)

    /**
     * The query preview=false is fixed in the path; the raw Response leaves status checks and
     * reading of the bytes to the caller.
     */
    @GET("/resources/sdk/applicant/resources/{imageId}?preview=false")
    suspend fun getResource(@Path("imageId") imageId: Int): Response<ResponseBody>

    /**
     * A null idDocSetType drops the query parameter, and the wrapped Response lets callers inspect
     * error statuses instead of catching an exception.
     */
    @Multipart
    @POST("/resources/sdk/applicant/resources")
    suspend fun uploadResource(
        @Part image: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String?,
    ): Response<DocumentUploadResponse>

    @Multipart
    @POST("/resources/sdk/applicantAction/resources")
    suspend fun uploadActionResource(
        @Part image: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String?,
    ): Response<ResourceUploadResponse>

}
