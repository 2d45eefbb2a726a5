package app.ui.screens

/**
 * 按日期标签分组的时间线条目
 */
data class TimelineGroup(
    val dateLabel: String,
    val items: List<InteractionTimelineItemUi>
)
