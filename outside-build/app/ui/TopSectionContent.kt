/*
 * TopSectionContent builds the category filter dialog at the top of the password list. It passes
 * its constructor values straight to CategoryFilterDialog and adds the callbacks that change
 * settings, filters and categories. Each callback is wrapped in remember, keyed on the view models
 * and values it captures, so recompositions reuse the same lambda instance until a key changes.
 * Move requests go to companion helpers. These run moveCategory over the moveCandidates list and
 * push each changed category to PasswordViewModel, or they show a failure Toast. The only state
 * the class writes is dialogOpenState, which is set after the KeePass group callback dismisses the
 * dialog.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.AppSettings
import database.moveCategory
import raltatix.ru.monica.data.Category
import app.vault2.CategoryFilter
import app.vault2.LocalKeePassViewModel
import app.vault2.PasswordViewModel
import app.vault2.SettingsViewModel

/**
 * 密码列表顶部区域的内容：把筛选状态与各项回调交给分类筛选对话框。
 */
internal class TopSectionContent(
    private val categoryFilter: CategoryFilter,
    private val categoryItems: List<CategoryFilterItem>,
    private val miveraVaults: List<MiveraVault>,
    private val miveraFolders: List<MiveraFolder>,
    private val visibleTopFilterModules: List<CategoryTopFilterModule>,
    private val showFolderModule: Boolean,
    private val onOpenFolder: (Boolean) -> Unit,
    private val showTagModule: Boolean,
    private val onOpenTag: (Boolean) -> Unit,
    private val showTrashModule: Boolean,
    private val onOpenTrash: (Boolean) -> Unit,
    private val showStarredModule: Boolean,
    private val onOpenStarred: (Boolean) -> Unit,
    private val showArchiveModule: Boolean,
    private val onOpenArchive: (Boolean) -> Unit,
    private val showHiddenModule: Boolean,
    private val onOpenHidden: (Boolean) -> Unit,
    private val showExpiredModule: Boolean,
    private val onOpenExpired: (Boolean) -> Unit,
    private val showLocalModule: Boolean,
    private val onOpenLocal: (Boolean) -> Unit,
    private val showSyncModule: Boolean,
    private val onOpenSync: (Boolean) -> Unit,
    private val showDuplicateModule: Boolean,
    private val onOpenDuplicate: (Boolean) -> Unit,
    private val showRecentModule: Boolean,
    private val onOpenRecent: (Boolean) -> Unit,
    private val quickFilterSelectedKeys: Set<String>,
    private val quickFilterItems: List<QuickFilterItemKey>,
    private val onQuickFilterToggle: (QuickFilterItemKey) -> Unit,
    private val passwordCategories: List<Category>,
    private val viewModel: SettingsViewModel,
    private val onDismissDialog: (Boolean) -> Unit,
    private val passwordViewModel: PasswordViewModel,
    private val moveCandidates: List<Category>,
    private val dialogState: L.v_2,
    private val context: Context,
    private val localKeePassViewModel: LocalKeePassViewModel,
    private val onCreateFolderForVault: (MiveraVault) -> Unit,
    private val onOpenRenameFolderDialog: (CategoryFilterItem) -> Unit,
    private val cardSettings: State<AppSettings>,
    private val dialogOpenState: MutableState<Boolean>
) {
    // Reading cardSettings.value during composition subscribes this call to the settings State, so
    // a change to passwordListTopModulesOrder recomposes the dialog with the new order.
    @Composable
    fun renderContent() {
        // Most arguments are forwarded unchanged. The view model method references are remembered
        // per view model instance, so a new SettingsViewModel, PasswordViewModel or
        // LocalKeePassViewModel produces fresh callbacks.
        CategoryFilterDialog(
            selectedFilter = categoryFilter,
            categoryItems = categoryItems,
            miveraVaults = miveraVaults,
            miveraFolders = miveraFolders,
            topFilterModules = visibleTopFilterModules,
            showFolderModule = showFolderModule,
            onOpenFolder = onOpenFolder,
            showTagModule = showTagModule,
            onOpenTag = onOpenTag,
            showTrashModule = showTrashModule,
            onOpenTrash = onOpenTrash,
            showStarredModule = showStarredModule,
            onOpenStarred = onOpenStarred,
            showArchiveModule = showArchiveModule,
            onOpenArchive = onOpenArchive,
            showHiddenModule = showHiddenModule,
            onOpenHidden = onOpenHidden,
            showExpiredModule = showExpiredModule,
            onOpenExpired = onOpenExpired,
            showLocalModule = showLocalModule,
            onOpenLocal = onOpenLocal,
            showSyncModule = showSyncModule,
            onOpenSync = onOpenSync,
            showDuplicateModule = showDuplicateModule,
            onOpenDuplicate = onOpenDuplicate,
            showRecentModule = showRecentModule,
            onOpenRecent = onOpenRecent,
            quickFilterSelectedKeys = quickFilterSelectedKeys,
            quickFilterItems = quickFilterItems,
            onToggleQuickFilterItem = onQuickFilterToggle,
            categories = passwordCategories,
            topModulesOrder = cardSettings.value.passwordListTopModulesOrder,
            onTopModulesOrderChange = remember(viewModel) { viewModel::updatePasswordListTopModulesOrder },
            onQuickFilterItemsChange = remember(viewModel) { viewModel::updatePasswordListQuickFilterItems },
            null,
            onDismiss = remember(onDismissDialog) { { dismissDialog(onDismissDialog) } },
            onSelectCategoryFilter = remember(passwordViewModel) { passwordViewModel::setCategoryFilter },
            moveCandidates = moveCandidates,
            onCreateKeePassGroup = remember(onDismissDialog) {
                { dismissAndRefresh(onDismissDialog, dialogOpenState) }
            },
            onMoveCategoryInsideLocal = remember(dialogState, moveCandidates, passwordViewModel, context) {
                { category: Category, targetParentId: Long? ->
                    moveToCategory(dialogState, moveCandidates, passwordViewModel, context, category, targetParentId)
                }
            },
            onMoveCategoryToTarget = remember(dialogState, moveCandidates, passwordViewModel, context) {
                { category: Category, target: raltatix.ru.monica.data.model.StorageTarget ->
                    moveCategoryToTarget(dialogState, passwordViewModel, context, moveCandidates, category, target)
                }
            },
            onLoadMiveraFolders = remember(passwordViewModel) { passwordViewModel::getMiveraFolders },
            onLoadMdbxFolders = remember(passwordViewModel) { passwordViewModel::getMdbxFolders },
            onLoadKeePassGroups = remember(localKeePassViewModel) { localKeePassViewModel::getGroups },
            onCreateMiveraFolder = onCreateFolderForVault,
            onOpenRenameFolderDialog = onOpenRenameFolderDialog
        )
    }

    // The helpers take every input as a parameter and never touch the instance, so each remembered
    // lambda captures only the values listed in its remember keys and call.
    companion object {
        /**
         * The dialog's dismiss callback always receives false here, whatever triggered the
         * dismissal.
         */
        private fun dismissDialog(onDismiss: (Boolean) -> Unit) = onDismiss(false)

        /**
         * The order matters: the dismiss callback runs first, and only then does dialogOpenState
         * become true. Anything observing that state therefore sees it switch on after the filter
         * dialog has been told to close.
         */
        private fun dismissAndRefresh(onDismiss: (Boolean) -> Unit, dialogOpenState: MutableState<Boolean>) {
            onDismiss(false)
            dialogOpenState.value = true
        }

        /**
         * The caller passes moveCandidates as passwordCategories. Both the parent lookup and
         * moveCategory's view of the hierarchy are therefore limited to the candidate list, not
         * the full category list.
         */
        private fun moveToCategory(
            dialogState: L.v_2,
            passwordCategories: List<Category>,
            passwordViewModel: PasswordViewModel,
            context: Context,
            category: Category,
            targetParentId: Long?
        ) {
            // runCatching turns any exception from the lookup or from moveCategory into a short
            // Toast that uses the exception message, or an empty reason when the message is null.
            // On success, every entry in updatedCategories is saved through updateCategory, one
            // call per category.
            runCatching {
                // For example, with candidates whose ids are 3 and 5, a targetParentId of 5 picks
                // the category with id 5. A targetParentId of 9, or null, matches nothing, so
                // moveCategory receives targetParent = null.
                val targetParent = passwordCategories.firstOrNull { it.id == targetParentId }
                moveCategory(
                    categories = passwordCategories,
                    source = category,
                    targetParent = targetParent
                )
            }.onSuccess { result ->
                result.updatedCategories.forEach(passwordViewModel::updateCategory)
            }.onFailure { error ->
                Toast.makeText(
                    context,
                    context.getString(ResourceIds.operation_failed_with_reason, error.message.orEmpty()),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * The helper dispatches on the concrete StorageTarget subtype. Each branch reports its own
         * outcome, and nothing is returned to the dialog.
         */
        private fun moveCategoryToTarget(
            dialogState: L.v_2,
            passwordViewModel: PasswordViewModel,
            context: Context,
            passwordCategories: List<Category>,
            category: Category,
            target: raltatix.ru.monica.data.model.StorageTarget
        ) {
            // Only MonicaLocal restructures the hierarchy. Mivera only rebinds the vault and
            // folder fields. KeePass and Mdbx show a failure toast and leave the category
            // unchanged.
            when (target) {
                is raltatix.ru.monica.data.model.StorageTarget.MonicaLocal -> {
                    // This branch repeats moveToCategory's logic, but the parent id comes from
                    // target.categoryId instead of a separate argument.
                    runCatching {
                        val targetParent = passwordCategories.firstOrNull { it.id == target.categoryId }
                        moveCategory(
                            categories = passwordCategories,
                            source = category,
                            targetParent = targetParent
                        )
                    }.onSuccess { result ->
                        result.updatedCategories.forEach(passwordViewModel::updateCategory)
                    }.onFailure { error ->
                        Toast.makeText(
                            context,
                            context.getString(ResourceIds.operation_failed_with_reason, error.message.orEmpty()),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                is raltatix.ru.monica.data.model.StorageTarget.Mivera -> {
                    // This is a single updateCategory call on a copy, and it is not wrapped in
                    // runCatching, so an exception here reaches the dialog callback instead of a
                    // Toast. A null target.folderId is stored as an empty string.
                    passwordViewModel.updateCategory(
                        category.copy(
                            miveraVaultId = target.vaultId,
                            miveraFolderId = target.folderId.orEmpty()
                        )
                    )
                }

                is raltatix.ru.monica.data.model.StorageTarget.KeePass -> {
                    // The fixed reason text goes through the same operation_failed_with_reason
                    // format as the other failure Toasts, so users see the same prefix.
                    Toast.makeText(
                        context,
                        context.getString(ResourceIds.operation_failed_with_reason, "当前暂不支持将分类移动到 KeePass 数据库"),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is raltatix.ru.monica.data.model.StorageTarget.Mdbx -> {
                    // This works the same way as the KeePass branch, using the same format and a
                    // fixed reason. Nothing is written to the view model.
                    Toast.makeText(
                        context,
                        context.getString(ResourceIds.operation_failed_with_reason, "当前暂不支持将分类移动到 MDBX 数据库"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
