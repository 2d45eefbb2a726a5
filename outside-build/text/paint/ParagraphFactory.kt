/*
 * Builds ParagraphImpl instances either from existing intrinsics or from text, styles and
 * placeholders that are first wrapped in a new PresetFieldState.
 */
package text.paint

import text.AnnotatedString
import text.Paragraph
import text.ParagraphImpl
import text.ParagraphIntrinsics
import text.Placeholder
import text.SpanStyle
import text.TextStyle
import text.font.FontFamilyResolver
import unit.Density

object ParagraphFactory {
    fun createParagraph(
        paragraphIntrinsics: ParagraphIntrinsics,
        maxLines: Int,
        ellipsis: Int,
        width: Long
    ): Paragraph {
        // The cast throws ClassCastException if the intrinsics are any implementation other than
        // PresetFieldState.
        return ParagraphImpl(paragraphIntrinsics as PresetFieldState, maxLines, ellipsis, width)
    }


    fun createParagraphFromText(
        text: String,
        style: TextStyle,
        spanStyles: List<AnnotatedString.Range<SpanStyle>>,
        placeholders: List<AnnotatedString.Range<Placeholder>>,
        maxLines: Int,
        ellipsis: Int,
        width: Long,
        density: Density,
        resolverFactory: FontFamilyResolver.Factory
    ): Paragraph {
        // Density and the font resolver factory go only to the new PresetFieldState; the line
        // limit, ellipsis and width go to the paragraph.
        return ParagraphImpl(PresetFieldState(text, style, spanStyles, placeholders, resolverFactory, density), maxLines, ellipsis, width)
    }
}
