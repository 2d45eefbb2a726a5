/*
 * Builds a Compose screen that signs in to OneDrive, browses a remote folder, lets the user pick a
 * file and unlock settings, then asks LocalVaultManager to open that file as a vault. All screen
 * state lives in remembered MutableState holders that the composable passes by reference to small
 * top-level helpers. Those helpers launch coroutines on the screen's scope and write results back,
 * which triggers recomposition. Control runs from session restore or sign-in, to folder listing,
 * to file selection, to the open call, whose progress comes back through viewModel.uiState and is
 * shown by OpenStatusMessage.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.UnlockMethod
import database.FileSourceEntry
import database.OneDriveAccountSession
import database.OneDriveUploader
import onedrive.oneDriveErrorMessage
import app.vault2.MdbxKeyFileSelection
import app.vault2.LocalVaultManager
import app.vault2.LocalVaultManager.KeyFileUiState
import java.text.Normalizer
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.R

private fun readDisplayText(state: MutableState<String?>): String? = state.value

private fun writeDisplayText(state: MutableState<String?>, value: String?) {
	state.value = value
}

/**
 * Handles the result of the open-document picker. A null uri, which the contract returns when the
 * user backs out, ends it with no state change. Otherwise the import runs in a coroutine and
 * replaces both the stored selection and the shown name, so a second pick overwrites the first.
 */
private fun launchImportFromUri(
	scope: CoroutineScope,
	vault: LocalVaultManager,
	keyFileName: MutableState<String?>,
	keyFile: MutableState<MdbxKeyFileSelection?>,
	uri: Uri?
) {
	if (uri == null) return
	scope.launch {
		// Whatever importFromUri returns is stored as is; in key-file modes canOpen checks only
		// that this state is non-null.
		val selection = vault.importFromUri(uri)
		setProgress(keyFile, selection)
		// The label is the uri's last path segment, which can be null; the screen then shows an
		// empty line through orEmpty.
		writeDisplayText(keyFileName, uri.lastPathSegment)
	}
}

/**
 * Same flow as launchImportFromUri but for the create-document launcher, so the stored selection
 * comes from exportToUri on the newly created uri.
 */
private fun launchExportToUri(
	scope: CoroutineScope,
	vault: LocalVaultManager,
	keyFileName: MutableState<String?>,
	keyFile: MutableState<MdbxKeyFileSelection?>,
	uri: Uri?
) {
	if (uri == null) return
	scope.launch {
		val selection = vault.exportToUri(uri)
		setProgress(keyFile, selection)
		writeDisplayText(keyFileName, uri.lastPathSegment)
	}
}

private fun writeConfig(state: MutableState<OneDriveAccountSession?>, session: OneDriveAccountSession?) {
	state.value = session
}

private fun readBusy(state: MutableState<Boolean>): Boolean = state.value

private fun writeBusy(state: MutableState<Boolean>, value: Boolean) {
	state.value = value
}

/**
 * Lists one OneDrive folder and publishes it. The account comes from the session state, and with
 * no session it returns before launching anything. The string parameter named error is passed to
 * listFolder with the account id: the restore and sign-in paths pass an empty string, and a
 * directory click passes that entry's path. The holder callers pass as folderName is the screen's
 * error message state, so success clears the message and failure sets it.
 */
private fun loadOneDriveFolder(scope: CoroutineScope, session: MutableState<OneDriveAccountSession?>, vault: LocalVaultManager, loading: MutableState<Boolean>, folderName: MutableState<String?>, remotePath: MutableState<String>, items: MutableState<List<FileSourceEntry>>, error: String) {
	val config = session.config ?: return
	scope.launch {
		// Loading is raised before the request and lowered after either outcome, which drives the
		// progress bar above the list.
		setLoading(loading, true)
		vault.listFolder(config.accountId, error)
			.onSuccess {
				setFolderName(folderName, null)
				// Path and items are replaced together from the same result, so the label matches
				// the listed entries.
				setRemotePath(remotePath, it.path)
				setItems(items, it.items)
			}
			.onFailure { setFolderName(folderName, oneDriveErrorMessage(it, "OneDrive \u76ee\u5f55\u52a0\u8f7d\u5931\u8d25")) }
		setLoading(loading, false)
	}
}

/**
 * Every state holder below is remembered, so it survives recomposition while the screen stays in
 * composition. The helpers receive the holders themselves rather than their values, so writes they
 * make later from coroutines land in the live state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MdbxOneDriveOpenScreen(viewModel: LocalVaultManager, onNavigateBack: () -> Unit) {
	val scope = rememberCoroutineScope()
	val context = LocalContext.current
	// Resolved once per context. When no Activity is found it is null, and the sign-in button then
	// does nothing.
	val activity = remember(context) { findActivity(context) }
	val openState = viewModel.uiState.collectAsState()
	val uploader = remember { OneDriveUploader(context) }
	val sessionState = remember { mutableStateOf<OneDriveAccountSession?>(null) }
	val busyState = remember { mutableStateOf(false) }
	val errorState = remember { mutableStateOf<String?>(null) }
	val pathState = remember { mutableStateOf("") }
	val itemsState = remember { mutableStateOf(emptyList<FileSourceEntry>()) }
	val loadingState = remember { mutableStateOf(false) }
	val selectedState = remember { mutableStateOf<FileSourceEntry?>(null) }
	val nameState = remember { mutableStateOf("") }
	val passwordState = remember { mutableStateOf("") }
	val confirmState = remember { mutableStateOf("") }
	val authModeState = remember { mutableStateOf(UnlockMethod.MASTER_PASSWORD) }
	val keyFileState = remember { mutableStateOf<MdbxKeyFileSelection?>(null) }
	val keyFileNameState = remember { mutableStateOf<String?>(null) }

	// Both flags are true for MASTER_PASSWORD_AND_KEY_FILE. For example, KEY_FILE gives false and
	// true, which hides the password fields and shows the key-file buttons.
	val needsPassword = authModeState.authMode == UnlockMethod.MASTER_PASSWORD || authModeState.authMode == UnlockMethod.MASTER_PASSWORD_AND_KEY_FILE
	val needsKeyFile = authModeState.authMode == UnlockMethod.KEY_FILE || authModeState.authMode == UnlockMethod.MASTER_PASSWORD_AND_KEY_FILE
	// NFC so that composed and decomposed input of the same characters compare equal
	val normalizedPassword = remember(passwordState.masterPassword) {
		Normalizer.normalize(passwordState.masterPassword, Normalizer.Form.NFC)
	}
	// Keyed on the raw text, so normalization reruns only when the field changes. canOpen compares
	// these normalized forms, while the raw masterPassword text is what goes to
	// openOneDriveDatabase.
	val normalizedConfirm = remember(confirmState.confirmPassword) {
		Normalizer.normalize(confirmState.confirmPassword, Normalizer.Form.NFC)
	}

	val keyFilePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
		launchImportFromUri(scope, viewModel, keyFileNameState, keyFileState, uri)
	}
	val keyFileCreator = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
		launchExportToUri(scope, viewModel, keyFileNameState, keyFileState, uri)
	}

	// Restore a previous OneDrive sign-in and list its root folder
	LaunchedEffect(Unit) {
		// Clears any result left from an earlier open, so the button and status message start
		// idle. A failing restoreSession is swallowed by runCatching and leaves the screen signed
		// out.
		viewModel.resetUiState()
		val session = runCatching { uploader.restoreSession() }.getOrNull()
		if (session != null) {
			writeConfig(sessionState, session)
			// The listing is launched on scope rather than awaited, so this effect finishes before
			// the folder arrives.
			loadOneDriveFolder(scope, sessionState, viewModel, loadingState, errorState, pathState, itemsState, "")
		}
	}

	Scaffold(
		topBar = {
			TopAppBar(
				title = { Text("OneDrive") },
				navigationIcon = {
					IconButton(onClick = onNavigateBack) {
						Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
					}
				}
			)
		}
	) { padding ->
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(padding)
				.verticalScroll(rememberScrollState())
				.padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(16.dp)
		) {
			Card(
				modifier = Modifier.fillMaxWidth(),
				colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
			) {
				Column(
					modifier = Modifier.padding(16.dp),
					verticalArrangement = Arrangement.spacedBy(8.dp)
				) {
					val session = sessionState.config
					Text(
						text = session?.let { it.displayName.ifBlank { it.email } } ?: "OneDrive",
						style = MaterialTheme.typography.titleMedium
					)
					Button(
						onClick = {
							activity?.let { host ->
								scope.launch {
									// Busy disables the button while signIn runs. It is cleared as
									// soon as signIn returns, and the folder listing started on
									// success continues separately under the loading flag.
									writeBusy(busyState, true)
									runCatching { uploader.signIn(host) }
										.onSuccess { signedIn ->
											writeConfig(sessionState, signedIn)
											loadOneDriveFolder(scope, sessionState, viewModel, loadingState, errorState, pathState, itemsState, "")
										}
										.onFailure { setFolderName(errorState, it.message.orEmpty()) }
									writeBusy(busyState, false)
								}
							}
						},
						enabled = !readBusy(busyState)
					) {
						Text("\u767b\u5f55")
					}
					errorState.folderName?.let {
						Text(text = it, color = MaterialTheme.colorScheme.error)
					}
				}
			}

			AnimatedVisibility(
				visible = sessionState.config != null,
				enter = expandVertically() + fadeIn()
			) {
				Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
					// An empty path is shown as a slash.
					Text(text = pathState.remotePath.ifEmpty { "/" }, style = MaterialTheme.typography.labelLarge)
					if (loadingState.loading) {
						LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
					}
					itemsState.items.forEach { entry ->
						ListItem(
							headlineContent = { Text(entry.name) },
							modifier = Modifier.clickable {
								// Directories navigate by relisting. Files become the selection
								// and prefill the name field with the file name, which the user
								// can then edit.
								if (entry.isDirectory) {
									loadOneDriveFolder(scope, sessionState, viewModel, loadingState, errorState, pathState, itemsState, entry.path)
								} else {
									setSelection(selectedState, entry)
									setKeyFile(nameState, entry.name)
								}
							}
						)
					}
				}
			}

			AnimatedVisibility(
				visible = selectedState.selection != null,
				enter = expandVertically() + fadeIn()
			) {
				Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
					OutlinedTextField(
						value = nameState.keyFile,
						onValueChange = { setKeyFile(nameState, it) },
						label = { Text("\u540d\u79f0") },
						singleLine = true,
						modifier = Modifier.fillMaxWidth()
					)
					// One radio row per UnlockMethod constant, labelled with its enum name.
					UnlockMethod.entries.forEach { method ->
						Row(verticalAlignment = Alignment.CenterVertically) {
							RadioButton(
								selected = authModeState.authMode == method,
								onClick = { setAuthMode(authModeState, method) }
							)
							Text(method.name)
						}
					}
					if (needsPassword) {
						OutlinedTextField(
							value = passwordState.masterPassword,
							onValueChange = { setMasterPassword(passwordState, it) },
							label = { Text("\u5bc6\u7801") },
							singleLine = true,
							visualTransformation = PasswordVisualTransformation(),
							modifier = Modifier.fillMaxWidth()
						)
						OutlinedTextField(
							value = confirmState.confirmPassword,
							onValueChange = { setConfirmPassword(confirmState, it) },
							label = { Text("\u786e\u8ba4\u5bc6\u7801") },
							singleLine = true,
							visualTransformation = PasswordVisualTransformation(),
							modifier = Modifier.fillMaxWidth()
						)
					}
					if (needsKeyFile) {
						// Shows the last picked or created key file's path segment, or nothing
						// before one is chosen.
						Text(readDisplayText(keyFileNameState).orEmpty())
						Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
							// The picker accepts any MIME type, and the creator below suggests
							// keyfile.key as the file name.
							OutlinedButton(onClick = { keyFilePicker.launch(arrayOf("*/*")) }) {
								Text("\u9009\u62e9\u5bc6\u94a5\u6587\u4ef6")
							}
							OutlinedButton(onClick = { keyFileCreator.launch("keyfile.key") }) {
								Text("\u65b0\u5efa\u5bc6\u94a5\u6587\u4ef6")
							}
						}
					}
				}
			}

			// Example: signed in, a file selected, name filled, mode MASTER_PASSWORD, password and
			// confirmation equal after normalization and not blank, and no open in progress gives
			// true. needsKeyFile is false there, so the key-file state is not checked. Switching
			// to MASTER_PASSWORD_AND_KEY_FILE keeps the button disabled until a key-file selection
			// is stored.
			val canOpen = sessionState.config != null && selectedState.selection != null && nameState.keyFile.isNotBlank() &&
				(!needsPassword || (normalizedPassword.isNotBlank() && normalizedPassword == normalizedConfirm)) &&
				(!needsKeyFile || keyFileState.progress != null) &&
				openState.uiState !is KeyFileUiState.InProgress

			// The click re-reads session and file and does nothing if either is null. The preset
			// is fixed at Argon2Preset.MULTI, the account label falls back to the email as in the
			// header, and the last argument is null.
			Button(
				onClick = {
					val session = sessionState.config
					val file = selectedState.selection
					if (session != null && file != null) {
						viewModel.openOneDriveDatabase(
							nameState.keyFile,
							passwordState.masterPassword,
							authModeState.authMode,
							keyFileState.progress,
							Argon2Preset.MULTI,
							session.accountId,
							session.displayName.ifBlank { session.email },
							file.path,
							null
						)
					}
				},
				modifier = Modifier.fillMaxWidth().height(48.dp),
				enabled = canOpen
			) {
				// While an open is in progress the label is replaced by a small spinner, and
				// canOpen also keeps the button disabled.
				if (openState.uiState is KeyFileUiState.InProgress) {
					CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
				} else {
					Text("\u6253\u5f00")
				}
			}

			// Shows the outcome of the latest open below the button.
			OpenStatusMessage(openState.uiState)
		}
	}
}

/**
 * These getters and setters only read or assign value. Several share a receiver type, so a
 * getter's name does not limit which holder it reads: keyFile reads the name field and folderName
 * reads the error message.
 */
private val State<KeyFileUiState>.uiState get() = value

private val MutableState<String?>.folderName get() = value

private fun setFolderName(state: MutableState<String?>, value: String?) {
	state.value = value
}

private val MutableState<String>.remotePath get() = value

private fun setRemotePath(state: MutableState<String>, value: String) {
	state.value = value
}

private val MutableState<List<FileSourceEntry>>.items get() = value

private fun setItems(state: MutableState<List<FileSourceEntry>>, value: List<FileSourceEntry>) {
	state.value = value
}

private val MutableState<Boolean>.loading get() = value

private fun setLoading(state: MutableState<Boolean>, value: Boolean) {
	state.value = value
}

private val MutableState<FileSourceEntry?>.selection get() = value

private fun setSelection(state: MutableState<FileSourceEntry?>, value: FileSourceEntry?) {
	state.value = value
}

private val MutableState<String>.keyFile get() = value

private fun setKeyFile(state: MutableState<String>, value: String) {
	state.value = value
}

private val MutableState<String>.masterPassword get() = value

private fun setMasterPassword(state: MutableState<String>, value: String) {
	state.value = value
}

private val MutableState<String>.confirmPassword get() = value

private fun setConfirmPassword(state: MutableState<String>, value: String) {
	state.value = value
}

private val MutableState<UnlockMethod>.authMode get() = value

private fun setAuthMode(state: MutableState<UnlockMethod>, value: UnlockMethod) {
	state.value = value
}

private val MutableState<MdbxKeyFileSelection?>.progress get() = value

private fun setProgress(state: MutableState<MdbxKeyFileSelection?>, value: MdbxKeyFileSelection?) {
	state.value = value
}

private val MutableState<OneDriveAccountSession?>.config get() = value

/**
 * Walks the ContextWrapper chain through baseContext until it meets an Activity. A context that is
 * not a wrapper, or a chain that ends without an Activity, yields null.
 */
internal fun findActivity(context: Context): Activity? {
	var current = context
	while (current is ContextWrapper) {
		if (current is Activity) return current
		current = current.baseContext
	}
	return null
}

@Composable
internal fun OpenStatusMessage(state: KeyFileUiState) {
	when (state) {
		is KeyFileUiState.Ready -> Text(stringResource(R.string.mdbx_vault_opened), color = MaterialTheme.colorScheme.primary)
		is KeyFileUiState.Error -> Text(state.message, color = MaterialTheme.colorScheme.error)
		else -> Unit
	}
}
