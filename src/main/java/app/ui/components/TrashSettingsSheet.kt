/*
 * Shows a modal bottom sheet for editing trash settings: whether the trash is enabled and after
 * how many days items are auto-deleted. Edits live in local remembered state seeded from
 * currentSettings, so nothing reaches the caller until OK is pressed, which calls onConfirm with
 * both values and then onDismiss. Cancel and dismissing the sheet only call onDismiss, and the
 * edits are dropped. The day choices appear only while the switch is on, drawn by ChipRow as
 * filter chips that mark the one equal to the current day count.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault2.TrashSettings
import raltatix.ru.monica.ui.components.MonicaModalBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrashSettingsSheet(
    currentSettings: TrashSettings,
    onDismiss: () -> Unit,
    onConfirm: (Boolean, Int) -> Unit,
) {
    // remember without keys keeps these draft values across recompositions, so a change to
    // currentSettings while the sheet stays shown does not reset them.
    var enabled by remember { mutableStateOf(currentSettings.enabled) }
    // If autoDeleteDays is not one of 0, 7, 15, 30, 60 or 90, no chip shows as selected until the
    // user taps one, yet that stored value is still sent on confirm.
    var days by remember { mutableStateOf(currentSettings.autoDeleteDays) }
    
    // 天数选项及其显示文字
    val dayOptions = listOf(
        Pair(0, stringResource(ResourceIds.trash_days_option_zero)),
        Pair(7, stringResource(ResourceIds.trash_days_option_format, 7)),
        Pair(15, stringResource(ResourceIds.trash_days_option_format, 15)),
        Pair(30, stringResource(ResourceIds.trash_days_option_format, 30)),
        Pair(60, stringResource(ResourceIds.trash_days_option_format, 60)),
        Pair(90, stringResource(ResourceIds.trash_days_option_format, 90))
    )
    
    MonicaModalBottomSheet(
        onDismissRequest = onDismiss,
        skipPartiallyExpanded = true,
    ) {
        // The two padding calls stack: 24 dp on each side and 24 dp at the bottom, with nothing on
        // top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // 标题
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                
                Spacer(modifier = Modifier.width(16.dp))
                
                Text(
                    text = stringResource(ResourceIds.trash_settings_title),
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                )
            }
            
            HorizontalDivider()
            
            // 启用回收站开关
            ListItem(
                headlineContent = { Text(stringResource(ResourceIds.trash_enable_title)) },
                supportingContent = { Text(stringResource(ResourceIds.trash_enable_description)) },
                trailingContent = {
                    SwitchToggle(
                        checked = enabled,
                        onCheckedChange = { enabled = it }
                    )
                },
                colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
            )
            
            // Hiding this section does not touch days, so switching off and on again restores the
            // earlier choice, and onConfirm still receives that day count when enabled is false.
            if (enabled) {
                // 自动删除设置
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = stringResource(ResourceIds.trash_days_section_title),
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    
                    // 横向排列的天数选项
                    ChipRow(
                        options = dayOptions,
                        selected = days,
                        onSelect = { days = it }
                    )
                }
            }
            
            // The column already puts 16 dp between children, so this spacer leaves about 48 dp
            // above the buttons: 16 dp gap, 16 dp spacer, 16 dp gap.
            Spacer(modifier = Modifier.height(16.dp))
            
            // 取消与确认按钮
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(
                    onClick = onDismiss
                ) {
                    Text(stringResource(android.R.string.cancel))
                }
                
                Spacer(modifier = Modifier.width(8.dp))
                
                // 确认后同时关闭面板
                Button(
                    onClick = {
                        onConfirm(enabled, days)
                        onDismiss()
                    }
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }
}

/**
 * Passes the state and callback straight to Switch; the switch keeps no state of its own and moves
 * only after the parent updates enabled.
 */
@Composable
private fun SwitchToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange
    )
}

/**
 * Renders each (value, label) pair as a FilterChip and compares by value alone, so two pairs with
 * the same value would both show as selected.
 */
@Composable
private fun ChipRow(
    options: List<Pair<Int, String>>,
    selected: Int,
    onSelect: (Int) -> Unit
) {
    // FlowRow wraps chips onto new lines when the width runs out, keeping 8 dp between chips both
    // across and down.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        options.forEach { (value, label) ->
            FilterChip(
                selected = selected == value,
                onClick = { onSelect(value) },
                label = { ChipLabel(label) },
                leadingIcon = if (selected == value) {
                    {
                        // Only the selected chip gets a check icon; the others receive null and
                        // show no leading icon.
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                        )
                    }
                } else {
                    null
                }
            )
        }
    }
}

/**
 * Shows a chip label as plain text with no extra styling.
 */
@Composable
private fun ChipLabel(text: String) {
    Text(text)
}
