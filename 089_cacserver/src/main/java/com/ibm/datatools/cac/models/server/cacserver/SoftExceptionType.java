package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Soft Exception Type</b></em>',
 * and utility methods for working with them.
 */
public final class SoftExceptionType extends AbstractEnumerator
{
    /**
     * The '<em><b>ENABLED</b></em>' literal value.
     * @see #ENABLED_LITERAL
     */
    public static final int ENABLED = 0;

    /**
     * The '<em><b>DISABLED</b></em>' literal value.
     * @see #DISABLED_LITERAL
     */
    public static final int DISABLED = 1;

    /**
     * The '<em><b>ENABLED</b></em>' literal object.
     * @see #ENABLED
     */
    public static final SoftExceptionType ENABLED_LITERAL = new SoftExceptionType(ENABLED, "ENABLED", "ENABLED");

    /**
     * The '<em><b>DISABLED</b></em>' literal object.
     * @see #DISABLED
     */
    public static final SoftExceptionType DISABLED_LITERAL = new SoftExceptionType(DISABLED, "DISABLED", "DISABLED");

    /**
     * An array of all the '<em><b>Soft Exception Type</b></em>' enumerators.
     */
    private static final SoftExceptionType[] VALUES_ARRAY =
        new SoftExceptionType[] 
        {
            ENABLED_LITERAL,
            DISABLED_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>Soft Exception Type</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Soft Exception Type</b></em>' literal with the specified literal value.
     */
    public static SoftExceptionType get(String literal)
    {
        // Compares against toString, which holds the literal. Null or an unrecognised literal
        // returns null rather than a default.
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            SoftExceptionType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Soft Exception Type</b></em>' literal with the specified name.
     */
    public static SoftExceptionType getByName(String name)
    {
        // Lookup by name. For ENABLED and DISABLED the name and literal are the same text, so this
        // agrees with get(String).
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            SoftExceptionType result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Soft Exception Type</b></em>' literal with the specified integer value.
     */
    public static SoftExceptionType get(int value)
    {
        // Only 0 (ENABLED) and 1 (DISABLED) are mapped; any other value returns null instead of
        // throwing.
        switch (value)
        {
            case ENABLED: return ENABLED_LITERAL;
            case DISABLED: return DISABLED_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private SoftExceptionType(int value, String name, String literal)
    {
        // No other instances can exist, so the literals can be compared with == as they are
        // elsewhere in the model.
        super(value, name, literal);
    }

} //SoftExceptionType
