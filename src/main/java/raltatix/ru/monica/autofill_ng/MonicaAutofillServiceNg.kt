/*
 * Serves Android autofill. A fill request parses the form from the last fill context and checks it
 * against the user's preferences. It then ranks the stored entries that match the form's app or
 * web domain, and turns the datasets built by AutofillDatasetBuilder into a platform FillResponse.
 * That response ends with a dataset that opens the picker and may carry SaveInfo. A save request
 * takes the submitted password and username, and either updates a matching entry in place or
 * returns an IntentSender that opens the save sheet. All work runs in one coroutine scope that
 * lives until onDestroy, and one shared counter gives every PendingIntent its own request code.
 */
package raltatix.ru.monica.autofill_ng

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.CancellationSignal
import android.service.autofill.AutofillService
import android.service.autofill.Dataset
import android.service.autofill.FillCallback
import android.service.autofill.FillRequest
import android.service.autofill.FillResponse
import android.service.autofill.InlinePresentation
import android.service.autofill.SaveCallback
import android.service.autofill.SaveInfo
import android.service.autofill.SaveRequest
import android.view.autofill.AutofillId
import android.widget.RemoteViews
import android.widget.inline.InlinePresentationSpec
import androidx.autofill.inline.UiVersions
import androidx.autofill.inline.v1.InlineSuggestionUi
import app.autofill.AutofillLogger
import app.autofill.compose.FieldDecryptor
import app.autofill.model.AutofillCipher
import app.autofill.model.AutofillEntries
import app.autofill.model.AutofillEntry
import app.autofill.model.AutofillRequest
import app.inline.AutofillDatasetBuilder
import app.inline.InlinePresentations
import crypto2.CryptoManager
import database.CategoryPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import matching.Candidate
import matching.DomainMatchStrategy
import raltatix.ru.monica.R
import raltatix.ru.monica.data.PasswordDatabase
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * The autofill service: fills login forms from the stored entries and saves new logins.
 */
class MonicaAutofillServiceNg : AutofillService() {

    internal val diagnostics = Diagnostics()
    /**
     * SupervisorJob keeps one failed request from cancelling the scope for later requests.
     * Dispatchers.Default keeps parsing and database reads off the main thread, where the service
     * callbacks arrive.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * PendingIntents whose intents differ only in extras count as the same one. With
     * FLAG_CANCEL_CURRENT, a reused request code would cancel senders that datasets still hold, so
     * each sender takes the next value here.
     */
    private val requestCodes = AtomicInteger()

    override fun onFillRequest(request: FillRequest, cancellationSignal: CancellationSignal, callback: FillCallback) {
        val action = FillRequestCallbackAction(
            request.id.toLong(), cancellationSignal, System.currentTimeMillis(), callback, this, request
        )
        // The action gets the request, signal, start time and callback, and runs the fill off the
        // calling thread.
        val job = serviceScope.launch { action() }
        // If the system gives up on the request, the coroutine is cancelled at its next suspension
        // point.
        cancellationSignal.setOnCancelListener { job.cancel() }
    }

    override fun onSaveRequest(request: SaveRequest, callback: SaveCallback) {
        serviceScope.launch {
            // A thrown exception is turned into a result here, so the callback below is always
            // answered exactly once.
            runCatching { SaveRequestSuspendAction(this@MonicaAutofillServiceNg, request)() }
                .onSuccess { outcome ->
                    when {
                        // The IntentSender hands the save over to the sheet. A bare onSuccess
                        // means the login was already dealt with, and neither case means there was
                        // nothing to store.
                        outcome.sheet != null -> callback.onSuccess(outcome.sheet)
                        outcome.handled -> callback.onSuccess()
                        else -> callback.onFailure(getString(R.string.autofill_save_failed))
                    }
                }
                .onFailure { e ->
                    diagnostics.log(TAG, "Save request failed: ${e.message}", e)
                    // The exception's message goes back to the system, with the generic text used
                    // only when the message is null.
                    callback.onFailure(e.message ?: getString(R.string.autofill_save_failed))
                }
        }
    }

    override fun onDestroy() {
        // Cancelling the scope first stops fill and save coroutines still in flight before the
        // service is torn down.
        serviceScope.cancel()
        super.onDestroy()
    }

    /** Kinds of match, most telling first. */
    internal fun priorityOf(kind: Candidate.Kind): Int = when (kind) {
        Candidate.Kind.APP -> 1
        Candidate.Kind.WEBSITE -> 0
    }

    /**
     * Each gate below returns null, which means no suggestions. For example, a browser form on a
     * web domain gets null while fillBrowsersEnabled is off.
     */
    internal suspend fun performFill(request: FillRequest, signal: CancellationSignal, requestId: Long): FillResponse? {
        // Only the most recent fill context is read, and a request with no contexts gets no
        // response.
        val structure = request.fillContexts.lastOrNull()?.structure ?: return null
        val preferences = AutofillPreferences(this)
        // The blocked fields are handed to the parser so they never become entries.
        val parsed = AutofillHints.parse(structure, preferences.blockedFields.first())
        // The app's own screens and blacklisted apps or sites are never filled.
        if (parsed.packageName == packageName) return null
        // Package names and web domains share one blacklist set, which is ignored while the
        // blacklist switch is off.
        val blacklist = if (preferences.blacklistEnabled.first()) preferences.blacklistPackages.first() else emptySet()
        if (parsed.packageName in blacklist || parsed.webDomain in blacklist) return null
        // A null web domain marks a native app form, which is gated by fillAppsEnabled; a form
        // with a web domain is gated by fillBrowsersEnabled.
        if (!(if (parsed.webDomain == null) preferences.fillAppsEnabled else preferences.fillBrowsersEnabled).first()) return null
        // A form with no username or password field gets no response, even if other fields were
        // parsed.
        if (parsed.entries.none { it is AutofillEntry.Credential }) return null

        val settings = CategoryPreferencesRepository(this).settingsFlow.first()
        // Matching here uses the user's chosen strategy, while performSave always uses
        // FULL_DOMAIN.
        val candidates = candidatesFor(parsed, preferences.domainMatchStrategy.first())
        // Cancellation is checked again after the database read, before the costlier response
        // building.
        if (signal.isCanceled) return null
        AutofillLogger.info(TAG, "Fill request parsed", mapOf(
            "requestId" to requestId,
            "fields" to parsed.entries.size,
            "candidates" to candidates.size,
        ))

        // Inline suggestions are used only if the keyboard asked for them and the preference is
        // on; otherwise the specs are null and the limit is 0.
        val inlineRequest = request.inlineSuggestionsRequest?.takeIf { preferences.inlineSuggestionsEnabled.first() }
        val fill = AutofillRequest.Fill(
            entries = AutofillEntries.Filtered(parsed.entries),
            query = parsed.webDomain ?: parsed.packageName,
            extras = request.clientState,
            inlineSpecs = inlineRequest?.inlinePresentationSpecs,
            maxInlineSuggestions = inlineRequest?.maxSuggestionCount ?: 0,
        )
        val cryptoManager = CryptoManager(this)
        // With authentication on, or the vault locked, the values come from the picker.
        val needsAuth = settings.autofillAuthEnabled || cryptoManager.isUnlockRequired(this, settings.autoLockMinutes)
        val response = AutofillDatasetBuilder(this, cryptoManager)
            .buildFillResponse(fill, candidates.map { it.entry }, useCustomFields = needsAuth)
        // A save is offered while either prompt is on, except for the apps and sites the save
        // sheet's "never save" button blocked.
        val blockedTargets = preferences.saveBlockedTargets.first()
        // Both the package and the domain are checked, so a block on either one suppresses the
        // save offer.
        val offerSave = (preferences.savePromptEnabled.first() || preferences.updatePromptEnabled.first()) &&
            parsed.packageName !in blockedTargets && parsed.webDomain !in blockedTargets
        return buildResponse(response, parsed, needsAuth, offerSave)
    }

    /**
     * A save request's end: [handled] when the service dealt with the login itself, [sheet] when
     * the save sheet takes it; neither when there was nothing to store.
     */
    internal class SaveOutcome(val handled: Boolean, val sheet: IntentSender? = null)

    /**
     * Takes the login of a submitted form: the new password of a known one is stored here (while
     * "offer to update" is on); a new login opens [AutofillSaveTransparentActivity], where the user
     * saves it (while "offer to save" is on).
     */
    internal suspend fun performSave(request: SaveRequest): SaveOutcome {
        val structure = request.fillContexts.lastOrNull()?.structure ?: return SaveOutcome(false)
        val parsed = AutofillHints.parse(structure)
        fun valueOf(entries: List<AutofillEntry>) =
            entries.firstNotNullOfOrNull { it.data.textValue?.takeIf(String::isNotBlank) }
        /**
         * Without a non-blank password there is nothing to store. A missing username becomes an
         * empty string and still takes part in matching.
         */
        val password = valueOf(parsed.entries.filterIsInstance<AutofillEntry.Credential.Password>()) ?: return SaveOutcome(false)
        val username = valueOf(parsed.entries.filterIsInstance<AutofillEntry.Credential.Username>()).orEmpty()
        val cryptoManager = CryptoManager(this)
        /**
         * A locked vault can neither decrypt the stored usernames nor encrypt the new password, so
         * the save is reported as failed.
         */
        if (cryptoManager.isLocked) return SaveOutcome(false)
        val preferences = AutofillPreferences(this)

        val dao = PasswordDatabase.getDatabase(this).passwordEntryDao()
        /**
         * The first candidate, in ranked order, whose decrypted username equals the submitted one
         * is the existing login. With an empty username, that means an entry whose username
         * decrypts to empty.
         */
        val existing = candidatesFor(parsed, DomainMatchStrategy.FULL_DOMAIN)
            .map { it.entry }
            .firstOrNull { FieldDecryptor.decrypt(cryptoManager, it.username, TAG) == username }
        if (existing != null) {
            // The password is rewritten only when the update prompt is on and the value really
            // changed. It is re-encrypted and updatedAt is stamped.
            if (preferences.updatePromptEnabled.first() && FieldDecryptor.decrypt(cryptoManager, existing.password, TAG) != password) {
                dao.update(existing.copy(password = cryptoManager.encryptData(password), updatedAt = Date()))
            }
            // A known login counts as handled even when nothing was written, so no save sheet
            // opens for it.
            return SaveOutcome(true)
        }
        /**
         * A new login while "offer to save" is off is reported as handled, and nothing is stored.
         */
        if (!preferences.savePromptEnabled.first()) return SaveOutcome(true)
        val intent = Intent(this, AutofillSaveTransparentActivity::class.java)
            .putExtra("username", username)
            .putExtra("password", password)
            .putExtra("website", parsed.webDomain.orEmpty())
            .putExtra("package_name", parsed.packageName.takeIf { parsed.webDomain == null }.orEmpty())
        /**
         * FLAG_IMMUTABLE suits this case, because the sheet reads only the extras set above.
         */
        val sheet = PendingIntent.getActivity(
            this, requestCodes.incrementAndGet(), intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ).intentSender
        return SaveOutcome(true, sheet)
    }

    /** The live entries that match the form's app or web domain, best first. */
    private suspend fun candidatesFor(parsed: AutofillHints.ParsedStructure, strategy: DomainMatchStrategy): List<Candidate> {
        // A form with a web domain is matched by domain only. The package is an identifier only
        // for app forms, and only when it is not blank.
        val identifiers = listOfNotNull(parsed.packageName.takeIf { parsed.webDomain == null && it.isNotBlank() }, parsed.webDomain)
        if (identifiers.isEmpty()) return emptyList()
        // All entries are loaded and filtered in memory, and deleted or archived entries are never
        // offered.
        return PasswordDatabase.getDatabase(this).passwordEntryDao().getAll()
            .filter { !it.isDeleted && !it.isArchived }
            .mapNotNull { entry ->
                val webDistance = parsed.webDomain?.let { strategy.distance(entry.website, it) }
                val appMatch = parsed.webDomain == null && entry.appPackageName.equals(parsed.packageName, ignoreCase = true)
                when {
                    // A website match wins, and an app match is possible only without a web
                    // domain, so each candidate has exactly one kind. App matches always get
                    // distance 0.
                    webDistance != null -> Candidate(entry, Candidate.Kind.WEBSITE, Candidate.Match(100, webDistance))
                    appMatch -> Candidate(entry, Candidate.Kind.APP, Candidate.Match(100, 0))
                    else -> null
                }
            }
            .sortedWith(KeyThenNameComparator(PriorityComparator(ConfidenceComparator(ScoreComparator()), this)))
    }

    private fun buildResponse(
        response: app.autofill.model.FillResponse,
        parsed: AutofillHints.ParsedStructure,
        needsAuth: Boolean,
        offerSave: Boolean,
    ): FillResponse? {
        val credentials = parsed.entries.filterIsInstance<AutofillEntry.Credential>()
        val usernameIds = credentials.filterIsInstance<AutofillEntry.Credential.Username>().map { it.data.autofillId }
        val passwordIds = credentials.filterIsInstance<AutofillEntry.Credential.Password>().map { it.data.autofillId }
        // Every suggested entry's id goes into each picker intent, so the picker can show the same
        // suggestions.
        val suggestionIds = response.filledItems.map { it.autofillCipher.id.toLong() }.toLongArray()
        val builder = FillResponse.Builder()
        for (partition in response.filledItems) {
            // This assumes the builder only returns Entry ciphers; any other subtype would throw
            // ClassCastException here.
            val cipher = partition.autofillCipher as AutofillCipher.Entry
            // A title "Mail" with username "a@b" shows as "Mail · a@b". Equal values show once,
            // and a null username leaves the title alone.
            val presentation = menuPresentation(listOfNotNull(cipher.title, cipher.username).distinct().joinToString(" · "))
            // There is no inline chip when the partition has no spec or the spec's style lacks
            // inline UI version 1.
            val inline = partition.inlinePresentationSpec?.let { inlinePresentation(it, cipher.title, cipher.username, false) }
            val dataset = Dataset.Builder(presentation).setId(cipher.id)
            for (item in partition.filledItems) {
                if (inline != null) dataset.setValue(item.autofillId, item.value, presentation, inline)
                else dataset.setValue(item.autofillId, item.value, presentation)
            }
            if (needsAuth) {
                // Picking this dataset launches the picker for this entry's id instead of filling
                // its values directly.
                dataset.setAuthentication(pickerIntent(parsed, cipher.id.toLong(), suggestionIds, usernameIds, passwordIds))
            }
            builder.addDataset(dataset.build())
        }
        // The last dataset opens the picker, where the user chooses an entry.
        val manualLabel = getString(R.string.autofill_manual_selection)
        val manualPresentation = menuPresentation(manualLabel)
        val manualInline = response.headerPresentationSpec?.let { inlinePresentation(it, manualLabel, null, true) }
        val manual = Dataset.Builder(manualPresentation)
        // A null value on every credential field makes this dataset appear on each field while
        // filling nothing itself.
        for (credential in credentials) {
            if (manualInline != null) manual.setValue(credential.data.autofillId, null, manualPresentation, manualInline)
            else manual.setValue(credential.data.autofillId, null, manualPresentation)
        }
        // A null entry id reaches the picker as -1L, which means the user must choose the entry.
        manual.setAuthentication(pickerIntent(parsed, null, suggestionIds, usernameIds, passwordIds))
        builder.addDataset(manual.build())
        // Save is offered only when the form has a password field. The password ids are required,
        // and username ids are added as optional.
        if (offerSave && passwordIds.isNotEmpty()) {
            val type = SaveInfo.SAVE_DATA_TYPE_PASSWORD or
                // With username fields the type is PASSWORD|USERNAME; with none, it is PASSWORD
                // alone.
                if (usernameIds.isEmpty()) 0 else SaveInfo.SAVE_DATA_TYPE_USERNAME
            builder.setSaveInfo(
                SaveInfo.Builder(type, passwordIds.toTypedArray())
                    .apply { if (usernameIds.isNotEmpty()) setOptionalIds(usernameIds.toTypedArray()) }
                    .build()
            )
        }
        return builder.build()
    }

    private fun pickerIntent(
        parsed: AutofillHints.ParsedStructure,
        entryId: Long?,
        suggestionIds: LongArray,
        usernameIds: List<AutofillId>,
        passwordIds: List<AutofillId>,
    ): IntentSender {
        val intent = Intent(this, AutofillPickerActivityV2::class.java)
            .putExtra(AutofillPickerActivityV2.EXTRA_PACKAGE_NAME, parsed.packageName)
            .putExtra(AutofillPickerActivityV2.EXTRA_WEB_DOMAIN, parsed.webDomain)
            .putExtra(AutofillPickerActivityV2.EXTRA_ENTRY_ID, entryId ?: -1L)
            .putExtra(AutofillPickerActivityV2.EXTRA_SUGGESTION_IDS, suggestionIds)
            .putParcelableArrayListExtra(AutofillPickerActivityV2.EXTRA_USERNAME_IDS, ArrayList(usernameIds))
            .putParcelableArrayListExtra(AutofillPickerActivityV2.EXTRA_PASSWORD_IDS, ArrayList(passwordIds))
        // Mutable: the system adds the form's structure to the intent.
        return PendingIntent.getActivity(
            this, requestCodes.incrementAndGet(), intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        ).intentSender
    }

    private fun menuPresentation(text: String): RemoteViews =
        RemoteViews(packageName, android.R.layout.simple_list_item_1).apply {
            setTextViewText(android.R.id.text1, text)
        }

    private fun inlinePresentation(spec: InlinePresentationSpec, title: String, subtitle: String?, pinned: Boolean): InlinePresentation? {
        // A null return makes the callers fall back to setValue with the menu presentation only.
        if (UiVersions.INLINE_UI_VERSION_1 !in UiVersions.getVersions(spec.style)) return null
        // Request code 0 and one fixed intent make every chip share a single attribution
        // PendingIntent.
        val attribution = PendingIntent.getActivity(
            this, 0, Intent(this, AutofillInlinePlaceholderActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val content = InlineSuggestionUi.newContentBuilder(attribution)
            .setTitle(title)
            .apply { if (!subtitle.isNullOrBlank()) setSubtitle(subtitle) }
            .build()
        // Pinned is true only for the picker chip.
        return InlinePresentations.createInlinePresentation(content.slice, spec, pinned)
    }

    /** Failures of the service, for the log. */
    internal class Diagnostics {
        fun log(tag: String, message: String, throwable: Throwable? = null) {
            AutofillLogger.error(tag, message, throwable)
        }
    }

    private companion object {
        /**
         * The tag is shared by this service's logger and field-decryption calls.
         */
        const val TAG = "MonicaAutofillNg"
    }
}
