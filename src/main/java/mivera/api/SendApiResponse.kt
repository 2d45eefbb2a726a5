/*
 * Maps one send record to and from JSON, giving each property a PascalCase key that can also be
 * read in camelCase.
 */
package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Encoding writes the SerialName keys, and decoding also accepts the JsonNames spellings as long
 * as the Json instance keeps useAlternativeNames on, which is its default. Any key missing from
 * the input takes its default: non-null strings become empty, counts become zero, disabled becomes
 * false and nullable fields stay null. For example, a body holding only accessCount 3 gives id as
 * an empty string, type as 0 and file as null.
 */
@Serializable
public data class SendApiResponse(
    @SerialName("Id")
    @JsonNames("id")
    public val id: String = "",

    @SerialName("AccessId")
    @JsonNames("accessId")
    public val accessId: String = "",

    @SerialName("UrlB64Key")
    @JsonNames("urlB64Key")
    public val urlB64Key: String? = null,

    @SerialName("Key")
    @JsonNames("key")
    public val key: String = "",

    @SerialName("Type")
    @JsonNames("type")
    public val type: Int = 0,

    @SerialName("Name")
    @JsonNames("name")
    public val name: String? = null,

    @SerialName("Notes")
    @JsonNames("notes")
    public val notes: String? = null,

    @SerialName("File")
    @JsonNames("file")
    public val file: SendFileApiData? = null,

    @SerialName("Text")
    @JsonNames("text")
    public val text: SendTextApiData? = null,

    @SerialName("AccessCount")
    @JsonNames("accessCount")
    public val accessCount: Int = 0,

    @SerialName("MaxAccessCount")
    @JsonNames("maxAccessCount")
    public val maxAccessCount: Int? = null,

    @SerialName("RevisionDate")
    @JsonNames("revisionDate")
    public val revisionDate: String = "",

    @SerialName("ExpirationDate")
    @JsonNames("expirationDate")
    public val expirationDate: String? = null,

    @SerialName("DeletionDate")
    @JsonNames("deletionDate")
    public val deletionDate: String? = null,

    @SerialName("Password")
    @JsonNames("password")
    public val password: String? = null,

    @SerialName("Disabled")
    @JsonNames("disabled")
    public val disabled: Boolean = false,

    @SerialName("HideEmail")
    @JsonNames("hideEmail")
    public val hideEmail: Boolean? = null,
)
