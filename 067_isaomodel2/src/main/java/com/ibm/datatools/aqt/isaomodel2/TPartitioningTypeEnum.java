package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Literals contain underscores that the names lack. BYRANGE has the literal "BY_RANGE", so
 * get("BY_RANGE") and getByName("BYRANGE") both return it, but get("BYRANGE") returns null.
 */
public enum TPartitioningTypeEnum implements Enumerator
{
  /**
   * The values 0, 1 and 2 follow declaration order and must stay equal to the *_VALUE constants.
   */
  BYRANGE(0, "BYRANGE", "BY_RANGE"),

  BYGROWTH(1, "BYGROWTH", "BY_GROWTH"),

  NOTPARTITIONED(2, "NOTPARTITIONED", "NOT_PARTITIONED");

  /**
   * The '<em><b>BYRANGE</b></em>' literal value.
   * @see #BYRANGE
   */
  public static final int BYRANGE_VALUE = 0;

  /**
   * The '<em><b>BYGROWTH</b></em>' literal value.
   * @see #BYGROWTH
   */
  public static final int BYGROWTH_VALUE = 1;

  /**
   * The '<em><b>NOTPARTITIONED</b></em>' literal value.
   * @see #NOTPARTITIONED
   */
  public static final int NOTPARTITIONED_VALUE = 2;

  /**
   * An array of all the '<em><b>TPartitioning Type Enum</b></em>' enumerators.
   */
  private static final TPartitioningTypeEnum[] VALUES_ARRAY =
    new TPartitioningTypeEnum[]
    {
      BYRANGE,
      BYGROWTH,
      NOTPARTITIONED,
    };

  /**
   * A public read-only list of all the '<em><b>TPartitioning Type Enum</b></em>' enumerators.
   */
  public static final List<TPartitioningTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>TPartitioning Type Enum</b></em>' literal with the specified literal value.
   */
  public static TPartitioningTypeEnum get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      TPartitioningTypeEnum result = VALUES_ARRAY[i];
      // This compares against the underscored literal, exactly and case-sensitively. Null or
      // unknown text returns null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>TPartitioning Type Enum</b></em>' literal with the specified name.
   */
  public static TPartitioningTypeEnum getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      TPartitioningTypeEnum result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>TPartitioning Type Enum</b></em>' literal with the specified integer value.
   */
  public static TPartitioningTypeEnum get(int value)
  {
    switch (value)
    {
      case BYRANGE_VALUE:
        return BYRANGE;
      case BYGROWTH_VALUE:
        return BYGROWTH;
      case NOTPARTITIONED_VALUE:
        return NOTPARTITIONED;
    }
    // Any value outside 0 to 2 returns null.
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
  private TPartitioningTypeEnum(int value, String name, String literal)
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
    // Printing or concatenating a constant yields the underscored literal, such as
    // "NOT_PARTITIONED", not the Java constant name.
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

} // TPartitioningTypeEnum
