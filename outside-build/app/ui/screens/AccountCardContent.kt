/*
 * Draws a template card body: an add icon, a title, a description and a button whose click hands
 * all nine constructor values to applyTemplate. The five strings are passed through unchanged. The
 * four MutableState holders are passed by reference, so whatever applyTemplate writes into them
 * reaches every composable that reads those states. renderCardContent needs a ColumnScope
 * receiver, which AccountCardItem supplies from a Card's content lambda.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.data.CommonAccountTemplate

/**
 * field1 to field4 are the plain values and field5 to field7 the editable ones; AccountCardItem
 * fills them from its own, differently named parameters.
 */
class AccountCardContent(
    private val enName: String,
    private val field1: String,
    private val field2: String,
    private val field3: String,
    private val field4: String,
    private val enTitle: MutableState<CommonAccountTemplate?>,
    private val field5: MutableState<String>,
    private val field6: MutableState<String>,
    private val field7: MutableState<String>
) {
    @Composable
    fun ColumnScope.renderCardContent() {
        // The body is laid out in a nested Column with 22 dp padding and 10 dp between children,
        // so its spacing does not depend on the caller's column.
        Column(
            modifier = Modifier.fillMaxWidth().padding(22.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Text(
                text = stringResource(ResourceIds.templateCardTitle),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = stringResource(ResourceIds.templateCardDescription),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // applyTemplate takes enTitle second, right after enName, unlike the constructor
            // order; the lambda reads the captured values at click time, not at composition.
            Button(
                onClick = {
                    applyTemplate(
                        enName,
                        enTitle,
                        field1,
                        field2,
                        field3,
                        field4,
                        field5,
                        field6,
                        field7
                    )
                },
                content = getPrimaryButtonLambda()
            )
        }
    }
}
