/*
 * Captures the ten arguments of SettingsKt.buildSimple and replays them when the object is used as
 * a Kotlin Function2, adding its own two arguments cast to s0.r_2 and Integer and returning the
 * callee's result. The fields are final and set once, so every invoke forwards the same values.
 */
package app.ui;

import app.ui.icons.IconSource;
import app.ui.input.OptionCallback;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

/** 将 buildSimple 的组合调用包装为 Function2 lambda。 */
public final class SimpleInvokeWrapper implements Function2 {
    public final boolean enabled;
    public final Function0 action;
    public final String label;
    public final L0.m_2 resourceMap;
    public final OptionCallback callbacks;
    /**
     * leadingIcon and trailingIcon share the IconSource type, so swapping them in the constructor
     * call compiles silently.
     */
    public final IconSource leadingIcon;
    public final IconSource trailingIcon;
    public final boolean visible;
    public final int columnCount;
    public final int rowCount;

    public SimpleInvokeWrapper(boolean enabled, Function0 action, String label, L0.m_2 resourceMap, OptionCallback callbacks,
            IconSource leadingIcon, IconSource trailingIcon, boolean visible, int columnCount, int rowCount) {
        this.enabled = enabled;
        this.action = action;
        this.label = label;
        this.resourceMap = resourceMap;
        this.callbacks = callbacks;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.visible = visible;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    /**
     * Runtime argument types that do not match throw ClassCastException at the casts.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return SettingsKt.buildSimple(enabled, action, label, resourceMap, callbacks,
                leadingIcon, trailingIcon, visible, columnCount, rowCount,
                (s0.r_2)composer, (Integer)changed);
    }
}
