package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWImportDELModifierConstant implements Enumerator {
  /**
   * The '<em><b>CHARDEL</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  CHARDEL(0, "CHARDEL", "chardel"), /**
   * The '<em><b>COLDEL</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  COLDEL(1, "COLDEL", "coldel"), /**
   * The '<em><b>DECPT</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  DECPT(2, "DECPT", "decpt"), /**
   * The '<em><b>DEC PLUS BLANK</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  DEC_PLUS_BLANK(3, "DEC_PLUS_BLANK", "decplusblank"), /**
   * The '<em><b>DEL PRIORITY CHAR</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  DEL_PRIORITY_CHAR(4, "DEL_PRIORITY_CHAR", "delprioritychar"), /**
   * The '<em><b>KEEP BLANKS</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  KEEP_BLANKS(5, "KEEP_BLANKS", "keepblanks"), /**
   * The '<em><b>NO CHAR DEL</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  NO_CHAR_DEL(6, "NO_CHAR_DEL", "nochardel"), /**
   * The '<em><b>NO DOUBLE DEL</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  NO_DOUBLE_DEL(7, "NO_DOUBLE_DEL", "nodoubledel");

  /**
   * The '<em><b>CHARDEL</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int CHARDEL_VALUE = 0;

  /**
   * The '<em><b>COLDEL</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int COLDEL_VALUE = 1;

  /**
   * The '<em><b>DECPT</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int DECPT_VALUE = 2;

  /**
   * The '<em><b>DEC PLUS BLANK</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int DEC_PLUS_BLANK_VALUE = 3;

  /**
   * The '<em><b>DEL PRIORITY CHAR</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int DEL_PRIORITY_CHAR_VALUE = 4;

  /**
   * The '<em><b>KEEP BLANKS</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int KEEP_BLANKS_VALUE = 5;

  /**
   * The '<em><b>NO CHAR DEL</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int NO_CHAR_DEL_VALUE = 6;

  /**
   * The '<em><b>NO DOUBLE DEL</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int NO_DOUBLE_DEL_VALUE = 7;

  /**
   * An array of all the '<em><b>DEL MODIFIER CONSTANT</b></em>' enumerators.
   *
   * @generated
   */
  private static final LUWImportDELModifierConstant[] VALUES_ARRAY = new LUWImportDELModifierConstant[] {CHARDEL, COLDEL,
      DECPT, DEC_PLUS_BLANK, DEL_PRIORITY_CHAR, KEEP_BLANKS, NO_CHAR_DEL, NO_DOUBLE_DEL,};

  /**
   * A public read-only list of all the '<em><b>DEL MODIFIER CONSTANT</b></em>' enumerators.
   *
   * @generated
   */
  public static final List<LUWImportDELModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>DEL MODIFIER CONSTANT</b></em>' literal with the specified literal value.
   *
   * @generated
   */
  public static LUWImportDELModifierConstant get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportDELModifierConstant result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>DEL MODIFIER CONSTANT</b></em>' literal with the specified name.
   *
   * @generated
   */
  public static LUWImportDELModifierConstant getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportDELModifierConstant result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>DEL MODIFIER CONSTANT</b></em>' literal with the specified integer value.
   *
   * @generated
   */
  public static LUWImportDELModifierConstant get(int value) {
    switch (value) {
      case CHARDEL_VALUE:
        return CHARDEL;
      case COLDEL_VALUE:
        return COLDEL;
      case DECPT_VALUE:
        return DECPT;
      case DEC_PLUS_BLANK_VALUE:
        return DEC_PLUS_BLANK;
      case DEL_PRIORITY_CHAR_VALUE:
        return DEL_PRIORITY_CHAR;
      case KEEP_BLANKS_VALUE:
        return KEEP_BLANKS;
      case NO_CHAR_DEL_VALUE:
        return NO_CHAR_DEL;
      case NO_DOUBLE_DEL_VALUE:
        return NO_DOUBLE_DEL;
    }
    return null;
  }

  /**
   * Only this class can construct instances.
   *
   * @generated
   */
  private LUWImportDELModifierConstant(int value, String name, String literal) {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   * The integer value of the enumerator.
   *
   * @generated
   */
  private final int value;

  /**
   * The name of the enumerator.
   *
   * @generated
   */
  private final String name;

  /**
   * The literal value of the enumerator.
   *
   * @generated
   */
  private final String literal;

  /**
   * Returns the literal value of the enumerator, which is its string representation.
   *
   * @generated
   */
  @Override
  public String toString() {
    return literal;
  }

  /**
   * Returns the integer value of the enumerator.
   *
   * @generated
   */
  @Override
  public int getValue() {
    return value;
  }

  /**
   * Returns the name of the enumerator.
   *
   * @generated
   */
  @Override
  public String getName() {
    return name;
  }

  /**
   * Returns the literal value of the enumerator, which is its string representation.
   *
   * @generated
   */
  @Override
  public String getLiteral() {
    return literal;
  }

}
