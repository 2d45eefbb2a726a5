package app.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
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
import androidx.compose.runtime.MutableState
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
import app.media.KeyValueStore
import app.monica.content.ResourceIds
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The photo sections of the document and bank card editors (the first commit's
 * AddEditDocumentContent and BankCardAttachmentsLambda call them), and the first commit's helpers
 * that store and delete picked images through a [KeyValueStore].
 */
class ShareHelper {

    /**
     * A null key does nothing, and the callback is skipped. The callback runs only after deleteKey
     * returns, so if deleteKey throws, the callback never fires.
     */
    private suspend fun deleteKeyThenNotify(key: String?, store: KeyValueStore, callback: () -> Unit) {
        if (key != null) {
            store.deleteKey(key)
            callback()
        }
    }

    private suspend fun deleteKeyThenNotifyAlt(key: String?, store: KeyValueStore, callback: () -> Unit) {
        if (key != null) {
            store.deleteKey(key)
            callback()
        }
    }

    private suspend fun resolveContextAndStore(
        store: KeyValueStore,
        callbackA: (Any?) -> Unit,
        callbackB: (Any?) -> Unit,
        context: Context,
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        count: Int
    ) {
        resolveAndStore(store, callbackA, callbackB, context, stateA, stateB, count)
    }

    // The temporary file is removed on every path, including failures.
    private suspend fun shareFileThenDelete(
        path: String,
        context: Context,
        card: CardSide,
        uriString: String?,
        stateA: MutableState<Any?>,
        store: KeyValueStore,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>
    ) {
        val file = File(path)
        try {
            // A file that exists but has zero length is treated the same as a missing one.
            if (file.exists() && file.length() != 0L) {
                // A supplied uriString takes precedence. A file URI is built from the path only
                // when uriString is null.
                val uri = uriString?.let { Uri.parse(it) } ?: Uri.fromFile(file)
                openUri(store, context, stateB, stateC, stateA, card, uri)
            } else {
                Toast.makeText(context, context.getString(ResourceIds.shareFileMissing), Toast.LENGTH_SHORT).show()
                // After the toast, stateA is reset to null so no stale value remains.
                clearState(stateA, null)
            }
        } finally {
            file.delete()
        }
    }

    private suspend fun openUriSuspend(
        store: KeyValueStore,
        context: Context,
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        card: CardSide,
        uri: Uri
    ) {
        openUri(store, context, stateA, stateB, stateC, card, uri)
    }

    private suspend fun openUriSuspendCopy(
        store: KeyValueStore,
        context: Context,
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        card: CardSide,
        uri: Uri
    ) {
        openUri(store, context, stateA, stateB, stateC, card, uri)
    }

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

        @Composable
        private fun ImageSide(fileName: String?, onSave: (String) -> Unit, onClear: () -> Unit, title: String) {
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val imageManager = remember { ImageManager(context) }
            val helper = remember { ShareHelper() }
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
                    IconButton(onClick = { scope.launch { helper.deleteKeyThenNotify(fileName, imageManager, onClear) } }) { Icon(Icons.Default.Delete, contentDescription = stringResource(ResourceIds.delete)) }
                }
            }
        }
    }
}

// Written anew for the helpers above: the picked image waits as a PendingDualPhotoImport until the
// import dialog confirms its quality, then it is stored.

/**
 * Reads the image behind [uri] for [card] into [pending]; [loading] is set while it is read and
 * [capture] (the picture being waited for) is cleared. An image that can't be read leaves nothing
 * pending.
 */
private suspend fun openUri(
    store: KeyValueStore,
    context: Context,
    pending: MutableState<Any?>,
    loading: MutableState<Any?>,
    capture: MutableState<Any?>,
    card: CardSide,
    uri: Uri
) {
    loading.value = true
    try {
        pending.value = withContext(Dispatchers.IO) {
            runCatching {
                val size = context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length.takeIf { length -> length >= 0 } }
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    ?.let { PendingDualPhotoImport(card, it, size) }
            }.getOrNull()
        }
    } finally {
        clearState(capture, null)
        loading.value = false
    }
}

/**
 * Stores the image waiting in [pending] at quality [count] and hands its key to [onFront] or
 * [onBack] by its side; [loading] is set meanwhile and [pending] is cleared once it is stored.
 */
private suspend fun resolveAndStore(
    store: KeyValueStore,
    onFront: (Any?) -> Unit,
    onBack: (Any?) -> Unit,
    context: Context,
    pending: MutableState<Any?>,
    loading: MutableState<Any?>,
    count: Int
) {
    val import = pending.value as? PendingDualPhotoImport ?: return
    loading.value = true
    try {
        val key = store.saveBitmap(import.bitmap, count)
        if (key == null) {
            Toast.makeText(context, context.getString(ResourceIds.imageSaveFailed), Toast.LENGTH_SHORT).show()
            return
        }
        if (import.slot == CardSide.FRONT) onFront(key) else onBack(key)
        clearState(pending, null)
    } finally {
        loading.value = false
    }
}

private fun clearState(state: MutableState<Any?>, value: Any?) {
    state.value = value
}
