/*
 * Wraps AccountCardContent in a rounded, full-width Card on the secondary container color, for use
 * as a lazy list item. It renames its parameters on the way: field, title, subtitle and label
 * become field1 to field4, and cardNumber, holderName and cvv become field5 to field7, in that
 * order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.data.CommonAccountTemplate

class AccountCardItem(
    private val enName: String,
    private val field: String,
    private val title: String,
    private val subtitle: String,
    private val label: String,
    private val enTitle: MutableState<CommonAccountTemplate?>,
    private val cardNumber: MutableState<String>,
    private val holderName: MutableState<String>,
    private val cvv: MutableState<String>
) {
    @Composable
    fun LazyItemScope.renderCard() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        ) {
            // Card's content lambda has a ColumnScope receiver, which gives renderCardContent its
            // receiver inside run; a new AccountCardContent is built on each recomposition, since
            // nothing here is remembered.
            AccountCardContent(
                enName = enName,
                field1 = field,
                field2 = title,
                field3 = subtitle,
                field4 = label,
                enTitle = enTitle,
                field5 = cardNumber,
                field6 = holderName,
                field7 = cvv
            ).run { renderCardContent() }
        }
    }
}
