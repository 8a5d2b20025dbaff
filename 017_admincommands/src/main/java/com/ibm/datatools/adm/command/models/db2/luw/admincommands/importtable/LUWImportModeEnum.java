package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWImportModeEnum implements Enumerator {
  /**
   * The '<em><b>INSERT</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  INSERT(0, "INSERT", "INSERT"), /**
   * The '<em><b>INSERT UPDATE</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  INSERT_UPDATE(1, "INSERT_UPDATE", "INSERT_UPDATE"), /**
   * The '<em><b>REPLACE</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  REPLACE(2, "REPLACE", "REPLACE"), /**
   * The '<em><b>REPLACE CREATE</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  REPLACE_CREATE(3, "REPLACE_CREATE", "REPLACE_CREATE"), /**
   * The '<em><b>CREATE</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  CREATE(4, "CREATE", "CREATE");

  /**
   * The '<em><b>INSERT</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int INSERT_VALUE = 0;

  /**
   * The '<em><b>INSERT UPDATE</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int INSERT_UPDATE_VALUE = 1;

  /**
   * The '<em><b>REPLACE</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int REPLACE_VALUE = 2;

  /**
   * The '<em><b>REPLACE CREATE</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int REPLACE_CREATE_VALUE = 3;

  /**
   * The '<em><b>CREATE</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int CREATE_VALUE = 4;

  /**
   * An array of all the '<em><b>MODE ENUM</b></em>' enumerators.
   *
   * @generated
   */
  private static final LUWImportModeEnum[] VALUES_ARRAY = new LUWImportModeEnum[] {INSERT, INSERT_UPDATE, REPLACE,
      REPLACE_CREATE, CREATE,};

  /**
   * A public read-only list of all the '<em><b>MODE ENUM</b></em>' enumerators.
   *
   * @generated
   */
  public static final List<LUWImportModeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>MODE ENUM</b></em>' literal with the specified literal value.
   *
   * @generated
   */
  public static LUWImportModeEnum get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportModeEnum result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>MODE ENUM</b></em>' literal with the specified name.
   *
   * @generated
   */
  public static LUWImportModeEnum getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportModeEnum result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>MODE ENUM</b></em>' literal with the specified integer value.
   *
   * @generated
   */
  public static LUWImportModeEnum get(int value) {
    switch (value) {
      case INSERT_VALUE:
        return INSERT;
      case INSERT_UPDATE_VALUE:
        return INSERT_UPDATE;
      case REPLACE_VALUE:
        return REPLACE;
      case REPLACE_CREATE_VALUE:
        return REPLACE_CREATE;
      case CREATE_VALUE:
        return CREATE;
    }
    return null;
  }

  /**
   * Only this class can construct instances.
   *
   * @generated
   */
  private LUWImportModeEnum(int value, String name, String literal) {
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
