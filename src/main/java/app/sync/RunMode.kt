package app.sync

/** How a sync run shows itself: SILENT runs report nothing on screen. */
enum class RunMode {
    SILENT,
}
