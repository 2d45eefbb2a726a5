package app.ui.screens

import H0.B_2
import H0.b_2
import X6.e0_2
import android.widget.Toast
import app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mivera.repository.MiveraRepository
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.isExternallyStored
import raltatix.ru.monica.data.requiresMigration
import transfer.SavedState
import transfer.TransferAction
import transfer.TransferTarget
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel

/**
 * Both lambdas cast without checking, so a saved value of any other type fails with a
 * ClassCastException.
 */
private val handlerRegistry = b_2.b(
    { scope, value -> saveState(scope as B_2, value as SavedState) },
    { list -> restoreState(list as List<*>) },
)

private fun runTransfer(
    scope: CoroutineScope,
    items: List<SecureItem>,
    context: android.content.Context,
    miveraRepository: MiveraRepository,
    selectionState: s0.a1_2,
    bankCardViewModel: BankCardViewModel,
    documentViewModel: DocumentViewModel,
    billingAddressViewModel: BillingAddressViewModel,
    enabledState: s0.a1_2,
    sheetState: s0.a1_2,
    target: TransferTarget,
    action: TransferAction,
) {
    // The transfer runs in a launched coroutine, so this function returns before any item is
    // moved.
    scope.launch {
        val targetCategoryId = (target as? TransferTarget.MonicaCategory)?.categoryId
        // Each target type fills only its own fields and leaves the rest null. For example,
        // LocalKeePassDatabase sets only the database id, while KeePassGroupTarget also sets the
        // group path.
        val targetKeePassDatabaseId = when (target) {
            is TransferTarget.LocalKeePassDatabase -> target.databaseId
            is TransferTarget.KeePassGroupTarget -> target.databaseId
            else -> null
        }
        val targetKeePassGroupPath = (target as? TransferTarget.KeePassGroupTarget)?.groupPath
        val targetMiveraVaultId = when (target) {
            is TransferTarget.MiveraVaultTarget -> target.vaultId
            is TransferTarget.MiveraFolderTarget -> target.vaultId
            else -> null
        }
        val targetMiveraFolderId = (target as? TransferTarget.MiveraFolderTarget)?.folderId
        val targetMdbxDatabaseId = when (target) {
            is TransferTarget.MdbxDatabaseTarget -> target.databaseId
            is TransferTarget.MdbxFolderTarget -> target.databaseId
            else -> null
        }
        // The MDBX folder path is taken from the target's folderId.
        val targetMdbxFolderPath = (target as? TransferTarget.MdbxFolderTarget)?.folderId
        // Only Uncategorized and MonicaCategory targets keep items in local storage with just the
        // category changed. Uncategorized does this with a null targetCategoryId.
        val canChangeCategory = target != TransferTarget.Uncategorized && target !is TransferTarget.MonicaCategory
        val preserveCategory = !canChangeCategory

        val selectedIds = getSelectedIdSet(selectionState)
        // Selected ids with no match in items are ignored. An empty selection transfers nothing
        // and still reports 0.
        val selectedItems = items.filter { selectedIds.contains(it.id) }
        var finalAction = action

        // Fall back to copying when any selected item cannot be moved
        if (action == TransferAction.MOVE && selectedItems.isNotEmpty()) {
            val needsMigration = selectedItems.any { item ->
                requiresMigration(item)
            }
            if (needsMigration) {
                Toast.makeText(context, context.getString(R.string.toast_card_wallet_need_migrate), Toast.LENGTH_SHORT).show()
                finalAction = TransferAction.COPY
            }
        }

        var successCount = 0
        var failedCount = 0

        val bvmWrapper = bankCardViewModel
        val dvmWrapper = documentViewModel

        // Branch order matters because the conditions overlap. Each preserveCategory branch must
        // come before the general branch for the same type, and every COPY branch before the move
        // branches, which do not check the action.
        selectedItems.forEach { item ->
            when {
                finalAction == TransferAction.COPY && item.itemType == EntryType.BANK_CARD && preserveCategory -> {
                    if (bvmWrapper.copyToCategory(item, targetCategoryId) != null) successCount++ else failedCount++
                }
                finalAction == TransferAction.COPY && item.itemType == EntryType.BANK_CARD -> {
                    val entry = bvmWrapper.parseCardData(item.itemData)
                    if (entry != null) {
                        bvmWrapper.addCard(
                            item.title,
                            entry,
                            item.appPackageName,
                            item.appName,
                            item.notes,
                            targetCategoryId,
                            targetKeePassDatabaseId,
                            targetKeePassGroupPath,
                            targetMdbxDatabaseId,
                            targetMdbxFolderPath,
                            targetMiveraVaultId,
                            targetMiveraFolderId
                        )
                        successCount++
                    } else failedCount++
                }
                finalAction == TransferAction.COPY && item.itemType == EntryType.DOCUMENT && preserveCategory -> {
                    if (dvmWrapper.copyToCategory(item, targetCategoryId) != null) successCount++ else failedCount++
                }
                finalAction == TransferAction.COPY && item.itemType == EntryType.DOCUMENT -> {
                    val doc = dvmWrapper.parseDocumentData(item.itemData)
                    if (doc != null) {
                        dvmWrapper.addDocument(
                            item.title,
                            doc,
                            item.appPackageName,
                            item.appName,
                            item.notes,
                            targetCategoryId,
                            targetKeePassDatabaseId,
                            targetKeePassGroupPath,
                            targetMdbxDatabaseId,
                            targetMdbxFolderPath,
                            targetMiveraVaultId,
                            targetMiveraFolderId
                        )
                        successCount++
                    } else failedCount++
                }
                finalAction == TransferAction.COPY && item.itemType == EntryType.BILLING_ADDRESS && preserveCategory -> {
                    if (billingAddressViewModel.copyToCategory(item, targetCategoryId) != null) successCount++ else failedCount++
                }
                // Billing addresses can be copied only to a category or to an MDBX target. Every
                // other target counts as a failure.
                finalAction == TransferAction.COPY && item.itemType == EntryType.BILLING_ADDRESS && targetMdbxDatabaseId != null -> {
                    if (billingAddressViewModel.copyToTarget(item, null, targetMdbxDatabaseId, targetMdbxFolderPath) != null) successCount++ else failedCount++
                }
                finalAction == TransferAction.COPY && item.itemType == EntryType.BILLING_ADDRESS -> {
                    failedCount++
                }
                item.itemType == EntryType.BANK_CARD && preserveCategory -> {
                    // An externally stored item goes through moveItem with every external target
                    // null, so only the category is passed. A local item uses moveToCategory, and
                    // its Result is reduced to success or failure.
                    val moved = if (isExternallyStored(item)) {
                        bvmWrapper.moveItem(item.id, targetCategoryId, null, null, null, null, null, null)
                    } else {
                        bvmWrapper.moveToCategory(item, targetCategoryId).isSuccess
                    }
                    if (moved) successCount++ else failedCount++
                }
                item.itemType == EntryType.BANK_CARD -> {
                    val moved = bvmWrapper.moveItem(
                        item.id,
                        targetCategoryId,
                        targetKeePassDatabaseId,
                        targetKeePassGroupPath,
                        targetMiveraVaultId,
                        targetMiveraFolderId,
                        targetMdbxDatabaseId,
                        targetMdbxFolderPath
                    )
                    if (moved) successCount++ else failedCount++
                }
                item.itemType == EntryType.DOCUMENT && preserveCategory -> {
                    val moved = if (isExternallyStored(item)) {
                        dvmWrapper.moveItem(item.id, targetCategoryId, null, null, null, null, null, null)
                    } else {
                        dvmWrapper.moveToCategory(item, targetCategoryId).isSuccess
                    }
                    if (moved) successCount++ else failedCount++
                }
                item.itemType == EntryType.DOCUMENT -> {
                    val moved = dvmWrapper.moveItem(
                        item.id,
                        targetCategoryId,
                        targetKeePassDatabaseId,
                        targetKeePassGroupPath,
                        targetMiveraVaultId,
                        targetMiveraFolderId,
                        targetMdbxDatabaseId,
                        targetMdbxFolderPath
                    )
                    if (moved) successCount++ else failedCount++
                }
                item.itemType == EntryType.BILLING_ADDRESS && preserveCategory -> {
                    if (billingAddressViewModel.moveItem(item.id, targetCategoryId, null, null)) successCount++ else failedCount++
                }
                // As with copying, a billing address moves only to a category or to an MDBX
                // target.
                item.itemType == EntryType.BILLING_ADDRESS && targetMdbxDatabaseId != null -> {
                    if (billingAddressViewModel.moveItem(item.id, null, targetMdbxDatabaseId, targetMdbxFolderPath)) successCount++ else failedCount++
                }
                item.itemType == EntryType.BILLING_ADDRESS -> {
                    failedCount++
                }
            }
        }

        // Both the vaults the items came from and the target vault are synced, because a move or
        // copy can change either side. This happens once, after the whole batch.
        val miveraVaultIdsToSync = e0_2.b<Long>()
        selectedItems.forEach { item -> item.miveraVaultId?.let(miveraVaultIdsToSync::add) }
        if (targetMiveraVaultId != null) {
            miveraVaultIdsToSync.add(targetMiveraVaultId)
        }
        e0_2.a(miveraVaultIdsToSync).forEach { vaultId ->
            miveraRepository.syncVault(vaultId)
        }

        val baseMessage = context.getString(R.string.toast_transferred_n, successCount)
        // The failure count is added only when it is above zero, and that suffix is built in place
        // rather than read from string resources.
        val message = if (failedCount > 0) "$baseMessage，失败$failedCount" else baseMessage
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // These resets run even when every item failed, so the sheet closes and the selection is
        // cleared regardless of the outcome.
        setEnabledFlag(enabledState, false)
        setSheetVisible(sheetState, false)
        setSelectedIdSet(selectionState, e0_2.d())
    }
}
