package app.ui

import attachments.AttachmentClassifier
import w7.x_2

/** 移动项目时的附件归属确认数据。 */
internal data class AttachmentAwareMovePrompt(
    val classification: AttachmentClassifier.AttachmentClassification,
    val titles: List<String>,
    val response: x_2<AttachmentAwareMoveChoice?>
)
