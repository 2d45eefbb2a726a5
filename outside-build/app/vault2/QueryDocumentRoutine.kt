package app.vault2

class QueryDocumentRoutine(private val viewModel: DocumentViewModel) {
    suspend fun queryDocument(databaseId: Long, title: String, folderId: Long): Any? {
        // Returns null without querying when no Mivera repository is available.
        val mivera = viewModel.miveraRepository() ?: return null
        return mivera.findDocument(databaseId, title, folderId, "DOCUMENT")
    }
}
