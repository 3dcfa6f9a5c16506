/*
 * Holds a name, an index and a label in final fields, with equality and hashing that both cover
 * all three.
 */
package app.ads.dismiss;

import common.core.base.util.StringDecoder;

import common.util.lang.AdapterBinder;

public final class Token {

    public final String name;
    public final int index;
    public final String label;

    public Token(String name, int index, String label) {
        this.name = name;
        this.index = index;
        this.label = label;
    }

    public final String getName() {
        return name;
    }

    public final String getLabel() {
        return label;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(obj instanceof Token))
            return false;
        Token token = (Token) obj;
        // Names and labels are compared through AdapterBinder.key rather than String.equals, while
        // the index is compared directly.
        if (!AdapterBinder.key(name, token.name))
            return false;
        if (index != token.index)
            return false;
        if (!AdapterBinder.key(label, token.label))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Needs non-null name and label, else NullPointerException; for name "a", index 2, label
        // "b": 97, then 31*97+2=3009, then 31*3009+98=93377.
        int hash = name.hashCode();
        hash = 31 * hash + index;
        hash = 31 * hash + label.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + name + StringDecoder.decode("") + index + StringDecoder.decode("") + label + ")";
    }
}
