@file:JvmName("StringResolver")

package setLayoutText

import androidx.compose.runtime.Composable

// The Java lambdas of the card wallet and the sync badges read their labels through here
// (`StringResolver.stringResource(id, composer, 0)`, `StringResolver.resolve(id, composer, 0)`).

/** The string resource [id] in the current configuration. */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

/** The same as [stringResource]; the sync badge's labels call it under this name. */
@Composable
fun resolve(id: Int): String = androidx.compose.ui.res.stringResource(id)
