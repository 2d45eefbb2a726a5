/*
 * Renders an editable list of masked text fields taken from a caller-owned list, with an add
 * button at the end. Each row has a show/hide toggle, a suggestion button that animates in under
 * the focused blank field, and a strength bar once text is present. Typing and accepted
 * suggestions write straight into fields. Focus events go through the companion's onFocusChanged
 * into handleFieldFocus. That records the focused position in selectedGroup and, for blank fields,
 * passes textValues and the generator to fillGeneratedPassword. A non-blank textValues entry for
 * the focused blank row is what makes its suggestion appear.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.collections.MutableList
import app.monica.content.ResourceIds
import app.ui.components.AppOutlinedTextField
import app.ui.components.PasswordStrengthIndicator
import database.PasswordGenerator
import database.PasswordStrengthAnalyzer

/**
 * Holds no state of its own. Every list, map and MutableState passed in belongs to the caller and
 * is changed in place, so edits made here reach the caller with no return value.
 */
internal class AnimatedFieldListContent(
    private val fields: MutableList<String>,
    private val showLabels: Boolean,
    private val errors: MutableMap<Int, Boolean>,
    private val focusedIndex: MutableState<Int?>,
    private val selectedIndices: MutableState<Int?>,
    private val textValues: MutableMap<Int, String>,
    private val layoutText: FiniteAnimationSpec<IntSize>,
    private val selectedGroup: MutableState<Int?>,
    private val generator: PasswordGenerator,
    private val clearState: MutableState<Int?>,
    private val dirtyState: MutableState<Int?>,
    private val actionState: MutableState<Int?>,
    private val onDirty: () -> Unit
) {
    /**
     * Entry point that hands the visibility scope on to renderFieldRows.
     */
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        renderFieldRows(scope)
    }

    @Composable
    private fun renderFieldRows(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Per-row lookups such as errors[index], textValues[index] and the focused position
            // are keyed by list position, not by the text. After an add or reorder they stay with
            // the position.
            fields.forEachIndexed { index, value ->
                val fieldHasError = hasError(errors, index)
                // True only when showLabels is set and the entry that
                // getFieldEntries(selectedIndices) holds at this position is contained in
                // getSelectedIndices(focusedIndex). getOrNull yields null past the end of that
                // list, so a short list cannot throw here.
                val showListIndex = showLabels && getSelectedIndices(focusedIndex).contains(getFieldEntries(selectedIndices).getOrNull(index))
                
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // errors[index] acts as the reveal flag. When hasError reports true for
                        // this position the text is drawn plain; otherwise it is masked.
                        val visualTransformation = if (fieldHasError) VisualTransformation.None else PasswordVisualTransformation()
                        // Focus handling is keyed on the position only, not on the other captured state
                        val focusHandler = remember(index, fields) {
                            { focusState: FocusState ->
                                onFocusChanged(index, fields, selectedGroup, textValues, generator, focusState)
                            }
                        }
                        // The selected hint wins over the cleared hint. If neither applies, null
                        // leaves the field with no supporting line.
                        val supportingText: (@Composable () -> Unit)? = if (showListIndex) {
                            { Text(text = stringResource(ResourceIds.fieldSelectedHint)) }
                        } else if (getClearState(clearState)) {
                            { Text(text = stringResource(ResourceIds.fieldClearedHint)) }
                        } else {
                            null
                        }

                        // Each keystroke replaces fields[index] through replaceItemAt.
                        // ImeAction.Next moves focus on, which fires this row's focus handler with
                        // a lost-focus state.
                        AppOutlinedTextField(
                            value = value,
                            onValueChange = { replaceItemAt(fields, index, it) },
                            modifier = Modifier.weight(1f).onFocusChanged(focusHandler),
                            label = { ItemNumberLabelContent(fields, index).renderLabel() },
                            leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                            trailingIcon = {
                                IconButton(onClick = { errors[index] = !fieldHasError }) {
                                    // The button above flips errors[index]. The next recomposition
                                    // then swaps this icon and the visual transformation together:
                                    // VisibilityOff while text is shown, Visibility while masked.
                                    Icon(
                                        imageVector = if (fieldHasError) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                                        contentDescription = null
                                    )
                                }
                            },
                            supportingText = supportingText,
                            visualTransformation = visualTransformation,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp)
                        )
                    }

                    // A suggestion is looked up by position, so it only exists after something has
                    // put an entry into textValues for this index.
                    val suggestion = textValues[index]
                    // A suggestion is offered only while the focused field is still blank
                    val showSuggestion = getFocusedIndex(selectedGroup) == index && value.isBlank() && suggestion != null && suggestion.isNotBlank()
                    // Both offsets are negative fractions of the content height, so the suggestion
                    // enters from above and leaves upward. For example, a 60 px button starts at
                    // -30 and exits toward -15. The lambdas are remembered so the same instances
                    // are reused on recomposition.
                    val slideInOffset = remember { { height: Int -> negativeHalf(height) } }
                    val slideOutOffset = remember { { height: Int -> negativeQuarter(height) } }

                    // Enter runs a 240 ms slide and a 180 ms fade together with an expand that
                    // uses the caller's layoutText spec, growing from the top. Exit uses shorter
                    // fixed tweens and shrinks toward the top.
                    AnimatedVisibility(
                        visible = showSuggestion,
                        enter = slideInVertically(
                            animationSpec = tween(durationMillis = 240, easing = FastOutSlowInEasing),
                            initialOffsetY = slideInOffset
                        ) + fadeIn(animationSpec = tween(durationMillis = 180)) +
                            expandVertically(animationSpec = layoutText, expandFrom = Alignment.Top),
                        exit = slideOutVertically(
                            animationSpec = tween(durationMillis = 160, easing = FastOutSlowInEasing),
                            targetOffsetY = slideOutOffset
                        ) + fadeOut(animationSpec = tween(durationMillis = 120)) +
                            shrinkVertically(
                                animationSpec = tween(durationMillis = 160, easing = FastOutSlowInEasing),
                                shrinkTowards = Alignment.Top
                            )
                    ) {
                        // Accepting copies the text into the field and removes the textValues
                        // entry. On the next pass suggestion is null and the field is no longer
                        // blank, so showSuggestion turns false and the button animates out.
                        // onDirty then tells the caller the list changed.
                        TextButton(onClick = {
                            fields[index] = suggestion.orEmpty()
                            textValues.remove(index)
                            onDirty()
                        }) {
                            Text(text = suggestion.orEmpty())
                        }
                    }

                    // The strength bar is only drawn for non-empty text. calculateStrength runs
                    // again on every recomposition of this row.
                    if (value.isNotEmpty()) {
                        PasswordStrengthIndicator(
                            strength = PasswordStrengthAnalyzer.calculateStrength(value),
                            modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 8.dp)
                        )
                    }
                }
            }

            // Appends a blank entry at the end. Once the list holds more than one item, every
            // label gains its 1-based number.
            OutlinedButton(
                onClick = { addEmptyItem(fields) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp)
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }

    /**
     * Helpers take all state as parameters and hold no reference to an instance.
     */
    companion object {
        /**
         * Exit offset: the height negated, then divided by four. Kotlin integer division truncates
         * toward zero, so 7 gives -1.
         */
        private fun negativeQuarter(i: Int): Int {
            return -i / 4
        }
        private fun addEmptyItem(fields: MutableList<String>) {
            fields.add("")
        }
        /**
         * Enter offset: the height negated, then halved. For example, 60 gives -30 and 7 gives -3.
         */
        private fun negativeHalf(i: Int): Int {
            return -i / 2
        }
        /**
         * i must be a current index of fields, or the set throws IndexOutOfBoundsException.
         */
        private fun replaceItemAt(fields: MutableList<String>, i: Int, it: String) {
            fields[i] = it
        }
        /**
         * Called from each row's remembered focus handler. At that call site the position state
         * passed in is selectedGroup and the map is textValues.
         */
        fun onFocusChanged(i: Int, fields: MutableList<String>, focusedIndex: MutableState<Int?>, errors: MutableMap<Int, String>, generator: PasswordGenerator, focusState: FocusState) {
            handleFieldFocus(i, fields, focusedIndex, errors, generator, focusState)
        }

        /**
         * On gaining focus, records i as the focused position. On losing focus, clears that
         * position, but only if it still names this field.
         */
        private fun handleFieldFocus(i: Int, fields: MutableList<String>, focusedIndex: MutableState<Int?>, errors: MutableMap<Int, String>, generator: PasswordGenerator, focusState: FocusState) {
            if (focusState.isFocused) {
                setFocusedIndex(focusedIndex, i)
                // fillGeneratedPassword is reached only for blank text, and whitespace-only counts
                // as blank. Refocusing a field that already has content triggers nothing.
                if (fields[i].isBlank()) {
                    fillGeneratedPassword(errors, generator, i)
                }
            } else if (getFocusedIndex(focusedIndex) == i) {
                // The guard keeps a late blur from wiping out a position that another field has
                // already recorded on gaining focus.
                setFocusedIndex(focusedIndex, null)
            }
        }
    }
}
