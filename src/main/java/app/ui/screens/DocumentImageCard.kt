/*
 * Draws a titled column with up to two cropped image previews, taken from shared bitmap states.
 * Each preview appears only while its bitmap is non-null. Tapping a preview sets its matching
 * visibility flag to true. This code only ever sets the flags to true and never resets them, so
 * clearing them has to happen wherever they are consumed.
 */
package app.ui.screens

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

// Card content showing the front and back images; tapping an image marks it as shown.
@Composable
internal fun ColumnScope.DocumentImageCard(
    frontBitmapState: MutableState<Bitmap?>,
    frontVisibleState: MutableState<Boolean>,
    backBitmapState: MutableState<Bitmap?>,
    backVisibleState: MutableState<Boolean>
) {
    // The 16 dp spacing separates the header from each preview that is present. Absent bitmaps add
    // no gap.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(ResourceIds.documentImages),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // Reading the state value during composition makes this card recompose when a bitmap is
        // loaded or cleared.
        val frontBitmap = frontBitmapState.value
        if (frontBitmap != null) {
            Image(
                bitmap = frontBitmap.asImageBitmap(),
                contentDescription = stringResource(ResourceIds.frontImage),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { frontVisibleState.value = true },
                contentScale = ContentScale.Crop
            )
        }
        // The back preview is checked on its own, so either image can show without the other.
        val backBitmap = backBitmapState.value
        if (backBitmap != null) {
            Image(
                bitmap = backBitmap.asImageBitmap(),
                contentDescription = stringResource(ResourceIds.backImage),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { backVisibleState.value = true },
                contentScale = ContentScale.Crop
            )
        }
    }
}
