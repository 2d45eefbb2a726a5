/*
 * Fills the billing-address form's MutableState holders from a stored item, once per item id. A
 * null id clears the loaded flag and nameState, then returns. A non-null id loads the item and
 * decodes its itemData, each step inside its own withContext block. It then writes the item header
 * fields, the address fields and the custom-field drafts, and resolves the storage target. The
 * loaded flag is set only after every write, so each early return leaves the form able to load on
 * a later call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.vault2.BillingAddressViewModel
import kotlinx.coroutines.withContext
import raltatix.ru.monica.data.model.BillingAddressData
import raltatix.ru.monica.data.model.CardWalletDataCodec
import raltatix.ru.monica.data.model.StorageTarget
import raltatix.ru.monica.data.model.toStorageTarget
import w7.b0_2
import kotlin.collections.listOf

internal suspend inline fun fillBillingForm(
    itemId: Long?,
    loadedState: MutableState<Boolean>,
    viewModel: BillingAddressViewModel,
    nicknameState: MutableState<String>,
    memoState: MutableState<String>,
    defaultState: MutableState<Boolean>,
    nameState: MutableState<String>,
    categoryIdState: MutableState<Long?>,
    idState: MutableState<Long?>,
    fullNameState: MutableState<String>,
    companyState: MutableState<String>,
    streetState: MutableState<String>,
    apartmentState: MutableState<String>,
    cityState: MutableState<String>,
    stateProvinceState: MutableState<String>,
    postalCodeState: MutableState<String>,
    countryState: MutableState<String>,
    phoneState: MutableState<String>,
    emailState: MutableState<String>,
    customFieldsState: MutableState<String>,
    storageTargetState: MutableState<StorageTarget?>,
    titleState: MutableState<String>,
): Unit {
    // A null id is the insert path in saveBillingAddressCoroutine. Resetting the flag here means a
    // later non-null id triggers a fresh load instead of hitting the guard below.
    if (itemId == null) {
        writeBooleanState(loadedState, false)
        writeNameState(nameState, null)
        return
    }
    // Once a load has finished, later calls return here, so values already typed into the states
    // are not overwritten by stored data.
    if (readBooleanState(loadedState)) return

    // A missing item returns before any state is written and with the flag still false, so the
    // next call tries the load again.
    val item = withContext(b0_2.b()) {
        viewModel.loadItemById(itemId)
    } ?: return
    // If decoding yields null, an empty BillingAddressData is used, so the address fields receive
    // its defaults instead of keeping old text.
    val data = withContext(b0_2.a()) {
        viewModel.convertItem(item.itemData)
    } ?: BillingAddressData()

    writeNicknameState(nicknameState, item.title)
    writeMemoState(memoState, item.notes)
    writeDefaultFlag(defaultState, item.isFavorite)
    // nameState receives replicaGroupId here, and the null-id branch above writes null into the
    // same state.
    writeNameState(nameState, item.replicaGroupId)
    writeLongValue(categoryIdState, item.categoryId)
    writeIdState(idState, item.mdbxDatabaseId)
    writeTitleState(titleState, item.mdbxFolderId)
    writeAddressLine2State(fullNameState, data.fullName)
    writeEmailState(companyState, data.company)
    writeAddressState(streetState, data.streetAddress)
    writeAliasState(apartmentState, data.apartment)
    writeZipState(cityState, data.city)
    writeCompanyNameState(stateProvinceState, data.stateProvince)
    writeDepartmentState(postalCodeState, data.postalCode)
    writeSuffixState(countryState, data.country)
    writeLastNameState(phoneState, data.phone)
    writeFirstNameState(emailState, data.email)
    // Stored custom fields pass through CardWalletDataCodec.customFieldsToDrafts before being
    // written to customFieldsState.
    writeTargetList(customFieldsState, CardWalletDataCodec.customFieldsToDrafts(data.customFields))
    
    // Initialize Storage Target; any other kind falls back to local storage in the item's category
    val target = item.toStorageTarget()
    // The category, id and title states are passed along with a one-element list. For example, a
    // target that is neither Mdbx nor MonicaLocal, on an item whose categoryId is 5, becomes
    // MonicaLocal(5).
    applyStorageTargets(
        storageTargetState,
        categoryIdState,
        idState,
        titleState,
        listOf(
            if (target !is StorageTarget.Mdbx && target !is StorageTarget.MonicaLocal) {
                StorageTarget.MonicaLocal(item.categoryId)
            } else {
                target
            }
        ),
    )

    // Set last, so a failure in any earlier step leaves the flag false.
    writeBooleanState(loadedState, true)
}
