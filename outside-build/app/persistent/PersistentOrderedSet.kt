/*
 * Keeps a persistent set in insertion order: a trie maps each element to Links naming its
 * neighbours, and first and last hold the ends of the chain. add and remove return a new set, or
 * this when nothing changes, and iteration follows the chain from first.
 */
package app.persistent

import immutable.PersistentSet
import markers.Placeholder
import trie.TrieNode

/**
 * Persistent set that keeps insertion order: every element maps to the links of its
 * neighbours, and [first] / [last] anchor both ends of the chain.
 */
class PersistentOrderedSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: TrieNode<Any?, Links>
) : AbstractSet<E>(), PersistentSet<E> {

    companion object {
        /**
         * Placeholder stands in for both ends while the set is empty.
         */
        private val EMPTY = PersistentOrderedSet<Any?>(Placeholder, Placeholder, TrieNode.empty())

        fun empty(): PersistentSet<Any?> = EMPTY
    }

    override fun add(element: E): PersistentSet<E> {
        if (map.containsKey(element)) return this

        return if (isEmpty()) {
            PersistentOrderedSet(element, element, map.put(element, Links()))
        } else {
            val last = last
            val oldList = map[last]!!
            // Appending rewrites the old last element's Links to point forward to element, and the
            // new element's Links point back to that old last.
            PersistentOrderedSet(first, element, map.put(last, oldList.withNext(element)).put(element, Links(last)))
        }
    }

    override fun contains(element: E): Boolean = map.containsKey(element)
    override val size: Int get() = map.size
    override fun iterator(): Iterator<E> = OrderedIterator(first, map)

    override fun remove(element: E): PersistentSet<E> {
        val links = map[element] ?: return this

        var map = map.remove(element)
        if (links.hasPrev()) {
            val oldPrev = map[links.prev()]!!
            map = map.put(links.prev(), oldPrev.withNext(links.next()))
        }

        if (links.hasNext()) {
            val oldNext = map[links.next()]!!
            map = map.put(links.next(), oldNext.withPrev(links.prev()))
        }

        // Removing the head makes its successor the new first, and removing the tail makes its
        // predecessor the new last.
        return PersistentOrderedSet(
            if (!links.hasPrev()) links.next() else first,
            if (!links.hasNext()) links.prev() else last,
            map
        )
    }
}
