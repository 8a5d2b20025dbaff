package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * This class represents problem type. Predefined constant values are provided for each problem
 * type. <br>
 * Default values:
 * <ul>
 * <li>NO_PROBLEM: N</li>
 * <li>NON_MATCHING_INDEX_SCAN: S</li>
 * <li>TABLE_SCAN: F</li>
 * </ul>
 */

public class StatementProblemType
{
  /**
   * These are the only instances, so references can be compared directly.
   */
  public static final StatementProblemType NO_PROBLEM = new StatementProblemType("N");//$NON-NLS-1$

  public static final StatementProblemType NON_MATCHING_INDEX_SCAN = new StatementProblemType("S");//$NON-NLS-1$

  public static final StatementProblemType TABLE_SCAN = new StatementProblemType("F");//$NON-NLS-1$

  private static final String CLASS_NAME = StatementProblemType.class.getName();

  private String problemType;

  private StatementProblemType(String problemType)
  {
    this.problemType = problemType;
  }

  public String toString()
  {
    return problemType;
  }

  /**
   * Matching is case-sensitive. Null input throws NullPointerException, and an unrecognised code
   * yields null after an optional trace.
   */
  public static StatementProblemType valueOf(String problemType)
  {
    final String METHOD_NAME = "valueOf(String)";//$NON-NLS-1$

    if (problemType.equals(NO_PROBLEM.toString()))
    {
      return NO_PROBLEM;
    }
    else if (problemType.equals(NON_MATCHING_INDEX_SCAN.toString()))
    {
      return NON_MATCHING_INDEX_SCAN;
    }
    else if (problemType.equals(TABLE_SCAN.toString()))
    {
      return TABLE_SCAN;
    }
    else
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
            "Invalid value for problem type: " + problemType); //$NON-NLS-1$
      return null;
    }
  }

}
