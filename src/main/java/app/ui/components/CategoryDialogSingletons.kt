package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.vault.CategoryRecord
import raltatix.ru.monica.R

/** A folder the create-category dialog offers as the new category's parent, by its path. */
data class CategoryOption(val path: String)

/** The create-category dialog's shared chip slots: the "none" chip's label and icon, a folder chip's icon. */
internal class CategoryDialogSingletons private constructor() {
    private val noneLabel: @Composable () -> Unit = { Text(stringResource(R.string.category_parent_none)) }
    private val noneIcon: @Composable () -> Unit = { Icon(Icons.Default.FolderOff, contentDescription = null) }
    private val optionIcon: @Composable () -> Unit = { Icon(Icons.Default.Folder, contentDescription = null) }

    fun noneChipLabel(): @Composable () -> Unit = noneLabel
    fun noneChipIcon(): @Composable () -> Unit = noneIcon
    fun optionChipIcon(): @Composable () -> Unit = optionIcon

    companion object {
        @JvmField
        val INSTANCE = CategoryDialogSingletons()
    }
}

/** The parent folder chosen in the dialog, or null for none. */
internal fun getParentPath(state: MutableState<String?>): String? = state.value

internal fun setSelectedFolderId(state: MutableState<String?>, path: String?) {
    state.value = path
}

internal fun getFolderList(state: State<List<CategoryRecord>>): List<CategoryRecord> = state.value

/** The record's path: its folder names from the top down, joined by "/" (the root folder left out). */
internal fun buildFolderPathOf(record: CategoryRecord, folders: List<CategoryRecord>): String {
    val byId = folders.associateBy { it.id }
    val names = ArrayList<String>()
    var current: CategoryRecord? = record
    val seen = HashSet<String>()
    while (current != null && current.id != "root" && seen.add(current.id)) {
        names.add(current.name)
        current = current.parentId?.let { byId[it] }
    }
    return names.asReversed().joinToString("/")
}
