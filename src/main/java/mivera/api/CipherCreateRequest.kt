package mivera.api

import kotlinx.serialization.Serializable

/**
 * Body of POST ciphers: the fields of CipherUpdateRequest, every string an encrypted cipher string.
 */
@Serializable
data class CipherCreateRequest(
    val type: Int,
    val folderId: String? = null,
    val name: String,
    val notes: String? = null,
    val login: CipherLoginApiData? = null,
    val card: CipherCardApiData? = null,
    val identity: CipherIdentityApiData? = null,
    val secureNote: CipherSecureNoteApiData? = null,
    val sshKey: CipherSshKeyApiData? = null,
    val fields: List<CipherFieldApiData>? = null,
    val favorite: Boolean = false,
    val reprompt: Int = 0,
)
