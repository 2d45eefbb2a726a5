/*
 * Fills a button's row with a cloud-upload icon at 18 dp, a 6 dp gap and a text label, in
 * start-to-end order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PendingUploadButtonContent {
    @Composable
    fun content(scope: RowScope) {
        Icon(Icons.Default.CloudUpload, null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(6.dp))
        // The label is literal text, so it does not change with locale and must be edited here
        // rather than in string resources.
        Text("上传待处理写入")
    }
}
