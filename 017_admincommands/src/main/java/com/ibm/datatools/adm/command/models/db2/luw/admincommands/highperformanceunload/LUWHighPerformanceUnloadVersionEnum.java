/*
 * Enumerates the high performance unload versions as EMF enumerator constants, each holding an
 * integer value, a name and a literal. For every constant here the name and the literal are the
 * same text. Three static lookups map a literal, a name or an integer back to a constant by
 * scanning or switching, and each returns null when nothing matches.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWHighPerformanceUnloadVersionEnum
  implements Enumerator
{
  VERSION_4X(400, "VERSION_4_X", "VERSION_4_X"), 
  VERSION_3X(300, "VERSION_3_X", "VERSION_3_X"), 
  VERSION_5X(500, "VERSION_5_X", "VERSION_5_X"), 
  VERSION_UNKNOWN(0, "VERSION_UNKNOWN", "VERSION_UNKNOWN");
  
  public static final int VERSION_4X_VALUE = 400;
  
  public static final int VERSION_3X_VALUE = 300;
  
  public static final int VERSION_5X_VALUE = 500;
  
  public static final int VERSION_UNKNOWN_VALUE = 0;
  
  /**
   * Same order as the declarations. The string lookups scan it front to back, but since the
   * literals are distinct the order never changes their result.
   */
  private static final LUWHighPerformanceUnloadVersionEnum[] VALUES_ARRAY = { VERSION_4X, VERSION_3X, VERSION_5X, VERSION_UNKNOWN };
  
  public static final List<LUWHighPerformanceUnloadVersionEnum> VALUES = 
    Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
  
  /**
   * Matches on toString(), which returns the literal, so "VERSION_3_X" yields VERSION_3X while the
   * constant name "VERSION_3X" or null yields null.
   */
  public static LUWHighPerformanceUnloadVersionEnum get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; i++)
    {
      LUWHighPerformanceUnloadVersionEnum result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }
  
  public static LUWHighPerformanceUnloadVersionEnum getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; i++)
    {
      LUWHighPerformanceUnloadVersionEnum result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }
  
  /**
   * The case labels repeat the *_VALUE constants and must stay in step with them; for example 500
   * yields VERSION_5X, 0 yields VERSION_UNKNOWN and 450 yields null.
   */
  public static LUWHighPerformanceUnloadVersionEnum get(int value)
  {
    switch (value)
    {
    case 400: 
      return VERSION_4X;
    case 300: 
      return VERSION_3X;
    case 500: 
      return VERSION_5X;
    case 0: 
      return VERSION_UNKNOWN;
    }
    return null;
  }
  
  private final int value;
  
  private final String name;
  
  private final String literal;
  
  private LUWHighPerformanceUnloadVersionEnum(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }
  
  public int getValue()
  {
    return this.value;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public String getLiteral()
  {
    return this.literal;
  }
  
  public String toString()
  {
    return this.literal;
  }
}
