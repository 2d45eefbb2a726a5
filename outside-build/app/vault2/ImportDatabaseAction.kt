/*
 * Imports a file into an archived vault record, writes the file's reported entry count, format,
 * cipher and key-derivation settings back to that record, and then adds the entry count and import
 * time to the view model's shared state. The steps run in a fixed order: find the record, resolve
 * a name, time the import, persist the record, then update state. The measured duration goes into
 * the caller's LongRef before the result is unwrapped, so the caller can read it even when the
 * import fails.
 */
package app.vault2

import android.net.Uri
import android.os.SystemClock
import kotlin.jvm.internal.Ref
import app.vault2.LocalKeePassViewModel.OperationStatus.ImportProgress

internal class ImportDatabaseAction(
    private val vm: LocalKeePassViewModel,
    private val vaultId: Long,
    private val entryName: String,
    private val uri: Uri?,
    private val startElapsedOut: Ref.LongRef
) {

    suspend operator fun invoke() {
        // Throws before any import work when no archived record exists for vaultId.
        val db = vm.dao.archiveDatabase(vaultId) ?: throw Exception("数据库不存在")
        // A blank entryName falls back to the name resolved from the record's keyFilePath, and to
        // an empty string when that path is null.
        val nameRef = entryName.ifBlank { db.keyFilePath?.let { vm.securityManager.resolveName(it) } ?: "" }
        val startElapsedMs = SystemClock.elapsedRealtime()
        val importResult = vm.vaultService.importFile(vaultId, nameRef, uri)
        // Uses the monotonic clock, so wall-clock changes during the import do not skew the
        // duration.
        startElapsedOut.element = SystemClock.elapsedRealtime() - startElapsedMs
        val diagnostics = importResult.getOrThrow()

        val storedName = vm.securityManager.formatName(nameRef)
        // Permission is taken only when a new uri was given, and any failure is ignored so the
        // record update still happens.
        if (uri != null) {
            try {
                // 3 = read and write permission flags
                vm.context.contentResolver.takePersistableUriPermission(uri, 3)
            } catch (_: Throwable) {
            }
        }
        val formatVersion = diagnostics.creationOptions.formatVersion.version
        val cipherAlgorithm = diagnostics.creationOptions.cipherAlgorithm.name
        val kdfAlgorithm = diagnostics.creationOptions.kdfAlgorithm.name
        val transformRounds = diagnostics.creationOptions.transformRounds
        val memoryBytes = diagnostics.creationOptions.memoryBytes
        val parallelism = diagnostics.creationOptions.parallelism
        vm.dao.updateDatabase(
            db.copy(
                filePath = uri?.toString() ?: db.filePath,
                keyFilePath = storedName,
                lastAccessedAt = System.currentTimeMillis(),
                entryCount = diagnostics.entryCount,
                formatVersion = formatVersion,
                cipherAlgorithm = cipherAlgorithm,
                kdfAlgorithm = kdfAlgorithm,
                transformRounds = transformRounds,
                memoryBytes = memoryBytes,
                parallelism = parallelism
            )
        )
        // Retries until compareAndSet succeeds, so a write by another coroutine between the read
        // and the set is not overwritten; each retry adds the pair to the latest value.
        while (true) {
            val cur = vm.stateFlow.value
            if (vm.stateFlow.compareAndSet(cur, cur + (vaultId to ImportProgress(diagnostics.entryCount, startElapsedOut.element)))) break
        }
    }
}
