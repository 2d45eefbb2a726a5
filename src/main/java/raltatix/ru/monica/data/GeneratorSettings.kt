package raltatix.ru.monica.data

import app.media.CharacterSets
import kotlinx.serialization.Serializable

/**
 * Persisted generator options; the defaults equal PasswordGeneratorViewModel's initial values.
 */
@Serializable
data class GeneratorSettings(
    val generatorType: String = "SYMBOL",
    val passwordLength: Int = 12,
    val includeUppercase: Boolean = true,
    val includeLowercase: Boolean = true,
    val includeDigits: Boolean = true,
    val includeSymbols: Boolean = true,
    val excludeAmbiguous: Boolean = true,
    val excludedChars: String = "",
    val includedSymbols: String = CharacterSets.symbols(),
    val excludeSimilar: Boolean = false,
    val avoidRepeats: Boolean = false,
    val requireEachType: Boolean = false,
    val threshold: Int = 60,
    val minUppercase: Int = 0,
    val minLowercase: Int = 0,
    val minDigits: Int = 0,
    val minSymbols: Int = 0,
    val wordCount: Int = 5,
    val delimiter: String = "-",
    val capitalizeWords: Boolean = false,
    val includeNumbers: Boolean = false,
    val word: String = "",
    val words: String = "",
    val syllableCount: Int = 6,
    val pinLength: Int = 12,
    val excludeRepeats: Boolean = false,
    val requireLetter: Boolean = true,
    val separator: String = "",
    val includeSpaces: Boolean = false,
    val startIndex: Int = 0,
    val keyAlgorithm: String = "ED25519",
    val keySize: Int = 3072
)
