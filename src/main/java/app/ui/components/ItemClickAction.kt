/*
 * Binds one app to a two-argument callback so it can be invoked as a no-argument click handler.
 */
package app.ui.components

internal class ItemClickAction(
    private val onClick: (String, String) -> Unit,
    private val item: AppInfo
) : () -> Unit {
    override fun invoke() {
        // Passes the package name first, then the app name.
        onClick(item.packageName, item.appName)
    }
}
