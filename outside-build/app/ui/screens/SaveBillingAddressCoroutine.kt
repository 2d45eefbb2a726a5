/*
 * Persists billing-address data to the store named by target. A null itemId inserts a new entry,
 * and any other id updates that entry. Notes, the favorite flag and the alias are read from the
 * passed states at call time. The work runs inside runCatching. On success the saving flag is
 * reset and onSaved is called. On failure a short toast shows the error and the flag is also
 * reset, so onSaved runs only on success. A target that is neither MonicaLocal nor Mdbx writes
 * nothing, yet still takes the success path.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.vault2.BillingAddressViewModel
import res.StringRes
import raltatix.ru.monica.data.model.BillingAddressData
import raltatix.ru.monica.data.model.StorageTarget

internal suspend inline fun saveBillingAddressCoroutine(
    itemId: Long?,
    viewModel: BillingAddressViewModel,
    data: BillingAddressData,
    nicknameState: MutableState<String>,
    memoState: MutableState<String>,
    defaultState: MutableState<Boolean>,
    title: String,
    target: StorageTarget,
    onSaved: () -> Unit,
    context: Context,
    savingState: MutableState<Boolean>,
): Unit {
    runCatching {
        when {
            // Local storage is addressed only by the target's categoryId.
            target is StorageTarget.MonicaLocal -> {
                if (itemId == null) {
                    viewModel.insertEntry(
                        title = title,
                        data = data,
                        notes = readSecondaryText(memoState),
                        isFavorite = isExpandedFlag(defaultState),
                        categoryId = target.categoryId,
                        alias = nicknameState.readValue(),
                    )
                } else {
                    viewModel.updateEntry(
                        id = itemId,
                        title = title,
                        data = data,
                        notes = readSecondaryText(memoState),
                        isFavorite = isExpandedFlag(defaultState),
                        categoryId = target.categoryId,
                        alias = nicknameState.readValue(),
                    )
                }
            }
            // An Mdbx target passes its databaseId as keepassDatabaseId and its folderId as
            // keepassGroupPath, and sets no categoryId.
            target is StorageTarget.Mdbx -> {
                if (itemId == null) {
                    viewModel.insertEntry(
                        title = title,
                        data = data,
                        notes = readSecondaryText(memoState),
                        isFavorite = isExpandedFlag(defaultState),
                        keepassDatabaseId = target.databaseId,
                        keepassGroupPath = target.folderId,
                        alias = nicknameState.readValue(),
                    )
                } else {
                    viewModel.updateEntry(
                        id = itemId,
                        title = title,
                        data = data,
                        notes = readSecondaryText(memoState),
                        isFavorite = isExpandedFlag(defaultState),
                        keepassDatabaseId = target.databaseId,
                        keepassGroupPath = target.folderId,
                        alias = nicknameState.readValue(),
                    )
                }
            }
            else -> Unit
        }
    }.onSuccess {
        // The flag is cleared before onSaved, so it is reset even if onSaved navigates away.
        writeSaveFlagState(savingState, false)
        onSaved()
    }.onFailure { error ->
        Toast.makeText(context, error.message ?: context.getString(StringRes.saveFailed), Toast.LENGTH_SHORT).show()
        writeSaveFlagState(savingState, false)
    }
}
