package app.ui.screens

import raltatix.ru.monica.data.OperationLog

/** An entry of the timeline: one row of the operation log. */
typealias InteractionTimelineItemUi = OperationLog
