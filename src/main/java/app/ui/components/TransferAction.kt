package app.ui.components

/** The batch move sheet's name for [BatchMoveAction]: the same two choices. */
typealias TransferAction = BatchMoveAction
