/*
 * Builds each composable lambda once, as a property of a single object, so callers can reuse the
 * same instance on every recomposition. The labelled icons take the onSurfaceVariant tint and use
 * a string resource as their content description. The text lambdas show one or two string
 * resources.
 */
package app.ui

import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Sync
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R

/** Shared composable lambdas used by the TOTP list content. */
internal object TotpListContentSingletons {
    /**
     * The colour and string are read when the lambda runs, so they follow the theme and locale of
     * the calling composition, not those in effect when the object was created.
     */
    val iconWithLabel = @Composable {
        Icon(
            Icons.Default.Folder,
            stringResource(R.string.icon_label),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * This draws the same icon, label and tint as iconWithLabel, but it is a separate instance, so
     * the two are not equal by reference.
     */
    val secondIconWithLabel = @Composable {
        Icon(
            Icons.Default.Folder,
            stringResource(R.string.icon_label),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val thirdIconWithLabel = @Composable {
        Icon(
            Icons.Default.Search,
            stringResource(R.string.third_icon_label),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val fourthIconWithLabel = @Composable {
        Icon(
            Icons.Default.KeyboardArrowDown,
            stringResource(R.string.fourth_icon_label),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val textLineOne = @Composable { Text(stringResource(R.string.text_line_one)) }
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val iconOnly = @Composable { Icon(Icons.Default.QrCodeScanner, contentDescription = null) }
    val textLineTwo = @Composable { Text(stringResource(R.string.text_line_two)) }
    val iconOnlyTwo = @Composable { Icon(Icons.Default.SelectAll, contentDescription = null) }
    val textLineThree = @Composable { Text(stringResource(R.string.text_line_three)) }
    val defaultIcon = @Composable { Icon(Icons.Default.Business, contentDescription = null) }
    val textLineFour = @Composable {
        // This joins two resources with one space: prefix "A" and suffix "B" give "A B". An empty
        // suffix still leaves a trailing space.
        Text(stringResource(R.string.text_line_four_prefix) + " " + stringResource(R.string.text_line_four_suffix))
    }
    val iconOnlyThree = @Composable { Icon(Icons.Default.Sync, contentDescription = null) }
    /**
     * The LazyItemScope receiver lets this be passed directly as item content in a lazy list. It
     * only adds 80 dp of vertical blank space.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(80.dp)) }
}
