/*
 * Defines a fixed set of column-reference kinds, each tied to a one-character code, using a class
 * with a private constructor instead of a Java enum. toString gives the code, and valueOf maps a
 * code back to the shared constant. Because only these nine instances exist, results can be
 * compared with ==. An unrecognized code returns null.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * This class represents the type of column reference. Predefined constant values are provided for
 * each column reference type. <br>
 * Default values:
 * <ul>
 * <li>PREDICATE: P</li>
 * <li>PREDICATE_LOCAL_IN_NONCORR_SUBQ: N</li>
 * <li>STAGE1_PREDICATE: 1</li>
 * <li>STAGE1_NOT_IN: O</li>
 * <li>STAGE2_PREDICATE: 2</li>
 * <li>SELECT: S</li>
 * <li>UPDATE: U</li>
 * <li>GB_OB_DISTINCT: G</li>
 * <li>AGGREGATE_FUNCTION: A</li>
 * </ul>
 */
public class ColumnRefType
{
  /**
   * Each code must stay unique, because valueOf returns the first constant whose code matches. Two
   * of the codes are the digits "1" and "2", not letters.
   */
  public static final ColumnRefType PREDICATE = new ColumnRefType("P");//$NON-NLS-1$
  public static final ColumnRefType PREDICATE_LOCAL_IN_NONCORR_SUBQ = new ColumnRefType("N");//$NON-NLS-1$
  public static final ColumnRefType STAGE1_PREDICATE = new ColumnRefType("1");//$NON-NLS-1$
  public static final ColumnRefType STAGE1_NOT_IN = new ColumnRefType("O");//$NON-NLS-1$
  public static final ColumnRefType STAGE2_PREDICATE = new ColumnRefType("2");//$NON-NLS-1$
  public static final ColumnRefType SELECT = new ColumnRefType("S");//$NON-NLS-1$
  public static final ColumnRefType UPDATE = new ColumnRefType("U");//$NON-NLS-1$
  public static final ColumnRefType GB_OB_DISTINCT = new ColumnRefType("G");//$NON-NLS-1$
  public static final ColumnRefType AGGREGATE_FUNCTION = new ColumnRefType("A");//$NON-NLS-1$

  /**
   * The one-character code that toString returns and valueOf matches against.
   */
  private String columnRefType;

  private static final String CLASS_NAME = ColumnRefType.class.getName();

  /**
   * Being private, the constructor allows no instances other than the nine constants above.
   */
  private ColumnRefType(String columnRefType)
  {
    this.columnRefType = columnRefType;
  }

  public String toString()
  {
    return columnRefType;
  }

  /**
   * Matching is exact and case-sensitive, so "p" returns null, not PREDICATE. A null argument
   * throws NullPointerException at the first equals call. Example: for "2", the checks for P, N,
   * S, G, 1 and O fail, and STAGE2_PREDICATE is returned. The checking order differs from the
   * declaration order, but because the codes are distinct, the order never changes the result.
   */
  public static ColumnRefType valueOf(String columnRefType)
  {
    final String METHOD_NAME = "valueOf(String)";//$NON-NLS-1$

    if (columnRefType.equals(PREDICATE.toString()))
    {
      return PREDICATE;
    }
    else if (columnRefType.equals(PREDICATE_LOCAL_IN_NONCORR_SUBQ.toString()))
    {
      return PREDICATE_LOCAL_IN_NONCORR_SUBQ;
    }
    else if (columnRefType.equals(SELECT.toString()))
    {
      return SELECT;
    }
    else if (columnRefType.equals(GB_OB_DISTINCT.toString()))
    {
      return GB_OB_DISTINCT;
    }
    else if (columnRefType.equals(STAGE1_PREDICATE.toString()))
    {
      return STAGE1_PREDICATE;
    }
    else if (columnRefType.equals(STAGE1_NOT_IN.toString()))
    {
      return STAGE1_NOT_IN;
    }
    else if (columnRefType.equals(STAGE2_PREDICATE.toString()))
    {
      return STAGE2_PREDICATE;
    }
    else if (columnRefType.equals(UPDATE.toString()))
    {
      return UPDATE;
    }
    else if (columnRefType.equals(AGGREGATE_FUNCTION.toString()))
    {
      return AGGREGATE_FUNCTION;
    }
    else
    {
      // An unknown code is traced only when tracing is on. Either way null comes back, so callers
      // must check for it.
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
            "Invalid value for column reference type: " + columnRefType); //$NON-NLS-1$
      return null;
    }
  }
}
