/*
 * Adds or edits a note on one screen that combines two view models. NoteViewModel loads and saves
 * the note, while NoteEditorViewModel owns the content text and the saving flag. An effect keyed
 * on noteId copies a stored note into local state and the editor, including its storage target;
 * otherwise the target comes from the initial ids. Image picking is driven by a pending flag:
 * setting it launches the system content picker, whose result is copied through ImageManager and
 * its path appended. The save button sends everything at once and navigates back only when the
 * save reports an id.
 */
package app.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.media.ImageManager
import app.vault2.NoteDraftStorageTarget
import app.vault2.NoteViewModel
import app.viewmodel.NoteEditorUiState
import app.viewmodel.NoteEditorViewModel
import kotlinx.coroutines.launch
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
    // viewModel() scopes the editor to the current ViewModelStoreOwner, so its content and saving
    // flag outlive recomposition; the other fields use plain remember and are lost when the
    // activity is recreated.
    val editor: NoteEditorViewModel = viewModel()
    val editorState = editor.uiState.collectAsState()
    val tags = remember { mutableStateOf("") }
    val isMarkdown = remember { mutableStateOf(false) }
    val isFavorite = remember { mutableStateOf(false) }
    val imagePaths = remember { mutableStateOf(emptyList<String>()) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val imageManager = remember { ImageManager(context) }
    val imageSelection = remember { mutableStateOf<Int?>(null) }
    val imagePending = remember { mutableStateOf(false) }
    // The pending flag is cleared whether or not a file was chosen. A cancelled pick gives a null
    // uri and adds nothing, and a copy that returns null adds nothing either.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        imagePending.value = false
        if (uri != null) scope.launch { imageManager.saveImage(uri)?.let { imagePaths.value += it } }
    }
    // Keyed on the flag, so the picker opens each time the flag turns true; resetting it in the
    // result callback lets the next request fire again.
    LaunchedEffect(imagePending.value) { if (imagePending.value) pickImage.launch("image/*") }
    // The initial target is built once from the initial ids; loading an existing note replaces it
    // with the note's own location.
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
    // Ids of 0 or below mean a new note and skip loading; a note that is not found also leaves the
    // fields empty.
    LaunchedEffect(noteId) {
        val item = if (noteId > 0) viewModel.getNoteById(noteId) else null
        if (item != null) {
            val data = viewModel.parseNoteData(item)
            title.value = item.title
            editor.updateContent(TextFieldValue(data.content))
            // Tags are shown joined by ", ", and the save splits on the same comma.
            tags.value = data.tags.joinToString(", ")
            isMarkdown.value = data.isMarkdown
            isFavorite.value = item.isFavorite
            // Stored image paths are a comma-separated string; empty pieces, e.g. from a trailing
            // comma, are dropped.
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
                actions = {
                    IconButton(
                        onClick = {
                            editor.setSaving(true)
                            viewModel.saveNote(
                                id = noteId.takeIf { it > 0 },
                                title = title.value,
                                content = editorState.value.content.text,
                                isMarkdown = isMarkdown.value,
                                tags = tags.value.split(',').map { it.trim() }.filter { it.isNotEmpty() },
                                isFavorite = isFavorite.value,
                                target = target.value,
                                imagePaths = imagePaths.value,
                            ) { savedId ->
                                editor.setSaving(false)
                                // The saving flag set before the call disables the button until
                                // this callback clears it. A null id means no note was saved, so
                                // the screen stays open with the input intact. Tags were split on
                                // commas, trimmed, and empty ones dropped: "a, b,,c " becomes a, b
                                // and c.
                                if (savedId != null) onNavigateBack()
                            }
                        },
                        enabled = !editorState.value.isSaving,
                    ) { EditorPlaceholderContent(editorState)() }
                },
            )
        },
    ) { padding ->
        val sections = AddEditNoteSectionsComposables.INSTANCE
        // Padding comes before verticalScroll, so the padded area scrolls as one column.
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            (sections.noteSubtitle as @Composable () -> Unit)()
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                label = sections.noteLabel1 as @Composable () -> Unit,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The action row receives the image selection state and the pending flag that the
            // picker effect above watches.
            NoteActionContent(false, context, imageSelection, editorState, editor, imagePending).renderContent()
            // Content text lives in the editor view model, and every edit goes through
            // updateContent.
            OutlinedTextField(
                value = editorState.value.content,
                onValueChange = editor::updateContent,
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
            // Each attached image is listed by its file name, the part after the last slash; the
            // list is what the next save sends.
            if (imagePaths.value.isNotEmpty()) {
                (sections.noteLabel5 as @Composable () -> Unit)()
                imagePaths.value.forEach { path ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(path.substringAfterLast('/'), Modifier.weight(1f))
                        // List minus removes only the first matching path, so a path attached
                        // twice needs two taps.
                        IconButton(onClick = { imagePaths.value -= path }, content = sections.paddedNoteIcon as @Composable () -> Unit)
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The markdown flag is sent unchanged with the save.
                Checkbox(checked = isMarkdown.value, onCheckedChange = { isMarkdown.value = it })
                Text("Markdown")
            }
        }
    }
}

/**
 * Returns the state's value at the moment of the call, not a live view of it.
 */
internal fun getEditorState(state: State<NoteEditorUiState>): NoteEditorUiState = state.value

/**
 * Writes the given value into the state; null clears it.
 */
internal fun setSelectionValue(state: MutableState<Int?>, value: Int?) {
    state.value = value
}

/**
 * Writes the given flag into the state; recomposition picks up the change.
 */
internal fun setImagePicked(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
