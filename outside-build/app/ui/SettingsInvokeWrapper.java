/*
 * Stores every argument of SettingsKt.buildSettings except the last two and forwards them when
 * invoked as a Kotlin Function2, appending its own arguments cast to s0.r_2 and Integer. The
 * arguments are a VaultCategory, two booleans and a click callback, ten boolean and l7.l_2 pairs
 * lettered A to J, a Set, a List, another l7.l_2, an OptionCallback, an L0.m_2 value and four
 * trailing ints. SettingsSecondaryInvokeWrapper carries the same list but calls
 * buildSettingsSecondary.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import raltatix.ru.monica.data.VaultCategory;

import app.ui.input.OptionCallback;

/** 将 buildSettings 的组合调用包装为 Function2 lambda。 */
public final class SettingsInvokeWrapper implements Function2 {
    public final VaultCategory category;
    public final boolean showHeader;
    public final boolean showFooter;
    public final l7.l_2 onHeaderClick;
    /**
     * Each flag pairs with the callback of the same letter. The two travel side by side in the
     * call, alternating boolean and l7.l_2.
     */
    public final boolean flagA;
    public final l7.l_2 callbackA;
    public final boolean flagB;
    public final l7.l_2 callbackB;
    public final boolean flagC;
    public final l7.l_2 callbackC;
    public final boolean flagD;
    public final l7.l_2 callbackD;
    public final boolean flagE;
    public final l7.l_2 callbackE;
    public final boolean flagF;
    public final l7.l_2 callbackF;
    public final boolean flagG;
    public final l7.l_2 callbackG;
    public final boolean flagH;
    public final l7.l_2 callbackH;
    public final boolean flagI;
    public final l7.l_2 callbackI;
    public final boolean flagJ;
    public final l7.l_2 callbackJ;
    /**
     * selectedKeys and items are raw collections stored by reference, so mutations by the caller
     * reach later invoke calls.
     */
    public final Set selectedKeys;
    public final List items;
    public final l7.l_2 onSelectAll;
    public final OptionCallback callbacks;
    public final L0.m_2 resourceMap;
    /**
     * rowCount, spacing, padding and minWidth are forwarded without range checks.
     */
    public final int rowCount;
    public final int spacing;
    public final int padding;
    public final int minWidth;

    /**
     * No checks and no copies. A null category or collection is stored and forwarded as null.
     */
    public SettingsInvokeWrapper(VaultCategory category, boolean showHeader, boolean showFooter, l7.l_2 onHeaderClick,
            boolean flagA, l7.l_2 callbackA, boolean flagB, l7.l_2 callbackB, boolean flagC, l7.l_2 callbackC,
            boolean flagD, l7.l_2 callbackD, boolean flagE, l7.l_2 callbackE, boolean flagF, l7.l_2 callbackF,
            boolean flagG, l7.l_2 callbackG, boolean flagH, l7.l_2 callbackH, boolean flagI, l7.l_2 callbackI,
            boolean flagJ, l7.l_2 callbackJ, Set selectedKeys, List items,
            l7.l_2 onSelectAll, OptionCallback callbacks, L0.m_2 resourceMap, int rowCount, int spacing, int padding,
            int minWidth) {
        this.category = category;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onHeaderClick = onHeaderClick;
        this.flagA = flagA;
        this.callbackA = callbackA;
        this.flagB = flagB;
        this.callbackB = callbackB;
        this.flagC = flagC;
        this.callbackC = callbackC;
        this.flagD = flagD;
        this.callbackD = callbackD;
        this.flagE = flagE;
        this.callbackE = callbackE;
        this.flagF = flagF;
        this.callbackF = callbackF;
        this.flagG = flagG;
        this.callbackG = callbackG;
        this.flagH = flagH;
        this.callbackH = callbackH;
        this.flagI = flagI;
        this.callbackI = callbackI;
        this.flagJ = flagJ;
        this.callbackJ = callbackJ;
        this.selectedKeys = selectedKeys;
        this.items = items;
        this.onSelectAll = onSelectAll;
        this.callbacks = callbacks;
        this.resourceMap = resourceMap;
        this.rowCount = rowCount;
        this.spacing = spacing;
        this.padding = padding;
        this.minWidth = minWidth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The alternating flag and callback order must match buildSettings exactly. Swapping two
        // letters still compiles because every pair has the same types. A composer that is not an
        // s0.r_2, or a changed that is not an Integer, throws ClassCastException.
        return SettingsKt.buildSettings(category, showHeader, showFooter, onHeaderClick, flagA, callbackA,
                flagB, callbackB, flagC, callbackC, flagD, callbackD, flagE, callbackE, flagF, callbackF,
                flagG, callbackG, flagH, callbackH, flagI, callbackI, flagJ, callbackJ,
                selectedKeys, items, onSelectAll, callbacks, resourceMap, rowCount, spacing, padding,
                minWidth,
                (s0.r_2)composer, (Integer)changed);
    }
}
