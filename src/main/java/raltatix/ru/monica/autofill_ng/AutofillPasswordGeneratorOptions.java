/*
 * An immutable value that holds password generator settings: a length and five flags. copy builds
 * a new instance from explicit values. copy$default lets a caller keep chosen current values by
 * setting mask bits, so one setting can change while the rest stay intact. equals, hashCode and
 * toString all cover the same six fields, so two instances with equal settings compare equal and
 * hash alike.
 */
package raltatix.ru.monica.autofill_ng;

final class AutofillPasswordGeneratorOptions {
    /**
     * Stored as given with no range check, so a zero or negative length is kept.
     */
    private final int length;
    private final boolean includeUppercase;
    private final boolean includeLowercase;
    private final boolean includeNumbers;
    private final boolean includeSymbols;
    private final boolean readableMode;

    public AutofillPasswordGeneratorOptions(int length, boolean includeUppercase, boolean includeLowercase, boolean includeNumbers, boolean includeSymbols, boolean readableMode) {
        this.length = length;
        this.includeUppercase = includeUppercase;
        this.includeLowercase = includeLowercase;
        this.includeNumbers = includeNumbers;
        this.includeSymbols = includeSymbols;
        this.readableMode = readableMode;
    }

    // Bits in mask select which arguments fall back to the current values.
    public static AutofillPasswordGeneratorOptions copy$default(AutofillPasswordGeneratorOptions options, int length, boolean includeUppercase, boolean includeLowercase, boolean includeNumbers, boolean includeSymbols, boolean readableMode, int mask, Object marker) {
        // Bit values follow parameter order: 1 length, 2 uppercase, 4 lowercase, 8 numbers, 16
        // symbols, 32 readableMode. For example, mask 62 with length 20 keeps all five current
        // flags and sets only length to 20.
        if ((mask & 1) != 0) {
            length = options.length;
        }
        if ((mask & 2) != 0) {
            includeUppercase = options.includeUppercase;
        }
        if ((mask & 4) != 0) {
            includeLowercase = options.includeLowercase;
        }
        if ((mask & 8) != 0) {
            includeNumbers = options.includeNumbers;
        }
        if ((mask & 16) != 0) {
            includeSymbols = options.includeSymbols;
        }
        if ((mask & 32) != 0) {
            readableMode = options.readableMode;
        }
        // Where a bit is clear, the caller's argument is used. The call goes through copy, so the
        // result is always a new instance, even when every bit is set.
        return options.copy(length, includeUppercase, includeLowercase, includeNumbers, includeSymbols, readableMode);
    }

    public final AutofillPasswordGeneratorOptions copy(int length, boolean includeUppercase, boolean includeLowercase, boolean includeNumbers, boolean includeSymbols, boolean readableMode) {
        return new AutofillPasswordGeneratorOptions(length, includeUppercase, includeLowercase, includeNumbers, includeSymbols, readableMode);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutofillPasswordGeneratorOptions)) {
            return false;
        }
        AutofillPasswordGeneratorOptions options = (AutofillPasswordGeneratorOptions) other;
        // All six fields are compared, and a difference in any single one makes the options
        // unequal.
        if (this.length != options.length || this.includeUppercase != options.includeUppercase || this.includeLowercase != options.includeLowercase || this.includeNumbers != options.includeNumbers || this.includeSymbols != options.includeSymbols || this.readableMode != options.readableMode) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so equal options give equal
        // hashes. Int overflow simply wraps around.
        return (((((((((Integer.hashCode(this.length) * 31) + Boolean.hashCode(this.includeUppercase)) * 31) + Boolean.hashCode(this.includeLowercase)) * 31) + Boolean.hashCode(this.includeNumbers)) * 31) + Boolean.hashCode(this.includeSymbols)) * 31) + Boolean.hashCode(this.readableMode);
    }

    @Override
    public String toString() {
        return "AutofillPasswordGeneratorOptions(length=" + this.length + ", includeUppercase=" + this.includeUppercase + ", includeLowercase=" + this.includeLowercase + ", includeNumbers=" + this.includeNumbers + ", includeSymbols=" + this.includeSymbols + ", readableMode=" + this.readableMode + ")";
    }

    public final int getLength() {
        return this.length;
    }

    public final boolean getIncludeUppercase() {
        return this.includeUppercase;
    }

    public final boolean getIncludeLowercase() {
        return this.includeLowercase;
    }

    public final boolean getIncludeNumbers() {
        return this.includeNumbers;
    }

    public final boolean getIncludeSymbols() {
        return this.includeSymbols;
    }

    public final boolean getReadableMode() {
        return this.readableMode;
    }
}
