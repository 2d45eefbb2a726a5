package raltatix.ru.monica.credentialexchange

import raltatix.ru.monica.R

/**
 * What an export carries; id is what the rate limiter records.
 */
enum class ExportFormat(val id: String, val labelRes: Int) {
    ALL("cxf-all", R.string.credential_export_format_all),
    PASSKEYS("cxf-passkeys", R.string.credential_export_format_passkeys);

    companion object {
        fun defaultFormat(): ExportFormat = ALL
    }
}
