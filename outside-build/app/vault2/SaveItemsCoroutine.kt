/*
 * Writes one note into every selected storage target and ties all the copies together with a
 * shared replica group id. The edited record, if there is one, is saved into a primary target.
 * Each other selected target gets its existing replica updated, or a new note created when it has
 * none. Replicas in targets that are no longer selected are then deleted. Targets are matched only
 * by stableKey. The cleanup reads settingsFlow a second time after the writes and does not reuse
 * the earlier snapshot.
 */
package app.vault2

import kotlinx.coroutines.flow.first
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.StorageTarget
import raltatix.ru.monica.data.model.toStorageTarget
import java.util.Date
import java.util.UUID

/**
 * A null itemId means a new note. updatedAt reaches only the updateNote calls, and every copy, new
 * or updated, gets the same title, content, tags, flags and sortKey.
 */
suspend fun NoteViewModel.saveItems(
    targets: List<StorageTarget>,
    itemId: Long?,
    title: String,
    content: String,
    tags: List<String>,
    isPinned: Boolean,
    isArchived: Boolean,
    sortKey: String,
    updatedAt: Date,
    ) {
    // distinctBy keeps the first target for each stableKey, so [A, B, A] becomes [A, B]. An empty
    // list returns before any read or write happens.
    val distinctTargets = targets.distinctBy { it.stableKey }
    if (distinctTargets.isEmpty()) return

    // An id that finds nothing, or finds an item that is not a NOTE, counts as null. The save then
    // creates notes and does not edit anything.
    val existing = itemId?.let { itemRepository.getItemById(it) }?.takeIf { it.itemType == EntryType.NOTE }
    val targetKeys = distinctTargets.map { it.stableKey }.toSet()
    // The edited record stays where it is while its own target is still selected. Otherwise the
    // first selected target becomes primary. Example: a record in local category 3 with targets
    // [KeePass X, local 3] keeps local 3 as primary. With targets [KeePass X] alone, primary
    // becomes KeePass X.
    val primary = existing
        ?.toStorageTarget()
        ?.takeIf { it.stableKey in targetKeys }
        ?: distinctTargets.first()
    // The record's group id is reused when it is not blank. A new note, or one with a blank id,
    // gets a fresh random UUID, so no existing replicas can match it.
    val duplicateGroupId = existing?.replicaGroupId?.takeIf(String::isNotBlank) ?: UUID.randomUUID().toString()
    
    // Other replicas of the same note, keyed by the storage target they live in
    val relatedItemsByTarget = existing?.let { source ->
        itemRepository.settingsFlow.first()
            .asSequence()
            .filter { item ->
                item.itemType == EntryType.NOTE &&
                    item.replicaGroupId == duplicateGroupId &&
                    item.id != source.id &&
                    !item.isDeleted
            }
            .associateBy { item -> item.toStorageTarget().stableKey }
    }.orEmpty()

    // Each branch maps the target's location onto the create or update arguments. Local uses
    // categoryId, KeePass uses a database id and group path, Mdbx uses a database id and folder
    // id, and Mivera uses a vault id and folder id.
    when (primary) {
        is StorageTarget.MonicaLocal -> {
            // With no existing record, the primary target gets a brand-new note carrying the group
            // id.
            if (existing == null) {
                createNote(
                    title = title,
                    content = content,
                    tags = tags,
                    isPinned = isPinned,
                    isArchived = isArchived,
                    categoryId = primary.categoryId,
                    sortKey = sortKey,
                    replicaGroupId = duplicateGroupId
                )
            } else {
                // The record keeps its id. It is given the primary target's location fields, which
                // differ from where it was stored when the primary was chosen as a fallback.
                updateNote(
                    id = existing.id,
                    title = title,
                    content = content,
                    tags = tags,
                    isPinned = isPinned,
                    isArchived = isArchived,
                    updatedAt = updatedAt,
                    categoryId = primary.categoryId,
                    sortKey = sortKey,
                    replicaGroupId = duplicateGroupId
                )
            }
        }
        is StorageTarget.KeePass -> {
            // KeePass notes get no categoryId. Their place is the database id plus the group path.
            if (existing == null) {
                createNote(
                    title = title,
                    content = content,
                    tags = tags,
                    isPinned = isPinned,
                    isArchived = isArchived,
                    sortKey = sortKey,
                    keepassDatabaseId = primary.databaseId,
                    keepassGroupPath = primary.groupPath,
                    replicaGroupId = duplicateGroupId
                )
            } else {
                // Same update as the local branch, with the KeePass location fields in place of
                // categoryId.
                updateNote(
                    id = existing.id,
                    title = title,
                    content = content,
                    tags = tags,
                    isPinned = isPinned,
                    isArchived = isArchived,
                    updatedAt = updatedAt,
                    sortKey = sortKey,
                    keepassDatabaseId = primary.databaseId,
                    keepassGroupPath = primary.groupPath,
                    replicaGroupId = duplicateGroupId
                )
            }
        }
        is StorageTarget.Mdbx -> {
            // Mdbx notes are placed by database id and folder id.
            if (existing == null) {
                createNote(
                    title = title,
                    content = content,
                    tags = tags,
                    isPinned = isPinned,
                    isArchived = isArchived,
                    sortKey = sortKey,
                    mdbxDatabaseId = primary.databaseId,
                    mdbxFolderId = primary.folderId,
                    replicaGroupId = duplicateGroupId
                )
            } else {
                updateNote(
                    id = existing.id,
                    title = title,
                    content = content,
                    tags = tags,
                    isPinned = isPinned,
                    isArchived = isArchived,
                    updatedAt = updatedAt,
                    sortKey = sortKey,
                    mdbxDatabaseId = primary.databaseId,
                    mdbxFolderId = primary.folderId,
                    replicaGroupId = duplicateGroupId
                )
            }
        }
        is StorageTarget.Mivera -> {
            // Mivera notes are placed by vault id and folder id.
            if (existing == null) {
                createNote(
                    title = title,
                    content = content,
                    tags = tags,
                    isPinned = isPinned,
                    isArchived = isArchived,
                    sortKey = sortKey,
                    miveraVaultId = primary.vaultId,
                    miveraFolderId = primary.folderId,
                    replicaGroupId = duplicateGroupId
                )
            } else {
                updateNote(
                    id = existing.id,
                    title = title,
                    content = content,
                    tags = tags,
                    isPinned = isPinned,
                    isArchived = isArchived,
                    updatedAt = updatedAt,
                    sortKey = sortKey,
                    miveraVaultId = primary.vaultId,
                    miveraFolderId = primary.folderId,
                    replicaGroupId = duplicateGroupId
                )
            }
        }
    }

    // Every selected target except the primary gets a copy. A target that already holds a replica
    // of this group has that replica updated, and any other target gets a new note with the same
    // group id.
    distinctTargets
        .filterNot { it.stableKey == primary.stableKey }
        .forEach { target ->
            val relatedItem = relatedItemsByTarget[target.stableKey]
            // The branches repeat the primary's field mapping, but they read their location from
            // the loop's target.
            when (target) {
                is StorageTarget.MonicaLocal -> {
                    // relatedItem is always null for a new note, because relatedItemsByTarget is
                    // empty in that case.
                    if (relatedItem == null) {
                        createNote(
                            title = title,
                            content = content,
                            tags = tags,
                            isPinned = isPinned,
                            isArchived = isArchived,
                            categoryId = target.categoryId,
                            sortKey = sortKey,
                            replicaGroupId = duplicateGroupId
                        )
                    } else {
                        // The replica keeps its own id. Only its content and its location fields
                        // are overwritten.
                        updateNote(
                            id = relatedItem.id,
                            title = title,
                            content = content,
                            tags = tags,
                            isPinned = isPinned,
                            isArchived = isArchived,
                            updatedAt = updatedAt,
                            categoryId = target.categoryId,
                            sortKey = sortKey,
                            replicaGroupId = duplicateGroupId
                        )
                    }
                }
                is StorageTarget.KeePass -> {
                    if (relatedItem == null) {
                        createNote(
                            title = title,
                            content = content,
                            tags = tags,
                            isPinned = isPinned,
                            isArchived = isArchived,
                            sortKey = sortKey,
                            keepassDatabaseId = target.databaseId,
                            keepassGroupPath = target.groupPath,
                            replicaGroupId = duplicateGroupId
                        )
                    } else {
                        updateNote(
                            id = relatedItem.id,
                            title = title,
                            content = content,
                            tags = tags,
                            isPinned = isPinned,
                            isArchived = isArchived,
                            updatedAt = updatedAt,
                            sortKey = sortKey,
                            keepassDatabaseId = target.databaseId,
                            keepassGroupPath = target.groupPath,
                            replicaGroupId = duplicateGroupId
                        )
                    }
                }
                is StorageTarget.Mdbx -> {
                    if (relatedItem == null) {
                        createNote(
                            title = title,
                            content = content,
                            tags = tags,
                            isPinned = isPinned,
                            isArchived = isArchived,
                            sortKey = sortKey,
                            mdbxDatabaseId = target.databaseId,
                            mdbxFolderId = target.folderId,
                            replicaGroupId = duplicateGroupId
                        )
                    } else {
                        updateNote(
                            id = relatedItem.id,
                            title = title,
                            content = content,
                            tags = tags,
                            isPinned = isPinned,
                            isArchived = isArchived,
                            updatedAt = updatedAt,
                            sortKey = sortKey,
                            mdbxDatabaseId = target.databaseId,
                            mdbxFolderId = target.folderId,
                            replicaGroupId = duplicateGroupId
                        )
                    }
                }
                is StorageTarget.Mivera -> {
                    if (relatedItem == null) {
                        createNote(
                            title = title,
                            content = content,
                            tags = tags,
                            isPinned = isPinned,
                            isArchived = isArchived,
                            sortKey = sortKey,
                            miveraVaultId = target.vaultId,
                            miveraFolderId = target.folderId,
                            replicaGroupId = duplicateGroupId
                        )
                    } else {
                        updateNote(
                            id = relatedItem.id,
                            title = title,
                            content = content,
                            tags = tags,
                            isPinned = isPinned,
                            isArchived = isArchived,
                            updatedAt = updatedAt,
                            sortKey = sortKey,
                            miveraVaultId = target.vaultId,
                            miveraFolderId = target.folderId,
                            replicaGroupId = duplicateGroupId
                        )
                    }
                }
            }
        }

    // When the edited record was moved into another target, a replica already in that target is
    // now a second copy of the same note, so it is removed.
    if (existing != null && existing.toStorageTarget().stableKey != primary.stableKey) {
        // Example: a record in local with targets [KeePass X], where a replica already exists in
        // KeePass X. The record is moved there by updateNote, and the older replica found under
        // that key is deleted.
        relatedItemsByTarget[primary.stableKey]?.let { itemRepository.deleteItem(it.id) }
    }

    // Delete replicas of this group that live in targets no longer selected
    itemRepository.settingsFlow.first()
        .filter { item ->
            item.itemType == EntryType.NOTE &&
                item.replicaGroupId == duplicateGroupId &&
                (existing == null || item.id != existing.id) &&
                !item.isDeleted &&
                item.toStorageTarget().stableKey !in targetKeys
        }
        .forEach { stale -> itemRepository.deleteItem(stale.id) }
}
