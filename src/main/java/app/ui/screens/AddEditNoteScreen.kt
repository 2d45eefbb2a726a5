package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault2.NoteDraftStorageTarget
import app.vault2.NoteViewModel
import raltatix.ru.monica.R

/**
 * Adds a note ([noteId] not above 0) into the target the initial ids name, or edits one where it
 * is. The sections carry AddEditNoteSections' labels; the tags field holds several values, comma
 * separated, and attached images can be taken off.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEditNoteScreen(
    noteId: Long,
    onNavigateBack: () -> Unit,
    initialMiveraFolderId: String? = null,
    initialKeepassDatabaseId: Long? = null,
    initialKeepassGroupPath: String? = null,
    initialMdbxDatabaseId: Long? = null,
    initialMiveraVaultId: Long? = null,
    initialCategoryId: Long? = null,
    viewModel: NoteViewModel,
) {
    val title = remember { mutableStateOf("") }
    val content = remember { mutableStateOf("") }
    val tags = remember { mutableStateOf("") }
    val isMarkdown = remember { mutableStateOf(false) }
    val isFavorite = remember { mutableStateOf(false) }
    val imagePaths = remember { mutableStateOf(emptyList<String>()) }
    val target = remember {
        mutableStateOf(
            NoteDraftStorageTarget(
                categoryId = initialCategoryId,
                keepassDatabaseId = initialKeepassDatabaseId,
                keepassGroupPath = initialKeepassGroupPath,
                miveraVaultId = initialMiveraVaultId,
                miveraFolderId = initialMiveraFolderId,
                mdbxDatabaseId = initialMdbxDatabaseId,
            )
        )
    }
    LaunchedEffect(noteId) {
        val item = if (noteId > 0) viewModel.getNoteById(noteId) else null
        if (item != null) {
            val data = viewModel.parseNoteData(item)
            title.value = item.title
            content.value = data.content
            tags.value = data.tags.joinToString(", ")
            isMarkdown.value = data.isMarkdown
            isFavorite.value = item.isFavorite
            imagePaths.value = item.imagePaths.split(',').filter { it.isNotBlank() }
            target.value = NoteDraftStorageTarget(
                item.categoryId, item.keepassDatabaseId, item.keepassGroupPath,
                item.miveraVaultId, item.miveraFolderId, item.mdbxDatabaseId,
            )
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.notes)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        val sections = AddEditNoteSectionsComposables.INSTANCE
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            (sections.noteSubtitle as @Composable () -> Unit)()
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                label = sections.noteLabel1 as @Composable () -> Unit,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = content.value,
                onValueChange = { content.value = it },
                label = sections.noteLabel2 as @Composable () -> Unit,
                modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp),
            )
            OutlinedTextField(
                value = tags.value,
                onValueChange = { tags.value = it },
                label = sections.noteLabel4 as @Composable () -> Unit,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            if (imagePaths.value.isNotEmpty()) {
                (sections.noteLabel5 as @Composable () -> Unit)()
                imagePaths.value.forEach { path ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(path.substringAfterLast('/'), Modifier.weight(1f))
                        IconButton(onClick = { imagePaths.value -= path }, content = sections.paddedNoteIcon as @Composable () -> Unit)
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = isMarkdown.value, onCheckedChange = { isMarkdown.value = it })
                Text("Markdown")
            }
            Button(
                onClick = {
                    viewModel.saveNote(
                        id = noteId.takeIf { it > 0 },
                        title = title.value,
                        content = content.value,
                        isMarkdown = isMarkdown.value,
                        tags = tags.value.split(',').map { it.trim() }.filter { it.isNotEmpty() },
                        isFavorite = isFavorite.value,
                        target = target.value,
                        imagePaths = imagePaths.value,
                    ) { savedId -> if (savedId != null) onNavigateBack() }
                },
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            ) { Text(stringResource(R.string.save)) }
        }
    }
}
