package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * This enumeration represents the file modifiers applicable only to asc and del formatted files.
 * The enumeration literals correspond to all the possible file modifiers applicable to data files
 * within asc or del format. 
 * 
 */

public enum LUWImportLoadASCDELModifierConstant implements Enumerator {
  /**
   * The 'CODEPAGE</em>' literal.
   * <p>
   *
   */
  CODEPAGE(0, "CODEPAGE", "codepage"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'IMPLIED_DECIMAL' literal.
   * <p>
   *
   */
  IMPLIED_DECIMAL(1, "IMPLIED_DECIMAL", "implieddecimal"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'DATE_FORMAT</em>' literal.
   * <p>
   *
   */
  DATE_FORMAT(2, "DATE_FORMAT", "dateformat"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'TIME_FORMAT</em>' literal.
   * <p>
   *
   */
  TIME_FORMAT(3, "TIME_FORMAT", "timeformat"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'TIMESTAMP_FORMAT</em>' literal.
   * <p>
   *
   */
  TIMESTAMP_FORMAT(4, "TIMESTAMP_FORMAT", "timestampformat"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'USE_GRAPHIC_CODEPAGE</em>' literal.
   * <p>
   *
   */
  USE_GRAPHIC_CODEPAGE(5, "USE_GRAPHIC_CODEPAGE", "usegraphiccodepage"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'CODEPAGE</em>' literal.  CODEPAGE = 0
   * <p>
   *
   */
  public static final int CODEPAGE_VALUE = 0;

  /**
   * The 'IMPLIED_DECIMAL</em>' literal.   IMPLIED_DECIMAL = 1
   * <p>
   *
   */
  public static final int IMPLIED_DECIMAL_VALUE = 1;

  /**
   * The 'DATE_FORMAT</em>' literal.  DATE_FORMAT = 2
   * <p>
   *
   */
  public static final int DATE_FORMAT_VALUE = 2;

  /**
   * The 'TIME_FORMAT</em>' literal.  TIME_FORMAT = 3
   * <p>
   *
   */
  public static final int TIME_FORMAT_VALUE = 3;

  /**
   * The 'TIMESTAMP_FORMAT' literal.  TIMESTAMP_FORMAT =4
   * <p>
   *
   */
  public static final int TIMESTAMP_FORMAT_VALUE = 4;

  /**
   * The 'USE_GRAPHIC_CODEPAGE' literal.  USE_GRAPHIC_CODEPAGE = 5
   * <p>
   *
   */
  public static final int USE_GRAPHIC_CODEPAGE_VALUE = 5;

  /**
   * An array of all the enumeration literals that are applicable to asc and del formatted files.
   * <p>
   *
   */
  private static final LUWImportLoadASCDELModifierConstant[] VALUES_ARRAY =
    new LUWImportLoadASCDELModifierConstant[] {
      CODEPAGE,
      IMPLIED_DECIMAL,
      DATE_FORMAT,
      TIME_FORMAT,
      TIMESTAMP_FORMAT,
      USE_GRAPHIC_CODEPAGE,
    };

  /**
   * A public read-only list of all the enumeration literals.
   * <p>
   *
   */
  public static final List<LUWImportLoadASCDELModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the enumeration literal with the specified literal value.
   * <p>
   *
   */
  public static LUWImportLoadASCDELModifierConstant get(String literal) {
    // Matches the lowercase literal through toString(), case-sensitively. For example,
    // get("dateformat") gives DATE_FORMAT, while get("DATE_FORMAT") gives null. A null argument
    // returns null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportLoadASCDELModifierConstant result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the enumeration literal with the specified name.
   * <p>
   *
   */
  public static LUWImportLoadASCDELModifierConstant getByName(String name) {
    // Matches the uppercase name with underscores. For example, getByName("USE_GRAPHIC_CODEPAGE")
    // gives USE_GRAPHIC_CODEPAGE, but getByName("usegraphiccodepage") gives null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportLoadASCDELModifierConstant result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the enumeration literal with the specified integer value.
   * <p>
   *
   */
  public static LUWImportLoadASCDELModifierConstant get(int value) {
    // Each case must match the value passed to the constructor; any integer outside 0 to 5 returns
    // null.
    switch (value) {
      case CODEPAGE_VALUE: return CODEPAGE;
      case IMPLIED_DECIMAL_VALUE: return IMPLIED_DECIMAL;
      case DATE_FORMAT_VALUE: return DATE_FORMAT;
      case TIME_FORMAT_VALUE: return TIME_FORMAT;
      case TIMESTAMP_FORMAT_VALUE: return TIMESTAMP_FORMAT;
      case USE_GRAPHIC_CODEPAGE_VALUE: return USE_GRAPHIC_CODEPAGE;
    }
    return null;	
  }

  /**
   * Only this class can construct instances.
   * <p>
   *
   */
  private LUWImportLoadASCDELModifierConstant(int value, String name, String literal) {
    // Name and literal differ in case and underscores, so callers must use the lookup that matches
    // the form they hold. The VALUE constants and the switch must follow the integer given here.
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   * The enumeration literal's integer value.
   * <p>
   *
   */
  private final int value;

  /**
   * The enumeration literal's name.
   * <p>
   *
   */
  private final String name;

  /**
   * The enumeration literal's literal.
   * <p>
   *
   */
  private final String literal;

  /**
   * Returns the enumeration literal's integer value.
   * <p>
   *
   */
  public int getValue() {
    return value;
  }

  /**
   * Returns the enumeration literal's name.
   * <p>
   *
   */
  public String getName() {
    return name;
  }

  /**
   * Returns the enumeration literal's literal.
   * <p>
   *
   */
  public String getLiteral() {
    return literal;
  }

  /**
   * Returns the literal value of the enumerator.
   * <p>
   *
   */
  @Override
  public String toString() {
    // The literal is the lowercase modifier text, and get(String) depends on this returning it
    // unchanged.
    return literal;
  }
}
