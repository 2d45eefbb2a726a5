/*
 * Manages password categories through PasswordViewModel, listing viewModel.categories. Nullable
 * local state drives the add, action and rename dialogs, and each dialog is shown while its state
 * is non-null. The add dialog keeps its text in addInput and the chosen parent in parentFolder,
 * which the chip row writes. Actions and renaming go through showCategoryDialogs with moving
 * switched off.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.CategoryOption
import app.ui.components.CategoryOptionsRow
import app.ui.PasswordCategoryDialogsParams
import app.ui.components.OutlinedTextField
import app.ui.showCategoryDialogs
import app.vault2.PasswordViewModel
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.Category

/**
 * The password categories: the add action creates one by name, under the parent folder its chips
 * (CategoryOptionsRow) choose; a tap on one opens
 * [showCategoryDialogs] to rename or delete it (a deleted category's entries stay, uncategorized).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun CategoryManagementScreen(
    viewModel: PasswordViewModel,
    onNavigateBack: () -> Unit,
) {
    val categories by viewModel.categories.collectAsState()
    val scope = rememberCoroutineScope()
    // Null hides the add dialog, and an empty string opens it with a blank field.
    var addInput by remember { mutableStateOf<String?>(null) }
    // The category whose action dialog is open. It is cleared before a rename or delete starts, so
    // that dialog closes first.
    var categoryAction by remember { mutableStateOf<Category?>(null) }
    // The category being renamed and the edited text, which starts from its current name.
    var renameTarget by remember { mutableStateOf<Category?>(null) }
    var renameInput by remember { mutableStateOf("") }
    // Kept as a MutableState rather than a delegate because CategoryOptionsRow is given the state
    // itself to write the chosen folder into. The add button resets it to null each time.
    val parentFolder = remember { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_category_management)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = {
                    IconButton(onClick = { parentFolder.value = null; addInput = "" }) {
                        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.add))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Rows are keyed by category id, so a row keeps its identity when the list changes.
            items(categories, key = { it.id }) { category ->
                ListItem(headlineContent = { Text(category.name) }, modifier = Modifier.clickable { categoryAction = category })
            }
        }
    }

    // The field writes back into addInput, so name is always the current text. Confirm closes the
    // dialog first and adds only a non-blank name. For example, parent "Work" with name " Mail "
    // adds "Work/Mail", and with no parent or a blank one it adds just "Mail". The parent itself
    // is not trimmed.
    addInput?.let { name ->
        AlertDialog(
            onDismissRequest = { addInput = null },
            confirmButton = {
                TextButton(onClick = {
                    addInput = null
                    val parent = parentFolder.value?.takeIf { it.isNotBlank() }
                    if (name.isNotBlank()) scope.launch { viewModel.addCategory(listOfNotNull(parent, name.trim()).joinToString("/")) }
                }) { Text(stringResource(R.string.add)) }
            },
            dismissButton = { TextButton(onClick = { addInput = null }) { Text(stringResource(R.string.cancel)) } },
            text = {
                Column {
                    OutlinedTextField(
                        value = name,
                        onValueChange = { addInput = it },
                        label = { Text(stringResource(R.string.category_name)) },
                        singleLine = true,
                    )
                    // The new category goes under the chosen folder (its path, "Parent/Name").
                    val options = categories.map { CategoryOption(it.name) }
                    // Every existing category name is offered as a possible parent, and tapping a
                    // chip sets parentFolder.
                    val chips = CategoryOptionsRow(FilterChipDefaults.filterChipColors(), options, parentFolder)
                    // The chip row's content runs with the row object as its receiver inside a
                    // FlowRow, so the chips wrap onto new lines.
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { with(chips) { content() } }
                }
            },
        )
    }

    // Moving is off because the start callback and target are null and there are no targets.
    // Delete closes the action dialog, then calls deleteCategory. A rename confirm clears the
    // target first and then updates only with a non-blank name, saving a copy of the category with
    // the trimmed name.
    showCategoryDialogs(
        PasswordCategoryDialogsParams(
            categoryActionTarget = categoryAction,
            onDismissCategoryAction = { categoryAction = null },
            onStartRename = { categoryAction = null; renameInput = it.name; renameTarget = it },
            onStartMove = null,
            onDeleteCategory = { categoryAction = null; viewModel.deleteCategory(it) },
            moveCategoryTarget = null,
            availableMoveTargets = emptyList(),
            onConfirmMove = { _, _ -> },
            onDismissMove = {},
            renameCategoryTarget = renameTarget,
            renameCategoryInput = renameInput,
            onRenameInputChange = { renameInput = it },
            onConfirmRename = { category, name ->
                renameTarget = null
                if (name.isNotBlank()) viewModel.updateCategory(category.copy(name = name.trim()))
            },
            onDismissRename = { renameTarget = null },
        )
    )
}
