/*
 * Suggests usernames from saved password entries while a username is typed, and draws those
 * suggestions under the field. buildSuggestionState normalizes the query and counts each distinct
 * username, case-insensitively, across the entries. It skips the entry being edited, ranks matches
 * with scoreMatch, and wraps the result in one of four UsernameSuggestionState variants.
 * UsernameSuggestionPanel turns that state into a title, chips, a "more" line or a no-match card.
 * Tapping a chip passes that candidate's exact value to onApplySuggestion. Ranking keeps no state
 * between calls, so the state can be rebuilt on every query change.
 */
package app.passwords.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.PasswordEntry
import kotlin.math.absoluteValue

/**
 * Empty means the query was blank, so nothing is drawn; NoMatch means the query was not blank but
 * no username contains it.
 */
internal sealed interface UsernameSuggestionState {
    data object Empty : UsernameSuggestionState
    data class Single(val candidate: UsernameSuggestionCandidate) : UsernameSuggestionState
    /**
     * Multiple holds at most maxResults candidates, while totalCount counts every match before
     * trimming, so the panel can report how many were left out.
     */
    data class Multiple(
        val candidates: List<UsernameSuggestionCandidate>,
        val totalCount: Int
    ) : UsernameSuggestionState
    data class NoMatch(val query: String) : UsernameSuggestionState
}

/**
 * One counter exists per lowercase username; value keeps the spelling of the first entry seen with
 * that key, and count is raised once per entry.
 */
private data class CandidateCounter(
    val value: String,
    var count: Int = 0
)

private data class ScoredSuggestion(
    val candidate: UsernameSuggestionCandidate,
    val score: Int
)

internal fun buildSuggestionState(
    query: String,
    excludedEntryId: Long?,
    passwordEntries: List<PasswordEntry>,
    maxResults: Int = 3
): UsernameSuggestionState {
    val normalizedQuery = normalizeQuery(query)
    if (normalizedQuery.isBlank()) {
        return UsernameSuggestionState.Empty
    }

    /**
     * A negative excluded id is matched by its absolute value, while each entry.id is compared as
     * it is.
     */
    val normalizedExcludedId = excludedEntryId?.absoluteValue
    /**
     * Keys are lowercased, so "Alice" on two entries and "alice" on one merge into a single
     * candidate shown as the first spelling seen, with a count of 3.
     */
    val stats = linkedMapOf<String, CandidateCounter>()
    passwordEntries
        .asSequence()
        .filter { entry -> normalizedExcludedId == null || entry.id != normalizedExcludedId }
        .forEach { entry ->
            val candidateValue = normalizeQuery(entry.username)
            if (candidateValue.isNotBlank()) {
                val key = candidateValue.lowercase()
                val counter = stats.getOrPut(key) { CandidateCounter(value = candidateValue) }
                counter.count += 1
            }
        }

    /**
     * Candidates that do not contain the query get a null score and are dropped. The sort then
     * orders by score, then usage, then shorter value, then alphabetical lowercase value, so ties
     * resolve the same way on every call.
     */
    val scored = stats.values.mapNotNull { counter ->
        val score = scoreMatch(
            query = normalizedQuery,
            candidate = counter.value,
            usageCount = counter.count
        ) ?: return@mapNotNull null
        ScoredSuggestion(
            candidate = UsernameSuggestionCandidate(
                value = counter.value,
                usageCount = counter.count
            ),
            score = score
        )
    }.sortedWith(
        compareByDescending<ScoredSuggestion> { it.score }
            .thenByDescending { it.candidate.usageCount }
            .thenBy { it.candidate.value.length }
            .thenBy { it.candidate.value.lowercase() }
    )

    /**
     * Also reached when passwordEntries is empty or every username is blank or excluded.
     */
    if (scored.isEmpty()) {
        return UsernameSuggestionState.NoMatch(query = normalizedQuery)
    }

    val candidates = scored.map { it.candidate }
    /**
     * With the default maxResults of 3, five matches give three candidates and a totalCount of 5.
     */
    return if (candidates.size == 1) {
        UsernameSuggestionState.Single(candidates.first())
    } else {
        UsernameSuggestionState.Multiple(
            candidates = candidates.take(maxResults),
            totalCount = candidates.size
        )
    }
}

/**
 * Trims the ends and collapses each run of whitespace into one space, so "  john   doe " becomes
 * "john doe". The same form is used for the query and for every username.
 */
private fun normalizeQuery(value: String): String {
    return value.trim().replace(Regex("\\s+"), " ")
}

// Higher score means a better match; null when the candidate does not contain the query.
private fun scoreMatch(query: String, candidate: String, usageCount: Int): Int? {
    val normalizedQuery = query.lowercase()
    val normalizedCandidate = candidate.lowercase()
    // baseScore depends only on the query, so it shifts all candidates in one call equally and
    // never changes their order. For example, with query "jo", candidate "john" used 3 times is a
    // prefix match and scores 8000+90+24-2 = 8112.
    val baseScore = normalizedQuery.length * 45
    val usageBoost = usageCount * 8
    return when {
        // The tiers are 10000 for equal, 8000 for prefix and 5000 for contains. At 8 points per
        // use, only a usage gap of hundreds can lift a lower tier over a higher one.
        normalizedCandidate == normalizedQuery -> 10_000 + baseScore + usageBoost
        normalizedCandidate.startsWith(normalizedQuery) ->
            8_000 + baseScore + usageBoost - (normalizedCandidate.length - normalizedQuery.length).coerceAtLeast(0)
        else -> {
            val position = normalizedCandidate.indexOf(normalizedQuery)
            if (position < 0) {
                null
            } else {
                // "mojo" used 3 times with query "jo" has position 2, so it scores 5000+90+24-6-2
                // = 5106. Later positions and longer usernames rank lower.
                5_000 + baseScore + usageBoost -
                    position * 3 -
                    (normalizedCandidate.length - normalizedQuery.length).coerceAtLeast(0)
            }
        }
    }
}

@Composable
internal fun UsernameSuggestionPanel(
    state: UsernameSuggestionState,
    onApplySuggestion: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    when (state) {
        // A blank query draws nothing, so the field shows no extra space.
        UsernameSuggestionState.Empty -> Unit
        is UsernameSuggestionState.Single -> {
            // All three visible states share the same padding and spring size animation, so the
            // area grows and shrinks smoothly as the state changes.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
                    .animateContentSize(animationSpec = spring(dampingRatio = 1f, stiffness = 200f)),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(
                    text = stringResource(ResourceIds.usernameSuggestionTitle),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall
                )
                UsernameSuggestionChip(
                    candidate = state.candidate,
                    onClick = { onApplySuggestion(state.candidate.value) }
                )
            }
        }

        is UsernameSuggestionState.Multiple -> {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
                    .animateContentSize(animationSpec = spring(dampingRatio = 1f, stiffness = 200f)),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Multiple draws no title, only one chip per kept candidate, in ranked order.
                state.candidates.forEach { candidate ->
                    UsernameSuggestionChip(
                        candidate = candidate,
                        onClick = { onApplySuggestion(candidate.value) }
                    )
                }
                // With totalCount 5 and three shown chips, this gives 2 for the "more" text. It
                // gives 0, and no text, when nothing was trimmed.
                val remainingCount = state.totalCount - state.candidates.size
                if (remainingCount > 0) {
                    Text(
                        text = stringResource(ResourceIds.usernameSuggestionMore, remainingCount),
                        modifier = Modifier.padding(start = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }

        is UsernameSuggestionState.NoMatch -> {
            Surface(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
                    .animateContentSize(animationSpec = spring(dampingRatio = 1f, stiffness = 200f)),
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.surfaceContainerLow,
                tonalElevation = 1.dp
            ) {
                // The message shows the normalized query, so extra spaces typed by the user do not
                // appear.
                Text(
                    text = stringResource(ResourceIds.usernameSuggestionNoMatch, state.query),
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

@Composable
private fun UsernameSuggestionChip(
    candidate: UsernameSuggestionCandidate,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row is the click target, with a minimum height of 40dp.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .clickable(onClick = onClick),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
        contentColor = MaterialTheme.colorScheme.onSurface,
        tonalElevation = 1.dp,
        shadowElevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // contentDescription is null, so accessibility services treat the key icon as
            // decoration and read only the username.
            Icon(
                imageVector = Icons.Default.Key,
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            // Long usernames stay on one line and end in an ellipsis rather than wrapping.
            Text(
                text = candidate.value,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
