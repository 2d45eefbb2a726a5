/*
 * Adapts a one-argument callback into a call to CardWalletScreenKt.runBulkAction: the constructor
 * captures the item list, the repository, three view models and two state holders, and each invoke
 * forwards them with the incoming set appended last.
 */
package app.ui.screens;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import repository.BitwardenRepository;

import s0.a1_2;

import app.vault2.BankCardViewModel;
import app.vault2.BillingAddressViewModel;
import app.vault2.DocumentViewModel;

public final class BulkActionCallback implements Function1 {
    public final List items;
    public final BitwardenRepository stateA;
    public final BankCardViewModel stateB;
    public final DocumentViewModel stateC;
    public final BillingAddressViewModel stateD;
    public final a1_2 stateE;
    public final a1_2 stateF;

    public BulkActionCallback(List items, BitwardenRepository stateA, BankCardViewModel stateB, DocumentViewModel stateC, BillingAddressViewModel stateD, a1_2 stateE, a1_2 stateF) {
        this.items = items;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }

    @Override
    public final Object invoke(Object a) {
        // The argument is cast to Set, so a non-Set value throws ClassCastException here while
        // null passes straight through; whatever runBulkAction returns is returned unchanged.
        return CardWalletScreenKt.runBulkAction(items, stateA, stateB, stateC, stateD, stateE, stateF, (Set) a);
    }
}
