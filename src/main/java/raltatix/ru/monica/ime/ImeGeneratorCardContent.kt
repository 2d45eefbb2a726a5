/*
 * Shows the current string in state and animates to each new value with a cross-fade and a slight
 * scale. Reading state.value during composition subscribes the card to that state, so a new string
 * written elsewhere recomposes it and AnimatedContent moves from the old text to the new.
 */
package raltatix.ru.monica.ime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text

internal class ImeGeneratorCardContent(private val state: MutableState<String>) {

    @Composable
    fun composeCard(scope: ColumnScope) {
        val text = state.value
        AnimatedContent(
            targetState = text,
            transitionSpec = buildContentTransform(),
            label = "imeGeneratedPassword"
        ) { value ->
            Text(value)
        }
    }

    private fun buildContentTransform():
        AnimatedContentTransitionScope<String>.() -> ContentTransform {
        // The incoming text fades in over 160 ms while growing from 96% scale, and the outgoing
        // text fades out over 120 ms while growing to 102%; SizeTransform with clip = false lets
        // the size change without cropping during the swap.
        return {
            (fadeIn(animationSpec = tween(160), initialAlpha = 0f) +
                scaleIn(initialScale = 0.96f)) togetherWith
                (fadeOut(animationSpec = tween(120)) +
                    scaleOut(targetScale = 1.02f)) using
                SizeTransform(clip = false)
        }
    }
}
