/*
 * Shows the localized heading for a password issue type as plain text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/** 问题类型的主标题文本 */
@Composable
internal fun IssueTitleText(issue: PasswordIssueType) {
    // This when is used as a value and has no else branch, so it must cover every case. A new
    // PasswordIssueType value will not compile here until it is given a heading string.
    val text = when (issue) {
        PasswordIssueType.DUPLICATE_PASSWORDS -> stringResource(ResourceIds.duplicatePasswords)
        PasswordIssueType.DUPLICATE_URLS -> stringResource(ResourceIds.duplicateUrls)
        PasswordIssueType.COMPROMISED -> stringResource(ResourceIds.compromised)
        PasswordIssueType.NO_2FA -> stringResource(ResourceIds.no2fa)
        PasswordIssueType.INACTIVE_PASSKEY -> stringResource(ResourceIds.inactivePasskey)
    }
    Text(text)
}
