package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Sync response.
 *
 * PascalCase is declared as the primary key name, with lowercase aliases
 * accepted when decoding.
 */
@Serializable
data class SyncResponse(
    @SerialName("Profile") @JsonNames("profile")
    val profile: ProfileResponse,
    @SerialName("Folders") @JsonNames("folders")
    val folders: List<FolderApiResponse> = emptyList(),
    @SerialName("Ciphers") @JsonNames("ciphers")
    val ciphers: List<CipherApiResponse> = emptyList(),
    @SerialName("Collections") @JsonNames("collections")
    val collections: List<CollectionResponse>? = null,
    @SerialName("Policies") @JsonNames("policies")
    val policies: List<PolicyResponse>? = null,
    @SerialName("Sends") @JsonNames("sends")
    val sends: List<SendApiResponse>? = null,
)
