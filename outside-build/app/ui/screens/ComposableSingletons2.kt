/*
 * Gathers ready-made composable content blocks into one object so screens can pass the same
 * instance each time instead of building a new lambda on every composition. Each field points at a
 * singleton object in this package, so reading a field allocates nothing and always yields the
 * same reference. Fields typed Function2<Composer, Int, Unit> hold content of the form @Composable
 * () -> Unit, with its Composer and change-flag Int made explicit. Fields typed
 * Function3<RowScope, Composer, Int, Unit> hold @Composable RowScope.() -> Unit content, the kind
 * Material3 buttons take. No field reads another, so their order carries no meaning.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Being an object, its fields are set up once, on first access, and then shared by every caller.
 * Because the values are singleton objects, equality checks between recompositions see an
 * unchanged argument.
 */
internal object ComposableSingletons2 {
    /**
     * Field numbers and target names soon stop matching: wrappedLambda4 points at BankCardLambda5,
     * and lambda33 sits between wrappedLambda31 and wrappedLambda32. Find a slot by its target,
     * not by its number.
     */
    val wrappedLambda1: Function2<Composer, Int, Unit> = BankCardLambda1
    val wrappedLambda2: Function2<Composer, Int, Unit> = BankCardSlot2
    val wrappedLambda3: Function2<Composer, Int, Unit> = AddEditBankCardIconSlot
    /**
     * lambda4 and lambda33 through lambda45 point at the LambdaN objects whose code shows a single
     * Icon or Text.
     */
    val lambda4: Function2<Composer, Int, Unit> = Lambda4
    val wrappedLambda4: Function2<Composer, Int, Unit> = BankCardLambda5
    val wrappedLambda5: Function2<Composer, Int, Unit> = BankCardLambda6
    val wrappedLambda6: Function2<Composer, Int, Unit> = BankCardSlot7
    val wrappedLambda7: Function2<Composer, Int, Unit> = BankCardSlot8
    val wrappedLambda8: Function2<Composer, Int, Unit> = BankCardSlot9
    val wrappedLambda9: Function2<Composer, Int, Unit> = BankCardLambda10
    val wrappedLambda10: Function2<Composer, Int, Unit> = BankCardLambda11
    val wrappedLambda11: Function2<Composer, Int, Unit> = BankCardLambda12
    val wrappedLambda12: Function2<Composer, Int, Unit> = BankCardLambda13
    val wrappedLambda13: Function2<Composer, Int, Unit> = BankCardSlot14
    val wrappedLambda14: Function2<Composer, Int, Unit> = BankCardSlot15
    val wrappedLambda15: Function2<Composer, Int, Unit> = BankCardSlot16
    val wrappedLambda16: Function2<Composer, Int, Unit> = BankCardSlot17
    val wrappedLambda17: Function2<Composer, Int, Unit> = BankCardSlot18
    val wrappedLambda18: Function2<Composer, Int, Unit> = BankCardSlot19
    val wrappedLambda19: Function2<Composer, Int, Unit> = BankCardSlot20
    val wrappedLambda20: Function2<Composer, Int, Unit> = BankCardSlot21
    val wrappedLambda21: Function2<Composer, Int, Unit> = BankCardSlot22
    val wrappedLambda22: Function2<Composer, Int, Unit> = BankCardSlot23
    val wrappedLambda23: Function2<Composer, Int, Unit> = BankCardSlot24
    /**
     * The RowScope receiver lets this content use Row-only modifiers such as weight. By its type,
     * the value can only go where RowScope content is expected.
     */
    val wrappedLambda24: Function3<RowScope, Composer, Int, Unit> = OutlinedButtonBankCardSlot25
    val wrappedLambda25: Function3<RowScope, Composer, Int, Unit> = TextButtonBankCardSlot26
    val wrappedLambda26: Function3<RowScope, Composer, Int, Unit> = AddEditBankCardOutlinedIconButtonA
    val wrappedLambda27: Function3<RowScope, Composer, Int, Unit> = AddEditBankCardOutlinedLabelButton
    val wrappedLambda28: Function3<RowScope, Composer, Int, Unit> = AddEditBankCardOutlinedIconButtonB
    val wrappedLambda29: Function2<Composer, Int, Unit> = AddEditBankCardTextSlotA
    val wrappedLambda30: Function2<Composer, Int, Unit> = AddEditBankCardIconSlotB
    val wrappedLambda31: Function2<Composer, Int, Unit> = AddEditBankCardTextSlotB
    val lambda33: Function2<Composer, Int, Unit> = Lambda33
    val lambda34: Function2<Composer, Int, Unit> = Lambda34
    val lambda35: Function2<Composer, Int, Unit> = Lambda35
    val lambda36: Function2<Composer, Int, Unit> = Lambda36
    val lambda37: Function2<Composer, Int, Unit> = Lambda37
    val lambda38: Function2<Composer, Int, Unit> = Lambda38
    val lambda39: Function2<Composer, Int, Unit> = Lambda39
    val lambda40: Function2<Composer, Int, Unit> = Lambda40
    val lambda41: Function2<Composer, Int, Unit> = Lambda41
    val lambda42: Function2<Composer, Int, Unit> = Lambda42
    val lambda43: Function2<Composer, Int, Unit> = Lambda43
    val lambda44: Function2<Composer, Int, Unit> = Lambda44
    val lambda45: Function2<Composer, Int, Unit> = Lambda45
    val wrappedLambda32: Function2<Composer, Int, Unit> = BankCardLambda46
    val wrappedLambda33: Function2<Composer, Int, Unit> = BankCardLambda47
    val wrappedLambda34: Function2<Composer, Int, Unit> = BankCardLambda48
    val wrappedLambda35: Function2<Composer, Int, Unit> = BankCardLambda49
    val wrappedLambda36: Function2<Composer, Int, Unit> = BankCardLambda50
    val wrappedLambda37: Function2<Composer, Int, Unit> = BankCardLambda51
    val wrappedLambda38: Function2<Composer, Int, Unit> = BankCardLambda52
    val wrappedLambda39: Function2<Composer, Int, Unit> = BankCardLambda53
    val wrappedLambda40: Function2<Composer, Int, Unit> = BankCardLambda54
    val wrappedLambda41: Function2<Composer, Int, Unit> = BankCardLambda55
    val wrappedLambda42: Function2<Composer, Int, Unit> = BankCardSlot56
    val wrappedLambda43: Function2<Composer, Int, Unit> = BankCardSlot57
    val wrappedLambda44: Function3<RowScope, Composer, Int, Unit> = BankCardSlot58
    val wrappedLambda45: Function3<RowScope, Composer, Int, Unit> = BankCardSlot59
    val wrappedLambda46: Function3<RowScope, Composer, Int, Unit> = BankCardSlot60
    val wrappedLambda47: Function2<Composer, Int, Unit> = BankCardSlot61
    val wrappedLambda48: Function2<Composer, Int, Unit> = BankCardSlot62
    val wrappedLambda49: Function2<Composer, Int, Unit> = BankCardSlot63
}
