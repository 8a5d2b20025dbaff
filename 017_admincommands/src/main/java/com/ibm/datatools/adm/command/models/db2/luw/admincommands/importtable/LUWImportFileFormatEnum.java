package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWImportFileFormatEnum implements Enumerator {
  /**
   * The '<em><b>DEL</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  DEL(0, "DEL", "DEL"), /**
   * The '<em><b>ASC</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  ASC(1, "ASC", "ASC"), /**
   * The '<em><b>IXF</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  IXF(2, "IXF", "IXF"), /**
   * The '<em><b>WSF</b></em>' literal object.
   *
   * @generated
   * @ordered
   */
  WSF(3, "WSF", "WSF");

  /**
   * The '<em><b>DEL</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int DEL_VALUE = 0;

  /**
   * The '<em><b>ASC</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int ASC_VALUE = 1;

  /**
   * The '<em><b>IXF</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int IXF_VALUE = 2;

  /**
   * The '<em><b>WSF</b></em>' literal value.
   *
   * @generated
   * @ordered
   */
  public static final int WSF_VALUE = 3;

  /**
   * An array of all the '<em><b>FILE FORMAT ENUM</b></em>' enumerators.
   *
   * @generated
   */
  private static final LUWImportFileFormatEnum[] VALUES_ARRAY = new LUWImportFileFormatEnum[] {DEL, ASC, IXF, WSF,};

  /**
   * A public read-only list of all the '<em><b>FILE FORMAT ENUM</b></em>' enumerators.
   *
   * @generated
   */
  public static final List<LUWImportFileFormatEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>FILE FORMAT ENUM</b></em>' literal with the specified literal value.
   *
   * @generated
   */
  public static LUWImportFileFormatEnum get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportFileFormatEnum result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>FILE FORMAT ENUM</b></em>' literal with the specified name.
   *
   * @generated
   */
  public static LUWImportFileFormatEnum getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      LUWImportFileFormatEnum result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>FILE FORMAT ENUM</b></em>' literal with the specified integer value.
   *
   * @generated
   */
  public static LUWImportFileFormatEnum get(int value) {
    switch (value) {
      case DEL_VALUE:
        return DEL;
      case ASC_VALUE:
        return ASC;
      case IXF_VALUE:
        return IXF;
      case WSF_VALUE:
        return WSF;
    }
    return null;
  }

  /**
   * Only this class can construct instances.
   *
   * @generated
   */
  private LUWImportFileFormatEnum(int value, String name, String literal) {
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
