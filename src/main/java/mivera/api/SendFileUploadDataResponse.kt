package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Reply to sends/file/v2: where the file goes (fileUploadType 0 = sends/{id}/file/{fileId},
 * otherwise a PUT to url) and the Send as created.
 */
@Serializable
data class SendFileUploadDataResponse(
    @SerialName("FileUploadType") @JsonNames("fileUploadType") val fileUploadType: Int = 0,
    @SerialName("Url") @JsonNames("url") val url: String? = null,
    @SerialName("SendResponse") @JsonNames("sendResponse") val sendResponse: SendApiResponse? = null,
)
