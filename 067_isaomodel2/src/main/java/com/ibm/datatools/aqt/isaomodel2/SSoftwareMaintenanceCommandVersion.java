package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The literal form ("1.0", "1.1") is what toString and get(String) use. The name form ("_10",
 * "_11") is what getByName and Enum.valueOf use. Mixing them up gives null or an exception.
 */
public enum SSoftwareMaintenanceCommandVersion implements Enumerator
{
  /**
   * The integer value is the position, 0 or 1, not derived from the version text. get(int) depends
   * on it matching _10_VALUE and _11_VALUE.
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
   * An array of all the '<em><b>SSoftware Maintenance Command Version</b></em>' enumerators.
   */
  private static final SSoftwareMaintenanceCommandVersion[] VALUES_ARRAY =
    new SSoftwareMaintenanceCommandVersion[]
    {
      _10,
      _11,
    };

  /**
   * A public read-only list of all the '<em><b>SSoftware Maintenance Command Version</b></em>' enumerators.
   */
  public static final List<SSoftwareMaintenanceCommandVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>SSoftware Maintenance Command Version</b></em>' literal with the specified literal value.
   */
  public static SSoftwareMaintenanceCommandVersion get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      SSoftwareMaintenanceCommandVersion result = VALUES_ARRAY[i];
      // An exact text match against the literal is required. Null or unknown input returns null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>SSoftware Maintenance Command Version</b></em>' literal with the specified name.
   */
  public static SSoftwareMaintenanceCommandVersion getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      SSoftwareMaintenanceCommandVersion result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>SSoftware Maintenance Command Version</b></em>' literal with the specified integer value.
   */
  public static SSoftwareMaintenanceCommandVersion get(int value)
  {
    switch (value)
    {
      case _10_VALUE: return _10;
      case _11_VALUE: return _11;
    }
    // Any value other than 0 or 1 returns null, so callers must handle a missing version.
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
  private SSoftwareMaintenanceCommandVersion(int value, String name, String literal)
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

} // SSoftwareMaintenanceCommandVersion
