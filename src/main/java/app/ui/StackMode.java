/*
 * Lists three stacking options, each pairing a label resource id with an icon resource id from
 * ResourceIds.
 */
package app.ui;

import app.monica.content.ResourceIds;

public enum StackMode {
    STACK(ResourceIds.stackLabel, ResourceIds.stackIcon),
    AUTO_STACK(ResourceIds.autoStackLabel, ResourceIds.autoStackIcon),
    NEVER_STACK(ResourceIds.neverStackLabel, ResourceIds.neverStackIcon);

    private final int iconRes;
    private final int labelRes;

    /**
     * The label comes first and the icon second, matching each constant's arguments.
     */
    private StackMode(int labelRes, int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
