package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * This enumeration represents the file modifiers applicable only to asc formatted files.
 * The enumeration literals correspond to all the possible file modifiers applicable to data files
 * within asc format. 
 * 
 */

public enum LUWImportLoadASCModifierConstant implements Enumerator {
  /**
   * The 'NO_CHECK_LENGTHS</em>' literal.
   * <p>
   *
   */
  NO_CHECK_LENGTHS(0, "NO_CHECK_LENGTHS", "nochecklengths"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'NULLINDCHAR' literal.
   * <p>
   *
   */
  NULLINDCHAR(1, "NULLINDCHAR", "nullindchar"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'RECLEN</em>' literal.
   * <p>
   *
   */
  RECLEN(2, "RECLEN", "reclen"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'STRIPTBLANKS</em>' literal.
   * <p>
   *
   */
  STRIPTBLANKS(3, "STRIPTBLANKS", "striptblanks"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'STRIPTNULLS</em>' literal.
   * <p>
   *
   */
  STRIPTNULLS(4, "STRIPTNULLS", "striptnulls"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'NO_CHECK_LENGTHS</em>' literal.  NO_CHECK_LENGTHS = 0
   * <p>
   *
   */
  public static final int NO_CHECK_LENGTHS_VALUE = 0;

  /**
   * The 'NULLINDCHAR</em>' literal.   NULLINDCHAR = 1
   * <p>
   *
   */
  public static final int NULLINDCHAR_VALUE = 1;

  /**
   * The 'RECLEN</em>' literal.  RECLEN = 2
   * <p>
   *
   */
  public static final int RECLEN_VALUE = 2;

  /**
   * The 'STRIPTBLANKS</em>' literal.  STRIPTBLANKS = 3
   * <p>
   *
   */
  public static final int STRIPTBLANKS_VALUE = 3;

  /**
   * The 'STRIPTNULLS</em>' literal.  STRIPTNULLS =4
   * <p>
   *
   */
  public static final int STRIPTNULLS_VALUE = 4;

  /**
   * An array of all the enumeration literals that are applicable to asc formatted files.
   * <p>
   *
   */
  private static final LUWImportLoadASCModifierConstant[] VALUES_ARRAY =
    new LUWImportLoadASCModifierConstant[] {
      NO_CHECK_LENGTHS,
      NULLINDCHAR,
      RECLEN,
      STRIPTBLANKS,
      STRIPTNULLS,
    };

  /**
   * A public read-only list of all the enumeration literals.
   * <p>
   *
   */
  public static final List<LUWImportLoadASCModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the enumeration literal with the specified literal value.
   * <p>
   *
   */
  public static LUWImportLoadASCModifierConstant get(String literal) {
    // Matches the lowercase literal through toString(), case-sensitively. For example,
    // get("nochecklengths") gives NO_CHECK_LENGTHS, while get("NO_CHECK_LENGTHS") gives null. A
    // null argument returns null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportLoadASCModifierConstant result = VALUES_ARRAY[i];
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
  public static LUWImportLoadASCModifierConstant getByName(String name) {
    // Matches the uppercase name, underscores included. For example, getByName("RECLEN") gives
    // RECLEN, but getByName("reclen") gives null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportLoadASCModifierConstant result = VALUES_ARRAY[i];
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
  public static LUWImportLoadASCModifierConstant get(int value) {
    // Each case must match the value passed to the constructor; any integer outside 0 to 4 returns
    // null.
    switch (value) {
      case NO_CHECK_LENGTHS_VALUE: return NO_CHECK_LENGTHS;
      case NULLINDCHAR_VALUE: return NULLINDCHAR;
      case RECLEN_VALUE: return RECLEN;
      case STRIPTBLANKS_VALUE: return STRIPTBLANKS;
      case STRIPTNULLS_VALUE: return STRIPTNULLS;
    }
    return null;	
  }

  /**
   * Only this class can construct instances.
   * <p>
   *
   */
  private LUWImportLoadASCModifierConstant(int value, String name, String literal) {
    // Name and literal differ in case and underscores, so the two string lookups are not
    // interchangeable. The VALUE constants and the switch must follow the integer given here.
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
