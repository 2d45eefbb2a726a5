package app.ui

import androidx.compose.material.icons.automirrored.filled.DriveFileMove
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Each slot is held in an object property, so it is built once and every call site gets the same
 * lambda instance rather than a new one per recomposition.
 */
internal object PasswordCategoryDialogsComposables {

    /**
     * The RowScope receiver lets this be passed as button content. The label is read from
     * resources during composition, so it follows the current locale.
     */
    val textButtonLambda1: @Composable (RowScope.() -> Unit) = {

                            Text(  // Text Composable for dismiss button label
                                text = stringResource(ResourceIds.dismissButtonLabel)
                            )
                        }

    val textButtonLambda9: @Composable (RowScope.() -> Unit) = {

                        Text(  // Text Composable for confirm button label
                            text = stringResource(ResourceIds.confirmButtonLabel)
                        )
                    }

    val textButtonLambda10: @Composable (RowScope.() -> Unit) = {

                        Text(  // Text Composable for dismiss button label
                            text = stringResource(ResourceIds.dismissButtonLabel)
                        )
                    }

    /**
     * This one has no RowScope receiver, so it fits a slot that takes a plain composable rather
     * than button content.
     */
    val lambda2: @Composable (() -> Unit) = {

            Text(  // Text Composable for header title
                text = stringResource(ResourceIds.actionsDialogTitle),
            )

        }

    val lambda11: @Composable (() -> Unit) = {

                Text(  // Text Composable for header title
                    text = stringResource(ResourceIds.firstActionLabel)
                )
            }

    /**
     * The icon has no content description because the label after it already names the action for
     * accessibility services. Describing both would announce the action twice.
     */
    val filledTonalLambda3: @Composable (RowScope.() -> Unit) = {

                        Icon( // Icon Composable for action 1 icon
                            imageVector = Icons.Default.Edit,
                            contentDescription = null
                        )

                        Spacer(modifier = Modifier.width(6.dp))

                        Text(  // Text Composable for action 1 title
                            text = stringResource(ResourceIds.firstActionLabel)
                        )
                    }

    val lambda12: @Composable (() -> Unit) = {

                Text(  // Text Composable for dialog message
                    text = stringResource(ResourceIds.confirmDialogMessage)
                )
            }

    val textButtonLambda6: @Composable (RowScope.() -> Unit) = {

                        Text(  // Text Composable for dismiss button label
                            text = stringResource(ResourceIds.dismissButtonLabel)
                        )
                    }

    val lambda7: @Composable (() -> Unit) = {

                Text(  // Text Composable for header title
                    text = stringResource(ResourceIds.secondDialogTitle)
                )
            }

    val filledTonalLambda5: @Composable (RowScope.() -> Unit) = {

                    Icon( // Icon Composable for action 3 icon
                        imageVector = Icons.Default.Delete,
                        contentDescription = null
                    )

                    Spacer(modifier = Modifier.width(6.dp))

                    Text(  // Text Composable for action 3 title
                        text = stringResource(ResourceIds.thirdActionLabel)
                    )
                }

    val filledTonalLambda8: @Composable (RowScope.() -> Unit) = {

                        Icon( // Icon Composable for action icon
                            imageVector = Icons.Default.FolderOpen,
                            contentDescription = null
                        )

                        Spacer(modifier = Modifier.width(6.dp))

                        Text(  // Text Composable for action title
                            text = stringResource(ResourceIds.secondDialogActionLabel)
                        )
                    }

    /**
     * The AutoMirrored icon flips horizontally in right-to-left layouts. The Icons.Default icons
     * used in the other buttons do not.
     */
    val filledTonalLambda4: @Composable (RowScope.() -> Unit) = {

                        Icon( // Icon Composable for action 2 icon
                            imageVector = Icons.AutoMirrored.Filled.DriveFileMove,
                            contentDescription = null
                        )

                        Spacer(modifier = Modifier.width(6.dp))

                        Text(  // Text Composable for action 2 title
                            text = stringResource(ResourceIds.secondActionLabel)
                        )
                    }
}
