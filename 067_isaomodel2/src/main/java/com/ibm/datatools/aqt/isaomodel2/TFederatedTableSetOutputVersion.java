/*
 * Enumerates the format versions of a federated table set output, mirroring the input version
 * enum. The single constant has value 0, name "_10" and literal "1.0". The literal, name and value
 * lookups each accept only their own form and return null for anything else, including null input.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TFederatedTableSetOutputVersion
  implements Enumerator
{
  _10(0, "_10", "1.0");

  public static final int _10_VALUE = 0;
  private static final TFederatedTableSetOutputVersion[] VALUES_ARRAY = { _10 };

  public static final List<TFederatedTableSetOutputVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  private final int value;

  private final String name;

  private final String literal;

  public static TFederatedTableSetOutputVersion get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; i++)
    {
      TFederatedTableSetOutputVersion result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  public static TFederatedTableSetOutputVersion getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; i++)
    {
      TFederatedTableSetOutputVersion result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Only 0 yields the constant; every other value gives null.
   */
  public static TFederatedTableSetOutputVersion get(int value)
  {
    switch (value)
    {
    case 0:
      return _10;
    }
    return null;
  }

  private TFederatedTableSetOutputVersion(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  public int getValue()
  {
    return this.value; }

  public String getName() {
    return this.name; }

  public String getLiteral() {
    return this.literal; }

  /**
   * Returns the literal "1.0", the string that get(String) compares against.
   */
  public String toString() {
    return this.literal;
  }
}
