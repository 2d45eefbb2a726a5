/*
 * Stores eighteen arguments in public final fields and replays them, in constructor order, into
 * UnifiedMoveSheet.showMoveSheet on every invoke, appending the composer and changed values. The
 * four Lists are held by reference, so the callee sees whatever the caller's lists contain at the
 * moment of each call.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback that calls showMoveSheet again with the captured arguments.
public final class GridItemLambda implements Function2 {
   public final boolean enabled;

   public final Function0 shape;

   public final List items;

   public final List sections;

   public final List headers;

   public final List footers;

   public final Function1 colors;

   public final Function1 leading;

   public final Function1 trailing;

   public final Function1 supporting;

   public final boolean selectable;

   public final boolean clickable;

   public final boolean expanded;

   public final boolean dividers;

   public final Function2 content;

   public final int count;

   public final int index;

   public final int offset;

   /**
    * Copies each parameter into its field with no checks; nulls are stored and forwarded
    * unchanged.
    */
   public GridItemLambda(boolean enabled, Function0 shape, List items, List sections, List headers, List footers, Function1 colors, Function1 leading, Function1 trailing, Function1 supporting, boolean selectable, boolean clickable, boolean expanded, boolean dividers, Function2 content, int count, int index, int offset) {
      this.enabled = enabled;
      this.shape = shape;
      this.items = items;
      this.sections = sections;
      this.headers = headers;
      this.footers = footers;
      this.colors = colors;
      this.leading = leading;
      this.trailing = trailing;
      this.supporting = supporting;
      this.selectable = selectable;
      this.clickable = clickable;
      this.expanded = expanded;
      this.dividers = dividers;
      this.content = content;
      this.count = count;
      this.index = index;
      this.offset = offset;
   }

   /**
    * Requires composer to be a Composer and changed an Integer; any other type makes the casts
    * throw ClassCastException. The callee's result is returned directly.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      // Order matters here: items, sections, headers and footers are all Lists, and selectable,
      // clickable, expanded and dividers are all booleans, so putting one in the wrong place still
      // compiles.
      return UnifiedMoveSheet.showMoveSheet(this.enabled, this.shape, this.items, this.sections, this.headers, this.footers, this.colors, this.leading, this.trailing, this.supporting, this.selectable, this.clickable, this.expanded, this.dividers, this.content, this.count, this.index, this.offset, (Composer)composer, (Integer)changed);
   }
}
