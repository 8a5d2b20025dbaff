/*
 * Defines three validity states, UNKNOWN, VALID and INVALID, as singleton AbstractEnumerator
 * values with int codes 0 to 2 and identical names and literals. Lookups by literal, name or code
 * scan or switch over these three and return null when nothing matches.
 */
package com.ibm.datatools.cac.models.ims.classicIMS;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class ValidStatusType extends AbstractEnumerator
{
    /**
     * Each code equals its literal's index in VALUES_ARRAY, so VALUES.get(1) is VALID_LITERAL.
     */
    public static final int UNKNOWN = 0;

    public static final int VALID = 1;

    public static final int INVALID = 2;

    public static final ValidStatusType UNKNOWN_LITERAL = new ValidStatusType(UNKNOWN, "UNKNOWN", //$NON-NLS-1$
            "UNKNOWN"); //$NON-NLS-1$

    public static final ValidStatusType VALID_LITERAL = new ValidStatusType(VALID, "VALID", "VALID"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final ValidStatusType INVALID_LITERAL = new ValidStatusType(INVALID, "INVALID", //$NON-NLS-1$
            "INVALID"); //$NON-NLS-1$

    private static final ValidStatusType[] VALUES_ARRAY = new ValidStatusType[] {UNKNOWN_LITERAL,
            VALID_LITERAL, INVALID_LITERAL,};

    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Exact, case-sensitive match on the literal via toString(); "VALID" returns VALID_LITERAL
     * while "valid" or null returns null.
     */
    public static ValidStatusType get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            ValidStatusType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    public static ValidStatusType getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            ValidStatusType result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Any code other than 0, 1 or 2, such as 3, returns null.
     */
    public static ValidStatusType get(int value)
    {
        switch(value)
        {
            case UNKNOWN:
                return UNKNOWN_LITERAL;
            case VALID:
                return VALID_LITERAL;
            case INVALID:
                return INVALID_LITERAL;
        }
        return null;
    }

    /**
     * Private, so the three constants are the only instances and == comparison is reliable.
     */
    private ValidStatusType(int value, String name, String literal)
    {
        super(value, name, literal);
    }

} //ValidStatusType
