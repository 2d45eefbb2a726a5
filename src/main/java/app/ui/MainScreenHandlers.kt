package app.ui

/** 主界面的回调集合。 */
internal data class MainScreenHandlers(
    val passwordAddOpen: () -> Unit,
    val passwordEditOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val inlinePasswordEditorBack: () -> Unit,
    val totpAddOpen: () -> Unit,
    val inlineTotpEditorBack: () -> Unit,
    val bankCardAddOpen: () -> Unit,
    val bankCardEditOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val inlineBankCardEditorBack: () -> Unit,
    val documentAddOpen: () -> Unit,
    val documentEditOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val inlineDocumentEditorBack: () -> Unit,
    val billingAddressOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val billingAddressAddOpen: () -> Unit,
    val billingAddressEditOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val inlineBillingAddressEditorBack: () -> Unit,
    val walletAddOpen: () -> Unit,
    val noteOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val inlineNoteEditorBack: () -> Unit,
    val passwordDetailOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val totpOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val bankCardOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val documentOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val passkeyOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val passkeyUnbind: kotlin.jvm.functions.Function1<Any?, Unit>,
    val confirmPasskeyDelete: () -> Unit,
    val sendOpen: kotlin.jvm.functions.Function1<Any?, Unit>,
    val sendAddOpen: () -> Unit,
    val inlineSendEditorBack: () -> Unit,
    val timelineLogOpen: kotlin.jvm.functions.Function1<Any?, Unit>
)
