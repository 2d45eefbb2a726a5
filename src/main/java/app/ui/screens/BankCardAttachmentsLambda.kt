/*
 * Binds the front and back image names of a bank card to a shared image section. Content reads
 * both states, looks up the two localized labels, and hands the section one save and one delete
 * callback per side. Saves write the received name into that side's state and deletes set it to
 * null, so null means no image.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import app.ui.components.ShareHelper

// Content slot that shows the front and back image pickers of a bank card.
class BankCardAttachmentsLambda(
    private val frontImage: MutableState<String?>,
    private val backImage: MutableState<String?>,
) {
    @Composable
    operator fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        // Reading the states during composition makes this slot recompose whenever either image
        // name changes.
        val frontImageName = getFrontImage(frontImage)
        val backImageName = getBackImage(backImage)
        val frontImageLabel = stringResource(id = ResourceIds.frontImageLabel)
        val backImageLabel = stringResource(id = ResourceIds.backImageLabel)
        val modifier = Modifier.fillMaxWidth()
        ShareHelper.CardImagesSection(
            frontImageName = frontImageName,
            backImageName = backImageName,
            onFrontImageSave = { setFrontImage(frontImage, it) },
            onFrontImageDelete = { setFrontImage(frontImage, null) },
            onBackImageSave = { setBackImage(backImage, it) },
            onBackImageDelete = { setBackImage(backImage, null) },
            modifier = modifier,
            frontImageLabel = frontImageLabel,
            backImageLabel = backImageLabel,
        )
    }
}

// The editor's state reads and writes behind the section's callbacks.
private fun getFrontImage(state: MutableState<String?>): String? = state.value

private fun getBackImage(state: MutableState<String?>): String? = state.value

/**
 * Assigning value is what notifies Compose; the front and back setters differ only in name and
 * both accept null.
 */
private fun setFrontImage(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setBackImage(state: MutableState<String?>, value: String?) {
    state.value = value
}
