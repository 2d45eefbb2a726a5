/*
 * Suspend function object that returns the accounts list and the tags list together as a Pair,
 * without changing either list.
 */
package raltatix.ru.monica.ime

private class PairListsSuspendFunction : suspend (List<Any?>, List<Any?>) -> Pair<List<Any?>, List<Any?>> {
    override suspend fun invoke(accounts: List<Any?>, allTags: List<Any?>): Pair<List<Any?>, List<Any?>> {
        return accounts to allTags
    }
}
