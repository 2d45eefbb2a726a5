/*
 * An icon button that inverts a shared Boolean state on each tap and draws the matching eye icon
 * from that same state.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DatabaseDetailToggleButton(private val toggleState: MutableState<Boolean>) {
    @Composable
    fun drawToggleButton() {
        IconButton(
            onClick = remember {
                fun() {
                    toggleState.toggleDatabaseFlag()
                }
            },
            content = { DatabaseDetailIconContent(toggleState).drawIcon() }
        )
    }

    private fun MutableState<Boolean>.toggleDatabaseFlag() {
        // Reads the value and writes back its negation, so two taps return the state to where it
        // started.
        value = !value
    }
}
