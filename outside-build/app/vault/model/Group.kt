/*
 * Mutable data holder for one vault group, forming a tree: each Group owns its child groups and
 * entries in mutable lists, alongside display, auto-type and search settings.
 */
package app.vault.model

import details.TimeInfo
import types.IconType
import types.PresetFieldState
import java.util.UUID

/**
 * Only uuid is required, enableAutoType and enableSearching default to Inherit, and each instance
 * gets fresh default lists and maps because default arguments are evaluated per call.
 */
class Group(
    var uuid: UUID,
    var name: String = "",
    var notes: String = "",
    var icon: IconType = IconType.Folder,
    var customIconUuid: UUID? = null,
    var times: TimeInfo? = null,
    var expanded: Boolean = true,
    var defaultAutoTypeSequence: String? = null,
    var enableAutoType: PresetFieldState = PresetFieldState.Inherit,
    var enableSearching: PresetFieldState = PresetFieldState.Inherit,
    var lastTopVisibleEntry: UUID? = null,
    var previousParentGroup: UUID? = null,
    var tags: MutableList<String> = mutableListOf(),
    var groups: MutableList<Group> = mutableListOf(),
    var entries: MutableList<Entry> = mutableListOf<Entry>(),
    var customData: MutableMap<String, String> = mutableMapOf()
)
