/*
 * Saves the front-side image of the item held in the shared state and reports the result with a
 * toast. It decodes the image paths as a JSON list, saves the first entry under a title-based
 * name, and turns any exception into an error toast.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.media.ImageSaver
import app.monica.content.ResourceIds
import kotlinx.serialization.json.Json
import raltatix.ru.monica.data.SecureItem

internal suspend fun frontScanTask(
    imageSaver: ImageSaver,
    context: Context,
    itemState: MutableState<SecureItem?>
) {
    val item = itemState.value ?: return
    try {
        val parts = Json.decodeFromString<List<String>>(item.imagePaths)

        // An empty list or a blank first path returns silently, with no toast.
        if (parts.isEmpty()) return
        val path = parts[0]
        if (path.isBlank()) return
        // A title of "Passport" gives "Document_Passport_Front".
        val filename = "Document_" + item.title + "_Front"
        val success = imageSaver.saveImage(
            path,
            filename
        )

        if (success) {
            Toast.makeText(
                context,
                context.getString(
                    ResourceIds.imageSaved
                ),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                context,
                context.getString(
                    ResourceIds.imageSaveFailed
                ),
                Toast.LENGTH_SHORT
            ).show()
        }
    } catch (instant: Exception) {
        Toast.makeText(
            context,
            context.getString(ResourceIds.imageSaveError, instant.message ?: ""),
            Toast.LENGTH_SHORT
        ).show()
    }
}
