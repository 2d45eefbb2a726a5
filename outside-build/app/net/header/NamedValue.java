/*
 * Holds a name and a value that may be null. toString renders "name=value", or just the name when
 * the value is null.
 */
package app.net.header;

import java.io.Serializable;
import java.util.Objects;

import k8.c_2;

/**
 * Immutable name/value pair whose name compares case-insensitively.
 */
public class NamedValue implements h8.a_2, Serializable {

    private final String name;
    private final String value;

    public NamedValue(final String name, final String value) {
        super();
        this.name = (String) k8.a_2.g(name, "Name");
        this.value = value;
    }

    @Override
    public boolean equals( final Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof NamedValue) {
            final NamedValue that = (NamedValue) object;
            // Values compare exactly and two nulls match. So ("Accept", null) equals ("accept",
            // null) but not ("accept", "").
            return this.name.equalsIgnoreCase(that.name) && Objects.equals(this.value, that.value);
        }
        return false;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // The hash uses c_2.e(name), not the raw name. For equals and hashCode to agree, it must
        // give names that differ only in case the same hash.
        hash = k8.b_2.b(hash, c_2.e(name));
        hash = k8.b_2.b(hash, value);
        return hash;
    }

    @Override
    public String toString() {
        if (this.value == null) {
            return this.name;
        }
        // The buffer gets its exact capacity: name "a" and value "bc" give 1 + 1 + 2 = 4 for
        // "a=bc".
        final int len = this.name.length() + 1 + this.value.length();
        final StringBuilder buf = new StringBuilder(len);
        buf.append(this.name);
        buf.append("=");
        buf.append(this.value);
        return buf.toString();
    }

}
