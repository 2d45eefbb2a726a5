/*
 * Labels the KDF dropdown's options through kdfLabel, which also labels the selected KDF.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.KdfType

@Composable
internal fun kdfTypeLabel(type: KdfType): String {
    return kdfLabel(type)
}
