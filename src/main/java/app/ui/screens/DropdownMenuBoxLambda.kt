/*
 * Builds the contents of the provider dropdown box: a read-only anchor field showing the label of
 * the current provider type, and a menu whose visibility follows the shared selected flag. Menu
 * items come from DropdownMenuLambda, which shares selected, scope and preferences, so choosing an
 * item closes the menu and stores the choice.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import raltatix.ru.monica.autofill_ng.AutofillPreferences

@OptIn(ExperimentalMaterial3Api::class)
internal class DropdownMenuBoxLambda(
    private val state: State<AutofillPreferences.ProviderType>,
    private val selected: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val preferences: AutofillPreferences
) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {
    @Composable
    override fun invoke(menuBoxScope: ExposedDropdownMenuBoxScope) {
        val text: String = getFilterLabel(getFilterType(this.state))
        // menuAnchor is only reachable inside the box scope, hence the with block around it.
        val modifier = with(menuBoxScope) { Modifier.menuAnchor() }.fillMaxWidth().padding(horizontal = 20.dp)
        val shape = RoundedCornerShape(14.dp)
        // Cached once with no inputs, so the same no-op lambda is reused on every later call.
        // The anchor field is read-only, so typed values are ignored
        val onValueChangeState = remember { { _: String -> } }
        OutlinedTextField(
            text, onValueChangeState, modifier, readOnly = true,
            trailingIcon = { DropdownSelectedTextLambda(this.selected)() },
            singleLine = true, shape = shape
        )

        val expanded: Boolean = isDropdownExpanded(this.selected)
        // Kept with no keys, so the close handler always targets the selected holder from the
        // first call, even if a new one is passed later.
        val onDismissRequestState = remember { { setDropdownExpanded(this.selected, false) } }
        with(menuBoxScope) {
            ExposedDropdownMenu(
                expanded, onDismissRequestState,
                content = { DropdownMenuLambda(this@DropdownMenuBoxLambda.scope, this@DropdownMenuBoxLambda.preferences, this@DropdownMenuBoxLambda.selected).invoke(this) }
            )
        }
    }
}
