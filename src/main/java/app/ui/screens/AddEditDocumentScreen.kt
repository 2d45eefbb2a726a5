/*
 * Adds or edits an identity document on one screen. An effect keyed on the document id fills the
 * saveable form state from the stored item. A row of filter chips picks the type. The save button
 * merges the edited fields into the last loaded DocumentData before handing it to the view model.
 * Front and back photo paths round-trip through a JSON array string. The type chips take their
 * icon and label slots from documentTypeSlots, which maps every DocumentType to a pair of prebuilt
 * composables.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.monica.content.ResourceIds
import app.vault2.DocumentViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import raltatix.ru.monica.R
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.DocumentData
import raltatix.ru.monica.data.model.DocumentType

/**
 * Adds a document, or edits the one with [documentId]. Picked photos are copied into the app's
 * storage at once; imagePaths keeps their paths as a JSON array, front at index 0, back at 1.
 */
@OptIn(ExperimentalMaterial3Api::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun AddEditDocumentScreen(viewModel: DocumentViewModel, documentId: Long?, onNavigateBack: () -> Unit, initialCategoryId: Long? = null) {
    val title = rememberSaveable { mutableStateOf("") }
    val type = rememberSaveable { mutableStateOf(DocumentType.ID_CARD) }
    val number = rememberSaveable { mutableStateOf("") }
    val fullName = rememberSaveable { mutableStateOf("") }
    val expiry = rememberSaveable { mutableStateOf("") }
    val frontPath = rememberSaveable { mutableStateOf<String?>(null) }
    val backPath = rememberSaveable { mutableStateOf<String?>(null) }
    val loaded = remember { mutableStateOf<SecureItem?>(null) }
    // Holds the whole parsed data of the loaded document, so the save's copy keeps any field this
    // form does not show; a new document starts from an empty DocumentData.
    val loadedData = remember { mutableStateOf(DocumentData()) }

    // Returns at once for a new document; data that fails to parse becomes an empty DocumentData,
    // which also replaces loadedData.
    LaunchedEffect(documentId) {
        val item = documentId?.let { viewModel.getItemById(it) } ?: return@LaunchedEffect
        val data = viewModel.parseDocumentData(item.itemData) ?: DocumentData()
        loaded.value = item
        loadedData.value = data
        title.value = item.title
        type.value = data.documentType
        number.value = data.documentNumber
        fullName.value = data.fullName
        expiry.value = data.expiryDate
        // A malformed or blank imagePaths gives an empty list and no photos; blank slots, which
        // the save writes when only one side is set, read back as null.
        val paths = runCatching { Json.decodeFromString<List<String>>(item.imagePaths) }.getOrDefault(emptyList())
        frontPath.value = paths.getOrNull(0)?.ifBlank { null }
        backPath.value = paths.getOrNull(1)?.ifBlank { null }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(if (documentId == null) R.string.add_document else R.string.edit_document)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(ResourceIds.back))
                    }
                },
                actions = {
                    IconButton(enabled = title.value.isNotBlank(), onClick = {
                        val data = loadedData.value.copy(
                            documentType = type.value, documentNumber = number.value.trim(), fullName = fullName.value.trim(),
                            expiryDate = expiry.value.trim()
                        )
                        val imagePaths = if (frontPath.value.isNullOrBlank() && backPath.value.isNullOrBlank()) "" else Json.encodeToString(listOf(frontPath.value.orEmpty(), backPath.value.orEmpty()))
                        viewModel.viewModelScope.launch {
                            // Before this launch the edited text fields were trimmed. The image
                            // string is empty when neither path is set; otherwise it is a
                            // two-element array with "" for the missing side, e.g.
                            // ["/front.jpg",""].
                            val item = loaded.value
                            // An edit whose item has not loaded, or was not found, is created as a
                            // new document with empty notes and no favourite.
                            if (documentId == null || item == null) {
                                viewModel.createDocument(title.value.trim(), data, "", false, imagePaths, initialCategoryId)
                            } else {
                                // The update carries over the loaded notes and favourite flag,
                                // which this screen does not edit.
                                viewModel.updateDocument(documentId, title.value.trim(), data, item.notes, item.isFavorite, imagePaths)
                            }
                            // Leaves only after the create or update returns; the launch runs in
                            // the view model's scope, not the composition's.
                            onNavigateBack()
                        }
                    }) {
                        Icon(Icons.Default.Check, contentDescription = stringResource(R.string.save))
                    }
                }
            )
        }
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Only the title gates the save button; the other fields may stay empty.
            OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.document_title)) }, singleLine = true)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per enum entry, in declaration order. A tap sets the type, and only the
                // chip equal to the current type shows as selected.
                DocumentType.entries.forEach { option ->
                    val (icon, label) = documentTypeSlots(option)
                    FilterChip(type.value == option, { type.value = option }, label = label, leadingIcon = icon)
                }
            }
            // Label and placeholder come as prebuilt composable slots; the value is trimmed only
            // when saved.
            OutlinedTextField(number.value, { number.value = it }, Modifier.fillMaxWidth(), label = DocumentComposables.DocumentLambda34 as @Composable () -> Unit,
                placeholder = DocumentComposables.DocumentLambda35 as @Composable () -> Unit, singleLine = true)
            OutlinedTextField(fullName.value, { fullName.value = it }, Modifier.fillMaxWidth(), label = DocumentComposables.DocumentLambda36 as @Composable () -> Unit,
                placeholder = DocumentComposables.DocumentLambda37 as @Composable () -> Unit, singleLine = true)
            OutlinedTextField(expiry.value, { expiry.value = it }, Modifier.fillMaxWidth(), label = DocumentComposables.DocumentLambda40 as @Composable () -> Unit,
                placeholder = DocumentComposables.DocumentLambda41 as @Composable () -> Unit, singleLine = true)
            // The photo section shares frontPath and backPath with the save and also gets the type
            // state.
            AddEditDocumentContent(frontPath, backPath, type).renderContent()
        }
    }
}

/** The type menu's icon and label slots of the first commit's document editor (DocumentComposables). */
private fun documentTypeSlots(type: DocumentType): Pair<@Composable () -> Unit, @Composable () -> Unit> = when (type) {
    // The when must name every DocumentType, so a new type fails to compile until it gets its own
    // pair of slots.
    DocumentType.ID_CARD -> DocumentComposables.DocumentLambda7 to DocumentComposables.DocumentLambda8
    DocumentType.PASSPORT -> DocumentComposables.DocumentLambda9 to DocumentComposables.DocumentLambda10
    DocumentType.DRIVER_LICENSE -> DocumentComposables.DocumentLambda11 to DocumentComposables.DocumentLambda12
    DocumentType.SOCIAL_SECURITY -> DocumentComposables.DocumentLambda13 to DocumentComposables.DocumentLambda14
    DocumentType.OTHER -> DocumentComposables.DocumentLambda15 to DocumentComposables.DocumentLambda16
}.let { (icon, label) -> (icon as @Composable () -> Unit) to (label as @Composable () -> Unit) }
