package app.ui.screens

import app.monica.content.ResourceIds
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import h0.a_2
import L.u1_2
import l0.g_2

/**
 * Each val is created once when the object initializes, so every caller shares the same lambda
 * instance.
 */
object AutofillSaveBlockedTargetsComposables {

    val lambda1: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.titleText),
        )
    }

    val lambda2: @Composable (() -> Unit) = {
        Icon(
            imageVector = j0.a_2.a(a_2.a_3.b_2.a),
            contentDescription = stringResource(ResourceIds.navigationIconDescription),
        )
    }

    val lambda3: @Composable ((RowScope) -> Unit) = {
        Text(
            text = stringResource(ResourceIds.actionText),
        )
    }

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    val lambda4: @Composable (() -> Unit) = {
        Icon(
            imageVector = g_2.a(a_2.c_2.a),
            contentDescription = null,
            modifier = Modifier.padding(10.dp),
            tint = MaterialTheme.colorScheme.X(),
        )
    }

    val lambda5: @Composable ((ColumnScope) -> Unit) = {
        val content = stringResource(ResourceIds.cardText)
        val modifier = Modifier.padding(
            horizontal = 18.dp,
            vertical = 20.dp,
        )
        val style = MaterialTheme.typography.a()
        Text(
            text = content,
            modifier = modifier,
            color = MaterialTheme.colorScheme.V(),
            style = style,
        )
    }

    /**
     * lambda5 is read only when this card composes, after the object is fully initialized, so its
     * declaration order relative to lambda6 does not matter.
     */
    val lambda6: @Composable ((LazyItemScope) -> Unit) = {
        Card(
            modifier = u1_2.h(Modifier, 0f, 1, null),
            shape = S.h_2.e(24.dp),
            colors = CardDefaults.b(
                containerColor = MaterialTheme.colorScheme.q0(),
            ),
            content = lambda5,
        )
    }

    /**
     * Row-scoped slots use these lambdas; the RowScope argument is ignored.
     */
    val lambda7: @Composable ((RowScope) -> Unit) = {
        Text(
            text = stringResource(ResourceIds.confirmText),
        )
    }

    val lambda8: @Composable ((RowScope) -> Unit) = {
        Text(
            text = stringResource(ResourceIds.dismissText),
        )
    }

    /**
     * Same label as lambda7, but shaped for a slot that takes no scope argument.
     */
    val lambda9: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.confirmText),
        )
    }

    val lambda10: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.dialogText),
        )
    }

    val lambda11: @Composable ((RowScope) -> Unit) = {
        Text(
            text = stringResource(ResourceIds.bottomActionText),
        )
    }
}
