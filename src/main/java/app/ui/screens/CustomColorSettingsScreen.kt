/*
 * Edits the five custom palette colours locally and writes them to settings only when the apply
 * action runs. The chosen role indexes a list of colour states. Role, colours and the derived hex
 * and HSV states are remembered with keys, so switching role reloads the picker from that role's
 * colour, while the preview card is themed live from the unsaved values.
 */
package app.ui.screens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.palette.colorScheme
import app.vault2.SettingsViewModel
import raltatix.ru.monica.R

/**
 * The five seed colours of the app's palette: a role is picked, its colour set with the picker,
 * and the apply button stores all five in the settings.
 */
@OptIn(ExperimentalMaterial3Api::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun CustomColorSettingsScreen(viewModel: SettingsViewModel, onBack: () -> Unit) {
    val settings by viewModel.settingsState.collectAsState()
    // The order here must match the ColorRole ordinals and the labels list, since all three are
    // indexed by role.ordinal.
    val saved = listOf(settings.customPrimaryColor, settings.customSecondaryColor, settings.customTertiaryColor,
        settings.customNeutralColor, settings.customNeutralVariantColor)
    // Keyed on the saved values, so when the stored colours change, the local edits are replaced
    // by fresh states built from them.
    val colors = remember(saved) { saved.map { mutableStateOf(Color(it)) } }
    val role = remember { mutableStateOf(ColorRole.PRIMARY) }
    val hexText = remember(colors, role.value) { mutableStateOf(ColorPalette.toHex(colors[role.value.ordinal].value)) }
    // Rebuilt on each role change; because hue, saturation and brightness are keyed on this array,
    // they restart from the new role's colour too.
    val hsv = remember(colors, role.value) {
        FloatArray(3).also { android.graphics.Color.colorToHSV(colors[role.value.ordinal].value.toArgb(), it) }
    }
    val hue = remember(hsv) { mutableStateOf(hsv[0]) }
    val saturation = remember(hsv) { mutableStateOf(hsv[1]) }
    val brightness = remember(hsv) { mutableStateOf(hsv[2]) }
    // Not keyed, so a role switch does not reset the hex error flag.
    val hexError = remember { mutableStateOf(false) }
    val labels = listOf(R.string.custom_color_primary, R.string.custom_color_secondary, R.string.custom_color_tertiary,
        R.string.custom_color_neutral, R.string.custom_color_neutral_variant)
    Scaffold(
        topBar = {
            TopAppBar(
                title = CustomColorSingletons.lambda1,
                navigationIcon = { IconButton(onClick = onBack, content = CustomColorSingletons.lambda2) },
                actions = {
                    TextButton(onClick = {
                        val argb = colors.map { it.value.toArgb().toLong() and 0xFFFFFFFFL }
                        viewModel.updateCustomColors(argb[0], argb[1], argb[2], argb[3], argb[4])
                    }, content = CustomColorSingletons.lambda3)
                }
            )
        }
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ColorRole.values().forEach { r ->
                    FilterChip(selected = role.value == r, onClick = { role.value = r }, label = { Text(stringResource(labels[r.ordinal])) })
                }
            }
            // The picker shares the hex and HSV states and stores each picked colour into the slot
            // of whichever role is selected at the moment of the pick.
            ColorPickerContent(hexText, hue, saturation, brightness, { colors[role.value.ordinal].value = it }, hexError)()
            // toArgb gives a signed Int; masking the widened Long keeps it unsigned, so opaque
            // white's -1 becomes 4294967295 (0xFFFFFFFF). The apply action builds the same values.
            val argb = colors.map { it.value.toArgb().toLong() and 0xFFFFFFFFL }
            // Themes only the preview card with the unsaved colours and the system dark setting;
            // the rest of the screen keeps the surrounding theme.
            MaterialTheme(colorScheme = colorScheme(isSystemInDarkTheme(), argb[0], argb[1], argb[2], argb[3], argb[4])) {
                Card(Modifier.fillMaxWidth(), content = CustomColorSingletons.lambda4)
            }
        }
    }
}
