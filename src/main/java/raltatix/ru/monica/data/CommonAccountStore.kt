/*
 * Exposes a single Preferences DataStore named "common_account", created lazily per process.
 */
package raltatix.ru.monica.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

private val Context.commonAccountDataStore by preferencesDataStore(name = "common_account")

fun getCommonAccountStore(context: Context) = context.commonAccountDataStore
