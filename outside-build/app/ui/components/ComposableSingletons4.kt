/*
 * Holds reusable composable lambdas as properties of one singleton object, so every caller passes
 * the same instance as button content, a label slot, a lazy-list header or an icon. Text lambdas
 * resolve their strings through stringResource during composition, so they follow the current
 * configuration.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object ComposableSingletons4 {
    /**
     * The RowScope receiver matches the content slot of Material buttons.
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.textButtonLabel))
    }

    val slotLabelLambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.slotLabel))
    }

    val firstItemLabelLambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.firstItemLabel))
    }

    val secondItemLabelLambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.secondItemLabel))
    }

    /**
     * The LazyItemScope receiver matches the content of a LazyListScope item block.
     */
    val firstSectionHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        showSectionTitle(stringResource(ResourceIds.firstSectionTitle))
    }

    val secondSectionHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        showSectionTitle(stringResource(ResourceIds.secondSectionTitle))
    }

    /**
     * A null contentDescription leaves this icon unannounced by accessibility services.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = k0.G_2.a(h0.a_2.a.a()),
            contentDescription = null
        )
    }
}
