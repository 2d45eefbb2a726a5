/*
 * Loads a card's front and back images from the first two paths into two state holders; a missing
 * or blank path is skipped, so that holder keeps its earlier value.
 */
package app.ui.screens

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.media.MediaLoader

private class CardImageLoader(
    private val paths: List<String>,
    private val loader: MediaLoader,
    private val front: MutableState<Bitmap?>,
    private val back: MutableState<Bitmap?>
) {
    suspend operator fun invoke() {
        if (paths.isNotEmpty() && paths[0].isNotBlank()) {
            front.value = loader.load(paths[0])
        }
        if (paths.size > 1 && paths[1].isNotBlank()) {
            back.value = loader.load(paths[1])
        }
    }
}
