/*
 * Finds reused passwords, repeated websites and entries without an authenticator key among the
 * entries that are not deleted, decrypting fields through the decrypt function it is given. The
 * screen shows how many entries fall under each issue. It reruns the analysis only when its
 * entries list changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.security.MessageDigest
import raltatix.ru.monica.R
import java.util.Locale
import raltatix.ru.monica.data.DuplicatePasswordGroup
import raltatix.ru.monica.data.PasswordEntry

/**
 * Each list holds entries from the non-deleted input. Duplicate password groups are identified by
 * a hex SHA-256 of the shared plaintext.
 */
data class SecurityAnalysisResult(
    val duplicatePasswords: List<DuplicatePasswordGroup>,
    val duplicateUrls: List<List<PasswordEntry>>,
    val no2fa: List<PasswordEntry>
)

/** Deleted entries and empty passwords take no part; a password used by two or more entries is reused. */
fun analyzePasswordSecurity(entries: List<PasswordEntry>, decrypt: (String) -> String): SecurityAnalysisResult {
    val live = entries.filter { !it.isDeleted }
    /**
     * Pairs each entry with its plaintext, drops empty passwords, groups by hash and keeps groups
     * of two or more. Three entries sharing one password give one group with count 3.
     */
    val duplicatePasswords = live
        .map { it to decrypt(it.password) }
        .filter { it.second.isNotEmpty() }
        .groupBy({ sha256(it.second) }, { it.first })
        .filterValues { it.size > 1 }
        .map { (hash, group) -> DuplicatePasswordGroup(hash, group.size, group) }
    val duplicateUrls = live
        .groupBy { decrypt(it.website).trim().lowercase(Locale.ROOT).trimEnd('/') }
        .filter { it.key.isNotEmpty() && it.value.size > 1 }
        .values.toList()
    /**
     * An entry counts here when its stored website is not blank and its decrypted authenticator
     * key is blank.
     */
    val no2fa = live.filter { it.website.isNotBlank() && decrypt(it.authenticatorKey).isBlank() }
    return SecurityAnalysisResult(duplicatePasswords, duplicateUrls, no2fa)
}

/**
 * Lowercase hex of the SHA-256 of the UTF-8 bytes, always 64 characters.
 */
private fun sha256(value: String): String =
    MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecurityAnalysisScreen(
    entries: List<PasswordEntry>,
    decrypt: (String) -> String,
    onNavigateBack: () -> Unit
) {
    val result = remember(entries) { analyzePasswordSecurity(entries, decrypt) }
    // Counts entries, not groups. Two duplicate groups of 2 and 3 entries give 5.
    val counts = listOf(
        PasswordIssueType.DUPLICATE_PASSWORDS to result.duplicatePasswords.sumOf { it.count },
        PasswordIssueType.DUPLICATE_URLS to result.duplicateUrls.sumOf { it.size },
        PasswordIssueType.NO_2FA to result.no2fa.size
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.security_analysis_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { SecurityAnalysisLambda2.instance.invoke(currentComposer, 0) }
                }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // One row per issue, in the fixed order of counts.
            items(counts) { (issue, count) ->
                ListItem(headlineContent = { IssueTitleText(issue) }, trailingContent = { Text(count.toString()) })
            }
        }
    }
}
