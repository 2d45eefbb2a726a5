/*
 * Saves the back-side image of the item held in the shared state and reports the result with a
 * short toast. The item's image paths are decoded as a JSON list of strings, and the second entry
 * is passed with a file name built from the title to the image saver. Decoding or saving
 * exceptions are caught and shown as an error toast with the exception message.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.media.ImageSaver
import app.monica.content.ResourceIds
import kotlinx.serialization.json.Json
import raltatix.ru.monica.data.SecureItem

internal suspend fun backScanTask(
    imageSaver: ImageSaver,
    context: Context,
    itemState: MutableState<SecureItem?>
) {
    // With no item in the state, the function returns without any toast.
    val item = itemState.value ?: return
    try {
        val parts = Json.decodeFromString<List<String>>(item.imagePaths)

        // Index 1 holds the back image, so a list like ["front.jpg"] ends silently without saving.
        if (parts.size > 1) {
            val path = parts[1]
            if (!path.isBlank()) {
                // A title of "Passport" gives "Document_Passport_Back".
                val filename = "Document_" + item.title + "_Back"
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
            }
        }
    } catch (instant: Exception) {
        Toast.makeText(
            context,
            context.getString(ResourceIds.imageSaveError, instant.message ?: ""),
            Toast.LENGTH_SHORT
        ).show()
    }
}
