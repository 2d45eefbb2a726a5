/*
 * Keeps thirty-six captured arguments in public final fields and passes them to
 * CategoryFilterSheetKt.showCategoryFilterSheet on each invoke, with the composer and changed
 * values added at the end. Because no field can be reassigned after the constructor, every
 * invocation repeats the same call with the same references. The List fields items, sections,
 * actions and options point at the caller's own lists, so changes made to those lists later are
 * visible on the next invocation.
 */
package app.ui.components;

import app.vault2.CategoryFilter;
import S0.g_2;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Recomposition callback that calls showCategoryFilterSheet again with the captured arguments.
public final class ScreenContentLambda implements Function2 {
   public final boolean isEnabled;

   public final Function0 onClick;

   public final CategoryFilter state;

   public final Function1 title;

   public final boolean isLoading;

   public final boolean isReadOnly;

   public final Function0 trailing;

   public final g_2 colors;

   public final List items;

   public final List sections;

   public final List actions;

   public final Function1 label;

   public final Function1 hint;

   public final Function1 supportingText;

   public final Function0 prefix;

   public final Function1 suffix;

   public final Function2 content;

   public final Function3 onValueChange;

   public final Function2 placeholder;

   public final Function1 errorText;

   public final Function1 helperText;

   public final Function1 tooltip;

   public final Function2 footer;

   public final Function3 onDismiss;

   public final Function3 onConfirm;

   public final Function3 onCancel;

   public final List options;

   public final Function2 header;

   public final Function2 body;

   public final Function4 shape;

   public final Function3 extra;

   /**
    * count, index, offset, limit and flags are primitive ints, so unlike the reference fields they
    * can never hold null.
    */
   public final int count;

   public final int index;

   public final int offset;

   public final int limit;

   public final int flags;

   /**
    * Each parameter lands in the field of the same name, except suffixCallback, which is stored in
    * suffix. Nothing is checked or copied, so a null argument stays null and is forwarded by
    * invoke as is.
    */
   public ScreenContentLambda(boolean isEnabled, Function0 onClick, CategoryFilter state, Function1 title, boolean isLoading, boolean isReadOnly, Function0 trailing, g_2 colors, List items, List sections, List actions, Function1 label, Function1 hint, Function1 supportingText, Function0 prefix, Function1 suffixCallback, Function2 content, Function3 onValueChange, Function2 placeholder, Function1 errorText, Function1 helperText, Function1 tooltip, Function2 footer, Function3 onDismiss, Function3 onConfirm, Function3 onCancel, List options, Function2 header, Function2 body, Function4 shape, Function3 extra, int count, int index, int offset, int limit, int flags) {
      this.isEnabled = isEnabled;
      this.onClick = onClick;
      this.state = state;
      this.title = title;
      this.isLoading = isLoading;
      this.isReadOnly = isReadOnly;
      this.trailing = trailing;
      this.colors = colors;
      this.items = items;
      this.sections = sections;
      this.actions = actions;
      this.label = label;
      this.hint = hint;
      this.supportingText = supportingText;
      this.prefix = prefix;
      this.suffix = suffixCallback;
      this.content = content;
      this.onValueChange = onValueChange;
      this.placeholder = placeholder;
      this.errorText = errorText;
      this.helperText = helperText;
      this.tooltip = tooltip;
      this.footer = footer;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.options = options;
      this.header = header;
      this.body = body;
      this.shape = shape;
      this.extra = extra;
      this.count = count;
      this.index = index;
      this.offset = offset;
      this.limit = limit;
      this.flags = flags;
   }

   /**
    * Called through Function2 with Object arguments: a composer that is not a Composer, or a
    * changed that is not an Integer, makes the cast throw ClassCastException before
    * showCategoryFilterSheet is reached. The callee's return value becomes the result.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      // The order must match the callee's parameters one for one; errorText, helperText and
      // tooltip are all Function1, header and body are both Function2, and the five trailing ints
      // sit together, so a swap would compile and still misroute values.
      return CategoryFilterSheetKt.showCategoryFilterSheet(this.isEnabled, this.onClick, this.state, this.title, this.isLoading, this.isReadOnly, this.trailing, this.colors, this.items, this.sections, this.actions, this.label, this.hint, this.supportingText, this.prefix, this.suffix, this.content, this.onValueChange, this.placeholder, this.errorText, this.helperText, this.tooltip, this.footer, this.onDismiss, this.onConfirm, this.onCancel, this.options, this.header, this.body, this.shape, this.extra, this.count, this.index, this.offset, this.limit, this.flags, (Composer)composer, (Integer)changed);
   }
}
