/*
 * Builds a form of three dropdowns (KDBX version, cipher, key derivation function) and three
 * numeric text fields. Every value lives in MutableState objects that the caller owns and passes
 * in. Each dropdown's onOptionSelected hands the picked entry to a small update helper. Each text
 * field's edits are cut down to digits before they are stored. The last two fields sit in an
 * AnimatedVisibility that hides them while AES_KDF is selected.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.ui.components.OutlinedTextFieldContent
import raltatix.ru.monica.data.EncryptionAlgorithm
import raltatix.ru.monica.data.KdbxVersion
import raltatix.ru.monica.data.KdfType

/**
 * The cipher and KDF dropdowns offer only the entries in encryptionOptions and kdfOptions, while
 * the version dropdown always lists every KdbxVersion entry. The six state fields are shared with
 * the caller, so each write made here is visible to it.
 */
internal class CreateDatabaseFormContent(
    private val encryptionOptions: List<EncryptionAlgorithm>,
    private val kdfOptions: List<KdfType>,
    private val versionState: MutableState<KdbxVersion>,
    private val encryptionState: MutableState<EncryptionAlgorithm>,
    private val kdfState: MutableState<KdfType>,
    private val pathState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val titleState: MutableState<String>,
) {
    /**
     * The three update helpers only forward the dropdown's pick to its state through the matching
     * setter. No check is made that the value is among the offered options.
     */
    private fun updateVersion(state: MutableState<KdbxVersion>, version: KdbxVersion) {
        state.setDatabaseVersion(version)
    }

    private fun updateEncryption(state: MutableState<EncryptionAlgorithm>, algorithm: EncryptionAlgorithm) {
        state.setCipherState(algorithm)
    }

    private fun updateKdf(state: MutableState<KdfType>, type: KdfType) {
        state.setKdfState(type)
    }

    /**
     * Keeps only digit characters, in their order. For example, typing or pasting "60 000x" stores
     * "60000". Input with no digits stores an empty string rather than being rejected, because the
     * number keyboard is only a hint. The length is not limited here.
     */
    private fun applyIterations(state: MutableState<String>, value: String) {
        val sanitized = buildString {
            value.forEach { ch -> if (ch.isDigit()) append(ch) }
        }
        state.setDatabasePath(sanitized)
    }

    /**
     * Uses the same digit filter as applyIterations, written with filter. For example, "2a5" is
     * stored as "25".
     */
    private fun applyDigitsToFirst(state: MutableState<String>, value: String) {
        state.setDatabaseTitle(value.filter { it.isDigit() })
    }

    /**
     * Uses the same digit-only rule for the second hidden field, so "1.5" is stored as "15".
     */
    private fun applyDigitsToSecond(state: MutableState<String>, value: String) {
        state.setFolderTitle(value.filter { it.isDigit() })
    }

    /**
     * Declared on AnimatedVisibilityScope, so it can only be called inside such a scope. The
     * receiver is not used directly in the body.
     */
    @Composable
    fun AnimatedVisibilityScope.renderForm() {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
            // The current label is chosen by an explicit KDBX3 check. Any other version is shown
            // with the KDBX4 string, the same rule databaseVersionLabel uses for the option list.
            KeePassOneDriveOptionDropdownAlt(
                label = stringResource(ResourceIds.kdbxVersionTitle),
                currentValue = if (versionState.getCipherValue() == KdbxVersion.KDBX3) stringResource(ResourceIds.kdbx3Version) else stringResource(ResourceIds.kdbx4Version),
                options = KdbxVersion.entries,
                optionLabel = { databaseVersionLabel(it) },
                onOptionSelected = { updateVersion(versionState, it) }
            )
            KeePassOneDriveOptionDropdownAlt(
                label = stringResource(ResourceIds.encryptionTitle),
                currentValue = cipherLabel(encryptionState.getCipherState()),
                options = encryptionOptions,
                optionLabel = { encryptionLabel(it) },
                onOptionSelected = { updateEncryption(encryptionState, it) }
            )
            KeePassOneDriveOptionDropdownAlt(
                label = stringResource(ResourceIds.kdfTitle),
                currentValue = kdfLabel(kdfState.getKdfState()),
                options = kdfOptions,
                optionLabel = { kdfTypeLabel(it) },
                onOptionSelected = { updateKdf(kdfState, it) }
            )
            // This field sits outside the AnimatedVisibility, so it stays visible for every KDF,
            // AES_KDF included.
            OutlinedTextFieldContent(
                value = pathState.getDatabasePath(),
                onValueChange = { applyIterations(pathState, it) },
                label = ComposableSingletons5.instance.getComposableLambda31(),
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // Switching to AES_KDF animates the two fields out, but nothing clears nameState or
            // titleState. Their last digits reappear when another KDF is chosen.
            AnimatedVisibility(visible = kdfState.getKdfState() != KdfType.AES_KDF) {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                    OutlinedTextFieldContent(
                        value = nameState.getDatabaseName(),
                        onValueChange = { applyDigitsToFirst(nameState, it) },
                        label = ComposableSingletons5.instance.getComposableLambda32(),
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                    OutlinedTextFieldContent(
                        value = titleState.getDatabaseTitle(),
                        onValueChange = { applyDigitsToSecond(titleState, it) },
                        label = ComposableSingletons5.instance.getComposableLambda33(),
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                }
            }
        }
    }
}
