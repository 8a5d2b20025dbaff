package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Repl Mode Type</b></em>',
 * and utility methods for working with them.
 */
public final class ReplModeType extends AbstractEnumerator
{
    /**
     * The '<em><b>REFRESH</b></em>' literal value.
     * @see #REFRESH_LITERAL
     */
    public static final int REFRESH = 0;

    /**
     * The '<em><b>REPLICATE</b></em>' literal value.
     * @see #REPLICATE_LITERAL
     */
    public static final int REPLICATE = 1;

    /**
     * The '<em><b>REFRESH</b></em>' literal object.
     * @see #REFRESH
     */
    public static final ReplModeType REFRESH_LITERAL = new ReplModeType(REFRESH, "REFRESH", "REFRESH");

    /**
     * The '<em><b>REPLICATE</b></em>' literal object.
     * @see #REPLICATE
     */
    public static final ReplModeType REPLICATE_LITERAL = new ReplModeType(REPLICATE, "REPLICATE", "REPLICATE");

    /**
     * An array of all the '<em><b>Repl Mode Type</b></em>' enumerators.
     */
    private static final ReplModeType[] VALUES_ARRAY =
        new ReplModeType[] 
        {
            REFRESH_LITERAL,
            REPLICATE_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>Repl Mode Type</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Repl Mode Type</b></em>' literal with the specified literal value.
     */
    public static ReplModeType get(String literal)
    {
        // Matches on the literal string, not the name; the first match wins and any unknown or
        // null literal yields null. For this type the name and literal are both "REFRESH" or
        // "REPLICATE", so get and getByName agree.
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            ReplModeType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Repl Mode Type</b></em>' literal with the specified name.
     */
    public static ReplModeType getByName(String name)
    {
        // Matches on the name. A null name is never equal to a stored name, so it falls through to
        // null instead of throwing.
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            ReplModeType result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Repl Mode Type</b></em>' literal with the specified integer value.
     */
    public static ReplModeType get(int value)
    {
        // Only 0 (REFRESH) and 1 (REPLICATE) map to a literal; every other int returns null, so
        // callers must check the result.
        switch (value)
        {
            case REFRESH: return REFRESH_LITERAL;
            case REPLICATE: return REPLICATE_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private ReplModeType(int value, String name, String literal)
    {
        // The private constructor keeps the two static literals as the only instances, which is
        // what lets callers compare by reference.
        super(value, name, literal);
    }

} //ReplModeType
