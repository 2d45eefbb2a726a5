/*
 * Merges passkeys from a KeePass import into the stored passkeys bound to the same database,
 * keeping one KEEPASS_COMPAT entry per normalized domain. Both sides are grouped and reduced with
 * the same comparator. Each imported winner is then matched to the stored winner for its domain,
 * and the other stored entries on that domain are returned as duplicate ids.
 */
package app.vault

import app.passkey.CredentialIdCodec
import raltatix.ru.monica.data.PasskeyEntry

/**
 * Entries whose canonicalId is null or blank get a null key, so every merge step below drops them.
 */
private fun normalizedDomain(entry: PasskeyEntry): String? = CredentialIdCodec.canonicalId(entry.rpId)
    ?.takeIf(String::isNotBlank)

fun mergeKeePassPasskeys(
    databaseId: Long,
    importedPasskeys: List<PasskeyEntry>,
    existingPasskeys: List<PasskeyEntry>
): PasskeyMergeResult {
    // Oldest entry wins; ties go to the lowest id.
    val selectionComparator = compareBy<PasskeyEntry> { it.createdAt }
        .thenBy { it.id }

    // Example: stored ids 5 and 3 on one domain, both with createdAt 100, resolve to id 3, so id 5
    // lands in duplicateIds.
    val existingByDomain = existingPasskeys
        .filter { it.boundKeePassDatabaseId == databaseId && it.providerType == "KEEPASS_COMPAT" }
        .groupBy(::normalizedDomain)
        .filterKeys { it != null }
        .mapValues { (_, group) -> group.minWithOrNull(selectionComparator)!! }

    // Stored entries that share a domain with the chosen one are reported as duplicates.
    val duplicateIds = existingByDomain.values.flatMap { chosen ->
        existingPasskeys
            .filter {
                // Entries with an id of zero or below are never reported as duplicates.
                it.boundKeePassDatabaseId == databaseId &&
                    it.providerType == "KEEPASS_COMPAT" &&
                    normalizedDomain(it) == normalizedDomain(chosen) &&
                    it.id > 0 &&
                    it.id != chosen.id
            }
            .map { it.id }
    }

    val importedByDomain = importedPasskeys
        .filter { it.providerType == "KEEPASS_COMPAT" }
        .groupBy(::normalizedDomain)
        .filterKeys { it != null }
        .mapValues { (_, group) -> group.minWithOrNull(selectionComparator)!! }

    val merged = importedByDomain.mapNotNull { (domain, importedPasskey) ->
        if (domain == null) return@mapNotNull null
        val existing = existingByDomain[domain]
        if (existing == null) {
            importedPasskey.copy(
                id = 0,
                boundKeePassDatabaseId = databaseId,
                providerType = "KEEPASS_COMPAT"
            )
        } else {
            // Taking the stored id, link and category makes the imported data stand in for the
            // stored winner. Favorite stays set if either side had it.
            importedPasskey.copy(
                id = existing.id,
                isFavorite = existing.isFavorite || importedPasskey.isFavorite,
                linkedEntryId = existing.linkedEntryId,
                categoryId = existing.categoryId,
                boundKeePassDatabaseId = databaseId,
                providerType = "KEEPASS_COMPAT"
            )
        }
    }

    return PasskeyMergeResult(
        merged = merged,
        mergedDuplicateIds = duplicateIds
    )
}
