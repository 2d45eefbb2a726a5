/*
 * Draws the two numeric KDF parameter fields that appear under the KeePass settings when the KDF
 * is not AES_KDF. Each field reads its caller-owned MutableState and writes back only the digits
 * of what was typed, so input through these fields never puts other characters into either state.
 * Both labels come from LocalKeePassComposables, and the layout uses the same 12dp spacing and
 * rounded shape as the surrounding settings.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.components.OutlinedTextField

/**
 * Holds only references to the two caller-owned states, so building a fresh instance on each
 * recomposition keeps all entered values.
 */
class KdfFieldsContent(
    private val firstKdfValue: MutableState<String>,
    private val secondKdfValue: MutableState<String>
) {
    @Composable
    fun AnimatedVisibilityScope.drawKdfFields() {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(
                value = firstKdfValue.value,
                onValueChange = { newValue -> firstKdfValue.applyDigitsToFirst(newValue) },
                modifier = Modifier.fillMaxWidth(),
                label = LocalKeePassComposables.firstKdfValueLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            OutlinedTextField(
                value = secondKdfValue.value,
                onValueChange = { newValue -> secondKdfValue.applyDigitsToSecond(newValue) },
                modifier = Modifier.fillMaxWidth(),
                label = LocalKeePassComposables.secondKdfValueLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
        }
    }

    // Keeps only the digits of the typed text
    private fun MutableState<String>.applyDigitsToFirst(newValue: String) {
        // For example, typing "64 MB" stores "64", and a paste with no digits in it stores an
        // empty string.
        value = buildString {
            for (ch in newValue) {
                if (ch.isDigit()) append(ch)
            }
        }
    }

    /**
     * Applies the same digit filtering as the first field, kept as its own method for
     * secondKdfValue.
     */
    private fun MutableState<String>.applyDigitsToSecond(newValue: String) {
        value = buildString {
            for (ch in newValue) {
                if (ch.isDigit()) append(ch)
            }
        }
    }
}
