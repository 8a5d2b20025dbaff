/*
 * Enumerates the versions allowed for a synchronize-schema table set: the single constant _10,
 * with integer value 0, name "_10" and literal "1.0". The three static lookups map a literal, a
 * name or an integer back to that constant and return null for anything else. toString returns the
 * literal, which is what the literal lookup compares against.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TTableSetForSynchronizeSchemaVersion
  implements Enumerator
{
  _10(0, "_10", "1.0");
  public static final int _10_VALUE = 0;
  private static final TTableSetForSynchronizeSchemaVersion[] VALUES_ARRAY = { _10 };

  /**
   * Read-only view of the constants; trying to add or remove through it throws
   * UnsupportedOperationException.
   */
  public static final List<TTableSetForSynchronizeSchemaVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
  private final int value;
  private final String name;
  private final String literal;

  /**
   * Matches against toString, that is, the literal: get("1.0") gives _10, get("_10") gives null,
   * and a null argument also gives null.
   */
  public static TTableSetForSynchronizeSchemaVersion get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      TTableSetForSynchronizeSchemaVersion result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Matches the name instead, so getByName("_10") gives _10 while getByName("1.0") gives null.
   */
  public static TTableSetForSynchronizeSchemaVersion getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      TTableSetForSynchronizeSchemaVersion result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Only 0 maps to _10; any other int, such as 1 or -1, gives null.
   */
  public static TTableSetForSynchronizeSchemaVersion get(int value)
  {
    switch (value) { case 0:
      return _10;
    }
    return null;
  }

  private TTableSetForSynchronizeSchemaVersion(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  public int getValue()
  {
    return this.value;
  }

  public String getName() {
    return this.name;
  }

  public String getLiteral() {
    return this.literal;
  }

  public String toString()
  {
    return this.literal;
  }
}
