/*
 * Holds each fixed row as a val of type @Composable LazyItemScope.() -> Unit, so a lazy list gets
 * the same lambda instance on every read. Headers share one style (primary colour, labelMedium,
 * 16dp by 8dp padding) and empty-state rows share another (onSurfaceVariant, 16dp padding). The
 * cards, documents and addresses slots build their rows through the two private helpers, while the
 * password slots write the same styling out inline.
 */
package slots

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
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
 * shown when no password is listed, the space after the passwords, and the same rows for the
 * cards, documents and billing addresses tabs.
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

    /**
     * A divider with the same padding as the header, closing the suggestions section.
     */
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

    /**
     * All four footers are the same PasswordListSingletons.itemLambda instance, so every tab ends
     * its list with the same row.
     */
    val passwordsFooter: @Composable LazyItemScope.() -> Unit = PasswordListSingletons.itemLambda

    /**
     * A label above a full-width LinearProgressIndicator; since no progress value is given, the
     * indicator is indeterminate.
     */
    val searchLoading: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.autofill_picker_searching), color = MaterialTheme.colorScheme.onSurfaceVariant)
            LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp))
        }
    }

    /**
     * Unlike the empty rows below, this row sets bodyMedium explicitly instead of taking the
     * default text style.
     */
    val emptyHint: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.autofill_picker_empty_hint),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    val noCards: @Composable LazyItemScope.() -> Unit = { emptyRow(R.string.autofill_picker_no_cards) }

    val cardsHeader: @Composable LazyItemScope.() -> Unit = { headerRow(R.string.autofill_picker_cards) }

    val cardsFooter: @Composable LazyItemScope.() -> Unit = PasswordListSingletons.itemLambda

    val noDocuments: @Composable LazyItemScope.() -> Unit = { emptyRow(R.string.autofill_picker_no_documents) }

    val documentsHeader: @Composable LazyItemScope.() -> Unit = { headerRow(R.string.autofill_picker_documents) }

    val documentsFooter: @Composable LazyItemScope.() -> Unit = PasswordListSingletons.itemLambda

    val noBillingAddresses: @Composable LazyItemScope.() -> Unit = { emptyRow(R.string.autofill_picker_no_addresses) }

    val billingAddressesHeader: @Composable LazyItemScope.() -> Unit = { headerRow(R.string.autofill_picker_addresses) }

    val billingAddressesFooter: @Composable LazyItemScope.() -> Unit = PasswordListSingletons.itemLambda

    /**
     * Same look as suggestedHeader; text is a string resource id.
     */
    @Composable
    private fun headerRow(text: Int) {
        Text(
            stringResource(text),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium,
        )
    }

    /**
     * Same look as noPasswords, used for the tabs whose lists are empty.
     */
    @Composable
    private fun emptyRow(text: Int) {
        Text(
            stringResource(text),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
