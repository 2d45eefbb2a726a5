/*
 * Mutable data holder for one vault entry: identity, icon, display text, timing and auto-type
 * settings, named fields, tags, attachments and custom data, with no behaviour of its own.
 */
package app.vault.model

import details.AutoTypeConfig
import details.TimeInfo
import types.IconType
import java.util.UUID

/**
 * Only uuid is required, history holds other Entry instances, and expires starts as true.
 */
class Entry(
    var uuid: UUID,
    var icon: IconType = IconType.Key,
    var customIconUuid: UUID? = null,
    var title: String? = null,
    var username: String? = null,
    var overrideUrl: String = "",
    var times: TimeInfo? = null,
    var autoType: AutoTypeConfig? = null,
    var fields: MutableMap<String, Any?> = mutableMapOf(),
    var tags: MutableList<String> = mutableListOf(),
    var binaries: MutableList<*> = mutableListOf<Any>(),
    var history: MutableList<Entry> = mutableListOf(),
    var customData: MutableMap<String, String> = mutableMapOf(),
    var previousParentGroup: UUID? = null,
    var expires: Boolean = true
)
