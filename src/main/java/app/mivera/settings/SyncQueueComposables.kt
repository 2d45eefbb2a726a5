/*
 * Holds ready-made composable lambdas for the sync queue screen: a title, icons for going back and
 * clearing finished items, a retry-all label, a list spacer, and tinted retry and remove icons.
 * Most take no receiver. retryAllButton is a RowScope extension, so it fits row-scoped content
 * slots, and spacer is a LazyItemScope extension for use as a lazy list item.
 */
package app.mivera.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Composables for [SyncQueueScreen]. */
internal object SyncQueueComposables {

    /** Sync queue title. */
    val syncQueueTitle = @Composable {
        Text("同步队列")
    }

    /** Back button. */
    val backButton = @Composable {
        // The second argument is the content description that accessibility services read for this
        // icon.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }

    /** Retry all button. */
    val retryAllButton: @Composable RowScope.() -> Unit = {
        Text("全部重试")
    }

    /** Clear done button. */
    val clearDoneButton = @Composable {
        Icon(Icons.Default.DoneAll, "清除已完成")
    }

    /** A spacer for lazy column items. */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }

    /** Retry button icon. */
    val retryButton = @Composable {
        // The tint is read from MaterialTheme at composition, so it follows the active color
        // scheme.
        Icon(Icons.Default.Refresh, "重试", tint = MaterialTheme.colorScheme.primary)
    }

    /** Remove button icon. */
    val removeButton = @Composable {
        // The error color sets removal apart from the primary tint of the retry icon.
        Icon(Icons.Default.Delete, "移除", tint = MaterialTheme.colorScheme.error)
    }
}
