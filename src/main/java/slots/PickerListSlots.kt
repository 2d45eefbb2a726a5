package slots

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.autofill.ui.PasswordListSingletons
import raltatix.ru.monica.R

/**
 * The fixed rows of the autofill picker's list: the header and end of the suggestions, the row
 * shown when no password is listed, and the space after the passwords.
 */
object PickerListSlots {

    val suggestedHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.autofill_picker_suggested),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium,
        )
    }

    val suggestedFooter: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }

    val noPasswords: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.autofill_picker_no_passwords),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    val passwordsFooter: @Composable LazyItemScope.() -> Unit = PasswordListSingletons.itemLambda
}
