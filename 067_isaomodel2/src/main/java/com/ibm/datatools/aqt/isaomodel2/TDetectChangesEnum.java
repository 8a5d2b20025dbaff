package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Name and literal are the same text here, so get(String), getByName and Enum.valueOf all accept
 * "PARTITIONS" and "DATA".
 */
public enum TDetectChangesEnum implements Enumerator
{
  /**
   * PARTITIONS is 0 and DATA is 1. These numbers are what getValue reports, and get(int) maps them
   * back through the *_VALUE constants.
   */
  PARTITIONS(0, "PARTITIONS", "PARTITIONS"),

  DATA(1, "DATA", "DATA");

  /**
   * The '<em><b>PARTITIONS</b></em>' literal value.
   * @see #PARTITIONS
   */
  public static final int PARTITIONS_VALUE = 0;

  /**
   * The '<em><b>DATA</b></em>' literal value.
   * @see #DATA
   */
  public static final int DATA_VALUE = 1;

  /**
   * An array of all the '<em><b>TDetect Changes Enum</b></em>' enumerators.
   */
  private static final TDetectChangesEnum[] VALUES_ARRAY =
    new TDetectChangesEnum[]
    {
      PARTITIONS,
      DATA,
    };

  /**
   * A public read-only list of all the '<em><b>TDetect Changes Enum</b></em>' enumerators.
   */
  public static final List<TDetectChangesEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>TDetect Changes Enum</b></em>' literal with the specified literal value.
   */
  public static TDetectChangesEnum get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      TDetectChangesEnum result = VALUES_ARRAY[i];
      // The comparison is case-sensitive, so "data" does not match. Null returns null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>TDetect Changes Enum</b></em>' literal with the specified name.
   */
  public static TDetectChangesEnum getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      TDetectChangesEnum result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>TDetect Changes Enum</b></em>' literal with the specified integer value.
   */
  public static TDetectChangesEnum get(int value)
  {
    switch (value)
    {
      case PARTITIONS_VALUE: return PARTITIONS;
      case DATA_VALUE: return DATA;
    }
    // Any value other than 0 or 1 returns null.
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
  private TDetectChangesEnum(int value, String name, String literal)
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
    // The literal is returned here, not name() from java.lang.Enum. Printing a constant therefore
    // shows its literal.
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

} // TDetectChangesEnum
