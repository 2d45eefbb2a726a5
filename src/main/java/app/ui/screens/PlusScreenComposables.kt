/*
 * Holds reusable composable lambdas sized to the plain, RowScope and LazyItemScope slots the Plus
 * screen fills. The ones that show text resolve their strings from ResourceIds through
 * stringResource on each composition, not when the object is created.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

// Shared composable lambdas used by the Plus screen.
object PlusScreenComposables {
    /**
     * It has no receiver, so it fits any plain composable slot.
     */
    val textLambda: @Composable () -> Unit =
        {
            Text(text = stringResource(ResourceIds.screenTitle))
        }

    /**
     * The content description gives the arrow a label for screen readers.
     */
    val iconLambda: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(ResourceIds.navigateBack)
            )
        }

    /**
     * The RowScope receiver matches the content slot of Material 3 buttons.
     */
    val buttonLabelLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(ResourceIds.buttonLabel))
        }

    /**
     * The LazyItemScope receiver lets it serve as a lazy list item, and the 8 dp top padding sets
     * the heading apart.
     */
    val itemTextLambda: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                text = stringResource(ResourceIds.sectionTitle),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.padding(top = 8.dp),
                fontWeight = FontWeight.Bold
            )
        }

    /**
     * Adds 16 dp of blank vertical space between list items.
     */
    val dividerLambda: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
}
