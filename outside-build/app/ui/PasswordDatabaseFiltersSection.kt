/*
 * Renders a collapsible set of filter chips that choose which entries a password list shows: all,
 * uncategorized, or one KeePass database, MDBX database or Mivera vault taken from params. One
 * saved boolean chooses between two layouts that hold the same chips: a wrapping FlowRow when
 * expanded, or a single horizontally scrolling Row when collapsed, with a header arrow that
 * rotates to match. Each chip works out its selected state by testing params.currentFilter, and
 * each tap passes a new CategoryFilter to params.onSelectFilter. The section holds no filter state
 * of its own, so a chip's highlight changes only after the caller passes a new currentFilter back
 * in.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.components.DatabaseFilterChip
import app.vault2.CategoryFilter
import raltatix.ru.monica.data.mivera.MiveraVault
import raltatix.ru.monica.data.syncStatus

/**
 * One shared green used as the badge color on KeePass and Mivera chips.
 */
val filterColor = Color(0xFF22C55E)

/**
 * The opt-in is needed because FlowRow belongs to the experimental layout API; without it the
 * wrapped layout does not compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PasswordDatabaseFiltersSection(
    params: PasswordDatabaseFiltersSectionParams,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the expanded flag across configuration changes. The flag starts
    // false, so the first frame shows the collapsed scrolling row.
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    // The target angle is 0 degrees when expanded and -90 when collapsed. Each toggle animates
    // between the two over 160 ms. For example, collapsing turns the arrow from 0 to -90 degrees.
    val arrowRotationAngle by animateFloatAsState(
        targetValue = if (isExpanded) 0f else -90f,
        animationSpec = tween(durationMillis = 160),
        label = "database_section_arrow"
    )

    // The 8 dp spacing applies between the header and each layout block. While a toggle is
    // running, both animated blocks take part in the layout.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Tapping the header switches between the wrapped and the scrolling chip layout
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { isExpanded = !isExpanded }
                .padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The header text is not clickable itself. Taps on it reach the toggle through the
            // clickable modifier on the enclosing Row.
            Text(
                text = stringResource(R.string.filters),
                style = MaterialTheme.typography.s(),
                color = MaterialTheme.colorScheme.V(),
            )
            // contentDescription is null because the arrow only mirrors the state of the header it
            // sits in. The rotation is applied in graphicsLayer, so each animation frame redraws
            // the arrow without measuring it again.
            Icon(
                imageVector = k0.b1_2.a(Icons.Default),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.V(),
                modifier = Modifier.graphicsLayer { rotationZ = arrowRotationAngle },
            )
        }

        // The enter and exit specs match those on the collapsed block below. During a toggle, this
        // block grows in while the other shrinks away, or the reverse, over roughly the same time.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(tween(180)) + fadeIn(tween(120)),
            exit = shrinkVertically(tween(140)) + fadeOut(tween(100)),
        ) {
            // Chips wrap onto further lines when the width runs out, with 8 dp gaps both across
            // and down. The All chip is selected by a direct type check on currentFilter, while
            // every other chip asks PasswordFilterMatcher.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // All items
                DatabaseFilterChip(
                    selected = params.currentFilter is CategoryFilter.AllEntries,
                    onClick = { params.onSelectFilter(CategoryFilter.AllEntries) },
                    label = stringResource(R.string.all),
                    icon = k0.l1_2.a(Icons.Default),
                )

                // Uncategorized
                DatabaseFilterChip(
                    selected = PasswordFilterMatcher.isUncategorized(params.currentFilter),
                    onClick = { params.onSelectFilter(CategoryFilter.Uncategorized) },
                    label = stringResource(R.string.uncategorized),
                    icon = k0.h2_2.a(Icons.Default),
                )

                // KeePass databases
                params.keepassDatabases.forEach { database ->
                    val isSelected = PasswordFilterMatcher.isKeePass(params.currentFilter, database.id)
                    // The green badge appears only when the database's syncStatus() reports
                    // isSynced. Otherwise badgeColor is null.
                    DatabaseFilterChip(
                        selected = isSelected,
                        onClick = { params.onSelectFilter(CategoryFilter.KeePassDatabase(database.id)) },
                        label = database.name,
                        icon = k0.a1_2.a(Icons.Default),
                        badgeColor = if (database.syncStatus().isSynced) filterColor else null,
                    )
                }

                // MDBX databases
                params.mdbxDatabases.forEach { database ->
                    val isSelected = PasswordFilterMatcher.isMdbx(params.currentFilter, database.uuid)
                    // MDBX chips are matched and filtered by uuid rather than id, and they never
                    // get a badgeColor.
                    DatabaseFilterChip(
                        selected = isSelected,
                        onClick = { params.onSelectFilter(CategoryFilter.MdbxDatabase(database.uuid)) },
                        label = database.displayName,
                        icon = k0.n2_2.a(Icons.Default),
                    )
                }

                // Mivera vaults
                params.miveraVaults.forEach { vault ->
                    val isSelected = PasswordFilterMatcher.isMivera(params.currentFilter, vault.id)
                    // A blank or whitespace-only vault name falls back to "Mivera", so the chip
                    // never has an empty label. The badge follows hasMiveraServerUrl, not a
                    // sync status as the KeePass chips use.
                    DatabaseFilterChip(
                        selected = isSelected,
                        onClick = { params.onSelectFilter(CategoryFilter.MiveraVault(vault.id)) },
                        label = vault.name.ifBlank { "Mivera" },
                        icon = k0.P_2.a(Icons.Default),
                        badgeColor = if (vault.hasMiveraServerUrl()) filterColor else null,
                    )
                }
            }
        }

        // visible is the inverse of the block above, so only one layout is ever the target. Its
        // rememberScrollState lives inside this block's content. Once the exit animation removes
        // that content, the scroll position is lost, and the row starts from the beginning the
        // next time it appears.
        AnimatedVisibility(
            visible = !isExpanded,
            enter = expandVertically(tween(180)) + fadeIn(tween(120)),
            exit = shrinkVertically(tween(140)) + fadeOut(tween(100)),
        ) {
            // Same chips as above, in a single horizontally scrolling line
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // All items
                DatabaseFilterChip(
                    selected = params.currentFilter is CategoryFilter.AllEntries,
                    onClick = { params.onSelectFilter(CategoryFilter.AllEntries) },
                    label = stringResource(R.string.all),
                    icon = k0.l1_2.a(Icons.Default),
                )

                // Uncategorized
                DatabaseFilterChip(
                    selected = PasswordFilterMatcher.isUncategorized(params.currentFilter),
                    onClick = { params.onSelectFilter(CategoryFilter.Uncategorized) },
                    label = stringResource(R.string.uncategorized),
                    icon = k0.h2_2.a(Icons.Default),
                )

                // KeePass databases
                params.keepassDatabases.forEach { database ->
                    val isSelected = PasswordFilterMatcher.isKeePass(params.currentFilter, database.id)
                    // The selection, label and badge rules must stay the same as for the KeePass
                    // chip in the wrapped layout. Otherwise a chip would look different after the
                    // header is toggled.
                    DatabaseFilterChip(
                        selected = isSelected,
                        onClick = { params.onSelectFilter(CategoryFilter.KeePassDatabase(database.id)) },
                        label = database.name,
                        icon = k0.a1_2.a(Icons.Default),
                        badgeColor = if (database.syncStatus().isSynced) filterColor else null,
                    )
                }

                // MDBX databases
                params.mdbxDatabases.forEach { database ->
                    val isSelected = PasswordFilterMatcher.isMdbx(params.currentFilter, database.uuid)
                    // This must match the MDBX chip in the wrapped layout. It has the same
                    // uuid-based filter and no badge.
                    DatabaseFilterChip(
                        selected = isSelected,
                        onClick = { params.onSelectFilter(CategoryFilter.MdbxDatabase(database.uuid)) },
                        label = database.displayName,
                        icon = k0.n2_2.a(Icons.Default),
                    )
                }

                // Mivera vaults
                params.miveraVaults.forEach { vault ->
                    val isSelected = PasswordFilterMatcher.isMivera(params.currentFilter, vault.id)
                    // Must match the Mivera chip in the wrapped layout: same label fallback and
                    // same badge rule.
                    DatabaseFilterChip(
                        selected = isSelected,
                        onClick = { params.onSelectFilter(CategoryFilter.MiveraVault(vault.id)) },
                        label = vault.name.ifBlank { "Mivera" },
                        icon = k0.P_2.a(Icons.Default),
                        badgeColor = if (vault.hasMiveraServerUrl()) filterColor else null,
                    )
                }
            }
        }
    }
}

/**
 * Returns true only when the vault is connected and serverUrl is non-null and holds at least one
 * non-whitespace character. For example, a connected vault with a serverUrl of "  " returns false,
 * and so does a disconnected vault with a real URL. Both Mivera chip blocks call this, so their
 * badges always agree.
 */
private fun MiveraVault.hasMiveraServerUrl(): Boolean =
    isConnected && !serverUrl.isNullOrBlank()
