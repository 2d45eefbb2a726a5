package app.filter.state

/**
 * A titled group of items with two start indices. The class itself does not check that the indices
 * agree with items.
 */
data class VaultV2SectionLayout(
    val title: String,
    val items: List<VaultV2Item>,
    val itemStartIndex: Int,
    val firstItemLazyIndex: Int
)
