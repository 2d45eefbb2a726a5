/*
 * Gives the same ordering as ScoreComparator: candidates by score() ascending, with ties left
 * equal.
 */
package raltatix.ru.monica.autofill_ng

import matching.Candidate
import java.util.Comparator

/**
 * 候选排序：按 score 升序
 */
class ValueComparator : Comparator<Candidate> {

    override fun compare(a: Candidate, b: Candidate): Int = compareValues(a.score(), b.score())

}
