package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * This enumeration represents the file modifiers applicable only to del formatted files.
 * The enumeration literals correspond to all the possible file modifiers applicable to data files
 * within del format. 
 * 
 */

public enum LUWImportLoadDELModifierConstant implements Enumerator {
  /**
   * The 'CHARDEL</em>' literal.
   * <p>
   *
   */
  CHARDEL(0, "CHARDEL", "chardel"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'COLDEL' literal.
   * <p>
   *
   */
  COLDEL(1, "COLDEL", "coldel"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'DECPT</em>' literal.
   * <p>
   *
   */
  DECPT(2, "DECPT", "decpt"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'NO_CHAR_DEL</em>' literal.
   * <p>
   *
   */
  NO_CHAR_DEL(3, "NO_CHAR_DEL", "nochardel"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'NO_DOUBLE_DEL</em>' literal.
   * <p>
   *
   */
  NO_DOUBLE_DEL(4, "NO_DOUBLE_DEL", "nodoubledel"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'DEC_PLUS_BLANK</em>' literal.
   * <p>
   *
   */
  DEC_PLUS_BLANK(5, "DEC_PLUS_BLANK", "decplusblank"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'DEL_PRIORITY_CHAR</em>' literal.
   * <p>
   *
   */
  DEL_PRIORITY_CHAR(6, "DEL_PRIORITY_CHAR", "delprioritychar"), //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'KEEP_BLANKS</em>' literal.
   * <p>
   *
   */
  KEEP_BLANKS(7, "KEEP_BLANKS", "keepblanks"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The 'CHARDEL</em>' literal.  CHARDEL = 0
   * <p>
   *
   */
  public static final int CHARDEL_VALUE = 0;

  /**
   * The 'COLDEL</em>' literal.   COLDEL = 1
   * <p>
   *
   */
  public static final int COLDEL_VALUE = 1;

  /**
   * The 'DECPT</em>' literal.  DECPT = 2
   * <p>
   *
   */
  public static final int DECPT_VALUE = 2;

  /**
   * The 'NO_CHAR_DEL</em>' literal.  NO_CHAR_DEL = 3
   * <p>
   *
   */
  public static final int NO_CHAR_DEL_VALUE = 3;

  /**
   * The 'NO_DOUBLE_DEL</em>' literal.  NO_DOUBLE_DEL =4
   * <p>
   *
   */
  public static final int NO_DOUBLE_DEL_VALUE = 4;

  /**
   * The 'DEC_PLUS_BLANK</em>' literal.  DEC_PLUS_BLANK = 5
   * <p>
   *
   */
  public static final int DEC_PLUS_BLANK_VALUE = 5;

  /**
   * The 'DEL_PRIORITY_CHAR</em>' literal.  DEL_PRIORITY_CHAR = 6
   * <p>
   *
   */
  public static final int DEL_PRIORITY_CHAR_VALUE = 6;

  /**
   * The 'KEEP_BLANKS</em>' literal.  KEEP_BLANKS = 7
   * <p>
   *
   */
  public static final int KEEP_BLANKS_VALUE = 7;

  /**
   * An array of all the enumeration literals that are applicable to del formatted files.
   * <p>
   *
   */
  private static final LUWImportLoadDELModifierConstant[] VALUES_ARRAY =
    new LUWImportLoadDELModifierConstant[] {
      CHARDEL,
      COLDEL,
      DECPT,
      NO_CHAR_DEL,
      NO_DOUBLE_DEL,
      DEC_PLUS_BLANK,
      DEL_PRIORITY_CHAR,
      KEEP_BLANKS,
    };

  /**
   * A public read-only list of all the enumeration literals.
   * <p>
   *
   */
  public static final List<LUWImportLoadDELModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the enumeration literal with the specified literal value.
   * <p>
   *
   */
  public static LUWImportLoadDELModifierConstant get(String literal) {
    // Matches the lowercase literal through toString(), case-sensitively. For example,
    // get("delprioritychar") gives DEL_PRIORITY_CHAR, while get("DEL_PRIORITY_CHAR") gives null. A
    // null argument returns null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportLoadDELModifierConstant result = VALUES_ARRAY[i];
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
  public static LUWImportLoadDELModifierConstant getByName(String name) {
    // Matches the uppercase name, underscores included. For example, getByName("NO_CHAR_DEL")
    // gives NO_CHAR_DEL, but getByName("nochardel") gives null. Even names without underscores
    // differ in case, so getByName("chardel") gives null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportLoadDELModifierConstant result = VALUES_ARRAY[i];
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
  public static LUWImportLoadDELModifierConstant get(int value) {
    // Each case must match the value passed to the constructor; any integer outside 0 to 7 returns
    // null.
    switch (value) {
      case CHARDEL_VALUE: return CHARDEL;
      case COLDEL_VALUE: return COLDEL;
      case DECPT_VALUE: return DECPT;
      case NO_CHAR_DEL_VALUE: return NO_CHAR_DEL;
      case NO_DOUBLE_DEL_VALUE: return NO_DOUBLE_DEL;
      case DEC_PLUS_BLANK_VALUE: return DEC_PLUS_BLANK;
      case DEL_PRIORITY_CHAR_VALUE: return DEL_PRIORITY_CHAR;
      case KEEP_BLANKS_VALUE: return KEEP_BLANKS;
    }
    return null;	
  }

  /**
   * Only this class can construct instances.
   * <p>
   *
   */
  private LUWImportLoadDELModifierConstant(int value, String name, String literal) {
    // Name and literal differ in case and often in underscores, so the two string lookups are not
    // interchangeable. The VALUE constants, the VALUES_ARRAY order and the switch must follow the
    // integer given here.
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
