package app.vault2

/**
 * Generator kinds; the name is what GeneratorSettings.generatorType stores.
 */
enum class FieldKind {
    SYMBOL,
    PASSPHRASE,
    PIN,
    SSH_KEY
}
