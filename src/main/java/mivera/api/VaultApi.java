/*
 * Retrofit declarations of the vault calls, all Kotlin suspend functions that take the
 * Continuation last. They cover reading, creating, updating, soft-deleting, restoring and deleting
 * ciphers, cipher attachments, sync, folders, sends and two email-code requests.
 * createCipherAttachment and createFileSend return upload response objects. Separate multipart
 * calls then post content to paths keyed by an attachment id or a file id.
 */
package mivera.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every call except sendEmailLogin and resendNewDeviceOtp takes its Authorization header as an
 * argument, and nothing here adds one. Results come wrapped in Response, so error statuses arrive without an exception.
 */
public interface VaultApi {

    @GET("ciphers/{id}")
    Object getCipher(@Header("Authorization") String authorization, @Path("id") String id, Continuation<? super Response<CipherApiResponse>> continuation);

    /**
     * GET, DELETE and the multipart POST below share this path and differ only in the HTTP method.
     */
    @GET("ciphers/{id}/attachment/{attachmentId}")
    Object getAttachment(@Header("Authorization") String authorization, @Path("id") String id, @Path("attachmentId") String attachmentId, Continuation<? super Response<AttachmentDownloadInfo>> continuation);

    @DELETE("ciphers/{id}/attachment/{attachmentId}")
    Object deleteAttachment(@Header("Authorization") String authorization, @Path("id") String id, @Path("attachmentId") String attachmentId, Continuation<? super Response<Unit>> continuation);

    /**
     * excludeDomains goes out as the query text "true" or "false". Its helper defaults it to true.
     */
    @GET("sync")
    Object sync(@Header("Authorization") String authorization, @Query("excludeDomains") boolean excludeDomains, Continuation<? super Response<SyncResponse>> continuation);

    @POST("two-factor/send-email-login")
    Object sendEmailLogin(@Body SendEmailLoginRequest sendEmailLoginRequest, Continuation<? super Response<Unit>> continuation);

    /**
     * Asks for the new-device code to be emailed again. Like sendEmailLogin, it takes no
     * Authorization header.
     */
    @POST("accounts/resend-new-device-otp")
    Object resendNewDeviceOtp(@Body SendEmailLoginRequest sendEmailLoginRequest, Continuation<? super Response<Unit>> continuation);

    /**
     * Replaces the cipher with the request body via PUT. restoreCipher also uses PUT, but on the
     * /restore path and with no body.
     */
    @PUT("ciphers/{id}")
    Object updateCipher(@Header("Authorization") String authorization, @Path("id") String id, @Body CipherUpdateRequest cipherUpdateRequest, Continuation<? super Response<CipherApiResponse>> continuation);

    @DELETE("ciphers/{id}")
    Object deleteCipher(@Header("Authorization") String authorization, @Path("id") String id, Continuation<? super Response<Unit>> continuation);

    /**
     * Both send-creation calls take a SendCreateRequest. This one posts to sends/file/v2 and
     * returns upload data, while createSend posts to sends and returns a SendApiResponse.
     */
    @POST("sends/file/v2")
    Object createFileSend(@Header("Authorization") String authorization, @Body SendCreateRequest sendCreateRequest, Continuation<? super Response<SendFileUploadDataResponse>> continuation);

    @POST("sends")
    Object createSend(@Header("Authorization") String authorization, @Body SendCreateRequest sendCreateRequest, Continuation<? super Response<SendApiResponse>> continuation);

    /**
     * Two unnamed parts, passed as prebuilt MultipartBody.Part values and written into the body in
     * parameter order.
     */
    @Multipart
    @POST("ciphers/{id}/attachment/{attachmentId}")
    Object uploadCipherAttachment(@Header("Authorization") String authorization, @Path("id") String id, @Path("attachmentId") String attachmentId, @Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart, Continuation<? super Response<Unit>> continuation);

    @DELETE("sends/{id}")
    Object deleteSend(@Header("Authorization") String authorization, @Path("id") String id, Continuation<? super Response<Unit>> continuation);

    @POST("folders")
    Object createFolder(@Header("Authorization") String authorization, @Body FolderCreateRequest folderCreateRequest, Continuation<? super Response<FolderApiResponse>> continuation);

    @POST("ciphers/{id}/attachment/v2")
    Object createCipherAttachment(@Header("Authorization") String authorization, @Path("id") String id, @Body AttachmentUploadRequest attachmentUploadRequest, Continuation<? super Response<AttachmentUploadResponse>> continuation);

    /**
     * Sends DELETE to ciphers/{id}/delete, whereas deleteCipher sends DELETE to ciphers/{id}
     * itself.
     */
    @DELETE("ciphers/{id}/delete")
    Object softDeleteCipher(@Header("Authorization") String authorization, @Path("id") String id, Continuation<? super Response<Unit>> continuation);

    /**
     * Takes a single part, unlike the two-part cipher attachment upload.
     */
    @Multipart
    @POST("sends/{id}/file/{fileId}")
    Object uploadSendFile(@Header("Authorization") String authorization, @Path("id") String id, @Path("fileId") String fileId, @Part MultipartBody.Part filePart, Continuation<? super Response<Unit>> continuation);

    @PUT("ciphers/{id}/restore")
    Object restoreCipher(@Header("Authorization") String authorization, @Path("id") String id, Continuation<? super Response<CipherApiResponse>> continuation);

    @POST("ciphers")
    Object createCipher(@Header("Authorization") String authorization, @Body CipherCreateRequest cipherCreateRequest, Continuation<? super Response<CipherApiResponse>> continuation);

    abstract class DefaultImpls {
        /**
         * Authorization is index 0 and is never defaulted. Bit 2 is excludeDomains at index 1, so
         * mask 2 sends excludeDomains=true whatever the caller passed.
         */
        public static Object sync$default(VaultApi vaultApi, String authorization, boolean excludeDomains, Continuation continuation, int defaultMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sync");
            }
            if ((defaultMask & 2) != 0) {
                excludeDomains = true;
            }
            return vaultApi.sync(authorization, excludeDomains, continuation);
        }
    }
}
