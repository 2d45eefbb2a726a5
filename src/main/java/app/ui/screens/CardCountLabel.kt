/*
 * Renders one Text whose string depends on showMore: pendingLabel with an ellipsis when true,
 * defaultLabel when false. invoke forwards to Content.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/**
 * フラグがオンのときは末尾に「...」を付けたラベルを、オフのときは通常のラベルを表示する。
 */
internal class CardCountLabel(
    private val showMore: Boolean
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        Text(
            text = if (showMore) {
                // The three dots are a literal added after the resource lookup, so translations
                // cannot change them.
                stringResource(ResourceIds.pendingLabel) + "..."
            } else {
                stringResource(ResourceIds.defaultLabel)
            }
        )
    }

    @Composable
    override fun invoke() {
        Content()
    }
}
