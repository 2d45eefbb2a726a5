/*
 * Keeps a filter menu's category dialogs in three Compose states and wires them into the shared
 * dialog helper. Setting actionTarget opens the action dialog. Starting a rename clears
 * actionTarget, copies the category's name into renameInput and sets renameTarget, which opens the
 * rename dialog; confirming or dismissing clears renameTarget again. Moving categories is switched
 * off: there is no move target, the target list is empty and the move callbacks do nothing.
 */
package categories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.PasswordCategoryDialogsParams
import app.ui.showCategoryDialogs
import app.vault2.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import raltatix.ru.monica.data.Category

/** Which category the filter menu's category actions, and the rename dialog, are about. */
class CategoryDialogState(
    val actionTarget: MutableState<Category?>,
    val renameTarget: MutableState<Category?>,
    val renameInput: MutableState<String>,
)

/**
 * remember keeps the same three states across recompositions, so an open dialog survives redraws.
 */
@Composable
fun rememberCategoryDialogState(): CategoryDialogState = remember {
    CategoryDialogState(mutableStateOf(null), mutableStateOf(null), mutableStateOf(""))
}

/** The category action and rename dialogs of a list's filter menu, acting through [passwordViewModel]. */
@Composable
fun CategoryDialogs(state: CategoryDialogState, passwordViewModel: PasswordViewModel, scope: CoroutineScope) {
    // A confirmed rename clears renameTarget before saving, so the dialog closes even for a blank
    // name, which saves nothing; a name like "  Work " is saved as "Work".
    showCategoryDialogs(
        PasswordCategoryDialogsParams(
            categoryActionTarget = state.actionTarget.value,
            onDismissCategoryAction = { state.actionTarget.value = null },
            onStartRename = { state.actionTarget.value = null; state.renameInput.value = it.name; state.renameTarget.value = it },
            onStartMove = null,
            onDeleteCategory = { state.actionTarget.value = null; passwordViewModel.deleteCategory(it) },
            moveCategoryTarget = null,
            availableMoveTargets = emptyList(),
            onConfirmMove = { _, _ -> },
            onDismissMove = {},
            renameCategoryTarget = state.renameTarget.value,
            renameCategoryInput = state.renameInput.value,
            onRenameInputChange = { state.renameInput.value = it },
            onConfirmRename = { category, name ->
                state.renameTarget.value = null
                if (name.isNotBlank()) passwordViewModel.updateCategory(category.copy(name = name.trim()))
            },
            onDismissRename = { state.renameTarget.value = null },
        )
    )
}
