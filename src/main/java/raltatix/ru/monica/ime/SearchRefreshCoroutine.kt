/*
 * Rebuilds the keyboard's search state in one pass. It reads every KeePass, MDBX and Mivera vault
 * record, builds the scope options and settles the selected scope. It then turns password entries,
 * TOTP items and card/document items into candidates for that scope and the active package, and
 * returns them all in one snapshot.
 */
package raltatix.ru.monica.ime

import raltatix.ru.monica.data.EntryType

internal object SearchRefreshCoroutine {
    suspend fun refresh(
        service: MonicaInputMethodService,
        packageName: String?,
        domain: String?,
        username: String?,
        title: String?,
        website: String?,
        uiState: MonicaImeUiState,
        activePackageName: String?,
        query: String?
    ): ImeRefreshSnapshot {
        val db = service.getDatabase()
        // All three database lists are read up front because the option builder and every
        // candidate builder need them, through id-keyed maps that avoid rescanning the lists.
        val keepassDatabases = db.localKeePassDatabaseDao().getAllDatabasesSnapshot()
        val mdbxDatabases = db.localMdbxDatabaseDao().getAllMdbxDatabases()
        val miveraVaults = db.miveraVaultDao().getAllVaults()

        val keepassMap = keepassDatabases.associateBy { it.id }
        val mdbxMap = mdbxDatabases.associateBy { it.id }
        val miveraMap = miveraVaults.associateBy { it.id }

        val options = service.buildDatabaseOptions(
            packageName, domain, username, title, website,
            keepassDatabases, mdbxDatabases, miveraVaults
        )
        // For example, a scope that points at a database since removed matches no option and
        // becomes ImeScope.All, and a null selection does too.
        val current = uiState.selectedDatabaseScope
        // Keep the selected scope only while it is still offered; otherwise fall back to all
        val nextScope = when {
            current != null && options.any { it.scope == current } -> current
            else -> ImeScope.All
        }

        val passwordEntries = db.passwordEntryDao().getAll()
        // mapNotNull drops entries that the service cannot turn into a candidate, so the results
        // may be shorter than passwordEntries.
        val rawResults = passwordEntries.mapNotNull { entry ->
            service.toPasswordCandidate(
                entry, keepassMap, mdbxMap, miveraMap,
                packageName, domain, username, title
            )
        }
        // Both checks use nextScope rather than the UI's earlier selection, so the results agree
        // with the scope that is returned.
        val filtered = rawResults.filter {
            service.matchesScope(it.entry, nextScope) && service.matchesPackage(it.entry, activePackageName)
        }
        // The innermost comparator decides first: query matches lead, then favorites break ties,
        // then case-insensitive title.
        val sorted = filtered.sortedWith(
            LabelComparator(
                FavoriteComparator(
                    MatchFirstComparator(service, query)
                )
            )
        )

        val totpItems = db.secureItemDao().loadByType(EntryType.TOTP)
        // Scope and package go to the builder instead of being filtered here, and its output is
        // returned without further sorting.
        val authenticatorCandidates = service.buildAuthenticatorCandidates(
            totpItems, passwordEntries, keepassMap, mdbxMap, miveraMap,
            packageName, domain, username, title, activePackageName, nextScope
        )

        // Bank cards and documents share one list, with bank cards first, before being turned into
        // wallet candidates.
        val cardItems = db.secureItemDao().loadByType(EntryType.BANK_CARD) +
                db.secureItemDao().loadByType(EntryType.DOCUMENT)
        val cardWalletCandidates = service.buildCardWalletCandidates(
            cardItems, keepassMap, mdbxMap, miveraMap,
            packageName, domain, username, title, activePackageName, nextScope
        )

        return ImeRefreshSnapshot(
            results = sorted,
            authenticatorResults = authenticatorCandidates,
            cardWalletResults = cardWalletCandidates,
            databaseOptions = options,
            selectedScope = nextScope
        )
    }
}
