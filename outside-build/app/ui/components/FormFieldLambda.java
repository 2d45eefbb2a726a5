/*
 * Captures eighteen arguments in public final fields and, whenever invoke runs, forwards them in
 * constructor order to MasterPasswordField.showMasterPasswordField, followed by the composer and
 * changed values. Nothing is reassigned after construction, so every invocation repeats the same
 * call with the same references.
 */
package app.ui.components;

import R0.x_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback that calls showMasterPasswordField again with the captured arguments.
public final class FormFieldLambda implements Function2 {
   public final String title;

   public final Function1 onClick;

   public final Modifier model;

   public final Function2 leading;

   public final Function2 trailing;

   public final boolean enabled;

   public final Function1 onChange;

   public final boolean readOnly;

   public final boolean checked;

   public final Function2 prefix;

   public final Function2 suffix;

   public final x_2 shape;

   public final int maxLines;

   public final boolean singleLine;

   public final Function0 colors;

   public final int minLines;

   public final int maxLength;

   public final int padding;

   /**
    * Stores each argument directly with no validation; the String and the function values are kept
    * exactly as passed, null included.
    */
   public FormFieldLambda(String title, Function1 onClick, Modifier model, Function2 leading, Function2 trailing, boolean enabled, Function1 onChange, boolean readOnly, boolean checked, Function2 prefix, Function2 suffix, x_2 shape, int maxLines, boolean singleLine, Function0 colors, int minLines, int maxLength, int padding) {
      this.title = title;
      this.onClick = onClick;
      this.model = model;
      this.leading = leading;
      this.trailing = trailing;
      this.enabled = enabled;
      this.onChange = onChange;
      this.readOnly = readOnly;
      this.checked = checked;
      this.prefix = prefix;
      this.suffix = suffix;
      this.shape = shape;
      this.maxLines = maxLines;
      this.singleLine = singleLine;
      this.colors = colors;
      this.minLines = minLines;
      this.maxLength = maxLength;
      this.padding = padding;
   }

   /**
    * composer and changed are cast to Composer and Integer, and any other type makes the casts
    * throw ClassCastException; the callee's result is returned unchanged.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      // Keep this list aligned with the constructor: readOnly and checked are adjacent booleans,
      // prefix and suffix are adjacent Function2 values, and minLines, maxLength and padding are
      // adjacent ints, so a swap among them compiles but passes the wrong values.
      return MasterPasswordField.showMasterPasswordField(this.title, this.onClick, this.model, this.leading, this.trailing, this.enabled, this.onChange, this.readOnly, this.checked, this.prefix, this.suffix, this.shape, this.maxLines, this.singleLine, this.colors, this.minLines, this.maxLength, this.padding, (Composer)composer, (Integer)changed);
   }
}
