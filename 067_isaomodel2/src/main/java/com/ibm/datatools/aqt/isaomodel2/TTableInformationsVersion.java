package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * There are eight versions, from "1.0" to "1.7". Literals use dotted text and names use the "_1x"
 * form. get(String) matches only the former, and getByName and Enum.valueOf only the latter.
 */
public enum TTableInformationsVersion implements Enumerator
{
  /**
   * Values are positions from 0 to 7. For example, "1.7" has value 7 because it is the eighth
   * constant, not because of its text.
   */
  _10(0, "_10", "1.0"),

  _11(1, "_11", "1.1"),

  _12(2, "_12", "1.2"),

  _13(3, "_13", "1.3"),

  _14(4, "_14", "1.4"),
  /**
   * Each new constant here needs a matching *_VALUE int, an entry in VALUES_ARRAY and a case in
   * get(int). Otherwise the string lookups or the integer lookup will miss it.
   */
  _15(5, "_15", "1.5"),
  _16(6, "_16", "1.6"),
  _17(7, "_17", "1.7");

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
   * The '<em><b>1.5</b></em>' literal value.
   * @see #_15
   */
  public static final int _15_VALUE = 5;

  /**
   * The '<em><b>1.6</b></em>' literal value.
   * @see #_16
   */
  public static final int _16_VALUE = 6;

  /**
   * The '<em><b>1.7</b></em>' literal value.
   * @see #_17
   */
  public static final int _17_VALUE = 7;

  /**
   * An array of all the '<em><b>TTable Informations Version</b></em>' enumerators.
   */
  private static final TTableInformationsVersion[] VALUES_ARRAY =
    new TTableInformationsVersion[]
    {
      _10,
      _11,
      _12,
      _13,
      _14,
      _15,
      _16,
      _17
    };

  /**
   * A public read-only list of all the '<em><b>TTable Informations Version</b></em>' enumerators.
   */
  public static final List<TTableInformationsVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>TTable Informations Version</b></em>' literal with the specified literal value.
   */
  public static TTableInformationsVersion get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      TTableInformationsVersion result = VALUES_ARRAY[i];
      // Exact, case-sensitive literal match. Unknown text or a null argument returns null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>TTable Informations Version</b></em>' literal with the specified name.
   */
  public static TTableInformationsVersion getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      TTableInformationsVersion result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>TTable Informations Version</b></em>' literal with the specified integer value.
   */
  public static TTableInformationsVersion get(int value)
  {
    // Only the values 0 to 7 map to constants. Negative numbers or values from 8 up return null.
    switch (value)
    {
      case _10_VALUE: return _10;
      case _11_VALUE: return _11;
      case _12_VALUE: return _12;
      case _13_VALUE: return _13;
      case _14_VALUE: return _14;
      case _15_VALUE: return _15;
      case _16_VALUE: return _16;
      case _17_VALUE: return _17;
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
  private TTableInformationsVersion(int value, String name, String literal)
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
    // This is the number from the constructor, not ordinal(). The two agree only while the
    // numbering follows declaration order.
    return value;
  }

  /**
   * Returns the literal value of the enumerator.
   */
  public String getLiteral()
  {
    return literal;
  }

} // TTableInformationsVersion
