/*
 * Applies Markdown formatting to the note editor's text. NoteActionBar shows one button per
 * RichTextStyle entry and reports the tapped style. The caller then passes the editor's current
 * value and that style to buildAction, which returns the new text and selection. Inline styles
 * wrap the selection, line styles prefix the line where the selection starts, and Image leaves the
 * value unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.FormatBold
import androidx.compose.material.icons.filled.FormatItalic
import androidx.compose.material.icons.filled.FormatQuote
import androidx.compose.material.icons.filled.FormatStrikethrough
import androidx.compose.material.icons.filled.FormatUnderlined
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Title
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** The note editor's Markdown toolbar: one button per [RichTextStyle]. */
object NoteActions {
    /**
     * getValue below throws for a style missing from this map, so every entry needs an icon here.
     */
    private val icons = mapOf(
        RichTextStyle.List to Icons.AutoMirrored.Filled.FormatListBulleted,
        RichTextStyle.Checkbox to Icons.Filled.CheckBox,
        RichTextStyle.Heading to Icons.Filled.Title,
        RichTextStyle.Bold to Icons.Filled.FormatBold,
        RichTextStyle.Italic to Icons.Filled.FormatItalic,
        RichTextStyle.Underline to Icons.Filled.FormatUnderlined,
        RichTextStyle.Strike to Icons.Filled.FormatStrikethrough,
        RichTextStyle.Quote to Icons.Filled.FormatQuote,
        RichTextStyle.CodeBlock to Icons.Filled.Code,
        RichTextStyle.Image to Icons.Filled.Image,
    )

    @Composable
    fun NoteActionBar(onAction: (RichTextStyle) -> Unit) {
        // Scrolls sideways so every button stays reachable when the row is wider than the screen.
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            RichTextStyle.entries.forEach { style ->
                IconButton(onClick = { onAction(style) }) { Icon(icons.getValue(style), contentDescription = style.name) }
            }
        }
    }

    /** The body with [style]'s Markdown put around the selection, or before its line. */
    fun buildAction(content: TextFieldValue, style: RichTextStyle): TextFieldValue = when (style) {
        RichTextStyle.List -> prefixLine(content, "- ")
        RichTextStyle.Checkbox -> prefixLine(content, "- [ ] ")
        RichTextStyle.Heading -> prefixLine(content, "# ")
        RichTextStyle.Quote -> prefixLine(content, "> ")
        RichTextStyle.Bold -> wrap(content, "**", "**")
        RichTextStyle.Italic -> wrap(content, "*", "*")
        RichTextStyle.Underline -> wrap(content, "<u>", "</u>")
        RichTextStyle.Strike -> wrap(content, "~~", "~~")
        RichTextStyle.CodeBlock -> wrap(content, "```\n", "\n```")
        RichTextStyle.Image -> content
    }

    /**
     * Example: "hello world" with "world" selected (6..11) and Bold gives "hello **world**" with
     * 8..13 selected, so the same word stays selected. With an empty selection at 6, the cursor
     * lands at 8, between the markers. Using min and max makes a backwards selection behave the
     * same way.
     */
    private fun wrap(content: TextFieldValue, open: String, close: String): TextFieldValue {
        val start = content.selection.min
        val end = content.selection.max
        val text = content.text
        return TextFieldValue(
            text.substring(0, start) + open + text.substring(start, end) + close + text.substring(end),
            TextRange(start + open.length, end + open.length),
        )
    }

    private fun prefixLine(content: TextFieldValue, prefix: String): TextFieldValue {
        // Searching back from min - 1 finds the newline before the selection; with none, -1 + 1
        // gives 0. Example: "a\nbc" with the cursor at 3 gives lineStart 2, text "a\n- bc" and
        // cursor 5, still before "c". Only the first line of a multi-line selection gets the
        // prefix.
        val lineStart = content.text.lastIndexOf('\n', content.selection.min - 1) + 1
        return TextFieldValue(
            content.text.substring(0, lineStart) + prefix + content.text.substring(lineStart),
            TextRange(content.selection.start + prefix.length, content.selection.end + prefix.length),
        )
    }
}
