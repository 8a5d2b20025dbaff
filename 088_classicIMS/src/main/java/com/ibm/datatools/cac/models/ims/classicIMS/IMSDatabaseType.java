/*
 * Defines a closed set of nine IMS database type values as singletons on EMF's AbstractEnumerator,
 * each carrying an int value, a name and a literal, with lookups by literal string, by name and by
 * int. Because the constructor is private, these nine objects are the only instances, so callers
 * can compare them with ==. Every lookup returns null rather than throwing when nothing matches.
 */
package com.ibm.datatools.cac.models.ims.classicIMS;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class IMSDatabaseType extends AbstractEnumerator
{
    /**
     * The int codes run 0 to 8 and equal each literal's position in VALUES_ARRAY, so
     * VALUES.get(code) and get(code) return the same object.
     */
    public static final int HIDAM = 0;

    public static final int HDAM = 1;

    public static final int DEDB = 2;

    public static final int HSAM = 3;

    public static final int LOGICAL = 4;

    public static final int INDEX = 5;

    public static final int PSINDEX = 6;

    public static final int SHISAM = 7;

    public static final int OTHER = 8;

    public static final IMSDatabaseType HIDAM_LITERAL = new IMSDatabaseType(HIDAM, "HIDAM", "HIDAM"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final IMSDatabaseType HDAM_LITERAL = new IMSDatabaseType(HDAM, "HDAM", "HDAM"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final IMSDatabaseType DEDB_LITERAL = new IMSDatabaseType(DEDB, "DEDB", "DEDB"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final IMSDatabaseType HSAM_LITERAL = new IMSDatabaseType(HSAM, "HSAM", "HSAM"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final IMSDatabaseType LOGICAL_LITERAL = new IMSDatabaseType(LOGICAL, "LOGICAL", "LOGICAL"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final IMSDatabaseType INDEX_LITERAL = new IMSDatabaseType(INDEX, "INDEX", "INDEX"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final IMSDatabaseType PSINDEX_LITERAL = new IMSDatabaseType(PSINDEX, "PSINDEX", //$NON-NLS-1$
            "PSINDEX"); //$NON-NLS-1$

    public static final IMSDatabaseType SHISAM_LITERAL = new IMSDatabaseType(SHISAM, "SHISAM", //$NON-NLS-1$
            "SHISAM"); //$NON-NLS-1$

    public static final IMSDatabaseType OTHER_LITERAL = new IMSDatabaseType(OTHER, "OTHER", "OTHER"); //$NON-NLS-1$ //$NON-NLS-2$

    private static final IMSDatabaseType[] VALUES_ARRAY = new IMSDatabaseType[] {HIDAM_LITERAL,
            HDAM_LITERAL, DEDB_LITERAL, HSAM_LITERAL, LOGICAL_LITERAL, INDEX_LITERAL,
            PSINDEX_LITERAL, SHISAM_LITERAL, OTHER_LITERAL,};

    /**
     * A read-only view over VALUES_ARRAY; add or set calls on it throw
     * UnsupportedOperationException.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Scans all nine entries comparing toString(), which AbstractEnumerator gives as the literal;
     * the match is exact and case-sensitive, so "HDAM" finds HDAM_LITERAL but "hdam" or null
     * yields null.
     */
    public static IMSDatabaseType get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            IMSDatabaseType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Same scan against getName(); since every name here equals its literal, getByName and
     * get(String) return the same result for any input.
     */
    public static IMSDatabaseType getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            IMSDatabaseType result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Codes outside 0 to 8, such as 9 or -1, fall through the switch to null.
     */
    public static IMSDatabaseType get(int value)
    {
        switch(value)
        {
            case HIDAM:
                return HIDAM_LITERAL;
            case HDAM:
                return HDAM_LITERAL;
            case DEDB:
                return DEDB_LITERAL;
            case HSAM:
                return HSAM_LITERAL;
            case LOGICAL:
                return LOGICAL_LITERAL;
            case INDEX:
                return INDEX_LITERAL;
            case PSINDEX:
                return PSINDEX_LITERAL;
            case SHISAM:
                return SHISAM_LITERAL;
            case OTHER:
                return OTHER_LITERAL;
        }
        return null;
    }

    private IMSDatabaseType(int value, String name, String literal)
    {
        super(value, name, literal);
    }

} //IMSDatabaseType
