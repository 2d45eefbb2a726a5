/*
 * Encrypts a local file and uploads it as a server attachment, downloads and decrypts server
 * attachments, and checks whether one exists. Both transfer paths end the same way: the plaintext
 * goes to storage.store, and the per-file key bytes it returns are wrapped by keyVault before an
 * Attachment record is built. Ciphertext and plaintext are staged in temp files in the app cache
 * directory. Each exit path closes the transfer key and deletes those files. Network failures
 * surface as AttachmentErrors.HttpFailure, with the status code when one exists and null when the
 * request never completed.
 */
package app.attachments

import android.content.Context
import mivera.api.AttachmentUploadRequest
import mivera.api.AttachmentUploadResponse
import mivera.api.CipherAttachmentApiData
import mivera.api.VaultApi
import crypto.AttachmentCrypto
import errors.AttachmentErrors
import crypto.KeyMaterial.SymmetricKey as WrappingKey
import keywrap.AttachmentStorage
import keywrap.CekWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import raltatix.ru.monica.attachments.model.Attachment
import java.io.IOException

/**
 * Moves Mivera attachments between the server and local storage. The transfer key is used only
 * for the wire format; the local copy gets its own key, wrapped by keyVault.
 */
class AttachmentTransfer(
    private val context: Context,
    private val storage: AttachmentStorage,
    private val keyVault: CekWrapper,
) {
    companion object

    /**
     * Server credentials, the target cipher id and the wrapping key for one upload call. The
     * wrapping key is used here both for the attachment's content key and for the file name.
     */
    data class UploadContext(
        val vaultApi: VaultApi,
        val httpClient: OkHttpClient,
        val accessToken: String,
        val cipherId: String,
        val wrappingKey: WrappingKey,
    )

    suspend fun uploadAttachment(
        parentId: Long,
        fileName: String,
        mimeType: String,
        inputStream: java.io.InputStream,
        fileSize: Long,
        uploadCtx: UploadContext,
    ): Attachment {
        return withContext(Dispatchers.IO) {
            // The pair is destructured in order: cek encrypts and decrypts the bytes in this call
            // and must be closed on every exit, while encryptedKey is what the server receives and
            // what the record keeps as miveraFileKeyEnc.
            val (cek, encryptedKey) = AttachmentCrypto.wrap(uploadCtx.wrappingKey)

            // Holds the ciphertext between encryption and upload. Every failure branch below
            // deletes it, and the finally after the local store deletes it on success.
            val tempFile = java.io.File.createTempFile("bw_att_", ".bin", context.applicationContext.cacheDir)
            // Catching Throwable means cancellation and runtime errors also close cek and remove
            // the temp file before being rethrown unchanged.
            val encryptResult = try {
                tempFile.outputStream().buffered(1024 * 8).use { output: java.io.OutputStream ->
                    AttachmentCrypto.encrypt(inputStream, output, cek)
                }
            } catch (throwable: Throwable) {
                cek.close()
                tempFile.delete()
                throw throwable
            }

            val encryptedFileName = AttachmentCrypto.encryptFileName(fileName, uploadCtx.wrappingKey)

            // The server is given the ciphertext length from disk, not the caller's plaintext
            // fileSize.
            val encryptedLength = tempFile.length()

            // An IOException here becomes HttpFailure(null), because no status code exists.
            val uploadResponse = try {
                val request = AttachmentUploadRequest(
                    key = encryptedKey,
                    fileName = encryptedFileName,
                    fileSize = encryptedLength.toString(),
                )
                uploadCtx.vaultApi.createCipherAttachment(
                    uploadCtx.accessToken.toBearerHeader(),
                    uploadCtx.cipherId,
                    request,
                )
            } catch (e: IOException) {
                cek.close()
                tempFile.delete()
                throw AttachmentErrors.HttpFailure(null)
            }

            if (!uploadResponse.isSuccessful) {
                cek.close()
                tempFile.delete()
                throw AttachmentErrors.HttpFailure(uploadResponse.code())
            }

            // A successful status with no body is still a failure, reported with that status code.
            val uploadData = uploadResponse.body() ?: run {
                cek.close()
                tempFile.delete()
                throw AttachmentErrors.HttpFailure(uploadResponse.code())
            }

            // resolveCipherKey yields the new attachment's id. Without one, nothing can be
            // uploaded, so the call fails with the create response's status code.
            val attachmentId = resolveCipherKey(uploadData) ?: run {
                cek.close()
                tempFile.delete()
                throw AttachmentErrors.HttpFailure(uploadResponse.code())
            }

            // Upload type 0 goes through the API, any other type to the returned blob URL
            try {
                // Type 0 sends the key and the ciphertext as multipart through the API. Any other
                // type PUTs the ciphertext to the returned URL, and a missing URL fails with no
                // status code.
                if (uploadData.getFileUploadType() == 0) {
                    postCipherKey(
                        uploadCtx,
                        uploadCtx.cipherId,
                        attachmentId,
                        encryptedKey,
                        tempFile,
                    )
                } else {
                    val uploadUrl = uploadData.getUrl() ?: throw AttachmentErrors.HttpFailure(null)
                    putBlob(
                        uploadCtx.httpClient,
                        uploadUrl,
                        tempFile,
                    )
                }
            } catch (error: AttachmentErrors) {
                // AttachmentErrors from either upload helper are rethrown as they are, keeping
                // their status code. Raw IOExceptions are turned into HttpFailure(null).
                cek.close()
                tempFile.delete()
                throw error
            } catch (e: IOException) {
                cek.close()
                tempFile.delete()
                throw AttachmentErrors.HttpFailure(null)
            }

            // Decrypt the uploaded data again and keep it in local storage
            val stored = try {
                // The ciphertext just sent is decrypted again with cek, so the local copy comes
                // from the same bytes that went to the server. storage.store returns a record with
                // its own cekBytes, separate from cek.
                tempFile.inputStream().use { encryptedInput: java.io.InputStream ->
                    val plainTempFile = java.io.File.createTempFile(
                        "bw_att_plain_",
                        ".bin",
                        context.applicationContext.cacheDir,
                    )
                    try {
                        plainTempFile.outputStream().buffered(1024 * 8).use { output: java.io.OutputStream ->
                            AttachmentCrypto.decrypt(encryptedInput, output, cek)
                        }
                        plainTempFile.inputStream().use { plainInput -> storage.store(plainInput) }
                    } finally {
                        // Deleted in finally, so plaintext sits in the cache only between
                        // decryption and storage.store.
                        plainTempFile.delete()
                    }
                }
            } finally {
                // By this point the upload has succeeded, so cek and the ciphertext file are
                // released whether or not the local store worked.
                cek.close()
                tempFile.delete()
            }

            val storedWrappedCek = try {
                // If wrapping fails, the stored file is deleted on a best-effort basis, since
                // errors from delete are swallowed, and MissingCek is thrown. The finally zeroes
                // the raw key bytes in both outcomes.
                keyVault.wrapCek(stored.cekBytes)
            } catch (throwable: Throwable) {
                runCatching { storage.delete(stored.fileName) }
                throw AttachmentErrors.MissingCek
            } finally {
                stored.cekBytes.fill(0)
            }

            val now = System.currentTimeMillis()
            // A positive size reported by encryption wins. Otherwise the caller's fileSize is
            // used: a report of 0 with fileSize 2048 gives 2048.
            val sizeBytes = encryptResult.sizeBytes.takeIf { it > 0L } ?: fileSize
            // Null when the response has no cipher data or no listed attachment matches
            // attachmentId.
            val remoteUrl = uploadData.getCipherResponse()?.attachments
                ?.firstOrNull { it.id == attachmentId }
                ?.url

            // The record holds both keys: miveraFileKeyEnc for the server copy and wrappedCek for
            // the local file at localPath.
            Attachment(
                id = 0L,
                parentPasswordId = parentId,
                source = "MIVERA",
                fileName = fileName,
                mimeType = mimeType,
                sizeBytes = sizeBytes,
                sha256Hex = encryptResult.sha256Hex,
                wrappedCek = storedWrappedCek,
                localPath = stored.fileName,
                miveraAttachmentId = attachmentId,
                miveraUrl = remoteUrl,
                miveraFileKeyEnc = encryptedKey,
                downloadState = "DOWNLOADED",
                createdAt = now,
                updatedAt = now,
            )
        }
    }

    suspend fun downloadAttachment(
        pending: Attachment,
        miveraAtt: CipherAttachmentApiData,
        vaultApi: VaultApi,
        httpClient: OkHttpClient,
        accessToken: String,
        cipherId: String,
        wrappingKey: WrappingKey,
    ): Attachment {
        return withContext(Dispatchers.IO) {
            // The key in the server metadata wins over the one saved on the pending record. With
            // neither, MissingCek is thrown before any network call.
            val keyEnc = miveraAtt.key
                ?: pending.miveraFileKeyEnc
                ?: throw AttachmentErrors.MissingCek

            // The outer try/finally starts further down, so every failure between here and there
            // must close this key by hand, as the URL lookup does.
            val unwrappedCek = AttachmentCrypto.deriveKey(keyEnc, wrappingKey)

            // The URL in the metadata is used when present. Otherwise it is fetched from
            // getAttachment, where a transport error, a non-2xx status or a missing URL each ends
            // the call.
            val downloadUrl = miveraAtt.url ?: run {
                val response = try {
                    vaultApi.getAttachment(
                        accessToken.toBearerHeader(),
                        cipherId,
                        miveraAtt.id,
                    )
                } catch (e: IOException) {
                    unwrappedCek.close()
                    throw AttachmentErrors.HttpFailure(null)
                }
                if (!response.isSuccessful) {
                    unwrappedCek.close()
                    throw AttachmentErrors.HttpFailure(response.code())
                }
                val fallbackUrl = response.body()?.getUrl()
                if (fallbackUrl == null) {
                    unwrappedCek.close()
                    throw AttachmentErrors.HttpFailure(response.code())
                }
                fallbackUrl
            }

            val tempEncFile = java.io.File.createTempFile(
                "bw_dl_",
                ".bin",
                context.applicationContext.cacheDir,
            )

            // This finally closes the key and deletes the ciphertext temp file on both success and
            // failure.
            try {
                val request = Request.Builder().url(downloadUrl).get().build()
                val httpResponse = try {
                    httpClient.newCall(request).execute()
                } catch (e: IOException) {
                    throw AttachmentErrors.HttpFailure(null)
                }
                httpResponse.use { response ->
                    if (!response.isSuccessful) {
                        throw AttachmentErrors.HttpFailure(response.code)
                    }
                    val body = response.body ?: throw AttachmentErrors.HttpFailure(response.code)
                    // The whole ciphertext is copied to disk before decryption begins, so a failed
                    // download throws before anything reaches storage.
                    body.byteStream().use { input: java.io.InputStream ->
                        tempEncFile.outputStream().buffered(1024 * 8).use { output: java.io.OutputStream ->
                            input.copyTo(output)
                        }
                    }
                }

                val tempPlainFile = java.io.File.createTempFile(
                    "bw_dl_plain_",
                    ".bin",
                    context.applicationContext.cacheDir,
                )
                // The plaintext temp file is removed in finally whether decryption or
                // storage.store succeeds or fails.
                val stored = try {
                    tempEncFile.inputStream().buffered(1024 * 8).use { input: java.io.InputStream ->
                        tempPlainFile.outputStream().buffered(1024 * 8).use { output: java.io.OutputStream ->
                            AttachmentCrypto.decrypt(input, output, unwrappedCek)
                        }
                    }
                    tempPlainFile.inputStream().use { plainInput -> storage.store(plainInput) }
                } finally {
                    tempPlainFile.delete()
                }

                // Unlike upload, the hash and size here come from the storage record, not from the
                // encryption step.
                val sha256Hex = stored.sha256Hex

                val storedWrappedCek = try {
                    keyVault.wrapCek(stored.cekBytes)
                } catch (throwable: Throwable) {
                    runCatching { storage.delete(stored.fileName) }
                    throw AttachmentErrors.MissingCek
                } finally {
                    stored.cekBytes.fill(0)
                }

                val sizeBytes = stored.sizeBytes

                val now = System.currentTimeMillis()

                // copy keeps the pending record's id, names and server fields. A reported size of
                // 0 keeps the pending size, and the key used to decrypt is saved for later
                // downloads.
                pending.copy(
                    sizeBytes = if (sizeBytes > 0) sizeBytes else pending.sizeBytes,
                    sha256Hex = sha256Hex,
                    wrappedCek = storedWrappedCek,
                    localPath = stored.fileName,
                    miveraFileKeyEnc = keyEnc,
                    downloadState = "DOWNLOADED",
                    updatedAt = now,
                )
            } finally {
                unwrappedCek.close()
                tempEncFile.delete()
            }
        }
    }

    suspend fun checkAttachmentExists(
        vaultApi: VaultApi,
        accessToken: String,
        cipherId: String,
        attachmentId: String,
    ): Boolean {
        return withContext(Dispatchers.IO) {
            val response = try {
                vaultApi.getAttachment(
                    accessToken.toBearerHeader(),
                    cipherId,
                    attachmentId,
                )
            } catch (e: IOException) {
                throw AttachmentErrors.HttpFailure(null)
            }
            // Only 200 and 204 count as present and only 404 as absent. Any other status, such as
            // 401, throws with its code instead of returning false.
            when (response.code()) {
                200, 204 -> true
                404 -> false
                else -> throw AttachmentErrors.HttpFailure(response.code())
            }
        }
    }

    private suspend fun postCipherKey(
        uploadCtx: UploadContext,
        cipherId: String,
        attachmentId: String,
        key: String,
        encryptedFile: java.io.File,
    ) {
        withContext(Dispatchers.IO) {
            // The form fields are named key and data, and the ciphertext part has the file name
            // blob. Transport errors propagate to uploadAttachment, which maps them to
            // HttpFailure(null).
            val keyPart = MultipartBody.Part.createFormData("key", key)
            val dataPart = MultipartBody.Part.createFormData(
                "data",
                "blob",
                encryptedFile.asRequestBody("application/octet-stream".toMediaType()),
            )

            val response = uploadCtx.vaultApi.uploadCipherAttachment(
                uploadCtx.accessToken.toBearerHeader(),
                cipherId,
                attachmentId,
                keyPart,
                dataPart,
            )
            if (!response.isSuccessful) {
                throw AttachmentErrors.HttpFailure(response.code())
            }
        }
    }

    private suspend fun putBlob(
        httpClient: OkHttpClient,
        uploadUrl: String,
        encryptedFile: java.io.File,
    ) {
        withContext(Dispatchers.IO) {
            val requestBody = encryptedFile
                .asRequestBody("application/octet-stream".toMediaType())

            // The x-ms-blob-type BlockBlob header is what Azure Blob Storage requires for a
            // single-request Put Blob.
            val request = Request.Builder()
                .url(uploadUrl)
                .put(requestBody)
                .header("x-ms-blob-type", "BlockBlob")
                .build()

            val response = httpClient.newCall(request).execute()
            // use closes the response even when the status check throws.
            response.use { r: Response ->
                if (!r.isSuccessful) {
                    throw AttachmentErrors.HttpFailure(r.code)
                }
            }
        }
    }

    private fun String.toBearerHeader(): String = "Bearer $this"

    /**
     * A non-blank id in the response wins. Otherwise the cipher's attachment with the greatest id
     * by string order is taken, so ids a1 and b2 give b2. Null when neither is available.
     */
    private fun resolveCipherKey(uploadData: AttachmentUploadResponse): String? {
        uploadData.getAttachmentId()?.takeIf { it.isNotBlank() }?.let { return it }
        val attachments = uploadData.getCipherResponse()?.attachments ?: return null
        val latestAttachment = attachments.maxByOrNull { it.id }
        return latestAttachment?.id
    }
}
