/*
 * Holds the options for four kinds of generated value (symbol passwords, passphrases, PINs and SSH
 * keys) as state flows the UI observes, and produces values from them. When a preferences
 * repository is given, the constructor loads saved options once in the background. Most setters
 * then clamp or filter their input, update one flow and call persistSettings, which writes a
 * snapshot of the persisted options built by buildSettings. The result setters, customAlphabet and
 * pattern only update their flow. generate reads the current kind and options, writes the result
 * to a result flow and records non-empty text results in the history repository, if one is given.
 */
package app.vault2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import database.PasswordGenerator
import app.media.CharacterSets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.GeneratorPreferencesRepository
import raltatix.ru.monica.data.GeneratorSettings
import raltatix.ru.monica.data.HistoryRepository
import raltatix.ru.monica.data.PasswordGenerationHistory
import raltatix.ru.monica.data.model.SshKeyData
import ssh.SshKeyGenerator

/**
 * PasswordGeneratorViewModel
 * 
 * 密码生成器ViewModel
 */
class PasswordGeneratorViewModel(
    private val repository: GeneratorPreferencesRepository? = null,
    private val historyRepository: HistoryRepository? = null
) : ViewModel() {
    /**
     * Produces the symbol, passphrase and PIN values in generate; SSH keys come from
     * SshKeyGenerator instead.
     */
    private val generator = PasswordGenerator()

    /**
     * Full symbol set: the filter for every excluded or included symbol edit, the default and
     * reset value of includedSymbols, and the symbol pool in chip mode.
     */
    private val allowedSymbols = CharacterSets.symbols()

    // UI状态
    private val _generatorType = MutableStateFlow(FieldKind.SYMBOL)
    /**
     * Persisted by enum name and read back with valueOf, so renaming a FieldKind constant changes
     * what saved settings map to.
     */
    val generatorTypeFlow: StateFlow<FieldKind> = _generatorType.asStateFlow()

    /**
     * Default 12; setPasswordLength keeps it within 4..128.
     */
    private val _passwordLength = MutableStateFlow(12)
    val passwordLengthFlow: StateFlow<Int> = _passwordLength.asStateFlow()

    private val _includeUppercase = MutableStateFlow(true)
    val includeUppercaseFlow: StateFlow<Boolean> = _includeUppercase.asStateFlow()

    private val _includeLowercase = MutableStateFlow(true)
    val includeLowercaseFlow: StateFlow<Boolean> = _includeLowercase.asStateFlow()

    private val _includeDigits = MutableStateFlow(true)
    val includeDigitsFlow: StateFlow<Boolean> = _includeDigits.asStateFlow()

    private val _includeSymbols = MutableStateFlow(true)
    val includeSymbolsFlow: StateFlow<Boolean> = _includeSymbols.asStateFlow()

    private val _excludeAmbiguous = MutableStateFlow(true)
    val excludeAmbiguousFlow: StateFlow<Boolean> = _excludeAmbiguous.asStateFlow()

    /**
     * Holds only characters from allowedSymbols, and generate uses it only when includeSpaces is
     * true.
     */
    private val _excludedChars = MutableStateFlow("")
    val excludedCharsFlow: StateFlow<String> = _excludedChars.asStateFlow()

    /**
     * Symbol pool that generate uses when includeSpaces is false.
     */
    private val _includedSymbols = MutableStateFlow(allowedSymbols)
    val includedSymbolsFlow: StateFlow<String> = _includedSymbols.asStateFlow()

    private val _excludeSimilar = MutableStateFlow(false)
    val excludeSimilarFlow: StateFlow<Boolean> = _excludeSimilar.asStateFlow()

    private val _avoidRepeats = MutableStateFlow(false)
    val avoidRepeatsFlow: StateFlow<Boolean> = _avoidRepeats.asStateFlow()

    private val _requireEachType = MutableStateFlow(false)
    val requireEachTypeFlow: StateFlow<Boolean> = _requireEachType.asStateFlow()

    /**
     * Kept within 0..100 by setThreshold and persisted, but generate does not read it.
     */
    private val _threshold = MutableStateFlow(60)
    val thresholdFlow: StateFlow<Int> = _threshold.asStateFlow()

    /**
     * The four minimum counts are floored at 0 and passed to the generator unchanged; nothing here
     * checks their sum against passwordLength.
     */
    private val _minUppercase = MutableStateFlow(0)
    val minUppercaseFlow: StateFlow<Int> = _minUppercase.asStateFlow()

    private val _minLowercase = MutableStateFlow(0)
    val minLowercaseFlow: StateFlow<Int> = _minLowercase.asStateFlow()

    private val _minDigits = MutableStateFlow(0)
    val minDigitsFlow: StateFlow<Int> = _minDigits.asStateFlow()

    private val _minSymbols = MutableStateFlow(0)
    val minSymbolsFlow: StateFlow<Int> = _minSymbols.asStateFlow()

    /**
     * Receives both symbol and PIN results and is not persisted, so after a restart it starts
     * empty.
     */
    private val _passwordResult = MutableStateFlow("")
    val passwordResultFlow: StateFlow<String> = _passwordResult.asStateFlow()

    // 密码短语设置
    private val _wordCount = MutableStateFlow(5)
    val wordCountFlow: StateFlow<Int> = _wordCount.asStateFlow()

    private val _delimiter = MutableStateFlow("-")
    val delimiterFlow: StateFlow<String> = _delimiter.asStateFlow()

    private val _capitalizeWords = MutableStateFlow(false)
    val capitalizeWordsFlow: StateFlow<Boolean> = _capitalizeWords.asStateFlow()

    private val _includeNumbers = MutableStateFlow(false)
    val includeNumbersFlow: StateFlow<Boolean> = _includeNumbers.asStateFlow()

    /**
     * word and words are persisted, but generate does not read them.
     */
    private val _word = MutableStateFlow("")
    val wordFlow: StateFlow<String> = _word.asStateFlow()

    private val _words = MutableStateFlow("")
    val wordsFlow: StateFlow<String> = _words.asStateFlow()

    private val _passphraseResult = MutableStateFlow("")
    val passphraseResultFlow: StateFlow<String> = _passphraseResult.asStateFlow()

    // PIN设置
    private val _pinLength = MutableStateFlow(12)
    /**
     * Default 12; setPinLength keeps it within 4..128.
     */
    val pinLengthFlow: StateFlow<Int> = _pinLength.asStateFlow()

    private val _excludeRepeats = MutableStateFlow(false)
    val excludeRepeatsFlow: StateFlow<Boolean> = _excludeRepeats.asStateFlow()

    // 用户名设置
    private val _requireLetter = MutableStateFlow(true)
    val requireLetterFlow: StateFlow<Boolean> = _requireLetter.asStateFlow()

    private val _separator = MutableStateFlow("")
    val separatorFlow: StateFlow<String> = _separator.asStateFlow()

    /**
     * generate reads this flag as the symbol-mode switch: true selects chip mode (allowedSymbols
     * minus excludedChars), false selects the typed includedSymbols set.
     */
    private val _includeSpaces = MutableStateFlow(false)
    val includeSpacesFlow: StateFlow<Boolean> = _includeSpaces.asStateFlow()

    private val _startIndex = MutableStateFlow(0)
    val startIndexFlow: StateFlow<Int> = _startIndex.asStateFlow()

    /**
     * customAlphabet and pattern are neither persisted nor read by generate.
     */
    private val _customAlphabet = MutableStateFlow("")
    val customAlphabetFlow: StateFlow<String> = _customAlphabet.asStateFlow()

    // 音节长度，默认6个音节
    private val _syllableCount = MutableStateFlow(6)
    /**
     * setSyllableCount keeps it within 3..9.
     */
    val syllableCountFlow: StateFlow<Int> = _syllableCount.asStateFlow()

    private val _pattern = MutableStateFlow("")
    val patternFlow: StateFlow<String> = _pattern.asStateFlow()

    // SSH私钥设置
    private val _keyAlgorithm = MutableStateFlow("ED25519")
    /**
     * setKeyAlgorithm keeps it at exactly "RSA" or "ED25519".
     */
    val keyAlgorithmFlow: StateFlow<String> = _keyAlgorithm.asStateFlow()

    private val _keySize = MutableStateFlow(3072)
    val keySizeFlow: StateFlow<Int> = _keySize.asStateFlow()

    // 生成结果
    private val _sshKeyData = MutableStateFlow<SshKeyData?>(null)
    /**
     * Stays null until an SSH_KEY generation completes.
     */
    val sshKeyDataFlow: StateFlow<SshKeyData?> = _sshKeyData.asStateFlow()

    // 从仓库加载已保存的设置
    init {
        repository?.let {
            // The repository read runs on the IO dispatcher. With no repository, every flow keeps
            // the initial value declared above.
            viewModelScope.launch(Dispatchers.IO) {
                val settings = it.readPreferences()
                // A stored name that matches no FieldKind makes valueOf throw; runCatching turns
                // that into the SYMBOL default.
                _generatorType.value = runCatching { FieldKind.valueOf(settings.generatorType) }.getOrDefault(FieldKind.SYMBOL)
                // Loaded values go into the flows without the clamping the setters apply, so an
                // out-of-range stored value appears as it is. Until this read finishes, the flows
                // show the defaults above.
                _passwordLength.value = settings.passwordLength
                _includeUppercase.value = settings.includeUppercase
                _includeLowercase.value = settings.includeLowercase
                _includeDigits.value = settings.includeDigits
                _includeSymbols.value = settings.includeSymbols
                _excludeAmbiguous.value = settings.excludeAmbiguous
                _excludedChars.value = settings.excludedChars
                _includedSymbols.value = settings.includedSymbols
                _excludeSimilar.value = settings.excludeSimilar
                _avoidRepeats.value = settings.avoidRepeats
                _requireEachType.value = settings.requireEachType
                _threshold.value = settings.threshold
                _minUppercase.value = settings.minUppercase
                _minLowercase.value = settings.minLowercase
                _minDigits.value = settings.minDigits
                _minSymbols.value = settings.minSymbols
                _wordCount.value = settings.wordCount
                _delimiter.value = settings.delimiter
                _capitalizeWords.value = settings.capitalizeWords
                _includeNumbers.value = settings.includeNumbers
                _word.value = settings.word
                _words.value = settings.words
                _syllableCount.value = settings.syllableCount
                _pinLength.value = settings.pinLength
                _excludeRepeats.value = settings.excludeRepeats
                _requireLetter.value = settings.requireLetter
                _separator.value = settings.separator
                _includeSpaces.value = settings.includeSpaces
                _startIndex.value = settings.startIndex
                _keyAlgorithm.value = settings.keyAlgorithm
                _keySize.value = settings.keySize
            }
        }
    }

    /**
     * Maps each persisted flow to one GeneratorSettings field. A new persisted option needs an
     * entry here and a matching assignment in init; otherwise it is lost on the next write or
     * never restored.
     */
    private fun buildSettings(): GeneratorSettings =
        GeneratorSettings(
            generatorType = _generatorType.value.name,
            passwordLength = _passwordLength.value,
            includeUppercase = _includeUppercase.value,
            includeLowercase = _includeLowercase.value,
            includeDigits = _includeDigits.value,
            includeSymbols = _includeSymbols.value,
            excludeAmbiguous = _excludeAmbiguous.value,
            excludedChars = _excludedChars.value,
            includedSymbols = _includedSymbols.value,
            excludeSimilar = _excludeSimilar.value,
            avoidRepeats = _avoidRepeats.value,
            requireEachType = _requireEachType.value,
            threshold = _threshold.value,
            minUppercase = _minUppercase.value,
            minLowercase = _minLowercase.value,
            minDigits = _minDigits.value,
            minSymbols = _minSymbols.value,
            wordCount = _wordCount.value,
            delimiter = _delimiter.value,
            capitalizeWords = _capitalizeWords.value,
            includeNumbers = _includeNumbers.value,
            word = _word.value,
            words = _words.value,
            syllableCount = _syllableCount.value,
            pinLength = _pinLength.value,
            excludeRepeats = _excludeRepeats.value,
            requireLetter = _requireLetter.value,
            separator = _separator.value,
            includeSpaces = _includeSpaces.value,
            startIndex = _startIndex.value,
            keyAlgorithm = _keyAlgorithm.value,
            keySize = _keySize.value
        )

    /**
     * Each call launches its own write. buildSettings runs inside the coroutine, so the snapshot
     * has the flow values from when the write runs, not from when the setter was called.
     */
    private fun persistSettings() {
        repository?.let {
            viewModelScope.launch(Dispatchers.IO) {
                it.updatePreferences(buildSettings())
            }
        }
    }

    fun setGeneratorType(generatorType: FieldKind) {
        _generatorType.value = generatorType
        persistSettings()
    }

    fun setPasswordLength(length: Int) {
        // For example, 2 becomes 4 and 200 becomes 128.
        _passwordLength.value = length.coerceIn(4, 128)
        persistSettings()
    }

    fun setIncludeUppercase(include: Boolean) {
        _includeUppercase.value = include
        persistSettings()
    }

    fun setIncludeLowercase(include: Boolean) {
        _includeLowercase.value = include
        persistSettings()
    }

    fun setIncludeDigits(include: Boolean) {
        _includeDigits.value = include
        persistSettings()
    }

    fun setIncludeSymbols(include: Boolean) {
        _includeSymbols.value = include
        persistSettings()
    }

    fun setExcludeAmbiguous(exclude: Boolean) {
        _excludeAmbiguous.value = exclude
        persistSettings()
    }

    fun setExcludedChars(symbols: String) {
        // Drops characters outside allowedSymbols. The toSet step then removes duplicates and
        // keeps the first-seen order. For example, if '!' and '#' are allowed and 'a' is not,
        // "a!!#" is stored as "!#".
        val sanitized = symbols.filter { it in allowedSymbols }
        _excludedChars.value = sanitized.toSet().joinToString(separator = "")
        persistSettings()
    }

    fun clearExcludedChars() {
        _excludedChars.value = ""
        persistSettings()
    }

    fun setIncludedSymbols(symbols: String) {
        // Filters and removes duplicates like setExcludedChars. An input with no allowed
        // characters stores an empty pool.
        val sanitized = symbols.filter { it in allowedSymbols }.toSet().joinToString(separator = "")
        _includedSymbols.value = sanitized
        persistSettings()
    }

    fun resetIncludedSymbols() {
        // Restores the full set, the same value as the initial one.
        _includedSymbols.value = allowedSymbols
        persistSettings()
    }

    fun setExcludeSimilar(exclude: Boolean) {
        _excludeSimilar.value = exclude
        persistSettings()
    }

    fun setAvoidRepeats(avoid: Boolean) {
        _avoidRepeats.value = avoid
        persistSettings()
    }

    fun setRequireEachType(require: Boolean) {
        _requireEachType.value = require
        persistSettings()
    }

    fun setThreshold(threshold: Int) {
        // For example, -5 becomes 0 and 150 becomes 100.
        _threshold.value = threshold.coerceIn(0, 100)
        persistSettings()
    }

    /**
     * Result setters do not call persistSettings.
     */
    fun setPasswordResult(result: String) {
        _passwordResult.value = result
    }

    fun setMinUppercase(min: Int) {
        // For example, -3 becomes 0; there is no upper bound.
        _minUppercase.value = min.coerceAtLeast(0)
        persistSettings()
    }

    fun setMinLowercase(min: Int) {
        _minLowercase.value = min.coerceAtLeast(0)
        persistSettings()
    }

    fun setMinDigits(min: Int) {
        _minDigits.value = min.coerceAtLeast(0)
        persistSettings()
    }

    fun setMinSymbols(min: Int) {
        _minSymbols.value = min.coerceAtLeast(0)
        persistSettings()
    }

    fun setWordCount(count: Int) {
        // For example, 0 becomes 1 and 30 becomes 20.
        _wordCount.value = count.coerceIn(1, 20)
        persistSettings()
    }

    fun setDelimiter(delimiter: String) {
        _delimiter.value = delimiter
        persistSettings()
    }

    fun setCapitalizeWords(capitalize: Boolean) {
        _capitalizeWords.value = capitalize
        persistSettings()
    }

    fun setIncludeNumbers(include: Boolean) {
        _includeNumbers.value = include
        persistSettings()
    }

    fun setWord(word: String) {
        _word.value = word
        persistSettings()
    }

    fun setWords(words: String) {
        _words.value = words
        persistSettings()
    }

    fun setPassphraseResult(result: String) {
        _passphraseResult.value = result
    }

    fun setPinLength(length: Int) {
        _pinLength.value = length.coerceIn(4, 128)
        persistSettings()
    }

    fun setExcludeRepeats(exclude: Boolean) {
        _excludeRepeats.value = exclude
        persistSettings()
    }

    fun setRequireLetter(require: Boolean) {
        _requireLetter.value = require
        persistSettings()
    }

    fun setSeparator(separator: String) {
        _separator.value = separator
        persistSettings()
    }

    fun setIncludeSpaces(include: Boolean) {
        _includeSpaces.value = include
        persistSettings()
    }

    /**
     * Stored without any range check.
     */
    fun setStartIndex(index: Int) {
        _startIndex.value = index
        persistSettings()
    }

    fun setCustomAlphabet(result: String) {
        _customAlphabet.value = result
    }

    fun setSyllableCount(count: Int) {
        // For example, 12 becomes 9 and 1 becomes 3.
        _syllableCount.value = count.coerceIn(3, 9)
        persistSettings()
    }

    fun setPattern(result: String) {
        _pattern.value = result
    }

    fun setKeyAlgorithm(algorithm: String) {
        // The comparison ignores case, so "rsa" becomes "RSA" and any other string becomes
        // "ED25519".
        _keyAlgorithm.value = if (algorithm.uppercase() == "RSA") "RSA" else "ED25519"
        persistSettings()
    }

    fun setKeySize(size: Int) {
        // A size not listed in SshKeyGenerator.supportedRsaKeySizes falls back to 3072, the
        // initial value.
        // The size is stored even when the algorithm is ED25519.
        _keySize.value = if (size in SshKeyGenerator.supportedRsaKeySizes) size else 3072
        persistSettings()
    }

    fun setSshKeyData(data: SshKeyData?) {
        _sshKeyData.value = data
    }
    
    /**
     * 切换排除字符的选择状态
     */
    fun toggleExcludedChar(char: Char) {
        // Ignoring characters outside allowedSymbols keeps excludedChars a subset of it.
        if (char !in allowedSymbols) return
        val current = _excludedChars.value
        // Removes every copy of a present character and appends a missing one at the end. Repeated
        // toggles therefore never create duplicates: with "#$", toggling '#' gives "$", and
        // toggling it again gives "$#".
        _excludedChars.value = if (char in current) {
            current.filter { it != char }
        } else {
            current + char
        }
        persistSettings()
    }

    /**
     * These aliases delegate to the setters, so the same clamping and persistence apply.
     */
    fun setCurrentKind(kind: FieldKind) = setGeneratorType(kind)

    fun updatePasswordLength(length: Int) = setPasswordLength(length)

    /**
     * Writes the same passwordLength flow as updatePasswordLength.
     */
    fun updateSymbolLength(length: Int) = setPasswordLength(length)

    fun updateUppercaseMin(min: Int) = setMinUppercase(min)

    fun updateLowercaseMin(min: Int) = setMinLowercase(min)

    fun updateNumbersMin(min: Int) = setMinDigits(min)

    fun updateSymbolsMin(min: Int) = setMinSymbols(min)

    /**
     * The weight becomes the threshold, clamped to 0..100.
     */
    fun updateAnalyzeWeight(weight: Int) = setThreshold(weight)

    fun updatePassphraseWordCount(count: Int) = setWordCount(count)

    fun updatePinLength(length: Int) = setPinLength(length)

    /**
     * The segment length becomes syllableCount, clamped to 3..9.
     */
    fun updateSegmentLength(length: Int) = setSyllableCount(length)

    fun updateSshKeyAlgorithm(algorithm: String) = setKeyAlgorithm(algorithm)

    fun updateSshKeyRsaSize(size: Int) = setKeySize(size)

    /**
     * Chip mode: every allowed symbol selected again.
     */
    fun selectAllSymbols() = clearExcludedChars()

    /**
     * Chip mode: only the preset's allowed symbols stay selected.
     */
    fun applySymbolPreset(preset: String) {
        // Stores the complement of the preset within allowedSymbols, in allowedSymbols order.
        // Preset characters outside allowedSymbols have no effect, and an empty preset excludes
        // every allowed symbol.
        _excludedChars.value = allowedSymbols.filter { it !in preset }
        persistSettings()
    }

    /**
     * Generates a value of the current kind from the current options into that kind's result
     * flow (a PIN goes to passwordResultFlow) and records it in the history. The symbol pool
     * follows the symbol mode the screen shows: the chips (includeSpaces true) or the typed set.
     * SSH keys are built off the main thread into sshKeyDataFlow and never recorded.
     */
    fun generate() {
        // The kind is read once, so the history type matches the branch taken even if the type
        // changes while generation runs.
        val kind = _generatorType.value
        val result = when (kind) {
            // In chip mode the pool is allowedSymbols minus excludedChars. In typed mode the pool
            // is includedSymbols and nothing is excluded, so the two symbol settings never
            // combine.
            FieldKind.SYMBOL -> generator.generate(
                length = _passwordLength.value,
                includeUppercase = _includeUppercase.value,
                includeLowercase = _includeLowercase.value,
                includeDigits = _includeDigits.value,
                includeSymbols = _includeSymbols.value,
                excludeSimilar = _excludeSimilar.value,
                excludeAmbiguous = _excludeAmbiguous.value,
                symbols = if (_includeSpaces.value) allowedSymbols else _includedSymbols.value,
                excludedChars = if (_includeSpaces.value) _excludedChars.value else "",
                minUppercase = _minUppercase.value,
                minLowercase = _minLowercase.value,
                minDigits = _minDigits.value,
                minSymbols = _minSymbols.value,
                requireEachType = _requireEachType.value,
                avoidRepeats = _avoidRepeats.value
            ).also { _passwordResult.value = it }
            // Only the word count, delimiter, capitalize and numbers options are passed; word and
            // words are not.
            FieldKind.PASSPHRASE -> generator.generatePassphrase(
                _wordCount.value, _delimiter.value, _capitalizeWords.value, _includeNumbers.value
            ).also { _passphraseResult.value = it }
            // The PIN shares passwordResultFlow with SYMBOL results, so the flow shows whichever
            // of the two kinds ran last.
            FieldKind.PIN -> generator.generatePin(_pinLength.value, _excludeRepeats.value)
                .also { _passwordResult.value = it }
            FieldKind.SSH_KEY -> {
                // The spec is captured before the launch, so algorithm or size changes made during
                // generation do not affect this key.
                val spec = SshKeyGenerator.KeySpec(_keyAlgorithm.value, _keySize.value)
                viewModelScope.launch(Dispatchers.Default) {
                    // The earlier key stays in the flow until this assignment, because nothing
                    // clears it when generation starts.
                    _sshKeyData.value = SshKeyGenerator.generate(spec, "")
                }
                // Returning here skips the history step, so SSH keys are never recorded.
                return
            }
        }
        // An empty result is shown in its flow but not recorded.
        if (result.isEmpty()) return
        historyRepository?.let {
            // The record holds the generated text as it is, the wall-clock time in milliseconds
            // and the kind's enum name.
            val record = PasswordGenerationHistory(password = result, timestamp = System.currentTimeMillis(), type = kind.name)
            // The write runs on the IO dispatcher, and generate returns without waiting for it.
            viewModelScope.launch(Dispatchers.IO) { it.addHistory(record) }
        }
    }
}
