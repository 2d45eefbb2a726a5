/*
 * Builds the settings column for a new KeePass database: three pickers for format version, cipher
 * and KDF, a digits-only iterations field, and an animated block of two more numeric fields for
 * any KDF other than AES_KDF. Each control reads one caller-owned MutableState and writes the
 * chosen value straight back to it, so recomposition redraws the labels from the caller's state.
 * Switching kdfType to AES_KDF hides the extra fields but leaves their text in firstKdfValue and
 * secondKdfValue as it was.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.ui.components.OutlinedTextField
import raltatix.ru.monica.data.EncryptionAlgorithm
import raltatix.ru.monica.data.KdbxVersion
import raltatix.ru.monica.data.KdfType

/**
 * encryptionOptions and kdfOptions limit what the cipher and KDF pickers offer, while the version
 * picker offers every KdbxVersion entry.
 */
class CreateKeePassFieldsContent(
    private val encryptionOptions: List<EncryptionAlgorithm>,
    private val kdfOptions: List<KdfType>,
    private val kdbxVersion: MutableState<KdbxVersion>,
    private val encryptionAlgorithm: MutableState<EncryptionAlgorithm>,
    private val kdfType: MutableState<KdfType>,
    private val iterations: MutableState<String>,
    private val firstKdfValue: MutableState<String>,
    private val secondKdfValue: MutableState<String>
) {
    @Composable
    fun AnimatedVisibilityScope.drawFields() {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            PickerRow(
                title = stringResource(ResourceIds.kdbxVersionTitle),
                selectedLabel = when (kdbxVersion.value) {
                    KdbxVersion.KDBX3 -> stringResource(ResourceIds.kdbx3Label)
                    KdbxVersion.KDBX4 -> stringResource(ResourceIds.kdbx4Label)
                },
                options = KdbxVersion.entries,
                labelFor = { it.name },
                onSelect = { value -> value.applyKdbxVersion(kdbxVersion) }
            )
            PickerRow(
                title = stringResource(ResourceIds.encryptionAlgorithmTitle),
                selectedLabel = encryptionLabel(encryptionAlgorithm.value),
                options = encryptionOptions,
                labelFor = { it.name },
                onSelect = { value -> value.applyEncryptionAlgorithm(encryptionAlgorithm) }
            )
            PickerRow(
                title = stringResource(ResourceIds.kdfTypeTitle),
                selectedLabel = kdfTypeLabel(kdfType.value),
                options = kdfOptions,
                labelFor = { it.name },
                onSelect = { value -> value.applyKdfType(kdfType) }
            )
            OutlinedTextField(
                value = iterations.value,
                onValueChange = { it.applyIterationsDigits(iterations) },
                modifier = Modifier.fillMaxWidth(),
                label = LocalKeePassComposables.iterationsLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            // The extra KDF parameters are only shown for non-AES KDFs
            AnimatedVisibility(visible = kdfType.value != KdfType.AES_KDF) {
                // A new KdfFieldsContent is built on each recomposition. It holds only references
                // to the two shared states, so nothing typed is lost.
                with(
                    KdfFieldsContent(
                        firstKdfValue = firstKdfValue,
                        secondKdfValue = secondKdfValue
                    )
                ) {
                    drawKdfFields()
                }
            }
        }
    }

    private fun KdbxVersion.applyKdbxVersion(state: MutableState<KdbxVersion>) {
        state.value = this
    }

    private fun EncryptionAlgorithm.applyEncryptionAlgorithm(state: MutableState<EncryptionAlgorithm>) {
        state.value = this
    }

    private fun KdfType.applyKdfType(state: MutableState<KdfType>) {
        state.value = this
    }

    /**
     * Keeps only characters for which isDigit is true, so pasting "1,000" stores "1000" and an
     * all-letter input stores an empty string. isDigit also accepts non-ASCII decimal digits.
     */
    private fun String.applyIterationsDigits(state: MutableState<String>) {
        val digits = buildString {
            for (ch in this@applyIterationsDigits) {
                if (ch.isDigit()) append(ch)
            }
        }
        state.value = digits
    }
}
