package app.vault

import raltatix.ru.monica.data.CustomFieldDao

/** The custom fields of the entries, as the autofill save sheet's editor reads them. */
class CustomFieldSearcher(val customFieldDao: CustomFieldDao)
