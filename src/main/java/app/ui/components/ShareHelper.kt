package app.ui.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media.ImageManager
import app.monica.content.ResourceIds
import kotlinx.coroutines.launch

/**
 * The photo sections of the document and bank card editors (the first commit's
 * AddEditDocumentContent and BankCardAttachmentsLambda call them). The rest of the first commit's
 * ShareHelper (sharing a stored file) waits in outside-build/.
 */
class ShareHelper {
    companion object {
        /**
         * Front and back photo of a document. Each side has a button labelled with its title that
         * picks an image, copies it into the app's storage (ImageManager) and hands the stored
         * file to its save callback; a stored side shows its photo, described by its title, with
         * a button that clears it.
         */
        @Composable
        fun DocumentImageSection(
            frontImageFileName: String?,
            backImageFileName: String?,
            setFrontImageFileName: (String) -> Unit,
            clearFrontImageFileName: () -> Unit,
            setBackImageFileName: (String) -> Unit,
            clearBackImageFileName: () -> Unit,
            modifier: Modifier = Modifier,
            frontTitle: String,
            backTitle: String,
        ) {
            Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
                ImageSide(frontImageFileName, setFrontImageFileName, clearFrontImageFileName, frontTitle)
                ImageSide(backImageFileName, setBackImageFileName, clearBackImageFileName, backTitle)
            }
        }

        /** Front and back photo of a bank card, as [DocumentImageSection] shows a document's. */
        @Composable
        fun CardImagesSection(
            frontImageName: String?,
            backImageName: String?,
            onFrontImageSave: (String) -> Unit,
            onFrontImageDelete: () -> Unit,
            onBackImageSave: (String) -> Unit,
            onBackImageDelete: () -> Unit,
            modifier: Modifier = Modifier,
            frontImageLabel: String,
            backImageLabel: String,
        ) = DocumentImageSection(
            frontImageName, backImageName, onFrontImageSave, onFrontImageDelete, onBackImageSave, onBackImageDelete,
            modifier, frontImageLabel, backImageLabel
        )
    }
}

@Composable
private fun ImageSide(fileName: String?, onSave: (String) -> Unit, onClear: () -> Unit, title: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val imageManager = remember { ImageManager(context) }
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(fileName) { bitmap.value = fileName?.takeIf { it.isNotBlank() }?.let { BitmapFactory.decodeFile(it) } }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) scope.launch { imageManager.saveImage(uri)?.let(onSave) }
    }
    bitmap.value?.let {
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = title,
            modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop
        )
    }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton({ pick.launch("image/*") }, Modifier.weight(1f)) { Text(title) }
        if (fileName != null) {
            IconButton(onClick = onClear) { Icon(Icons.Default.Delete, contentDescription = stringResource(ResourceIds.delete)) }
        }
    }
}
