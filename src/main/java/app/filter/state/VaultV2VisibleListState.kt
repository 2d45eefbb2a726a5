package app.filter.state

/**
 * Holds the filtered items, the sectioned items and the section layouts. All three default to
 * empty, so no arguments are needed.
 */
data class VaultV2VisibleListState(
    val filteredItems: List<VaultV2Item> = emptyList(),
    val sectionedItems: List<VaultV2Item> = emptyList(),
    val sectionLayouts: List<VaultV2SectionLayout> = emptyList()
)
