package app.ui.screens

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.runtime.saveable.listSaver
import app.media.KdfAlgorithm
import app.vault2.CategoryFilter
import database.SavedCategoryFilterState

/**
 * These strings are the persisted filter keys and must stay stable across releases.
 */
private const val CARD_WALLET_FILTER_ALL = "all"

private const val CARD_WALLET_FILTER_LOCAL = "local"

private const val CARD_WALLET_FILTER_STARRED = "starred"

private const val CARD_WALLET_FILTER_LOCAL_STARRED = "local_starred"

private const val CARD_WALLET_FILTER_UNCATEGORIZED = "uncategorized"

private const val CARD_WALLET_FILTER_LOCAL_UNCATEGORIZED = "local_uncategorized"

private const val CARD_WALLET_FILTER_CUSTOM = "custom"

private const val CARD_WALLET_FILTER_MIVERA_VAULT = "mivera_vault"

private const val CARD_WALLET_FILTER_MIVERA_FOLDER = "mivera_folder"

/**
 * The stored string does not match the constant name; saved states are matched on the string, so
 * changing it turns previously saved selections into All on restore.
 */
private const val CARD_WALLET_FILTER_VAULT_SELECTION = "mivera_vault_starred"

/**
 * Like the one above, this value is read back from saved state, so it must stay as it is even
 * though it differs from the constant name.
 */
private const val CARD_WALLET_FILTER_ARCHIVE_SELECTION = "mivera_vault_uncategorized"

private const val CARD_WALLET_FILTER_KEEPASS_DATABASE = "keepass_database"

private const val CARD_WALLET_FILTER_KEEPASS_GROUP = "keepass_group"

private const val CARD_WALLET_FILTER_KEEPASS_DATABASE_STARRED = "keepass_database_starred"

private const val CARD_WALLET_FILTER_KEEPASS_DATABASE_UNCATEGORIZED = "keepass_database_uncategorized"

private const val CARD_WALLET_FILTER_MDBX_DATABASE = "mdbx_database"

/**
 * Filters with no case here are saved as All, so they restore as All.
 */
private fun filterToSpec(filter: CategoryFilter): SavedCategoryFilterState {
    return when (filter) {
        CategoryFilter.All -> SavedCategoryFilterState(CARD_WALLET_FILTER_ALL)
        CategoryFilter.Local -> SavedCategoryFilterState(CARD_WALLET_FILTER_LOCAL)
        CategoryFilter.Starred -> SavedCategoryFilterState(CARD_WALLET_FILTER_STARRED)
        CategoryFilter.Uncategorized -> SavedCategoryFilterState(CARD_WALLET_FILTER_UNCATEGORIZED)
        CategoryFilter.LocalStarred -> SavedCategoryFilterState(CARD_WALLET_FILTER_LOCAL_STARRED)
        CategoryFilter.LocalUncategorized -> SavedCategoryFilterState(CARD_WALLET_FILTER_LOCAL_UNCATEGORIZED)
        is CategoryFilter.Custom -> SavedCategoryFilterState(CARD_WALLET_FILTER_CUSTOM, primaryId = filter.id)
        is CategoryFilter.MiveraVault -> SavedCategoryFilterState(CARD_WALLET_FILTER_MIVERA_VAULT, primaryId = filter.id)
        is CategoryFilter.FolderSelection -> SavedCategoryFilterState(
            CARD_WALLET_FILTER_MIVERA_FOLDER,
            primaryId = filter.id,
            text = filter.name
        )
        is CategoryFilter.VaultSelection -> SavedCategoryFilterState(CARD_WALLET_FILTER_VAULT_SELECTION, primaryId = filter.id)
        is CategoryFilter.ArchiveSelection -> SavedCategoryFilterState(CARD_WALLET_FILTER_ARCHIVE_SELECTION, primaryId = filter.id)
        is CategoryFilter.KeePassDatabase -> SavedCategoryFilterState(CARD_WALLET_FILTER_KEEPASS_DATABASE, primaryId = filter.id)
        is CategoryFilter.KeePassGroup -> SavedCategoryFilterState(
            CARD_WALLET_FILTER_KEEPASS_GROUP,
            primaryId = filter.id,
            text = filter.name
        )
        is CategoryFilter.KeePassDatabaseStarred -> SavedCategoryFilterState(
            CARD_WALLET_FILTER_KEEPASS_DATABASE_STARRED,
            primaryId = filter.id
        )
        is CategoryFilter.KeePassDatabaseUncategorized -> SavedCategoryFilterState(
            CARD_WALLET_FILTER_KEEPASS_DATABASE_UNCATEGORIZED,
            primaryId = filter.id
        )
        is CategoryFilter.MdbxDatabase -> SavedCategoryFilterState(CARD_WALLET_FILTER_MDBX_DATABASE, primaryId = filter.id)
        else -> SavedCategoryFilterState(CARD_WALLET_FILTER_ALL)
    }
}

private fun SavedCategoryFilterState.toFilter(): CategoryFilter {
    return when (type) {
        CARD_WALLET_FILTER_ALL -> CategoryFilter.All
        CARD_WALLET_FILTER_LOCAL -> CategoryFilter.Local
        CARD_WALLET_FILTER_STARRED -> CategoryFilter.Starred
        CARD_WALLET_FILTER_LOCAL_STARRED -> CategoryFilter.LocalStarred
        CARD_WALLET_FILTER_UNCATEGORIZED -> CategoryFilter.Uncategorized
        CARD_WALLET_FILTER_LOCAL_UNCATEGORIZED -> CategoryFilter.LocalUncategorized
        // Id-based filters without an id fall back to All rather than failing.
        CARD_WALLET_FILTER_CUSTOM -> primaryId?.let { CategoryFilter.Custom(it) } ?: CategoryFilter.All
        CARD_WALLET_FILTER_MIVERA_VAULT -> primaryId?.let { CategoryFilter.MiveraVault(it) } ?: CategoryFilter.All
        CARD_WALLET_FILTER_MIVERA_FOLDER -> {
            val folderId = primaryId
            val folderName = text
            // A folder needs both an id and a non-blank name; otherwise the restored filter is
            // All.
            if (folderId != null && folderName?.isNotBlank() == true) {
                CategoryFilter.FolderSelection(folderId, folderName)
            } else {
                CategoryFilter.All
            }
        }
        CARD_WALLET_FILTER_VAULT_SELECTION -> primaryId?.let { CategoryFilter.VaultSelection(it) } ?: CategoryFilter.All
        CARD_WALLET_FILTER_ARCHIVE_SELECTION -> primaryId?.let { CategoryFilter.ArchiveSelection(it) } ?: CategoryFilter.All
        CARD_WALLET_FILTER_KEEPASS_DATABASE -> primaryId?.let { CategoryFilter.KeePassDatabase(it) } ?: CategoryFilter.All
        CARD_WALLET_FILTER_KEEPASS_GROUP -> {
            val groupId = primaryId
            val groupName = text
            if (groupId != null && groupName?.isNotBlank() == true) {
                CategoryFilter.KeePassGroup(groupId, groupName)
            } else {
                CategoryFilter.All
            }
        }
        CARD_WALLET_FILTER_KEEPASS_DATABASE_STARRED -> {
            primaryId?.let { CategoryFilter.KeePassDatabaseStarred(it) } ?: CategoryFilter.All
        }
        CARD_WALLET_FILTER_KEEPASS_DATABASE_UNCATEGORIZED -> {
            primaryId?.let { CategoryFilter.KeePassDatabaseUncategorized(it) } ?: CategoryFilter.All
        }
        CARD_WALLET_FILTER_MDBX_DATABASE -> primaryId?.let { CategoryFilter.MdbxDatabase(it) } ?: CategoryFilter.All
        else -> CategoryFilter.All
    }
}

/**
 * Restore reads by index in the order type, primaryId, secondaryId, text. A missing or wrongly
 * typed entry becomes null, and a null type becomes All. secondaryId is saved but never read back
 * into a filter.
 */
private fun cardWalletFilterSaver() = listSaver<CategoryFilter, Any?>(
    save = { filter ->
        val spec = filterToSpec(filter)
        listOf(spec.type, spec.primaryId, spec.secondaryId, spec.text)
    },
    restore = { saved ->
        SavedCategoryFilterState(
            type = (saved.getOrNull(0) as? String) ?: CARD_WALLET_FILTER_ALL,
            primaryId = saved.getOrNull(1) as? Long,
            secondaryId = saved.getOrNull(2) as? Long,
            text = saved.getOrNull(3) as? String
        ).toFilter()
    }
)

// A strong haptic uses the predefined effect where available; otherwise the shared waveform is played.
private fun performThresholdHaptic(vibrator: Vibrator?, strong: Boolean) {
    if (strong && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK))
    } else {
        // A repeat index of -1 plays the waveform once instead of looping.
        vibrator?.vibrate(VibrationEffect.createWaveform(KdfAlgorithm.VIBRATION_DURATION, -1))
    }
}

/**
 * Each threshold fires only on an upward crossing and is re-armed once progress drops back below
 * it. For example, with a first threshold of 0.5, moving from 0.4 to 0.6 vibrates, moving from 0.6
 * to 0.7 does not, and falling to 0.3 re-arms it.
 */
private fun vibrateIfNeeded(
    vibrator: Vibrator?,
    firstThreshold: Float,
    secondThresholdEnabled: Boolean,
    secondThreshold: Float,
    previousProgress: Float,
    currentProgress: Float,
    hasVibratedAtFirst: Boolean,
    hasVibratedAtSecond: Boolean,
    onVibratedAtFirstChange: (Boolean) -> Unit,
    onVibratedAtSecondChange: (Boolean) -> Unit
) {
    // Check for crossing the first threshold
    if (previousProgress < firstThreshold && currentProgress >= firstThreshold && !hasVibratedAtFirst) {
        onVibratedAtFirstChange(true)
        performThresholdHaptic(vibrator, false)
    } else if (currentProgress < firstThreshold) {
        onVibratedAtFirstChange(false)
    }

    // While the second threshold is off, its flag is held false so it starts armed when it is
    // turned on.
    if (!secondThresholdEnabled) {
        onVibratedAtSecondChange(false)
        return
    }

    // Check for crossing the second threshold
    if (previousProgress < secondThreshold && currentProgress >= secondThreshold && !hasVibratedAtSecond) {
        onVibratedAtSecondChange(true)
        performThresholdHaptic(vibrator, true)
    } else if (currentProgress < secondThreshold) {
        onVibratedAtSecondChange(false)
    }
}
