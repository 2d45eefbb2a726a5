/*
 * Saves the template form through the repository. When getSearchText returns null, a new template
 * is added. Otherwise the existing one is updated, with that value passed as its type. Both
 * branches build the line from pickFieldValue over the five labels and the title, and take the
 * remark from getSubtitle.
 */
package app.ui.screens

import s0.MutableState
import raltatix.ru.monica.data.AddressRepository
import raltatix.ru.monica.data.CommonAccountTemplate

internal suspend fun SaveTemplateAction(repository: AddressRepository, searchText: MutableState<String?>, titleState: MutableState<String>, subtitleState: MutableState<String>, sheetVisible: MutableState<Boolean>, firstLabel: String, secondLabel: String, thirdLabel: String, fourthLabel: String, fifthLabel: String) {
    val editingId = getSearchText(searchText)
    if (editingId == null) {
        repository.addTemplate(pickFieldValue(firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, getTitle(titleState)), getSubtitle(subtitleState))
    } else {
        repository.updateTemplate(CommonAccountTemplate(type = editingId, combinedLine = pickFieldValue(firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, getTitle(titleState)), remark = getSubtitle(subtitleState)))
    }
    // This line runs only after the add or the update returns without throwing.
    setSheetVisible(sheetVisible, false)
}
