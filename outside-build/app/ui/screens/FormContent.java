/*
 * Binds the SSH key form's inputs for composable rendering: the constructor captures the layout
 * scope, option lists, current field values, their change callbacks and three change masks, and
 * each invoke(Composer, Integer) hands all of them to AddEditSshKeyScreenKt.renderSshKeyForm.
 * Because every field is final, the strings and flags held by one instance never change; an edited
 * name or passphrase reaches the form only through a new FormContent. Most values sit next to an
 * edit callback, such as name with onNameChange, while fingerprint and isBusy have none.
 */
package app.ui.screens;

import L.f1_2;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import raltatix.ru.monica.data.mivera.MiveraFolderDao;

public final class FormContent implements Function2 {
    public final f1_2 columnScope;
    public final List algorithmOptions;
    public final Set expandedSections;
    public final List rsaSizes;
    public final List storageTargets;
    public final List fields;
    public final MiveraFolderDao folderDao;
    public final boolean isBusy;
    public final Function0 onBack;
    public final Function1 onAlgorithmChange;
    public final String name;
    public final Function1 onNameChange;
    public final String comment;
    public final Function1 onCommentChange;
    /**
     * rsaSizeIndex is a plain int kept apart from the rsaSizes list; nothing in this class checks
     * it against the list size, so renderSshKeyForm receives whatever position was captured.
     */
    public final int rsaSizeIndex;
    public final Function1 onRsaSizeChange;
    public final String passphrase;
    public final Function1 onPassphraseChange;
    public final String username;
    public final Function1 onUsernameChange;
    public final boolean rsaMenuOpen;
    public final Function1 onRsaMenuToggle;
    public final String fingerprint;
    public final String publicKey;
    public final Function1 onPublicKeyChange;
    public final boolean isSaving;
    public final Function0 onSave;
    /**
     * extraContent is itself a two-argument function passed through as a slot; FormContent never
     * invokes it directly.
     */
    public final Function2 extraContent;
    public final List customFields;
    public final Function1 onCustomFieldChange;
    /**
     * changed, changed1 and changed2 are copied into the call untouched, ahead of the Composer and
     * Integer from invoke; this class does not read or combine them.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public FormContent(f1_2 columnScope, List algorithmOptions, Set expandedSections, List rsaSizes, List storageTargets, List fields, MiveraFolderDao folderDao, boolean isBusy, Function0 onBack, Function1 onAlgorithmChange, String name, Function1 onNameChange, String comment, Function1 onCommentChange, int rsaSizeIndex, Function1 onRsaSizeChange, String passphrase, Function1 onPassphraseChange, String username, Function1 onUsernameChange, boolean rsaMenuOpen, Function1 onRsaMenuToggle, String fingerprint, String publicKey, Function1 onPublicKeyChange, boolean isSaving, Function0 onSave, Function2 extraContent, List customFields, Function1 onCustomFieldChange, int changed, int changed1, int changed2) {
        this.columnScope = columnScope;
        this.algorithmOptions = algorithmOptions;
        this.expandedSections = expandedSections;
        this.rsaSizes = rsaSizes;
        this.storageTargets = storageTargets;
        this.fields = fields;
        this.folderDao = folderDao;
        this.isBusy = isBusy;
        this.onBack = onBack;
        this.onAlgorithmChange = onAlgorithmChange;
        this.name = name;
        this.onNameChange = onNameChange;
        this.comment = comment;
        this.onCommentChange = onCommentChange;
        this.rsaSizeIndex = rsaSizeIndex;
        this.onRsaSizeChange = onRsaSizeChange;
        this.passphrase = passphrase;
        this.onPassphraseChange = onPassphraseChange;
        this.username = username;
        this.onUsernameChange = onUsernameChange;
        this.rsaMenuOpen = rsaMenuOpen;
        this.onRsaMenuToggle = onRsaMenuToggle;
        this.fingerprint = fingerprint;
        this.publicKey = publicKey;
        this.onPublicKeyChange = onPublicKeyChange;
        this.isSaving = isSaving;
        this.onSave = onSave;
        this.extraContent = extraContent;
        this.customFields = customFields;
        this.onCustomFieldChange = onCustomFieldChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // a is cast to Composer and b to Integer, so a wrong type throws ClassCastException before
        // rendering starts; the return value is whatever renderSshKeyForm returns.
        return AddEditSshKeyScreenKt.renderSshKeyForm(columnScope, algorithmOptions, expandedSections, rsaSizes, storageTargets, fields, folderDao, isBusy, onBack, onAlgorithmChange, name, onNameChange, comment, onCommentChange, rsaSizeIndex, onRsaSizeChange, passphrase, onPassphraseChange, username, onUsernameChange, rsaMenuOpen, onRsaMenuToggle, fingerprint, publicKey, onPublicKeyChange, isSaving, onSave, extraContent, customFields, onCustomFieldChange, changed, changed1, changed2, (Composer) a, (Integer) b);
    }
}
