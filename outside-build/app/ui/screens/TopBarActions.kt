/*
 * Builds the top bar row for the SSH key screen. An entry type selector sends other types to their
 * callbacks, followed by a small spacer and an icon button. That button flips a shared boolean
 * state, which KeySourceIcon draws.
 */
package app.ui.screens

import L.u1_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.EntryTypeOption
import components.EntryTypeSelector

/**
 * 顶端栏动作构建类
 * 包含：类型选择、状态切换按钮
 */
private class TopBarActions(
    private val onPassword: () -> Unit,
    private val onWifi: () -> Unit,
    private val onBarcode: () -> Unit,
    private val visibility: Boolean,
    private val visibilityState: MutableState<Boolean>
) {

    private fun selectOption(
        onPassword: () -> Unit,
        onWifi: () -> Unit,
        onBarcode: () -> Unit,
        option: EntryTypeOption
    ) = when (option) {
        EntryTypeOption.PASSWORD -> onPassword.invoke()
        EntryTypeOption.WIFI -> onWifi.invoke()
        // SSH_KEY is the type already selected here, so picking it again does nothing.
        EntryTypeOption.SSH_KEY -> Unit
        EntryTypeOption.BARCODE -> onBarcode.invoke()
    }

    /**
     * Reads the current value and writes its negation, so each click flips the flag once.
     */
    private fun toggleVisibility(state: MutableState<Boolean>) =
        writeCheckFlag(state, !readGenerateFlag(state))

    @Composable
    fun topBarContent(scope: RowScope) {
        // restrict is the inverse of the visibility flag given at construction.
        EntryTypeSelector(
            selected = EntryTypeOption.SSH_KEY,
            onSelect = { selectOption(onPassword, onWifi, onBarcode, it) },
            restrict = !visibility
        )
        Spacer(u1_2.v(Modifier, 4.dp))
        IconButton(
            onClick = { toggleVisibility(visibilityState) }
        ) {
            KeySourceIcon(visibilityState).content()
        }
    }

}
