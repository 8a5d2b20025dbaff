/*
 * Enumerates the units for a table space's increase size, each with an int value, a name and a
 * shorter literal, and looks constants up by any of the three.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWNewDatabaseIncreaseSizeUnitEnum implements Enumerator {
    /**
     * Literals are the short forms such as "K", so get(String) takes "K" while getByName takes
     * "UNIT_KB".
     */
    UNIT_KB(0, "UNIT_KB", "K"),
    UNIT_MB(1, "UNIT_MB", "M"),
    UNIT_GB(2, "UNIT_GB", "G"),
    UNIT_PERCENT(3, "UNIT_PERCENT", "PERCENT");

    public static final int UNIT_KB_VALUE = 0;
    public static final int UNIT_MB_VALUE = 1;
    public static final int UNIT_GB_VALUE = 2;
    public static final int UNIT_PERCENT_VALUE = 3;

    private static final LUWNewDatabaseIncreaseSizeUnitEnum[] VALUES_ARRAY = new LUWNewDatabaseIncreaseSizeUnitEnum[] { UNIT_KB, UNIT_MB, UNIT_GB, UNIT_PERCENT, };

    /**
     * Unmodifiable view of the array in value order; changes through it throw.
     */
    public static final List<LUWNewDatabaseIncreaseSizeUnitEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares the literal by exact equals: get("M") gives UNIT_MB, but get("UNIT_MB"), get("m")
     * and get(null) all give null.
     */
    public static LUWNewDatabaseIncreaseSizeUnitEnum get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            LUWNewDatabaseIncreaseSizeUnitEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static LUWNewDatabaseIncreaseSizeUnitEnum getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            LUWNewDatabaseIncreaseSizeUnitEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Values 0 to 3 map to the four units; get(4) or a negative value gives null.
     */
    public static LUWNewDatabaseIncreaseSizeUnitEnum get(int value) {
        switch (value) {
        case UNIT_KB_VALUE:
            return UNIT_KB;
        case UNIT_MB_VALUE:
            return UNIT_MB;
        case UNIT_GB_VALUE:
            return UNIT_GB;
        case UNIT_PERCENT_VALUE:
            return UNIT_PERCENT;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private LUWNewDatabaseIncreaseSizeUnitEnum(int value, String name, String literal) {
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

    /**
     * Returns the literal, which is what get(String) matches against.
     */
    public String toString() {
        return literal;
    }
}
