/*
 * Draws the MDBX unlock settings: a card with remote path, username and confirmation text, then an
 * unlock-method selector and a key-file selector, stacked in one column. The caller owns every
 * MutableState and both activity launchers and hands them in. This class only reads them and
 * forwards edits or launch requests. The results of picking or saving a file come back through
 * each launcher's own callback, not through this class.
 */
package app.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vault2.MdbxKeyFileSelection
import raltatix.ru.monica.data.UnlockMethod

/**
 * The card follows canEdit while the key-file selector follows isEnabled, so the two can be locked
 * separately.
 */
class MdbxVisibilityContent(
    private val isEnabled: Boolean,
    private val anyFilePicker: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val keyFileSaver: ManagedActivityResultLauncher<String, Uri?>,
    private val canEdit: Boolean,
    private val remotePath: MutableState<String>,
    private val username: MutableState<String>,
    private val confirmText: MutableState<String>,
    private val storageMode: MutableState<UnlockMethod>,
    private val keyFileHandle: MutableState<MdbxKeyFileSelection?>,
    private val displayPath: MutableState<String?>
) {
    /**
     * Being an extension on AnimatedVisibilityScope, this can only be called inside an
     * AnimatedVisibility content block. The body never uses that receiver, so its only effect is
     * to limit where the method can be called.
     */
    @Composable
    fun AnimatedVisibilityScope.drawVisibility() {
                        // Puts 16dp between the card and the two selectors and centres them
                        // horizontally, while each child still fills the full width.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The container colour is read from MaterialTheme inside composition,
                            // so the card follows theme changes on recomposition.
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                colors = CardDefaults.cardColors(
                                    containerColor = MaterialTheme.colorScheme.surface
                                )
                            ) {
                                // drawCard is a member extension on ColumnScope, so it needs both
                                // the MdbxCardContent instance and the Card's ColumnScope as
                                // receivers. This wrapper is recreated on each recomposition and
                                // keeps no state of its own.
                                with(
                                    MdbxCardContent(
                                        enabled = canEdit,
                                        remotePath = remotePath,
                                        username = username,
                                        confirmText = confirmText
                                    )
                                ) {
                                    drawCard()
                                }
                            }
                            // The selector gets only the current value and a callback, not
                            // storageMode itself. No enabled flag is passed here, so neither
                            // canEdit nor isEnabled locks this selector.
                            MdbxUnlockMethodSelector(
                                selected = getStorageModeValue(storageMode),
                                onSelect = { setStorageModeValue(storageMode, it) }
                            )
                            MdbxKeyFileSelector(
                                keyFile = getKeyFileHandle(keyFileHandle),
                                displayPath = getDisplayPath(displayPath),
                                enabled = isEnabled,
                                onPick = { anyFilePicker.launch(arrayOf("*/*")) },
                                onGenerateKeyFile = { keyFileSaver.launch("monica-mdbx.key") }
                            )
                        }
    }

}
