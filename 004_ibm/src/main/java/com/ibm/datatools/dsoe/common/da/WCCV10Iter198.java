/*
 * Exposes each row holding an instance id, its last explain time, a section number and execution,
 * elapsed and CPU statistics as typed accessors over a named SQLJ iterator. Column positions are
 * looked up by name once in the constructor, so the query may return these columns in any order.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter198 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public WCCV10Iter198(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    INSTIDNdx = findColumn("INSTID");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    SECTNOINdx = findColumn("SECTNOI");
    STAT_EXECNdx = findColumn("STAT_EXEC");
    STAT_ELAPNdx = findColumn("STAT_ELAP");
    STAT_CPUNdx = findColumn("STAT_CPU");
  }

  /**
   * Does the same lookups as the one-argument constructor after passing fetch size and row cap to
   * the superclass; both constructors must resolve the same six names.
   */
  public WCCV10Iter198(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    INSTIDNdx = findColumn("INSTID");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    SECTNOINdx = findColumn("SECTNOI");
    STAT_EXECNdx = findColumn("STAT_EXEC");
    STAT_ELAPNdx = findColumn("STAT_ELAP");
    STAT_CPUNdx = findColumn("STAT_CPU");
  }

  public int INSTID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(INSTIDNdx);
  }
  public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
  }
  public int SECTNOI() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(SECTNOINdx);
  }
  public int STAT_EXEC() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_EXECNdx);
  }
  /**
   * Elapsed and CPU figures come back as float; a SQL NULL in either throws instead of yielding 0.
   */
  public float STAT_ELAP() throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_ELAPNdx);
  }
  public float STAT_CPU() throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_CPUNdx);
  }
  private int INSTIDNdx;
  private int LAST_EXPLAIN_TSNdx;
  private int SECTNOINdx;
  private int STAT_EXECNdx;
  private int STAT_ELAPNdx;
  private int STAT_CPUNdx;
  /**
   * Marks the cursor holdable, so it stays open across commits.
   */
  public static final boolean holdability = true;
}
