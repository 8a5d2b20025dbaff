/*
 * Defines the fixed set of SQL column types a copybook element can map to, as an EMF enumerator
 * whose twelve constants each carry an int code, a name and a literal. Callers hold the shared
 * constants and turn stored values back into them through three lookups: by literal text, by name,
 * or by int code. Each lookup returns null when nothing matches. The int codes serve both as
 * switch labels and as positions in the ordered value list, so adding a type means adding a code,
 * a constant, an array entry and a switch case together.
 */
package com.ibm.datatools.cac.models.cobol.classicCobol;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.ClassicCobolPackage#getSqlDataType()
  */
public final class SqlDataType extends AbstractEnumerator
{
    /**
     * Codes run from 0 to 11 without gaps, and VALUES_ARRAY lists the constants in the same order,
     * so each code also equals its constant's index in that array.
     */
    public static final int SQL_CHAR = 0;
    public static final int SQL_VARCHAR = 1;
    public static final int SQL_GRAPHIC = 2;
    public static final int SQL_VARGRAPHIC = 3;
    public static final int SQL_DECIMAL = 4;
    public static final int SQL_REAL = 5;
    public static final int SQL_INTEGER = 6;
    public static final int SQL_DOUBLE = 7;
    public static final int SQL_SMALLINT = 8;
    public static final int SQL_LVARGRAPHIC = 9;
    public static final int SQL_LVARCHAR = 10;
    public static final int SQL_BINARY = 11;

    /**
     * Name and literal are the same string for every constant, so get(String) and getByName
     * resolve a given text to the same constant.
     */
    public static final SqlDataType SQL_CHAR_LITERAL = new SqlDataType(SQL_CHAR, "SQL_CHAR", "SQL_CHAR"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final SqlDataType SQL_VARCHAR_LITERAL = new SqlDataType(1, "SQL_VARCHAR", "SQL_VARCHAR"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final SqlDataType SQL_GRAPHIC_LITERAL = new SqlDataType(SQL_GRAPHIC, "SQL_GRAPHIC", "SQL_GRAPHIC"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final SqlDataType SQL_VARGRAPHIC_LITERAL = new SqlDataType(SQL_VARGRAPHIC, "SQL_VARGRAPHIC", "SQL_VARGRAPHIC"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final SqlDataType SQL_DECIMAL_LITERAL = new SqlDataType(SQL_DECIMAL, "SQL_DECIMAL", "SQL_DECIMAL"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final SqlDataType SQL_REAL_LITERAL = new SqlDataType(SQL_REAL, "SQL_REAL", "SQL_REAL"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final SqlDataType SQL_INTEGER_LITERAL = new SqlDataType(SQL_INTEGER, "SQL_INTEGER", "SQL_INTEGER"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final SqlDataType SQL_DOUBLE_LITERAL = new SqlDataType(SQL_DOUBLE, "SQL_DOUBLE", "SQL_DOUBLE"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final SqlDataType SQL_SMALLINT_LITERAL = new SqlDataType(SQL_SMALLINT, "SQL_SMALLINT", "SQL_SMALLINT"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final SqlDataType SQL_LVARGRAPHIC_LITERAL = new SqlDataType(SQL_LVARGRAPHIC, "SQL_LVARGRAPHIC", "SQL_LVARGRAPHIC"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final SqlDataType SQL_LVARCHAR_LITERAL = new SqlDataType(SQL_LVARCHAR, "SQL_LVARCHAR", "SQL_LVARCHAR"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final SqlDataType SQL_BINARY_LITERAL = new SqlDataType(SQL_BINARY, "SQL_BINARY", "SQL_BINARY"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Backs both the string lookups and VALUES, so a constant left out of this array can never be
     * found by text.
     */
    private static final SqlDataType[] VALUES_ARRAY =
        new SqlDataType[]
        {
            SQL_CHAR_LITERAL,
            SQL_VARCHAR_LITERAL,
            SQL_GRAPHIC_LITERAL,
            SQL_VARGRAPHIC_LITERAL,
            SQL_DECIMAL_LITERAL,
            SQL_REAL_LITERAL,
            SQL_INTEGER_LITERAL,
            SQL_DOUBLE_LITERAL,
            SQL_SMALLINT_LITERAL,
            SQL_LVARGRAPHIC_LITERAL,
            SQL_LVARCHAR_LITERAL,
            SQL_BINARY_LITERAL
        };

    /**
     * A read-only view of the constants in code order; any attempt to add or remove entries throws
     * UnsupportedOperationException.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Sql Data Type</b></em>' literal with the specified literal value.
  * 
  */
    public static SqlDataType get(String literal)
    {
        // Scans all twelve entries and compares against toString(), which AbstractEnumerator
        // returns as the literal; equals is case-sensitive, so "SQL_CHAR" yields SQL_CHAR_LITERAL
        // while "sql_char" or null yields null.
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            SqlDataType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    } // end method get()

    /**
      * Returns the '<em><b>Sql Data Type</b></em>' literal with the specified name.
  * 
  */
    public static SqlDataType getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            SqlDataType result = VALUES_ARRAY[i];
            // Matches on the name rather than the literal, with the same first-match scan and null
            // result when nothing matches.
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    } // end method getByName()

    /**
      * Returns the '<em><b>Sql Data Type</b></em>' literal with the specified integer value.
  * 
  */
    public static SqlDataType get(int value)
    {
        // Any code outside 0 to 11, such as 12 or -1, falls through every case and yields null
        // rather than an exception.
        switch (value)
        {
            case SQL_CHAR:
                return SQL_CHAR_LITERAL;
            case SQL_VARCHAR:
                return SQL_VARCHAR_LITERAL;
            case SQL_GRAPHIC:
                return SQL_GRAPHIC_LITERAL;
            case SQL_VARGRAPHIC:
                return SQL_VARGRAPHIC_LITERAL;
            case SQL_DECIMAL:
                return SQL_DECIMAL_LITERAL;
            case SQL_REAL:
                return SQL_REAL_LITERAL;
            case SQL_INTEGER:
                return SQL_INTEGER_LITERAL;
            case SQL_DOUBLE:
                return SQL_DOUBLE_LITERAL;
            case SQL_SMALLINT:
                return SQL_SMALLINT_LITERAL;
            case SQL_LVARGRAPHIC:
                return SQL_LVARGRAPHIC_LITERAL;
            case SQL_LVARCHAR:
                return SQL_LVARCHAR_LITERAL;
            case SQL_BINARY:
                return SQL_BINARY_LITERAL;
        }
        return null;
    } // end method get()

    /**
     * Only this class can construct instances.
  * 
  */
    private SqlDataType(int value, String name, String literal)
    {
        // Private, so the twelve constants above are the only instances that callers can obtain.
        super(value, name, literal);
    } // end constructor SqlDataType

} // enum SqlDataType
