package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Names and literals differ. For example, _12 has the name "_12" and the literal "1.2".
 * get(String) expects "1.2", while getByName and Enum.valueOf expect "_12".
 */
public enum QQueryListVersion implements Enumerator
{
  /**
   * The integer value is the position in declaration order, from 0 for "1.0" up to 4 for "1.4". It
   * is set from this argument, not from ordinal().
   */
  _10(0, "_10", "1.0"),

  _11(1, "_11", "1.1"),

  _12(2, "_12", "1.2"),

  _13(3, "_13", "1.3"),

  _14(4, "_14", "1.4");

  /**
   * The '<em><b>1.0</b></em>' literal value.
   * @see #_10
   */
  public static final int _10_VALUE = 0;

  /**
   * The '<em><b>1.1</b></em>' literal value.
   * @see #_11
   */
  public static final int _11_VALUE = 1;

  /**
   * The '<em><b>1.2</b></em>' literal value.
   * @see #_12
   */
  public static final int _12_VALUE = 2;

  /**
   * The '<em><b>1.3</b></em>' literal value.
   * @see #_13
   */
  public static final int _13_VALUE = 3;

  /**
   * The '<em><b>1.4</b></em>' literal value.
   * @see #_14
   */
  public static final int _14_VALUE = 4;

  /**
   * An array of all the '<em><b>QQuery List Version</b></em>' enumerators.
   */
  private static final QQueryListVersion[] VALUES_ARRAY =
    new QQueryListVersion[]
    {
      _10,
      _11,
      _12,
      _13,
      _14,
    };

  /**
   * A public read-only list of all the '<em><b>QQuery List Version</b></em>' enumerators.
   */
  public static final List<QQueryListVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>QQuery List Version</b></em>' literal with the specified literal value.
   */
  public static QQueryListVersion get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      QQueryListVersion result = VALUES_ARRAY[i];
      // toString returns the literal, so this compares against text like "1.0" rather than the
      // constant name. No match, including a null argument, gives null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>QQuery List Version</b></em>' literal with the specified name.
   */
  public static QQueryListVersion getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      QQueryListVersion result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>QQuery List Version</b></em>' literal with the specified integer value.
   */
  public static QQueryListVersion get(int value)
  {
    // Any value outside 0 to 4 returns null, so callers must check the result.
    switch (value)
    {
      case _10_VALUE: return _10;
      case _11_VALUE: return _11;
      case _12_VALUE: return _12;
      case _13_VALUE: return _13;
      case _14_VALUE: return _14;
    }
    return null;
  }

  /**
   * Returns the name of the enumerator.
   */
  public String getName()
  {
    return name;
  }

  /**
   * The integer value of the enumerator.
   */
  private final int value;

  /**
   * The name of the enumerator.
   */
  private final String name;

  /**
   * The literal of the enumerator.
   */
  private final String literal;

  /**
   * Only this class can construct instances.
   */
  private QQueryListVersion(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   * Returns the literal value of the enumerator, which is its string representation.
   */
  @Override
  public String toString()
  {
    return literal;
  }

  /**
   * Returns the integer value of the enumerator.
   */
  public int getValue()
  {
    return value;
  }

  /**
   * Returns the literal value of the enumerator.
   */
  public String getLiteral()
  {
    return literal;
  }

} // QQueryListVersion
