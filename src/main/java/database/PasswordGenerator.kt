/*
 * Builds passwords slot by slot: generate turns the switches into filtered character pools, pins
 * one slot per required minimum of each pool, and fills the rest from the union of pools. It then
 * shuffles the slots and hands them to draw, which picks one character per slot. generatePin feeds
 * draw a digit pool for every slot, and generatePassphrase picks words from WORDS with
 * replacement.
 */
package database

import app.media.CharacterSets
import java.security.SecureRandom

/**
 * 密码生成器
 *
 * Every draw comes from one SecureRandom. Character passwords, passphrases and PINs are built
 * here; the options are passed on each call, so one instance serves every screen.
 */
class PasswordGenerator {
    private val random = SecureRandom()

    /**
     * Returns "" when no pool is left, e.g. every switch off. Each enabled pool gets at least its
     * minimum (1 with requireEachType); when the minimums add up to more than length, the password
     * is as long as the minimums. avoidRepeats keeps a character from following itself.
     */
    fun generate(
        length: Int,
        includeUppercase: Boolean = true,
        includeLowercase: Boolean = true,
        includeDigits: Boolean = true,
        includeSymbols: Boolean = true,
        excludeSimilar: Boolean = false,
        excludeAmbiguous: Boolean = false,
        symbols: String = CharacterSets.symbols(),
        excludedChars: String = "",
        minUppercase: Int = 0,
        minLowercase: Int = 0,
        minDigits: Int = 0,
        minSymbols: Int = 0,
        requireEachType: Boolean = false,
        avoidRepeats: Boolean = false
    ): String {
        // Exclusions apply before the emptiness check below, so a pool that excludedChars or the
        // similar and ambiguous switches empty out is dropped together with its minimum.
        fun pool(enabled: Boolean, chars: String): String =
            if (!enabled) "" else chars.filter {
                it !in excludedChars &&
                    !(excludeSimilar && it in SIMILAR) &&
                    !(excludeAmbiguous && it in AMBIGUOUS)
            }

        // Each pool is paired with its minimum; disabled pools drop out here, so a minDigits of 3
        // with digits turned off asks for nothing.
        val pools = listOf(
            pool(includeUppercase, CharacterSets.UPPERCASE) to minUppercase,
            pool(includeLowercase, CharacterSets.LOWERCASE) to minLowercase,
            pool(includeDigits, CharacterSets.DIGITS) to minDigits,
            pool(includeSymbols, symbols) to minSymbols
        ).filter { it.first.isNotEmpty() }
        // A length of zero or less gives "" even when minimums were set.
        if (pools.isEmpty() || length <= 0) return ""

        // The union that fills the slots left after the minimums.
        val all = pools.joinToString("") { it.first }
        val slots = mutableListOf<String>()
        // Example: length 8 with requireEachType, minDigits 2, and only uppercase and digits on.
        // Uppercase gets 1 slot and digits get max(2, 1) = 2, so the remaining 5 slots come from
        // the union.
        pools.forEach { (chars, min) ->
            repeat(maxOf(min, if (requireEachType) 1 else 0)) { slots += chars }
        }
        // When the pinned slots exceed length, the count is negative and repeat runs zero times;
        // this is how the minimums win over length.
        repeat(length - slots.size) { slots += all }
        // Without the shuffle, the pinned slots would sit at the front in pool order, e.g. an
        // uppercase letter first and then digits.
        slots.shuffle(random)
        return draw(slots, avoidRepeats)
    }

    /**
     * Words come from WORDS. includeNumber appends one digit to one word.
     */
    fun generatePassphrase(
        wordCount: Int,
        delimiter: String = "-",
        capitalize: Boolean = false,
        includeNumber: Boolean = false
    ): String {
        // Words are drawn independently, so one word can appear more than once; a wordCount of 0
        // gives an empty phrase.
        val words = MutableList(wordCount) { WORDS[random.nextInt(WORDS.size)] }
        if (capitalize) {
            // Only the first character is uppercased: "otter" becomes "Otter".
            words.replaceAll { word -> word.replaceFirstChar { it.uppercaseChar() } }
        }
        // The isNotEmpty check keeps nextInt(0), which throws, from being called when wordCount is
        // 0.
        if (includeNumber && words.isNotEmpty()) {
            val index = random.nextInt(words.size)
            // A digit from 0 to 9 is appended to one randomly chosen word: with capitalize and
            // "-", e.g. "Otter-Maple7-Cedar".
            words[index] = words[index] + random.nextInt(10)
        }
        return words.joinToString(delimiter)
    }

    /**
     * excludeRepeats keeps a digit from following itself.
     */
    fun generatePin(length: Int, excludeRepeats: Boolean = false): String =
        draw(List(length) { CharacterSets.DIGITS }, excludeRepeats)

    /**
     * Each slot names the pool its character comes from; the result has exactly one character per
     * slot.
     */
    private fun draw(slots: List<String>, avoidRepeats: Boolean): String {
        val out = StringBuilder(slots.size)
        for (chars in slots) {
            // With avoidRepeats, the previous character is removed from this slot's pool. If that
            // leaves nothing (a pool of just that character), the full pool is used, so a repeat
            // is still possible then.
            val candidates = if (avoidRepeats && out.isNotEmpty()) {
                chars.filter { it != out.last() }.ifEmpty { chars }
            } else {
                chars
            }
            // Uniform pick from the candidates; generate passes only non-empty pools.
            out.append(candidates[random.nextInt(candidates.length)])
        }
        return out.toString()
    }

    /**
     * SIMILAR and AMBIGUOUS are what pool() removes when excludeSimilar or excludeAmbiguous is
     * set.
     */
    companion object {
        /** Characters that are easily mistaken for one another. */
        const val SIMILAR = "0O1lI|"

        /** Symbols that some sites and shells treat specially. */
        const val AMBIGUOUS = "{}[]()/\\'\"`~,;:.<>"

        /**
         * trimIndent strips the blank first and last lines and the shared indent, so splitting on
         * whitespace yields only words, with no empty first or last element; picks are uniform
         * over the list.
         */
        private val WORDS = """
            able acid acorn actor adult affair agent alarm album alert alley almond alpine amber anchor
            angle animal ankle answer apple apron arch arena armor arrow artist ash aspen atlas attic
            autumn avenue awake baby bacon badge bagel baker balance ball bamboo banana band banjo bank
            barrel basil basket battery beach beacon beam bean bear beard beaver bed beetle bell belt
            bench berry bicycle bird biscuit bishop blade blanket blossom blue board boat body bold
            bonus book boot border bottle boulder bowl box brain branch brass bread breeze brick bridge
            bright broom brother brush bubble bucket buffalo bundle bunny butter button cabin cable
            cactus cake camel camera camp canal candle candy canoe canvas canyon captain carbon card
            cargo carpet carrot castle cattle cave cedar celery cellar cement cereal chain chair chalk
            cheese cherry chess chicken chimney chin circle city clam clay cliff climb clock cloud
            clover coast coat cobalt cocoa coconut coffee coin comet copper coral corn cotton couch
            country cousin cradle crane crayon cream creek cricket crown crystal cup curtain cushion
            daisy dance dawn deer delta desert desk diamond dinner dish dock doctor dolphin domain
            donkey door dove dragon drawer dream dress drift drum duck dune dust eagle earth easel echo
            eel elbow elder ember empire engine equal eraser errand evening fabric falcon family farm
            feather fence fern ferry festival fiber field fig finger fire fish flag flame flannel flash
            flint flock floor flower flute focus fog forest fork fossil fountain fox frame frost fruit
            funnel galaxy garden garlic gate gentle giant ginger giraffe glacier glass globe glove goat
            gold goose gorilla grain grape grass gravel harvest gravy green grove guitar gull habit
            hammer hammock hand harbor hat hawk hazel heart hedge helmet hen herb hero hill hinge hobby
            honey hood hook horizon horse hotel house hunter husky ice icicle igloo index ink insect
            island ivory ivy jacket jaguar jam jar jasmine jelly jewel jigsaw journal journey judge
            juice jungle kayak kernel kettle key kidney kite kitten kiwi knee knife knot koala ladder
            lake lamp lantern laptop laser lava lawn leaf lemon lens letter lettuce library lily lime
            linen lion lizard lobster locket lodge lotus lumber lunar lunch machine magnet mango maple
            marble market meadow medal melon mercury metal meteor milk mill mint mirror mitten model
            monkey moon morning mosaic moss moth motor mountain mouse muffin museum music mustard napkin
            navy nectar needle nest net nickel night noble noodle north notebook nugget nurse nutmeg oak
            oasis ocean octopus office olive onion opera orange orbit orchard orchid otter oven owl
            oyster paddle page paint palace palm panda paper parade parcel parrot pasta path peach
            peanut pear pebble pencil pepper piano pickle picnic pigeon pillow pilot pine pirate
            pistachio planet plum pocket poem polar pond popcorn poppy portal potato pottery powder
            prairie prism puddle pumpkin puppet puzzle quail quarry quartz queen quest quiet quill quilt
            rabbit raccoon radar radio radish rain rainbow raisin ranch raven razor recipe reef ribbon
            rice ridge ring river road robin rocket rose rover ruby rudder saddle saffron sail salad
            salmon salt sand satin saucer scarf school scooter season seed shadow shelf shell shield
            ship shore shovel silk silver singer sister sketch skirt sky sled slope snail snow soap sock
            sofa soup spark sparrow spider spinach sponge spoon spring spruce square squid stable stamp
            star station steam stone storm stove straw stream street string sugar summer sun sunset swan
            sweater syrup table tablet taco tail tango teapot temple tennis tent thimble thread thunder
            ticket tiger timber toast tomato tongue tooth torch tower tractor trail train tree trophy
            trumpet tulip tunnel turkey turtle umbrella uncle unicorn unit urban valley vanilla vapor
            vase velvet violet violin volcano voyage wagon walnut walrus wand warm water wave wax weasel
            whale wheat wheel whistle willow window winter wizard wolf wood wool yacht yard yarn yellow
            yogurt zebra zero zigzag zinc zipper zone
        """.trimIndent().split(Regex("\\s+"))
    }
}
