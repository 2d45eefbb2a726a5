/*
 * Draws the icon and label for the button that toggles the certificate and mTLS section. The click
 * is handled by the caller's button; this code only reads sectionVisibleState.
 */
package app.mivera.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 证书与 mTLS 设置的展开/收起按钮内容。
 */
internal class CertificateButtonContent(
    private val sectionVisibleState: MutableState<Boolean>,
) {
    @Composable
    fun RowScope.content() {
        // The description is null because the text beside the icon already names the action.
        Icon(
            imageVector = Icons.Filled.Security,
            contentDescription = null
        )
        Spacer(Modifier.width(8.dp))
        // Uses the same visibility check as AnimatedLoginContent, so the label reads as collapse
        // while the section is shown.
        Text(
            if (
                isCertificateSectionVisible(sectionVisibleState)
            ) {
                "收起证书与 mTLS 设置"
            } else {
                "证书与 mTLS 设置"
            }
        )
    }
}
