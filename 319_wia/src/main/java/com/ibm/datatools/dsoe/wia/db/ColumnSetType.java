package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * This class represents the type of a column set. Predefined constant values are provided for each
 * column set type. <br>
 * Default values:
 * <ul>
 * <li>GROUP_BY: G</li>
 * <li>ORDER_BY: O</li>
 * <li>DISTINCT: D</li>
 * <li>ORDER_BY_FUNC: F</li>
 * </ul>
 */
public class ColumnSetType
{
  /**
   * Each constant is the only instance for its code, so == comparison is valid.
   */
  public static final ColumnSetType GROUP_BY = new ColumnSetType("G");//$NON-NLS-1$
  public static final ColumnSetType ORDER_BY = new ColumnSetType("O");//$NON-NLS-1$
  public static final ColumnSetType DISTINCT = new ColumnSetType("D");//$NON-NLS-1$
  public static final ColumnSetType ORDER_BY_FUNC = new ColumnSetType("F");//$NON-NLS-1$

  private String columnSetType;

  private static final String CLASS_NAME = ColumnSetType.class.getName();

  private ColumnSetType(String columnSetType)
  {
    this.columnSetType = columnSetType;
  }

  public String toString()
  {
    return columnSetType;
  }

  /**
   * Matching is case-sensitive. Null input throws NullPointerException, and an unknown code
   * returns null.
   */
  public static ColumnSetType valueOf(String columnSetType)
  {
    final String METHOD_NAME = "valueOf(String)";//$NON-NLS-1$

    if (columnSetType.equals(GROUP_BY.toString()))
    {
      return GROUP_BY;
    }
    else if (columnSetType.equals(ORDER_BY.toString()))
    {
      return ORDER_BY;
    }
    else if (columnSetType.equals(DISTINCT.toString()))
    {
      return DISTINCT;
    }
    else if (columnSetType.equals(ORDER_BY_FUNC.toString()))
    {
      return ORDER_BY_FUNC;
    }
    else
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
            "Invalid value for column set type: " + columnSetType); //$NON-NLS-1$
      return null;
    }
  }

}
