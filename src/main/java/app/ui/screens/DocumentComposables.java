/*
 * Collects sixty-one composable singletons in one holder. Each static field wraps a lambda class's
 * INSTANCE in composableLambdaInstance under a fixed integer key, and each getter returns its
 * field. The fields are built in textual order during class initialization, so the first use of
 * DocumentComposables loads every wrapped lambda class. For the lambdas whose bodies are shown,
 * ComposableLambda4 and ComposableLambda33 through ComposableLambda45, the key given here equals
 * the key that the lambda passes to traceEventStart. The fields are public and not final, so
 * direct reads and getter calls both see whatever value a field currently holds.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Has no instance state, so every value lives in the static fields below.
 */
public final class DocumentComposables {
    /**
     * Created before the fields, which causes no problem because the implicit constructor reads
     * none of them. Callers use it to reach the getters.
     */
    public static final DocumentComposables INSTANCE = new DocumentComposables();

    /**
     * composableLambdaInstance takes the group key, a tracked flag and the block. Passing false
     * turns off tracking of later block changes, because each block is set once here.
     */
    public static Function2 DocumentLambda1 = ComposableLambdaKt.composableLambdaInstance(1231833261, false, AddEditDocumentTextLambda1.INSTANCE);
    public static Function2 DocumentLambda2 = ComposableLambdaKt.composableLambdaInstance(-1851765586, false, AddEditDocumentLambda2.INSTANCE);
    public static Function2 DocumentLambda3 = ComposableLambdaKt.composableLambdaInstance(-640397137, false, AddEditDocumentLambda3.INSTANCE);
    /**
     * Key 2051698647 is the same number that ComposableLambda4 traces. Change both together so
     * that they stay equal.
     */
    public static Function2 DocumentLambda4 = ComposableLambdaKt.composableLambdaInstance(2051698647, false, ComposableLambda4.INSTANCE);
    /**
     * From here on, every field has the same form, and only the key and the wrapped INSTANCE
     * differ.
     */
    public static Function2 DocumentLambda5 = ComposableLambdaKt.composableLambdaInstance(1509380825, false, AddEditDocumentIconLambda5.INSTANCE);
    public static Function2 DocumentLambda6 = ComposableLambdaKt.composableLambdaInstance(2062271203, false, AddEditDocumentTextLambda6.INSTANCE);
    public static Function2 DocumentLambda7 = ComposableLambdaKt.composableLambdaInstance(583374528, false, AddEditDocumentLambda7.INSTANCE);
    public static Function2 DocumentLambda8 = ComposableLambdaKt.composableLambdaInstance(863633548, false, AddEditDocumentLambda8.INSTANCE);
    public static Function2 DocumentLambda9 = ComposableLambdaKt.composableLambdaInstance(1278103849, false, AddEditDocumentLambda9.INSTANCE);
    public static Function2 DocumentLambda10 = ComposableLambdaKt.composableLambdaInstance(-1920464789, false, AddEditDocumentTextLambda10.INSTANCE);
    public static Function2 DocumentLambda11 = ComposableLambdaKt.composableLambdaInstance(-1505994488, false, AddEditDocumentIconLambda11.INSTANCE);
    public static Function2 DocumentLambda12 = ComposableLambdaKt.composableLambdaInstance(-409595830, false, AddEditDocumentTextLambda12.INSTANCE);
    public static Function2 DocumentLambda13 = ComposableLambdaKt.composableLambdaInstance(4874471, false, AddEditDocumentIconLambda13.INSTANCE);
    public static Function2 DocumentLambda14 = ComposableLambdaKt.composableLambdaInstance(1101273129, false, AddEditDocumentLambda14.INSTANCE);
    public static Function2 DocumentLambda15 = ComposableLambdaKt.composableLambdaInstance(1515743430, false, AddEditDocumentLambda15.INSTANCE);
    public static Function2 DocumentLambda16 = ComposableLambdaKt.composableLambdaInstance(-1440647786, false, AddEditDocumentLambda16.INSTANCE);
    public static Function2 DocumentLambda17 = ComposableLambdaKt.composableLambdaInstance(-1062763240, false, AddEditDocumentLambda17.INSTANCE);
    public static Function2 DocumentLambda18 = ComposableLambdaKt.composableLambdaInstance(-1539334475, false, AddEditDocumentLambda18.INSTANCE);
    public static Function2 DocumentLambda19 = ComposableLambdaKt.composableLambdaInstance(-1350392202, false, AddEditDocumentLambda19.INSTANCE);
    public static Function2 DocumentLambda20 = ComposableLambdaKt.composableLambdaInstance(-1161449929, false, AddEditDocumentLambda20.INSTANCE);
    /**
     * All sixty-one keys in this class are distinct, so no two wrappers share a group key.
     */
    public static Function2 DocumentLambda21 = ComposableLambdaKt.composableLambdaInstance(-1900263695, false, AddEditDocumentLambda21.INSTANCE);
    public static Function2 DocumentLambda22 = ComposableLambdaKt.composableLambdaInstance(325085513, false, AddEditDocumentLambda22.INSTANCE);
    public static Function2 DocumentLambda23 = ComposableLambdaKt.composableLambdaInstance(2124911498, false, AddEditDocumentLambda23.INSTANCE);
    public static Function2 DocumentLambda24 = ComposableLambdaKt.composableLambdaInstance(-370229813, false, AddEditDocumentLambda24.INSTANCE);
    public static Function2 DocumentLambda25 = ComposableLambdaKt.composableLambdaInstance(1779787378, false, AddEditDocumentLambda25.INSTANCE);
    public static Function2 DocumentLambda26 = ComposableLambdaKt.composableLambdaInstance(540738675, false, AddEditDocumentLambda26.INSTANCE);
    public static Function2 DocumentLambda27 = ComposableLambdaKt.composableLambdaInstance(-698310028, false, AddEditDocumentLambda27.INSTANCE);
    public static Function2 DocumentLambda28 = ComposableLambdaKt.composableLambdaInstance(-1638021164, false, AddEditDocumentLambda28.INSTANCE);
    public static Function2 DocumentLambda29 = ComposableLambdaKt.composableLambdaInstance(-1449078891, false, AddEditDocumentLambda29.INSTANCE);
    public static Function2 DocumentLambda30 = ComposableLambdaKt.composableLambdaInstance(-1260136618, false, AddEditDocumentLambda30.INSTANCE);
    public static Function2 DocumentLambda31 = ComposableLambdaKt.composableLambdaInstance(111934706, false, AddEditDocumentText31.INSTANCE);
    public static Function2 DocumentLambda32 = ComposableLambdaKt.composableLambdaInstance(-980438093, false, AddEditDocumentText32.INSTANCE);
    /**
     * Wraps the photo-camera icon lambda. Its key, -2072810892, matches the trace key in
     * ComposableLambda33.invoke.
     */
    public static Function2 DocumentLambda33 = ComposableLambdaKt.composableLambdaInstance(-2072810892, false, ComposableLambda33.INSTANCE);
    /**
     * DocumentLambda34 through DocumentLambda45 wrap the single-string Text lambdas. Each is keyed
     * by the value its invoke passes to traceEventStart; for example, ComposableLambda34 uses
     * 1986617957.
     */
    public static Function2 DocumentLambda34 = ComposableLambdaKt.composableLambdaInstance(1986617957, false, ComposableLambda34.INSTANCE);
    public static Function2 DocumentLambda35 = ComposableLambdaKt.composableLambdaInstance(1253626588, false, ComposableLambda35.INSTANCE);
    public static Function2 DocumentLambda36 = ComposableLambdaKt.composableLambdaInstance(-1200041444, false, ComposableLambda36.INSTANCE);
    public static Function2 DocumentLambda37 = ComposableLambdaKt.composableLambdaInstance(-1230110509, false, ComposableLambda37.INSTANCE);
    public static Function2 DocumentLambda38 = ComposableLambdaKt.composableLambdaInstance(955838849, false, ComposableLambda38.INSTANCE);
    public static Function2 DocumentLambda39 = ComposableLambdaKt.composableLambdaInstance(358681144, false, ComposableLambda39.INSTANCE);
    public static Function2 DocumentLambda40 = ComposableLambdaKt.composableLambdaInstance(1328283769, false, ComposableLambda40.INSTANCE);
    public static Function2 DocumentLambda41 = ComposableLambdaKt.composableLambdaInstance(-1997080902, false, ComposableLambda41.INSTANCE);
    public static Function2 DocumentLambda42 = ComposableLambdaKt.composableLambdaInstance(2057355178, false, ComposableLambda42.INSTANCE);
    public static Function2 DocumentLambda43 = ComposableLambdaKt.composableLambdaInstance(-580548959, false, ComposableLambda43.INSTANCE);
    public static Function2 DocumentLambda44 = ComposableLambdaKt.composableLambdaInstance(-800329566, false, ComposableLambda44.INSTANCE);
    /**
     * Last of the wrappers whose bodies are shown. Its key, 498632590, pairs with
     * ComposableLambda45.
     */
    public static Function2 DocumentLambda45 = ComposableLambdaKt.composableLambdaInstance(498632590, false, ComposableLambda45.INSTANCE);
    /**
     * The remaining wrapped classes use the same INSTANCE pattern, and their wrappers are keyed
     * only by the numbers given here.
     */
    public static Function2 DocumentLambda46 = ComposableLambdaKt.composableLambdaInstance(468563525, false, AddEditDocumentTextLambda46.INSTANCE);
    public static Function2 DocumentLambda47 = ComposableLambdaKt.composableLambdaInstance(430630277, false, AddEditDocumentTextLambda47.INSTANCE);
    public static Function2 DocumentLambda48 = ComposableLambdaKt.composableLambdaInstance(1599029884, false, AddEditDocumentTextLambda48.INSTANCE);
    public static Function2 DocumentLambda49 = ComposableLambdaKt.composableLambdaInstance(-1020110173, false, AddEditDocumentTextLambda49.INSTANCE);
    public static Function2 DocumentLambda50 = ComposableLambdaKt.composableLambdaInstance(-1239890780, false, AddEditDocumentTextLambda50.INSTANCE);
    public static Function2 DocumentLambda51 = ComposableLambdaKt.composableLambdaInstance(-1459671387, false, AddEditDocumentTextLambda51.INSTANCE);
    public static Function2 DocumentLambda52 = ComposableLambdaKt.composableLambdaInstance(-1679451994, false, AddEditDocumentTextLambda52.INSTANCE);
    public static Function2 DocumentLambda53 = ComposableLambdaKt.composableLambdaInstance(-1804502198, false, AddEditDocumentTextLambda53.INSTANCE);
    public static Function2 DocumentLambda54 = ComposableLambdaKt.composableLambdaInstance(-834899573, false, AddEditDocumentTextLambda54.INSTANCE);
    public static Function2 DocumentLambda55 = ComposableLambdaKt.composableLambdaInstance(134703052, false, AddEditDocumentIconLambda55.INSTANCE);
    public static Function2 DocumentLambda56 = ComposableLambdaKt.composableLambdaInstance(-511203945, false, AddEditDocumentIconLambda56.INSTANCE);
    public static Function2 DocumentLambda57 = ComposableLambdaKt.composableLambdaInstance(-1952462867, false, AddEditDocumentTextLambda57.INSTANCE);
    public static Function2 DocumentLambda58 = ComposableLambdaKt.composableLambdaInstance(1018055792, false, AddEditDocumentIconLambda58.INSTANCE);
    public static Function2 DocumentLambda59 = ComposableLambdaKt.composableLambdaInstance(-825419996, false, AddEditDocumentTextLambda59.INSTANCE);
    public static Function2 DocumentLambda60 = ComposableLambdaKt.composableLambdaInstance(1984726759, false, AddEditDocumentIconLambda60.INSTANCE);
    /**
     * The final field to be initialized. After it is set, class initialization is complete, and
     * each getter returns a non-null wrapper unless a caller later assigns null to the public
     * field.
     */
    public static Function2 DocumentLambda61 = ComposableLambdaKt.composableLambdaInstance(40911079, false, AddEditDocumentLambda61.INSTANCE);

    /**
     * Reads the static field at call time. It returns the same wrapper on every call, but it
     * reflects any reassignment of the field.
     */
    public final Function2 getDocumentLambda1() {
        return DocumentLambda1;
    }

    public final Function2 getDocumentLambda2() {
        return DocumentLambda2;
    }

    public final Function2 getDocumentLambda3() {
        return DocumentLambda3;
    }

    /**
     * Returns the wrapper around ComposableLambda4. That lambda's body runs only when Compose
     * invokes the wrapper with a composer and changed flags.
     */
    public final Function2 getDocumentLambda4() {
        return DocumentLambda4;
    }

    public final Function2 getDocumentLambda5() {
        return DocumentLambda5;
    }

    public final Function2 getDocumentLambda6() {
        return DocumentLambda6;
    }

    public final Function2 getDocumentLambda7() {
        return DocumentLambda7;
    }

    public final Function2 getDocumentLambda8() {
        return DocumentLambda8;
    }

    public final Function2 getDocumentLambda9() {
        return DocumentLambda9;
    }

    public final Function2 getDocumentLambda10() {
        return DocumentLambda10;
    }

    public final Function2 getDocumentLambda11() {
        return DocumentLambda11;
    }

    public final Function2 getDocumentLambda12() {
        return DocumentLambda12;
    }

    public final Function2 getDocumentLambda13() {
        return DocumentLambda13;
    }

    public final Function2 getDocumentLambda14() {
        return DocumentLambda14;
    }

    public final Function2 getDocumentLambda15() {
        return DocumentLambda15;
    }

    public final Function2 getDocumentLambda16() {
        return DocumentLambda16;
    }

    public final Function2 getDocumentLambda17() {
        return DocumentLambda17;
    }

    public final Function2 getDocumentLambda18() {
        return DocumentLambda18;
    }

    public final Function2 getDocumentLambda19() {
        return DocumentLambda19;
    }

    public final Function2 getDocumentLambda20() {
        return DocumentLambda20;
    }

    public final Function2 getDocumentLambda21() {
        return DocumentLambda21;
    }

    public final Function2 getDocumentLambda22() {
        return DocumentLambda22;
    }

    public final Function2 getDocumentLambda23() {
        return DocumentLambda23;
    }

    public final Function2 getDocumentLambda24() {
        return DocumentLambda24;
    }

    public final Function2 getDocumentLambda25() {
        return DocumentLambda25;
    }

    public final Function2 getDocumentLambda26() {
        return DocumentLambda26;
    }

    public final Function2 getDocumentLambda27() {
        return DocumentLambda27;
    }

    public final Function2 getDocumentLambda28() {
        return DocumentLambda28;
    }

    public final Function2 getDocumentLambda29() {
        return DocumentLambda29;
    }

    public final Function2 getDocumentLambda30() {
        return DocumentLambda30;
    }

    public final Function2 getDocumentLambda31() {
        return DocumentLambda31;
    }

    public final Function2 getDocumentLambda32() {
        return DocumentLambda32;
    }

    /**
     * Returns the camera-icon wrapper. Invoking it with a composer reaches
     * ComposableLambda33.invoke.
     */
    public final Function2 getDocumentLambda33() {
        return DocumentLambda33;
    }

    public final Function2 getDocumentLambda34() {
        return DocumentLambda34;
    }

    public final Function2 getDocumentLambda35() {
        return DocumentLambda35;
    }

    public final Function2 getDocumentLambda36() {
        return DocumentLambda36;
    }

    public final Function2 getDocumentLambda37() {
        return DocumentLambda37;
    }

    public final Function2 getDocumentLambda38() {
        return DocumentLambda38;
    }

    public final Function2 getDocumentLambda39() {
        return DocumentLambda39;
    }

    public final Function2 getDocumentLambda40() {
        return DocumentLambda40;
    }

    public final Function2 getDocumentLambda41() {
        return DocumentLambda41;
    }

    public final Function2 getDocumentLambda42() {
        return DocumentLambda42;
    }

    public final Function2 getDocumentLambda43() {
        return DocumentLambda43;
    }

    public final Function2 getDocumentLambda44() {
        return DocumentLambda44;
    }

    /**
     * Returns the wrapper for ComposableLambda45, the last of the shown Text lambdas.
     */
    public final Function2 getDocumentLambda45() {
        return DocumentLambda45;
    }

    public final Function2 getDocumentLambda46() {
        return DocumentLambda46;
    }

    public final Function2 getDocumentLambda47() {
        return DocumentLambda47;
    }

    public final Function2 getDocumentLambda48() {
        return DocumentLambda48;
    }

    public final Function2 getDocumentLambda49() {
        return DocumentLambda49;
    }

    public final Function2 getDocumentLambda50() {
        return DocumentLambda50;
    }

    public final Function2 getDocumentLambda51() {
        return DocumentLambda51;
    }

    public final Function2 getDocumentLambda52() {
        return DocumentLambda52;
    }

    public final Function2 getDocumentLambda53() {
        return DocumentLambda53;
    }

    public final Function2 getDocumentLambda54() {
        return DocumentLambda54;
    }

    public final Function2 getDocumentLambda55() {
        return DocumentLambda55;
    }

    public final Function2 getDocumentLambda56() {
        return DocumentLambda56;
    }

    public final Function2 getDocumentLambda57() {
        return DocumentLambda57;
    }

    public final Function2 getDocumentLambda58() {
        return DocumentLambda58;
    }

    public final Function2 getDocumentLambda59() {
        return DocumentLambda59;
    }

    public final Function2 getDocumentLambda60() {
        return DocumentLambda60;
    }

    /**
     * The last getter. Like all the others, it only reads its field and has no other effect.
     */
    public final Function2 getDocumentLambda61() {
        return DocumentLambda61;
    }
}
