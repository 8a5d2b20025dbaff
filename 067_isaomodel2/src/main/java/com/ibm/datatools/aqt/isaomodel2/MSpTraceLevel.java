package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant holds an integer value, a name and a literal. Here the name and the literal are
 * the same text, so get(String) and getByName accept identical input.
 */
public enum MSpTraceLevel implements Enumerator
{
  /**
   * Values run from 0 to 5 in declaration order. Each must equal its *_VALUE constant, because
   * get(int) switches on those constants rather than on the field.
   */
  OFF(0, "OFF", "OFF"),

  ERROR(1, "ERROR", "ERROR"),

  WARN(2, "WARN", "WARN"),

  INFO(3, "INFO", "INFO"),

  DEBUG(4, "DEBUG", "DEBUG"),

  TRACE(5, "TRACE", "TRACE");

  /**
   * The '<em><b>OFF</b></em>' literal value.
   * @see #OFF
   */
  public static final int OFF_VALUE = 0;

  /**
   * The '<em><b>ERROR</b></em>' literal value.
   * @see #ERROR
   */
  public static final int ERROR_VALUE = 1;

  /**
   * The '<em><b>WARN</b></em>' literal value.
   * @see #WARN
   */
  public static final int WARN_VALUE = 2;

  /**
   * The '<em><b>INFO</b></em>' literal value.
   * @see #INFO
   */
  public static final int INFO_VALUE = 3;

  /**
   * The '<em><b>DEBUG</b></em>' literal value.
   * @see #DEBUG
   */
  public static final int DEBUG_VALUE = 4;

  /**
   * The '<em><b>TRACE</b></em>' literal value.
   * @see #TRACE
   */
  public static final int TRACE_VALUE = 5;

  /**
   * An array of all the '<em><b>MSp Trace Level</b></em>' enumerators.
   */
  private static final MSpTraceLevel[] VALUES_ARRAY =
    new MSpTraceLevel[]
    {
      OFF,
      ERROR,
      WARN,
      INFO,
      DEBUG,
      TRACE,
    };

  /**
   * A public read-only list of all the '<em><b>MSp Trace Level</b></em>' enumerators.
   */
  public static final List<MSpTraceLevel> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>MSp Trace Level</b></em>' literal with the specified literal value.
   */
  public static MSpTraceLevel get(String literal)
  {
    // The scan follows VALUES_ARRAY, not values(), so a constant left out of that array can never
    // be found by text.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      MSpTraceLevel result = VALUES_ARRAY[i];
      // The match is exact and case-sensitive, so "warn" finds nothing. A null argument matches no
      // entry and returns null instead of throwing.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>MSp Trace Level</b></em>' literal with the specified name.
   */
  public static MSpTraceLevel getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      MSpTraceLevel result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>MSp Trace Level</b></em>' literal with the specified integer value.
   */
  public static MSpTraceLevel get(int value)
  {
    // Case labels need compile-time constants, which is why the *_VALUE ints exist. Any value
    // outside 0 to 5 falls through to null.
    switch (value)
    {
      case OFF_VALUE: return OFF;
      case ERROR_VALUE: return ERROR;
      case WARN_VALUE: return WARN;
      case INFO_VALUE: return INFO;
      case DEBUG_VALUE: return DEBUG;
      case TRACE_VALUE: return TRACE;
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
  private MSpTraceLevel(int value, String name, String literal)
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

} // MSpTraceLevel
