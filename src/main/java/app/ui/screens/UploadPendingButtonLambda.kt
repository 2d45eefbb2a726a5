package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.CloudUpload

/**
 * Button content with the same icon, gap and label pattern, so the buttons stay visually aligned.
 */
object UploadPendingButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        // No content description, since the adjacent text is what screen readers announce.
        Icon(Icons.Default.CloudUpload, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(text = "立即上传待处理写入")
    }
}
