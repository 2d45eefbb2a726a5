package raltatix.ru.monica.data

// Where a changed content filter is stored.
fun interface ContentUpdateScope {
    suspend fun updateFilter(filter: ContentFilterState)
}
