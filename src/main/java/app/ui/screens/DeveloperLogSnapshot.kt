/*
 * Pairs a report string with its lines for developer log display.
 */
package app.ui.screens

internal data class DeveloperLogSnapshot(
    val report: String,
    val lines: List<String>
)
