package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.ui.components.ShareHelper
import app.monica.content.ResourceIds
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.model.DocumentType

/**
 * Holds the screen's image and type state. A null file name means that side has no image.
 */
internal class AddEditDocumentContent(
    private val frontImageState: MutableState<String?>,
    private val backImageState: MutableState<String?>,
    private val documentTypeState: MutableState<DocumentType>
) {
    @Composable
    fun renderContent() {
        // Each callback writes through the matching helper, and clearing writes null rather than
        // an empty string.
        ShareHelper.DocumentImageSection(
            frontImageFileName = readFrontImageFileName(frontImageState),
            backImageFileName = readBackImageFileName(backImageState),
            setFrontImageFileName = { setFrontImageFileName(frontImageState, it) },
            clearFrontImageFileName = { clearFrontImage(frontImageState) },
            setBackImageFileName = { setBackImageFileName(backImageState, it) },
            clearBackImageFileName = { clearBackImage(backImageState) },
            modifier = Modifier.fillMaxWidth(),
            // Both titles are formatted with the localized name of the current document type.
            frontTitle = stringResource(
                ResourceIds.document_front_image_title,
                when (getStateDocumentType(documentTypeState)) {
                    // The when is used as an expression, so it must cover every DocumentType.
                    // Adding a constant fails to compile until both this block and the back-title
                    // block handle it.
                    DocumentType.ID_CARD -> stringResource(ResourceIds.document_type_id_card)
                    DocumentType.PASSPORT -> stringResource(ResourceIds.document_type_passport)
                    DocumentType.DRIVER_LICENSE -> stringResource(ResourceIds.document_type_driver_license)
                    DocumentType.SOCIAL_SECURITY -> stringResource(ResourceIds.document_type_social_security)
                    DocumentType.OTHER -> stringResource(ResourceIds.document_type_other)
                }
            ),
            backTitle = stringResource(
                ResourceIds.document_back_image_title,
                when (getStateDocumentType(documentTypeState)) {
                    // Must stay in step with the front-title block so both titles name the same
                    // type.
                    DocumentType.ID_CARD -> stringResource(ResourceIds.document_type_id_card)
                    DocumentType.PASSPORT -> stringResource(ResourceIds.document_type_passport)
                    DocumentType.DRIVER_LICENSE -> stringResource(ResourceIds.document_type_driver_license)
                    DocumentType.SOCIAL_SECURITY -> stringResource(ResourceIds.document_type_social_security)
                    DocumentType.OTHER -> stringResource(ResourceIds.document_type_other)
                }
            )
        )
    }

    /**
     * Clearing goes through the same writer with null, so set and clear share one write path per
     * side.
     */
    private fun setFrontImageFileName(state: MutableState<String?>, next: String) {
        writeFrontImageFileName(state, next)
    }

    private fun clearFrontImage(state: MutableState<String?>) {
        writeFrontImageFileName(state, null)
    }

    private fun setBackImageFileName(state: MutableState<String?>, next: String) {
        writeBackImageFileName(state, next)
    }

    private fun clearBackImage(state: MutableState<String?>) {
        writeBackImageFileName(state, null)
    }
}

// The editor's state reads and writes behind the section's callbacks.
private fun readFrontImageFileName(state: MutableState<String?>): String? = state.value

private fun readBackImageFileName(state: MutableState<String?>): String? = state.value

private fun writeFrontImageFileName(state: MutableState<String?>, next: String?) {
    state.value = next
}

private fun writeBackImageFileName(state: MutableState<String?>, next: String?) {
    state.value = next
}

private fun getStateDocumentType(state: MutableState<DocumentType>): DocumentType = state.value
