/*
 * Single-member enumeration of model versions, where each member carries an int value, a name and
 * a literal. Three lookups find a member by literal, by name or by value, and each returns null
 * when nothing matches.
 */
package com.ibm.datatools.aqt.aqtdefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum VersionType implements Enumerator {
    _10(0, "_10", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final int _10_VALUE = 0;
    private static final VersionType[] VALUES_ARRAY = new VersionType[] { _10, };
    public static final List<VersionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches on toString, which returns the literal, so get("1.0") yields _10, while get("_10")
     * or get(null) yields null.
     */
    public static VersionType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            VersionType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Matches on the name instead, so getByName("_10") yields _10 and getByName("1.0") yields
     * null.
     */
    public static VersionType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            VersionType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Only 0 maps to _10; any other int returns null.
     */
    public static VersionType get(int value) {
        switch (value) {
            case _10_VALUE:
                return _10;
            default:
                return null;
        }
    }

    private final int value;
    private final String name;
    private final String literal;

    private VersionType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }
}
