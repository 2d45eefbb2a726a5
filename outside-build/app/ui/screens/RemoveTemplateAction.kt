/*
 * Deletes the template by its id through the repository, then calls setSelectedTemplate with null;
 * if the delete throws, that second call is skipped.
 */
package app.ui.screens

import s0.MutableState
import raltatix.ru.monica.data.AddressRepository
import raltatix.ru.monica.data.CommonAccountTemplate

internal suspend fun RemoveTemplateAction(repository: AddressRepository, template: CommonAccountTemplate, selectedTemplate: MutableState<CommonAccountTemplate?>) {
    repository.deleteTemplate(template.id)
    setSelectedTemplate(selectedTemplate, null)
}
