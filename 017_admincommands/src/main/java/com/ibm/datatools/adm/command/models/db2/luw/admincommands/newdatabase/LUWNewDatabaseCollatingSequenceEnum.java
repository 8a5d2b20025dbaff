/*
 * Enumerates the collating sequences a new database can be given, each carrying an int value, a
 * name and a literal, and offers lookups by each of the three. For most constants the name and
 * literal are equal. The last two differ, so lookups by literal and by name can return different
 * results.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWNewDatabaseCollatingSequenceEnum implements Enumerator {
    DEFAULT(0, "DEFAULT", "DEFAULT"),
    SYSTEM(1, "SYSTEM", "SYSTEM"),
    IDENTITY(2, "IDENTITY", "IDENTITY"),
    IDENTITY_16BIT(3, "IDENTITY_16BIT", "IDENTITY_16BIT"),
    UCA400_NO(4, "UCA400_NO", "UCA400_NO"),
    UCA400_LSK(5, "UCA400_LSK", "UCA400_LSK"),
    UCA400_LTH(6, "UCA400_LTH", "UCA400_LTH"),
    COMPATIBILITY(7, "COMPATIBILITY", "COMPATIBILITY"),
    NLSCHAR(8, "NLSCHAR", "NLSCHAR"),
    /**
     * Name and literal differ here: get(String) finds this constant by "SYSTEM_" and getByName by
     * "LANGUAGE_AWARE_COLLATION".
     */
    LANGUAGE_AWARE_COLLATION(9, "LANGUAGE_AWARE_COLLATION", "SYSTEM_"),
    LOCALE_SENSITIVE_COLLATION(10, "LOCALE_SENSITIVE_COLLATION", "UCA500R1");

    public static final int DEFAULT_VALUE = 0;
    public static final int SYSTEM_VALUE = 1;
    public static final int IDENTITY_VALUE = 2;
    public static final int IDENTITY_16BIT_VALUE = 3;
    public static final int UCA400_NO_VALUE = 4;
    public static final int UCA400_LSK_VALUE = 5;
    public static final int UCA400_LTH_VALUE = 6;
    public static final int COMPATIBILITY_VALUE = 7;
    public static final int NLSCHAR_VALUE = 8;
    public static final int LANGUAGE_AWARE_COLLATION_VALUE = 9;
    public static final int LOCALE_SENSITIVE_COLLATION_VALUE = 10;

    /**
     * Listed in value order, 0 through 10; the string lookups scan it front to back and return the
     * first match.
     */
    private static final LUWNewDatabaseCollatingSequenceEnum[] VALUES_ARRAY = new LUWNewDatabaseCollatingSequenceEnum[] { DEFAULT, SYSTEM, IDENTITY,
            IDENTITY_16BIT, UCA400_NO, UCA400_LSK, UCA400_LTH, COMPATIBILITY, NLSCHAR, LANGUAGE_AWARE_COLLATION, LOCALE_SENSITIVE_COLLATION, };

    /**
     * Read-only view of the array; attempts to modify it throw UnsupportedOperationException.
     */
    public static final List<LUWNewDatabaseCollatingSequenceEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches against toString, which is the literal, by exact equals. get("UCA500R1") gives
     * LOCALE_SENSITIVE_COLLATION, while get("LOCALE_SENSITIVE_COLLATION") and get(null) give null.
     */
    public static LUWNewDatabaseCollatingSequenceEnum get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            LUWNewDatabaseCollatingSequenceEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Matches the name exactly and case-sensitively; an unknown name or null gives null.
     */
    public static LUWNewDatabaseCollatingSequenceEnum getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            LUWNewDatabaseCollatingSequenceEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Any value outside 0 to 10 gives null rather than an exception.
     */
    public static LUWNewDatabaseCollatingSequenceEnum get(int value) {
        switch (value) {
        case DEFAULT_VALUE:
            return DEFAULT;
        case SYSTEM_VALUE:
            return SYSTEM;
        case IDENTITY_VALUE:
            return IDENTITY;
        case IDENTITY_16BIT_VALUE:
            return IDENTITY_16BIT;
        case UCA400_NO_VALUE:
            return UCA400_NO;
        case UCA400_LSK_VALUE:
            return UCA400_LSK;
        case UCA400_LTH_VALUE:
            return UCA400_LTH;
        case COMPATIBILITY_VALUE:
            return COMPATIBILITY;
        case NLSCHAR_VALUE:
            return NLSCHAR;
        case LANGUAGE_AWARE_COLLATION_VALUE:
            return LANGUAGE_AWARE_COLLATION;
        case LOCALE_SENSITIVE_COLLATION_VALUE:
            return LOCALE_SENSITIVE_COLLATION;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private LUWNewDatabaseCollatingSequenceEnum(int value, String name, String literal) {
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
     * Returns the literal, not the constant name, which is why get(String) compares literals.
     */
    public String toString() {
        return literal;
    }
}
