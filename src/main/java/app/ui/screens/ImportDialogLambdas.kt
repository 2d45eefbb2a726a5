/*
 * Holds reusable composable slot lambdas for the import dialogs: each reads a string resource at
 * composition time and shows it as Text, except one that draws a drop-down arrow icon. Lambdas
 * with a RowScope receiver fit row-based content slots such as button bodies, while the plain ones
 * fit any no-argument composable slot.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.R

internal object ImportDialogLambdas {
    /**
     * Because each lambda is a property of a single object, every use passes the same instance
     * instead of building a new lambda on each composition.
     */
    val textButtonLambda1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.import_dialog_confirm)) }

    val textButtonLambda2: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.import_dialog_dismiss)) }

    val iconLambda3: @Composable () -> Unit = { Text(stringResource(R.string.import_dialog_title)) }

    val iconLambda4: @Composable () -> Unit = { Text(stringResource(R.string.import_dialog_message)) }

    val textButtonLambda5: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.import_prompt_confirm)) }

    /**
     * Shows the same shared dismiss string as textButtonLambda8 and textButtonLambda10, so editing
     * that resource changes all three.
     */
    val textButtonLambda6: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dialog_dismiss)) }

    val iconLambda7: @Composable () -> Unit = { Text(stringResource(R.string.import_prompt_title)) }

    val textButtonLambda8: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dialog_dismiss)) }

    val iconLambda9: @Composable () -> Unit = { Text(stringResource(R.string.import_heading)) }

    val textButtonLambda10: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dialog_dismiss)) }

    val iconLambda11: @Composable () -> Unit = { Text(stringResource(R.string.import_form_title)) }

    val iconLambda12: @Composable () -> Unit = { Text(stringResource(R.string.import_heading)) }

    val iconLambda13: @Composable () -> Unit = { Text(stringResource(R.string.import_field_label)) }

    val iconLambda14: @Composable () -> Unit = { Text(stringResource(R.string.import_field_placeholder)) }

    /**
     * This is the only member that draws an icon, and its resource string becomes the icon's
     * accessibility content description.
     */
    val indicatorLambda15: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = stringResource(R.string.import_field_icon_description)
        )
    }

    val textButtonLambda16: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.import_notice_confirm)) }

    val iconLambda17: @Composable () -> Unit = { Text(stringResource(R.string.import_notice_text)) }
}
