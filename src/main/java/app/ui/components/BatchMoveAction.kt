package app.ui.components

/** Whether a batch transfer copies the selected entries or moves them. */
enum class BatchMoveAction {
    COPY,
    MOVE
}
