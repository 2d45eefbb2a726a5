/*
 * Shows the category dialogs for the password screen, all driven by one params object: an actions
 * menu, a move picker and a rename form. Each dialog appears only while its own target in params
 * is non-null. The targets are checked independently, so more than one dialog could be on screen
 * if several targets are set at once. The dialogs keep no state of their own beyond the move
 * list's scroll position, and every choice is reported back through params callbacks. The move
 * picker rebuilds its list of destinations from availableMoveTargets on each recomposition,
 * because that list is not remembered.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.OutlinedTextField
import database.CategoryPaths
import raltatix.ru.monica.R

@Composable
fun showCategoryDialogs(params: PasswordCategoryDialogsParams) {
    // Both Close and a tap outside call onDismissCategoryAction, while each action button below
    // calls its own callback instead.
    params.categoryActionTarget?.let { category ->
        AlertDialog(
            onDismissRequest = params.onDismissCategoryAction,
            confirmButton = {
                TextButton(onClick = params.onDismissCategoryAction) {
                    Text(stringResource(R.string.close))
                }
            },
            title = { Text(stringResource(R.string.category_actions)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(category.name, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
                    // The Rename, Move and Delete buttons each appear only when their optional
                    // callback is set, so a caller can hide any action by passing null.
                    params.onStartRename?.let { rename ->
                        FilledTonalButton(
                            onClick = { rename(category) },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(stringResource(R.string.rename))
                        }
                    }
                    params.onStartMove?.let { startMove ->
                        FilledTonalButton(
                            onClick = { startMove(category) },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(stringResource(R.string.move))
                        }
                    }
                    // Delete is tinted with the error container colors, and this dialog adds no
                    // confirmation step before calling the callback.
                    params.onDeleteCategory?.let { delete ->
                        FilledTonalButton(
                            onClick = { delete(category) },
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.filledTonalButtonColors(
                                containerColor = MaterialTheme.colorScheme.errorContainer,
                                contentColor = MaterialTheme.colorScheme.onErrorContainer
                            )
                        ) {
                            Text(stringResource(R.string.delete))
                        }
                    }
                }
            }
        )
    }

    params.moveCategoryTarget?.let { category ->
        val scrollState = rememberScrollState()
        // Each target becomes a row built from its normalized name. For example, a path like
        // "Work/Mail/Archive" splits into three parts and gets depth 2. Its label comes from
        // leafName, falling back to the whole path if that is blank. The slashes in its parent
        // path are spaced out, so "Work/Mail" reads as "Work / Mail".
        val rows = params.availableMoveTargets
            .map { target ->
                val path = CategoryPaths.normalize(target.name)
                val display = CategoryPaths.leafName(path).ifBlank { path }
                val depth = (path.split('/').size - 1).coerceAtLeast(0)
                CategoryRow(
                    category = target,
                    displayName = display,
                    depth = depth,
                    parentPath = CategoryPaths.parentPath(path)?.replace("/", " / ")
                )
            }
            .sortedWith(compareBy { CategoryPaths.normalize(it.category.name).lowercase() })

        AlertDialog(
            onDismissRequest = params.onDismissMove,
            confirmButton = {
                TextButton(onClick = params.onDismissMove) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.move_category)) },
            text = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 420.dp)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(category.name, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.move_category_hint), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    // Move to root reports a null parent id, while each row below reports its own
                    // category id.
                    FilledTonalButton(
                        onClick = { params.onConfirmMove(category, null) },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(stringResource(R.string.move_to_root))
                    }
                    rows.forEach { row ->
                        FilledTonalButton(
                            onClick = { params.onConfirmMove(category, row.category.id) },
                            // Indent each target by its nesting depth, capped at five levels
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = (row.depth * 14).coerceAtMost(70).dp)
                        ) {
                            CategoryButtonContent(row)
                        }
                    }
                }
            }
        )
    }

    // The field's text lives in params.renameCategoryInput and changes only through
    // onRenameInputChange, so the caller must feed each change back in for typing to appear.
    params.renameCategoryTarget?.let { category ->
        AlertDialog(
            onDismissRequest = params.onDismissRename,
            confirmButton = {
                TextButton(
                    onClick = { params.onConfirmRename(category, params.renameCategoryInput) }
                ) {
                    Text(stringResource(R.string.confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = params.onDismissRename) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.rename_category)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = params.renameCategoryInput,
                        onValueChange = params.onRenameInputChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.category_name)) },
                        singleLine = true
                    )
                }
            }
        )
    }
}
