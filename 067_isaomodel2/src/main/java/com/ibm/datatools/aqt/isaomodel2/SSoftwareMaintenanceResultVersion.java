package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The literals are "1.0" and "1.1" and the names are "_10" and "_11". get(String) accepts only the
 * first form, and getByName only the second.
 */
public enum SSoftwareMaintenanceResultVersion implements Enumerator
{
  /**
   * get(int) and getValue rely on these numbers. _10 is 0 and _11 is 1, and each must stay equal
   * to its *_VALUE constant.
   */
  _10(0, "_10", "1.0"),

  _11(1, "_11", "1.1");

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
   * An array of all the '<em><b>SSoftware Maintenance Result Version</b></em>' enumerators.
   */
  private static final SSoftwareMaintenanceResultVersion[] VALUES_ARRAY =
    new SSoftwareMaintenanceResultVersion[]
    {
      _10,
      _11,
    };

  /**
   * A public read-only list of all the '<em><b>SSoftware Maintenance Result Version</b></em>' enumerators.
   */
  public static final List<SSoftwareMaintenanceResultVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>SSoftware Maintenance Result Version</b></em>' literal with the specified literal value.
   */
  public static SSoftwareMaintenanceResultVersion get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      SSoftwareMaintenanceResultVersion result = VALUES_ARRAY[i];
      // Because toString is overridden to return the literal, this loop matches "1.1" but not
      // "_11". A null argument returns null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>SSoftware Maintenance Result Version</b></em>' literal with the specified name.
   */
  public static SSoftwareMaintenanceResultVersion getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      SSoftwareMaintenanceResultVersion result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>SSoftware Maintenance Result Version</b></em>' literal with the specified integer value.
   */
  public static SSoftwareMaintenanceResultVersion get(int value)
  {
    switch (value)
    {
      case _10_VALUE: return _10;
      case _11_VALUE: return _11;
    }
    // Integers other than 0 and 1 reach this line and produce null rather than an exception.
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
  private SSoftwareMaintenanceResultVersion(int value, String name, String literal)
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

} // SSoftwareMaintenanceResultVersion
