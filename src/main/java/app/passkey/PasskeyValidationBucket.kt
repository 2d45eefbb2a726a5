/*
 * Groups passkey validation counts for one package and rpId, with the latest time and reasons.
 */
package app.passkey

internal data class PasskeyValidationBucket(
    val packageName: String,
    val rpId: String,
    val total: Int,
    val suspicious: Int,
    val strictCandidates: Int,
    val lastAt: Long,
    val lastReasons: String
)
