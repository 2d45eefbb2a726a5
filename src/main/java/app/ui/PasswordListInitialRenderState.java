/*
 * An immutable value holding four readiness flags for the password list's first render, with value
 * equality over all four. Three flags have public getters; isHeaderDataLoaded is private with no
 * getter and is read only by equals, hashCode and toString.
 */
package app.ui;

public final class PasswordListInitialRenderState {
    private final boolean isPasswordListDataLoaded;
    private final boolean isHeaderDataLoaded;
    private final boolean isPasswordPageListModelReady;
    private final boolean shouldGateInitialContent;

    public PasswordListInitialRenderState(boolean isPasswordListDataLoaded, boolean isHeaderDataLoaded,
            boolean isPasswordPageListModelReady, boolean shouldGateInitialContent) {
        this.isPasswordListDataLoaded = isPasswordListDataLoaded;
        this.isHeaderDataLoaded = isHeaderDataLoaded;
        this.isPasswordPageListModelReady = isPasswordPageListModelReady;
        this.shouldGateInitialContent = shouldGateInitialContent;
    }

    public final boolean getShouldGateInitialContent() {
        return this.shouldGateInitialContent;
    }

    public final boolean isPasswordListDataLoaded() {
        return this.isPasswordListDataLoaded;
    }

    public final boolean isPasswordPageListModelReady() {
        return this.isPasswordPageListModelReady;
    }

    /**
     * Two states are equal only when all four flags match; an argument that is null or of another
     * class gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof PasswordListInitialRenderState) {
            PasswordListInitialRenderState state = (PasswordListInitialRenderState) other;
            return this.isPasswordListDataLoaded == state.isPasswordListDataLoaded
                    && this.isHeaderDataLoaded == state.isHeaderDataLoaded
                    && this.isPasswordPageListModelReady == state.isPasswordPageListModelReady
                    && this.shouldGateInitialContent == state.shouldGateInitialContent;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the flags left to right with the multiplier 31 using Boolean.hashCode (1231 for
        // true, 1237 for false); with all four false: ((1237*31+1237)*31+1237)*31+1237 = 38079808.
        // The same four fields feed equals, so equal objects hash alike.
        return ((((((Boolean.hashCode(this.isPasswordListDataLoaded) * 31) + Boolean.hashCode(this.isHeaderDataLoaded)) * 31) + Boolean.hashCode(this.isPasswordPageListModelReady)) * 31) + Boolean.hashCode(this.shouldGateInitialContent));
    }

    @Override
    public String toString() {
        // Lists all four flags by name in declaration order, including the one without a getter.
        return "PasswordListInitialRenderState(isPasswordListDataLoaded=" + this.isPasswordListDataLoaded + ", isHeaderDataLoaded=" + this.isHeaderDataLoaded + ", isPasswordPageListModelReady=" + this.isPasswordPageListModelReady + ", shouldGateInitialContent=" + this.shouldGateInitialContent + ")";
    }
}
