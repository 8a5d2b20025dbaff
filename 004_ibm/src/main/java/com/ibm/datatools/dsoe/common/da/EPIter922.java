/*
 * Wraps an SQLJ result set as a named iterator over eight columns, resolving each column name to
 * its position once at construction and caching it in an int field. Callers move to a row through
 * the inherited iterator methods and then call the typed accessors, which read that row by the
 * cached positions, so the order of columns in the query does not matter.
 */
package com.ibm.datatools.dsoe.common.da;

class EPIter922 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  /**
   * The SQLJ runtime reads this static constant as the iterator's declared holdability, which
   * keeps its cursor open across commits.
   */
  static public final boolean holdability = true;

  private int PPARTITIONNdx;
  private int PIXNAMENdx;
  private int PIXCREATORNdx;
  private int PLIMITKEYNdx;
  private int PLOGICAL_PARTNdx;
  private int TNPAGESNdx;
  private int TSTATSTIMENdx;
  private int TCARDFNdx;

  public EPIter922(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    PPARTITIONNdx = findColumn("PPARTITION");
    PIXNAMENdx = findColumn("PIXNAME");
    PIXCREATORNdx = findColumn("PIXCREATOR");
    PLIMITKEYNdx = findColumn("PLIMITKEY");
    PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
    TNPAGESNdx = findColumn("TNPAGES");
    TSTATSTIMENdx = findColumn("TSTATSTIME");
    TCARDFNdx = findColumn("TCARDF");
  }

  /**
   * Repeats the lookups of the one-argument constructor and also passes fetch size and row limit
   * to the superclass, so both lookup lists must stay in step.
   */
  public EPIter922(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    PPARTITIONNdx = findColumn("PPARTITION");
    PIXNAMENdx = findColumn("PIXNAME");
    PIXCREATORNdx = findColumn("PIXCREATOR");
    PLIMITKEYNdx = findColumn("PLIMITKEY");
    PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
    TNPAGESNdx = findColumn("TNPAGES");
    TSTATSTIMENdx = findColumn("TSTATSTIME");
    TCARDFNdx = findColumn("TCARDF");
  }

  public int PPARTITION() throws java.sql.SQLException {
    return resultSet.getIntNoNull(PPARTITIONNdx);
  }

  public String PIXNAME() throws java.sql.SQLException {
    return resultSet.getString(PIXNAMENdx);
  }

  public String PIXCREATOR() throws java.sql.SQLException {
    return resultSet.getString(PIXCREATORNdx);
  }

  public String PLIMITKEY() throws java.sql.SQLException {
    return resultSet.getString(PLIMITKEYNdx);
  }

  public int PLOGICAL_PART() throws java.sql.SQLException {
    return resultSet.getIntNoNull(PLOGICAL_PARTNdx);
  }

  public int TNPAGES() throws java.sql.SQLException {
    return resultSet.getIntNoNull(TNPAGESNdx);
  }

  /**
   * Timestamp and String accessors can return a null reference, while the int and double ones
   * cannot hold SQL NULL and so go through the NoNull getters.
   */
  public java.sql.Timestamp TSTATSTIME() throws java.sql.SQLException {
    return resultSet.getTimestamp(TSTATSTIMENdx);
  }

  public double TCARDF() throws java.sql.SQLException {
    return resultSet.getDoubleNoNull(TCARDFNdx);
  }

}
