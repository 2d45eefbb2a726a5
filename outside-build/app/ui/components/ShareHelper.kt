package app.ui.components

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.media.KeyValueStore
import app.monica.content.ResourceIds
import java.io.File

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
}
