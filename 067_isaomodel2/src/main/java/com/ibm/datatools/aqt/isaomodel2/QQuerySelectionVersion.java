package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * This enum has only one constant. get(String) succeeds only for "1.0", getByName only for "_10",
 * and get(int) only for 0.
 */
public enum QQuerySelectionVersion implements Enumerator
{
  /**
   * A new constant needs a matching *_VALUE int, an entry in VALUES_ARRAY and a case in get(int).
   * Without all three, some of the lookups will not find it.
   */
  _10(0, "_10", "1.0");

  /**
   * The '<em><b>1.0</b></em>' literal value.
   * @see #_10
   */
  public static final int _10_VALUE = 0;

  /**
   * An array of all the '<em><b>QQuery Selection Version</b></em>' enumerators.
   */
  private static final QQuerySelectionVersion[] VALUES_ARRAY =
    new QQuerySelectionVersion[]
    {
      _10,
    };

  /**
   * A public read-only list of all the '<em><b>QQuery Selection Version</b></em>' enumerators.
   */
  public static final List<QQuerySelectionVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>QQuery Selection Version</b></em>' literal with the specified literal value.
   */
  public static QQuerySelectionVersion get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      QQuerySelectionVersion result = VALUES_ARRAY[i];
      // Any text other than the exact literal, including null, returns null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>QQuery Selection Version</b></em>' literal with the specified name.
   */
  public static QQuerySelectionVersion getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      QQuerySelectionVersion result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>QQuery Selection Version</b></em>' literal with the specified integer value.
   */
  public static QQuerySelectionVersion get(int value)
  {
    switch (value)
    {
      case _10_VALUE: return _10;
    }
    // Every value except 0 ends up here.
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
  private QQuerySelectionVersion(int value, String name, String literal)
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

} // QQuerySelectionVersion
