package app.ui.screens

import A1.FontWeight
import I1.dp
import L.Arrangement
import L.Column
import L.ColumnScope
import L.padding
import L0.Alignment
import L0.Modifier
import M9.ResourceIds
import n0.MaterialTheme
import n0.Text
import r1.stringResource
import s0.Composable
import s0.MutableState

@Composable
internal fun ColumnScope.TemplateCardContent(titleState: MutableState<String>, subtitleState: MutableState<String>) {
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
        Text(stringResource(ResourceIds.card_heading), color = MaterialTheme.colorScheme.V(), style = MaterialTheme.typography.s())
        // The title is shown as it is, even when empty; only the subtitle gets a placeholder.
        Text(getTitle(titleState), color = MaterialTheme.colorScheme.c0(), style = MaterialTheme.typography.s())
        val subtitle = getSubtitle(subtitleState)
        // A blank subtitle is shown as a placeholder text
        Text(if (subtitle.isBlank()) stringResource(ResourceIds.empty_subtitle) else subtitle, fontWeight = FontWeight.c(), style = MaterialTheme.typography.A())
    }
}
