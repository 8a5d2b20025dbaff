package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * This class represents the type of a table reference access type. Constant values are provided for
 * five predefined access types. <br>
 * Default values:
 * <ul>
 * <li>NON-MATCHING_INDEX_SCAN: S</li>
 * <li>TABLE_SCAN: F</li>
 * <li>MATCHING_INDEX_SCAN: M</li>
 * <li>MULTIPLE_INDEX_SCAN: U</li>
 * <li>INDEX_ONLY: O</li>
 * </ul>
 */
public class TabRefAccessType
{
  /**
   * Codes S and F are also used by StatementProblemType, but the two classes are separate types
   * and their instances never compare equal.
   */
  public static final TabRefAccessType NON_MATCHING_INDEX_SCAN = new TabRefAccessType("S");//$NON-NLS-1$
  public static final TabRefAccessType TABLE_SCAN = new TabRefAccessType("F");//$NON-NLS-1$
  public static final TabRefAccessType MATCHING_INDEX_SCAN = new TabRefAccessType("M");//$NON-NLS-1$
  public static final TabRefAccessType MULTIPLE_INDEX_SCAN = new TabRefAccessType("U");//$NON-NLS-1$
  public static final TabRefAccessType INDEX_ONLY = new TabRefAccessType("O");//$NON-NLS-1$
  private String accessType;

  private static final String CLASS_NAME = TabRefAccessType.class.getName();

  private TabRefAccessType(String accessType)
  {
    this.accessType = accessType;
  }

  public String toString()
  {
    return accessType;
  }

  /**
   * Matching is exact. Null input throws NullPointerException, and an unknown code returns null
   * rather than throwing.
   */
  public static TabRefAccessType valueOf(String accessType)
  {
    final String METHOD_NAME = "valueOf(String)";//$NON-NLS-1$

    if (accessType.equals(NON_MATCHING_INDEX_SCAN.toString()))
    {
      return NON_MATCHING_INDEX_SCAN;
    }
    else if (accessType.equals(TABLE_SCAN.toString()))
    {
      return TABLE_SCAN;
    }
    else if (accessType.equals(MATCHING_INDEX_SCAN.toString()))
    {
      return MATCHING_INDEX_SCAN;
    }
    else if (accessType.equals(MULTIPLE_INDEX_SCAN.toString()))
    {
      return MULTIPLE_INDEX_SCAN;
    }
    else if (accessType.equals(INDEX_ONLY.toString()))
    {
      return INDEX_ONLY;
    }
    else
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
            "Invalid value for access type: " + accessType); //$NON-NLS-1$
      return null;
    }
  }
}
