package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * There are two versions here. The literals "1.0" and "1.1" differ from the names "_10" and "_11",
 * so each string lookup accepts only its own form.
 */
public enum SPackageVersion implements Enumerator
{
  /**
   * getValue returns this argument, not ordinal(). Reordering the constants without renumbering
   * them would make the two disagree.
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
   * An array of all the '<em><b>SPackage Version</b></em>' enumerators.
   */
  private static final SPackageVersion[] VALUES_ARRAY =
    new SPackageVersion[]
    {
      _10,
      _11,
    };

  /**
   * A public read-only list of all the '<em><b>SPackage Version</b></em>' enumerators.
   */
  public static final List<SPackageVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>SPackage Version</b></em>' literal with the specified literal value.
   */
  public static SPackageVersion get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      SPackageVersion result = VALUES_ARRAY[i];
      // No match, including a null argument, returns null instead of throwing.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>SPackage Version</b></em>' literal with the specified name.
   */
  public static SPackageVersion getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      SPackageVersion result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>SPackage Version</b></em>' literal with the specified integer value.
   */
  public static SPackageVersion get(int value)
  {
    // 0 maps to _10 and 1 maps to _11. Anything else falls through to null.
    switch (value)
    {
      case _10_VALUE: return _10;
      case _11_VALUE: return _11;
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
  private SPackageVersion(int value, String name, String literal)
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

} // SPackageVersion
