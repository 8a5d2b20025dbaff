package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * This enum has only one constant. get(String) accepts only "1.0", getByName only "_10", and
 * get(int) only 0.
 */
public enum TTableArchivingSpecificationsVersion implements Enumerator
{
  /**
   * Adding a version means adding a constant here, a *_VALUE int, an entry in VALUES_ARRAY and a
   * case in get(int).
   */
  _10(0, "_10", "1.0");

  /**
   * The '<em><b>1.0</b></em>' literal value.
   * @see #_10
   */
  public static final int _10_VALUE = 0;

  /**
   * An array of all the '<em><b>TTable Archiving Specifications Version</b></em>' enumerators.
   */
  private static final TTableArchivingSpecificationsVersion[] VALUES_ARRAY =
    new TTableArchivingSpecificationsVersion[]
    {
      _10,
    };

  /**
   * A public read-only list of all the '<em><b>TTable Archiving Specifications Version</b></em>' enumerators.
   */
  public static final List<TTableArchivingSpecificationsVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>TTable Archiving Specifications Version</b></em>' literal with the specified literal value.
   */
  public static TTableArchivingSpecificationsVersion get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      TTableArchivingSpecificationsVersion result = VALUES_ARRAY[i];
      // The match is on the literal text, so "_10" finds nothing here. Null returns null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>TTable Archiving Specifications Version</b></em>' literal with the specified name.
   */
  public static TTableArchivingSpecificationsVersion getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      TTableArchivingSpecificationsVersion result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>TTable Archiving Specifications Version</b></em>' literal with the specified integer value.
   */
  public static TTableArchivingSpecificationsVersion get(int value)
  {
    switch (value)
    {
      case _10_VALUE: return _10;
    }
    // Every integer other than 0 reaches this line and returns null.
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
  private TTableArchivingSpecificationsVersion(int value, String name, String literal)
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
    // Returning the literal means string conversion shows "1.0" rather than "_10".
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

} // TTableArchivingSpecificationsVersion
