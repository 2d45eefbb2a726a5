/*
 * Uploads a file for a vault item by one of two routes chosen by useSend. A nonzero value PUTs the
 * raw bytes to a URL resolved by the repository, through an HTTP client built for the vault's
 * server. Zero posts the file as a multipart part to the vault API with the bearer token and the
 * cipher and send ids. Each route returns normally on success and otherwise throws IOException
 * with a status-based message, giving 413 its own wording.
 */
package mivera.repository

import mivera.api.HttpClientFactory
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import raltatix.ru.monica.data.mivera.MiveraVault
import java.io.File
import java.io.IOException

internal class UploadAttachmentCoroutine(
    private val useSend: Int,
    private val file: File,
    private val fileName: String,
    private val repo: MiveraRepository,
    private val vault: MiveraVault,
    private val accessToken: String,
    private val cipherId: String,
    private val sendId: String,
    private val uploadUrl: String,
) {
    public final suspend operator fun invoke(
        c: CoroutineScope,
    ) {
        // This branch either returns or throws, so the multipart upload below runs only when
        // useSend is 0.
        if (useSend != 0) {
            // Upload the raw file straight to the resolved URL as a block blob.
            val requestBody = file.asRequestBody("application/octet-stream".toMediaType())

            val resolvedUploadUrl =
                repo.sendUploadUrl(
                    vault,
                    uploadUrl,
                )

            // The block-blob header is sent with the PUT so the target stores the body as a single
            // blob. The response is closed by use on every exit.
            HttpClientFactory.createClient(
                serverUrl = vault.serverUrl,
            ).newCall(
                Request.Builder()
                    .url(
                        resolvedUploadUrl,
                    )
                    .put(requestBody)
                    .header("x-ms-blob-type", "BlockBlob")
                    .build(),
            ).execute().use { resp ->
                    if (resp.code == 201 || resp.isSuccessful) {
                        return
                    }

                    // For example, a 500 response yields the message ending in ": 500", while 413
                    // names Payload Too Large.
                    val msg =
                        if (resp.code == 413) {
                            "文件上传失败: 413 Payload Too Large"
                        } else {
                            "文件上传失败: ${resp.code}"
                        }
                    throw IOException(msg)
                }
        }

        val requestBody = file.asRequestBody("application/octet-stream".toMediaType())

        // The file travels as the form field "data", carrying fileName as its filename.
        val multipart =
            MultipartBody.Part.createFormData(
                "data",
                fileName,
                requestBody,
            )
        val resp =
            repo.apiManager.getVaultApi(vault).uploadSendFile(
                "Bearer $accessToken",
                cipherId,
                sendId,
                multipart,
            )
        if (!resp.isSuccessful) {
            // The 413 message reports the local file length formatted by the repository. Other
            // failures include both the status code and the status message.
            val msg =
                if (resp.code() == 413) {
                    "文件上传失败: 413 Payload Too Large（加密后上传大小 ${
                        repo.formatSize(
                            file.length(),
                        )
                    }，已超出服务器允许的上传体积）"
                } else {
                    "文件上传失败: ${resp.code()} ${resp.message()}"
                }
            throw IOException(msg)
        }
    }
}
