/*
 * Static helper that wraps a slice, its spec and a pinned flag into a new platform
 * InlinePresentation for autofill.
 */
package app.inline;

import android.app.slice.Slice;
import android.service.autofill.InlinePresentation;
import android.widget.inline.InlinePresentationSpec;

public abstract class InlinePresentations {

    public static InlinePresentation createInlinePresentation(Slice slice, InlinePresentationSpec spec, boolean pinned) {

        return new InlinePresentation(slice, spec, pinned);
    }
}
