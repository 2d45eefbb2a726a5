/*
 * Derives one PasskeyStatus for a PasskeyEntry from which of its bound, linked and orphan fields
 * are set. The cases are checked in a fixed order and the first match wins. isLinked and isNone
 * only test that derived status, and they recompute it on every read.
 */
package raltatix.ru.monica.data

/**
 * PasskeyStatus 扩展属性
 *
 * 状态解析逻辑
 * 确保每个PasskeyEntry只能解析出唯一的PasskeyStatus
 */
val PasskeyEntry.status: PasskeyStatus
    get() {
        val hasId = boundRecordId != null
        // An rpId made only of whitespace counts as absent here.
        val hasLinked = linkedCredentialId != null || !linkedRpId.isNullOrBlank()
        val hasRecord = orphanRecordId != null
        val boundKeyMissing = boundKey.isNullOrBlank()
        // 是否带有任何关联数据（rpId、关联键，或非 NONE 的关联模式）
        val hasLinkedData = !linkedRpId.isNullOrBlank() ||
                !linkedKey.isNullOrBlank() ||
                !linkMode.equals("NONE", ignoreCase = true)

        // An orphan record together with any id or link is caught first as a Partial that needs
        // repair, before the Linked or Conflict branches could claim it.
        return when {
            // 有记录的同时又有id或关联信息：需要修复
            hasRecord && (hasId || hasLinked) -> PasskeyStatus.Partial(
                hasId = hasId,
                hasLinked = hasLinked,
                needsRepair = true
            )

            hasId && hasLinked -> when {
                // For example, a bound id, a non-blank boundKey, a blank rpId and linkedKey, and
                // linkMode "none" make hasLinkedData false, giving Linked.
                !boundKeyMissing && !hasLinkedData -> PasskeyStatus.Linked(boundRecordId!!)
                hasLinkedData && boundKeyMissing -> PasskeyStatus.Conflict(
                    credentialId = linkedCredentialId,
                    rpId = linkedRpId
                )
                // When both ids exist but the bound key and all linked data are missing, the
                // result is None rather than Linked.
                boundKeyMissing && !hasLinkedData -> PasskeyStatus.None
                else -> PasskeyStatus.Partial(hasId = true, hasLinked = true)
            }

            hasId -> PasskeyStatus.Linked(boundRecordId!!)

            // With no bound id, only linked data decides: a linkedCredentialId alone with linkMode
            // "NONE" gives None.
            hasLinked -> if (hasLinkedData) {
                PasskeyStatus.Conflict(
                    credentialId = linkedCredentialId,
                    rpId = linkedRpId
                )
            } else {
                PasskeyStatus.None
            }

            // 孤儿状态：只有记录，没有id也没有关联信息
            hasRecord -> PasskeyStatus.Orphan(orphanRecordId!!)

            else -> PasskeyStatus.None
        }
    }

val PasskeyEntry.isLinked: Boolean
    get() = status is PasskeyStatus.Linked

val PasskeyEntry.isNone: Boolean
    get() = status is PasskeyStatus.None
